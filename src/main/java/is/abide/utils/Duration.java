package is.abide.utils;

import android.text.format.DateUtils;

import is.abide.api.model.JSONDate;

import java.util.Date;

/**
 * Wraps a date for display as a phrase relative to the current time.
 */
public class Duration {

    private Date mDate;

    public Duration(Date date) {
        this.mDate = date;
    }

    /**
     * The JSONDate argument itself must not be null, because its date is read immediately.
     */
    public Duration(JSONDate date) {
        this.mDate = date.getDate();
    }

    @Override
    public String toString() {
        return mDate == null ? "" : getRelativeTimeSpanString().toString();
    }
    /**
     * Returns a string describing the date as a time relative to now,
     * or an empty string when there is no date.
     */
    public CharSequence getRelativeTimeSpanString() {
        return mDate == null ? "" : DateUtils.getRelativeTimeSpanString(mDate.getTime());
    }
}
