/*
 * Lists the device's active SIM subscriptions as SimInfo records by asking SubscriptionManager
 * through AndroidUtils.callSystemServiceSafely, then copying each subscription's country code,
 * network code, data-roaming flag and carrier name. A null list from that helper yields an empty
 * list instead of null.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
public final class SubscriptionInfoReader {

    public static final SubscriptionInfoReader instance = new SubscriptionInfoReader();

    /**
     * The private constructor leaves the static instance as the only object of this class.
     */
    private SubscriptionInfoReader() {}

    public static final List<SimInfo> getActiveSubscriptions(Context context) {
        List<SubscriptionInfo> list = AndroidUtils.callSystemServiceSafely(
                (SubscriptionManager subscriptionManager) -> subscriptionManager.getActiveSubscriptionInfoList(),
                context,
                Context.TELEPHONY_SUBSCRIPTION_SERVICE,
                "getting active subcription info list",
                "SubscriptionManager");
        if (list != null) {
            // Because the argument is a collection, the list is presized to its actual size, so
            // three subscriptions give capacity 3; the 10 is only a fallback.
            ArrayList<SimInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<SubscriptionInfo> it = list.iterator();

            while (it.hasNext()) {
                SubscriptionInfo subscriptionInfo = it.next();
                CharSequence carrierName = subscriptionInfo.getCarrierName();
                // Since API 29 the codes are read from their string forms
                arrayList.add(new SimInfo(
                        AndroidUtils.isApiAtLeast(Build.VERSION_CODES.Q) ? SubscriptionInfoCodes.getMcc(subscriptionInfo) : Integer.valueOf(subscriptionInfo.getMcc()),
                        AndroidUtils.isApiAtLeast(Build.VERSION_CODES.Q) ? SubscriptionInfoCodes.getMnc(subscriptionInfo) : Integer.valueOf(subscriptionInfo.getMnc()),
                        subscriptionInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE,
                        carrierName != null ? carrierName.toString() : null));
            }
            return arrayList;
        }
        // A null list returns Kotlin's shared empty list, so callers never see null.
        return (List) EmptyList.INSTANCE;
    }
}
