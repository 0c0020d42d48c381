package com.yandex.metrica.impl.subscription;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.function.Function;

/**
 * Calls into system services that may be missing or may throw.
 */
public final class AndroidUtils {

    /**
     * Applies the function to the system service of that name; null when the service is missing
     * or anything fails.
     */
    @SuppressWarnings("unchecked")
    public static <S, R> R callSystemServiceSafely(Function<S, R> function, Context context, String serviceName,
                                                   String whileDoing, String serviceClass) {
        try {
            Object service = context.getSystemService(serviceName);
            return service == null ? null : function.apply((S) service);
        } catch (Throwable e) {
            Log.w("AndroidUtils", "Exception while " + whileDoing + " from " + serviceClass, e);
            return null;
        }
    }

    public static boolean isApiAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
