package app.utils;

import android.content.Context;

/**
 * Whole numbers kept in the app's SharedPreferences under a key: the ad counter
 * ("admobPreference") and the last channel ("predmet"). An unset key reads as 0.
 */
public final class AdLaunchCounter {
    public static final String PREFERENCES = "AdLaunchCounter";

    public static void saveValue(int value, Context context, String key) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int loadValue(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(key, 0);
    }
}
