/*
 * Validates values and lists and dispatches load callbacks, with the constructor's kind choosing
 * the branch in validate, isValid and invoke. validate starts from true and clears it only when a
 * branch's test fails, so the argument must be the boxed type that kind expects: String for text
 * kinds, Double for kind 26 and Long for every other numeric kind. Kind 0 both accepts
 * non-negative longs and, when invoked, calls onLoadStarted. isValid depends only on whether the
 * list is empty.
 */
package app.dispatch;

import java.util.List;

import model.ContainerElement;
import model.ContentMode;
import model.DurationModel;
import model.FractionModel;
import model.IdentifiedElement;
import model.KeyModel;
import model.ModeModel;
import model.NameModel;
import model.PercentModel;
import model.ProgressModel;
import model.RatioModel;
import model.SequenceModel;
import model.StartDelayModel;
import model.ValueDefaults;

/** Value checks, list checks and listener callbacks; {@code kind} picks which one runs. */
@SuppressWarnings("ALL")
public final class EventValidator implements androidx.media3.common.util.ListenerSet.Event, validation.ValueValidator, validation.ListValidator {
    /**
     * Final and read by all three switches; values with no case reach each method's default
     * branch.
     */
    public final int kind;

    public EventValidator(int kind) {
        this.kind = kind;
    }

    public EventValidator(PlaybackListener.EventInfo eventType, loading.LoadEvent eventHandler, loading.LoadData handlerType, int kind) {
        this.kind = kind;
    }

