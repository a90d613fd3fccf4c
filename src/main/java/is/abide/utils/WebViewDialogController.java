/*
 * Receives commands from JavaScript in a WebView and closes its owner through a Dismissable
 * callback. confirm opens a plain-text share chooser on the held Activity when the command is
 * "share", then dismisses in every case.
 */
package is.abide.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

public class WebViewDialogController {
    Activity mActivity;
    Dismissable mDismissable;

    public WebViewDialogController(Activity activity, Dismissable callback) {
        this.mActivity = activity;
        this.mDismissable = callback;
    }

    /**
     * Callable from page scripts; a null or unknown command skips sharing but still dismisses.
     */
    @JavascriptInterface
    public void confirm(String command, String payload) {
        if ("share".equals(command)) {
            shareApp(mActivity, payload);
        }
        this.mDismissable.dismiss();
    }

    public void dismiss() {
        this.mDismissable.dismiss();
    }

    /**
     * Sends the payload as the shared text, and the chooser lets the user pick the receiving app.
     */
    private static void shareApp(Activity context, String referralCode) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(android.content.Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, referralCode);
        sharingIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sharingIntent, "Share Abide"));
    }
}
