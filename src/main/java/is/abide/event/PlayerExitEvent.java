/*
 * Holds, in two final fields, the Context and screen name of a player exit.
 */
package is.abide.event;

import android.content.Context;

public class PlayerExitEvent {
    public final Context context;
    public final String screenName;

    public PlayerExitEvent(Context context, String screenName) {
        this.context = context;
        this.screenName = screenName;
    }
}