    /**
     * Because result starts true, a branch rejects only by clearing it, so a branch whose test
     * does not fire accepts the value. Null arguments throw NullPointerException on unboxing or
     * length().
     */
    @Override
    public final boolean validate(Object obj) {
        boolean result = true;
        switch (kind) {
            case 0:
                // Kinds 0, 1, 9, 21, 22, 23, 24, 27 and 28 and the default all reject only
                // negative longs: 0 passes, -1 fails.
                long value_0 = (Long) obj;
                if (value_0 < 0L) {
                    result = false;
                }
                break;
            case 1:
                long value_1 = (Long) obj;
                if (value_1 < 0L) {
                    result = false;
                }
                break;
            case 2:
                // Kinds 2, 3, 8, 14, 16, 18 and 25 reject only the empty string; the test looks at
                // length alone.
                String text_2 = (String) obj;
                if (text_2.length() < 1) {
                    result = false;
                }
                break;
            case 3:
                String text_3 = (String) obj;
                ValueDefaults defaults_3 = NameModel.DEFAULTS;
                if (text_3.length() < 1) {
                    result = false;
                }
                break;
            case 8:
                String text_8 = (String) obj;
                model.ElementSpec rule_8 = IdentifiedElement.SPEC;
                if (text_8.length() < 1) {
                    result = false;
                }
                break;
            case 9:
                long value_9 = (Long) obj;
                model.ElementSpec rule_9 = IdentifiedElement.SPEC;
                if (value_9 < 0L) {
                    result = false;
                }
                break;
            case 14:
                String text_14 = (String) obj;
                expression.Expression<ContentMode> default_14 = ModeModel.DEFAULT_MODE;
                if (text_14.length() < 1) {
                    result = false;
                }
                break;
            case 16:
                String text_16 = (String) obj;
                expression.Expression<Long> default_16 = PercentModel.DEFAULT_PERCENT;
                if (text_16.length() < 1) {
                    result = false;
                }
                break;
            case 17:
                // Half-open range: 0 through 99 pass, while 100 and -1 fail, so the upper bound
                // itself is rejected.
                long value_17 = (Long) obj;
                expression.Expression<Long> default_17 = PercentModel.DEFAULT_PERCENT;
                if (value_17 < 0L || value_17 >= 100) {
                    result = false;
                }
                break;
            case 18:
                String text_18 = (String) obj;
                expression.Expression<Long> default_18 = ProgressModel.DEFAULT_PROGRESS;
                if (text_18.length() < 1) {
                    result = false;
                }
                break;
            case 19:
                long value_19 = (Long) obj;
                expression.Expression<Long> default_19 = ProgressModel.DEFAULT_PROGRESS;
                // Kind 19 uses the same half-open range as kind 17: 99 passes, 100 fails.
                if (value_19 < 0L || value_19 >= 100) {
                    result = false;
                }
                break;
            case 21:
                long value_21 = (Long) obj;
                expression.Expression<Long> default_21 = DurationModel.DEFAULT_DURATION;
                if (value_21 < 0L) {
                    result = false;
                }
                break;
            case 22:
                long value_22 = (Long) obj;
                expression.Expression<Long> default_22 = DurationModel.DEFAULT_DURATION;
                if (value_22 < 0L) {
                    result = false;
                }
                break;
            case 23:
                long value_23 = (Long) obj;
                expression.Expression<Long> default_23 = StartDelayModel.DEFAULT_START_DELAY;
                if (value_23 < 0L) {
                    result = false;
                }
                break;
            case 24:
                long value_24 = (Long) obj;
                expression.Expression<Long> default_24 = StartDelayModel.DEFAULT_START_DELAY;
                if (value_24 < 0L) {
                    result = false;
                }
                break;
            case 25:
                String text_25 = (String) obj;
                EventValidator validator_25 = KeyModel.KEY_VALIDATOR;
                if (text_25.length() < 1) {
                    result = false;
                }
                break;
            case 26:
                // The cast is to Double, so a Float or Long argument throws ClassCastException.
                double value_26 = (Double) obj;
                expression.Expression<Double> default_26 = FractionModel.DEFAULT_FRACTION;
                // Written with negations so that NaN is rejected: both comparisons are false for
                // NaN, each negation is true, and result becomes false. 0.0 and 1.0 pass; 1.01
                // fails.
                if (!(value_26 >= 0.0d) || !(value_26 <= 1.0d)) {
                    result = false;
                }
                break;
            case 27:
                long value_27 = (Long) obj;
                expression.Expression<Double> default_27 = FractionModel.DEFAULT_FRACTION;
                if (value_27 < 0L) {
                    result = false;
                }
                break;
            case 28:
                long value_28 = (Long) obj;
                expression.Expression<Double> default_28 = RatioModel.DEFAULT_RATIO;
                if (value_28 < 0L) {
                    result = false;
                }
                break;
            // Every unlisted kind, including list kinds such as 5 and 15, arrives here and is
            // checked as a non-negative long; a String argument throws ClassCastException.
            default:
                long value_29 = (Long) obj;
                if (value_29 >= 0L) {
                    break;
                } else {
                    result = false;
                    break;
                }
        }
        return result;
    }

    /**
     * Starts from false and sets true only for a list with at least one element. A null list
     * throws NullPointerException.
     */
    @Override
    public final boolean isValid(List list) {
        boolean result = false;
        switch (kind) {
            // The two branch shapes in this switch, break on empty or set true on non-empty, give
            // the same result.
            case 5:
                model.ElementSpec rule_5 = ContainerElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 10:
                model.ElementSpec rule_10 = IdentifiedElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 11:
                model.ElementSpec rule_11 = IdentifiedElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 12:
                model.ElementSpec rule_12 = IdentifiedElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 13:
                model.ElementSpec rule_13 = IdentifiedElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 15:
                expression.Expression<ContentMode> default_15 = ModeModel.DEFAULT_MODE;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            // Unlisted kinds, including value kinds such as 0 or 2, fall here and still get the
            // non-empty test instead of an error.
            default:
                ValueDefaults defaults_20 = SequenceModel.DEFAULTS;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
        }
        return result;
    }

    /**
     * Called by media3's ListenerSet for each registered listener; kind 0 calls onLoadStarted and
     * every other kind calls onLoadFinished. A receiver that is not a PlaybackListener throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((PlaybackListener) obj).onLoadStarted();
                return;
            default:
                ((PlaybackListener) obj).onLoadFinished();
                return;
        }
    }
}
