package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.SubscriptionInfo;

/**
 * The country and network codes of a subscription from their string forms (API 29 on); null when
 * absent.
 */
@TargetApi(Build.VERSION_CODES.Q)
public final class SubscriptionInfoCodes {

    public static Integer getMcc(SubscriptionInfo info) {
        return toInteger(info.getMccString());
    }

    public static Integer getMnc(SubscriptionInfo info) {
        return toInteger(info.getMncString());
    }

    private static Integer toInteger(String code) {
        return code == null ? null : Integer.valueOf(code);
    }
}
