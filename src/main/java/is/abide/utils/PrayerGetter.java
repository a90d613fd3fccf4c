package is.abide.utils;

import is.abide.api.model.Prayer;

/**
 * Provides access to a prayer.
 */
public interface PrayerGetter {
    Prayer getPrayer();
}
