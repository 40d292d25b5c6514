/*
 * Records the device's current UTC offset and a lower-case language-country locale tag, and
 * exposes a last-sync time read through checkInitialized.
 */
package app.devicestate;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import util.Strings;

public final class DeviceLocaleInfo extends BaseWorker {
    public long timeZoneOffset;
    public String localeTag;

    public long lastSyncTime;

    public AccountManager accountManager;

    public Boolean enabled;

    public DeviceLocaleInfo(MeasurementRuntime measurement) {
        super(measurement);
    }

    public final long getLastSyncTime() {
        checkInitialized();
        return lastSyncTime;
    }

    /**
     * Stores the current time zone offset in minutes and the lower-cased "language-country" locale tag.
     */
    @Override
    public final boolean refreshDeviceInfo() {
        Calendar localCalendar = Calendar.getInstance();
        int subValue = localCalendar.get(Calendar.ZONE_OFFSET) + localCalendar.get(Calendar.DST_OFFSET);

        timeZoneOffset = TimeUnit.MINUTES.convert(subValue, TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Locale.ENGLISH keeps lowercasing independent of the default locale's casing rules; an
        // empty country yields a tag like "en-".
        localeTag = Strings.concat(language.toLowerCase(Locale.ENGLISH), "-", country.toLowerCase(Locale.ENGLISH));
        return false;
    }
}
