package is.abide.player;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base player listener that provides formatting of playback times.
 */
public abstract class BasePlayerListener implements PlayerListener {

    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("m:ss", Locale.US);
    private static final DateFormat GREATER_THAN_1HR_FORMAT = new SimpleDateFormat("H:mm:ss", Locale.US);

    // Times are durations, so they must not be shifted by the device's time zone offset
    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        GREATER_THAN_1HR_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Time is in milliseconds. Under an hour, e.g. 125000 gives "2:05". From 3,600,000 on, the
     * long pattern is used, e.g. 3,723,000 gives "1:02:03".
     */
    protected CharSequence formatTime(final int time) {
        if (time >= 60 * 60 * 1000) {
            return GREATER_THAN_1HR_FORMAT.format(new Date(time));
        }

        return DATE_FORMAT.format(new Date(time));
    }

}
