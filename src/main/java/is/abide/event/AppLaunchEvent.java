/*
 * Holds, in two final fields, the Context and screen name of an app launch.
 */
package is.abide.event;

import android.content.Context;

public class AppLaunchEvent {
    public final Context context;
    public final String screenName;

    public AppLaunchEvent(Context context, String screenName) {
        this.context = context;
        this.screenName = screenName;
    }
}
