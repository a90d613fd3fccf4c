/*
 * Static helpers that each forward to one Android or media3 call: building a codec performance
 * point or a keystore key spec builder, taking a session service out of the foreground, or setting
 * gesture exclusion rects on a time bar. Three no-argument methods have empty bodies.
 */
package androidx.tracing;

import android.media.MediaCodecInfo;
import android.security.keystore.KeyGenParameterSpec;

import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.DefaultTimeBar;

import java.util.List;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Arguments pass unchanged to the constructor, in the same order.
     */
    public static /* synthetic */ MediaCodecInfo.VideoCapabilities.PerformancePoint m(int i, int i2, int i3) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    public static /* synthetic */ KeyGenParameterSpec.Builder m(String str, int i) {
        return new KeyGenParameterSpec.Builder(str, i);
    }

    /**
     * Has no effect when called, like m$1 and m$2 below.
     */
    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ void m(MediaSessionService mediaSessionService, int i) {
        mediaSessionService.stopForeground(i);
    }

    /**
     * The list is handed over as given, with no copy or check.
     */
    public static /* synthetic */ void m(DefaultTimeBar defaultTimeBar, List list) {
        defaultTimeBar.setSystemGestureExclusionRects(list);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$2() {
    }
}
