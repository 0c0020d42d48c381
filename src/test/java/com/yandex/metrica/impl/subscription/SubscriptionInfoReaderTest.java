/*
 * Tests SubscriptionInfoReader.getActiveSubscriptions, which turns each active subscription that
 * the shadowed SubscriptionManager holds into a SimInfo. The MCC and MNC strings become Integers,
 * data roaming becomes a boolean, and the carrier name becomes operatorName. A failing system
 * service yields an empty list instead of an exception.
 */
package com.yandex.metrica.impl.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.SubscriptionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionInfoReaderTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsOneSimPerActiveSubscription() {
        // The second subscription sets no MCC, MNC or carrier, to show which fields come out null.
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(Arrays.asList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setMcc("250").setMnc("01").setDataRoaming(1).setCarrierName("MTS").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setDataRoaming(0).buildSubscriptionInfo()));
        List<SimInfo> sims = SubscriptionInfoReader.getActiveSubscriptions(context);
        assertEquals(2, sims.size());
        assertEquals(Integer.valueOf(250), sims.get(0).mcc);
        // The MNC string "01" is parsed to the integer 1, so its leading zero is lost.
        assertEquals(Integer.valueOf(1), sims.get(0).mnc);
        // Data roaming 1 maps to true and 0 to false.
        assertTrue(sims.get(0).roaming);
        assertEquals("MTS", sims.get(0).operatorName);
        assertNull(sims.get(1).mcc);
        assertNull(sims.get(1).operatorName);
        assertFalse(sims.get(1).roaming);
    }

    @Test
    public void givesAnEmptyListWhenTheServiceFails() {
        // Every getSystemService call on this context throws SecurityException, so the reader must
        // catch it and return an empty list.
        Context failing = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                throw new SecurityException("no permission");
            }
        };
        assertTrue(SubscriptionInfoReader.getActiveSubscriptions(failing).isEmpty());
    }
}
