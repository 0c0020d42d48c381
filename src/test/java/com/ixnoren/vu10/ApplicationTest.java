/*
 * Checks that the manifest's application class is the app's own Application. It also checks that
 * starting it registers exactly one activity lifecycle callback, and that this callback comes from
 * a metrics class.
 */
package com.ixnoren.vu10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void theManifestsApplicationActivatesMetricsWithActivityTracking() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(com.ixnoren.vu10.Application.class, app.getClass());
        // Metrics register their activity tracking from a worker thread
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (int waited = 0; callbacks.isEmpty() && waited < 100; waited++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, callbacks.size());
        assertTrue(callbacks.get(0).getClass().getName().startsWith("com.yandex.metrica."));
    }
}
