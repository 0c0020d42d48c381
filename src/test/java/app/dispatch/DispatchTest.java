/*
 * Checks the four dispatch validators and the dispatch actions. A validator's constructor number
 * selects both the rule that validate and isValid apply and the callback that invoke makes. An
 * action's kind selects PlaybackListener callbacks for zero and k9_2 methods for any other kind. A
 * proxy records each call into calls, which each test compares in order.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.ads.impl.k9_2;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DispatchTest {

    /**
     * JUnit builds a new instance for each test method, so this list starts empty in each test.
     */
    final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    <T> T recorder(Class<T> type) {
        // Records the method name, plus the arguments as a list when there are any, and returns
        // null. That suits void methods, but a primitive return type would fail when unboxing
        // null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
            return null;
        });
    }

    static final List<Object> NONE = Collections.emptyList();
    static final List<Object> ONE = Collections.singletonList("x");

    /**
     * Each pair pins a rule at its edge: kind 0 rejects the empty string yet accepts a space, kind
     * 5 accepts 0 but not -1, kind 8 rejects 0.0 and NaN, and kind 16 accepts 1.0 but not 1.01.
     */
    @Test
    public void configValidatorRules() {
        assertFalse(new ConfigValidator(0).validate(""));
        assertTrue(new ConfigValidator(0).validate(" "));
        assertFalse(new ConfigValidator(5).validate(-1L));
        assertTrue(new ConfigValidator(5).validate(0L));
        assertFalse(new ConfigValidator(8).validate(0.0d));
        assertFalse(new ConfigValidator(8).validate(Double.NaN));
        assertTrue(new ConfigValidator(8).validate(0.1d));
        assertTrue(new ConfigValidator(16).validate(1.0d));
        assertFalse(new ConfigValidator(16).validate(1.01d));
        // A value of the wrong type, or null, makes validate throw rather than return false.
        assertThrows(ClassCastException.class, () -> new ConfigValidator(30).validate("text"));
        assertThrows(NullPointerException.class, () -> new ConfigValidator(0).validate(null));
        assertFalse(new ConfigValidator(1).isValid(NONE));
        assertTrue(new ConfigValidator(25).isValid(ONE));
        assertThrows(NullPointerException.class, () -> new ConfigValidator(1).isValid(null));
    }

    /**
     * Kind 17 accepts 99 but not 100, and kind 26 rejects NaN but accepts 0.0.
     */
    @Test
    public void eventValidatorRules() {
        assertFalse(new EventValidator(0).validate(-1L));
        assertTrue(new EventValidator(2).validate("a"));
        assertFalse(new EventValidator(2).validate(""));
        assertTrue(new EventValidator(17).validate(99L));
        assertFalse(new EventValidator(17).validate(100L));
        assertFalse(new EventValidator(26).validate(Double.NaN));
        assertTrue(new EventValidator(26).validate(0.0d));
        assertTrue(new EventValidator(30).validate(0L));
        assertFalse(new EventValidator(30).validate(-5L));
        assertFalse(new EventValidator(5).isValid(NONE));
        assertTrue(new EventValidator(30).isValid(ONE));
    }

    /**
     * Kind 21 rejects 0 where kind 18 accepts it.
     */
    @Test
    public void modeValidatorRules() {
        assertTrue(new ModeValidator(2).validate("a"));
        assertFalse(new ModeValidator(2).validate(""));
        assertFalse(new ModeValidator(11).validate(-0.5d));
        assertTrue(new ModeValidator(18).validate(0L));
        assertFalse(new ModeValidator(21).validate(0L));
        assertTrue(new ModeValidator(21).validate(1L));
        assertThrows(ClassCastException.class, () -> new ModeValidator(30).validate(1L));
        assertFalse(new ModeValidator(1).isValid(NONE));
        assertTrue(new ModeValidator(30).isValid(ONE));
    }

    @Test
    public void stateValidatorRules() {
        assertFalse(new StateValidator(0).validate(-1L));
        assertTrue(new StateValidator(7).validate("a"));
        assertFalse(new StateValidator(25).validate(Double.NaN));
        assertTrue(new StateValidator(25).validate(1.0d));
        assertFalse(new StateValidator(30).validate(""));
        assertThrows(ClassCastException.class, () -> new StateValidator(30).validate(1L));
        assertFalse(new StateValidator(9).isValid(NONE));
        assertTrue(new StateValidator(30).isValid(ONE));
    }

    /**
     * The expected list pairs the eight invokes in order: ConfigValidator kinds 0 and 7 call the
     * event callbacks and EventValidator kinds 0 and 3 call the load ones. ModeValidator calls the
     * component ones and StateValidator the error ones.
     */
    @Test
    public void validatorsCallTheMatchingCallbackByKind() {
        PlaybackListener listener = recorder(PlaybackListener.class);
        new ConfigValidator(0).invoke(listener);
        new ConfigValidator(7).invoke(listener);
        new EventValidator(0).invoke(listener);
        new EventValidator(3).invoke(listener);
        new ModeValidator(0).invoke(listener);
        new ModeValidator(1).invoke(listener);
        new StateValidator(0).invoke(listener);
        new StateValidator(2).invoke(listener);
        assertEquals(Arrays.asList("onEventStarted", "onEventFinished", "onLoadStarted", "onLoadFinished",
                "onComponentInitialized", "onComponentReleased", "onError", "onRecoverableError"), calls);
    }

    /**
     * Kind zero passes only part of each action's values: onCountChanged gets the info, 3 and 40
     * but not 50, and onFlagChanged gets no arguments. ReleaseAction makes two calls in a fixed
     * order.
     */
    @Test
    public void actionsOfKindZeroTellThePlaybackListener() {
        PlaybackListener listener = recorder(PlaybackListener.class);
        PlaybackListener.EventInfo info = new PlaybackListener.EventInfo();
        new DispatchAction(info, 3, 40L, 50L, 0).invoke(listener);
        new FlagAction(0, null, true).invoke(listener);
        new ReleaseAction(0, null, true).invoke(listener);
        new FrameRenderedAction(info, null, 1L).invoke(listener);
        assertEquals(Arrays.asList("onCountChanged[" + info + ", 3, 40]", "onFlagChanged", "onStateChanging",
                "onStateChanged", "onRenderedFirstFrame"), calls);
    }

    /**
     * Other kinds pass every value, so countChanged also receives 50.
     */
    @Test
    public void actionsOfOtherKindsHandTheirValuesToTheAdsReceiver() {
        k9_2 receiver = recorder(k9_2.class);
        k9_2.a_2 source = new k9_2.a_2();
        new DispatchAction(source, 3, 40L, 50L, 1).invoke(receiver);
        new FlagAction(1, source, true).invoke(receiver);
        new ReleaseAction(2, source, false).invoke(receiver);
        assertEquals(Arrays.asList("countChanged[" + source + ", 3, 40, 50]", "flagChanged[" + source + ", true]",
                "stateChanged[" + source + ", false]"), calls);
        // A kind-zero action invoked on the k9_2 receiver throws ClassCastException, as kind zero
        // routes to PlaybackListener callbacks.
        assertThrows(ClassCastException.class, () -> new DispatchAction(source, 1, 1L, 1L, 0).invoke(receiver));
    }
}
