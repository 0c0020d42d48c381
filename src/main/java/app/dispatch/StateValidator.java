/*
 * Validates values and lists and dispatches error callbacks, with the constructor's kind choosing
 * the branch in validate, isValid and invoke. validate starts from true and clears it when a test
 * fails, while isValid starts from false and sets it for a non-empty list. Kind 0 both accepts
 * non-negative longs and, when invoked, calls onError; every other kind calls onRecoverableError.
 * The default branch of validate expects a String, so unlisted kinds need text.
 */
package app.dispatch;

import java.util.List;

import model.FieldTemplate;
import model.InputElement;
import model.MeasureUnit;
import model.MenuModel;
import model.PanelModel;
import model.RatioModel;
import model.SizeModel;
import model.SliderElement;
import model.SwitchModel;
import model.TabsModel;

/** Value checks, list checks and listener callbacks; {@code kind} picks which one runs. */
@SuppressWarnings("ALL")
public final class StateValidator implements androidx.media3.common.util.ListenerSet.Event, validation.ValueValidator, validation.ListValidator {
    /**
     * Final; each switch reads it and unlisted values take the default branch.
     */
    public final int kind;

    public StateValidator(int kind) {
        this.kind = kind;
    }

    public StateValidator(PlaybackListener.EventInfo eventType, Exception exception, int kind) {
        this.kind = kind;
    }

    /**
     * Since result starts true, a branch rejects only by clearing it; null input throws
     * NullPointerException from unboxing or length(), and a wrong boxed type throws
     * ClassCastException.
     */
    @Override
    public final boolean validate(Object obj) {
        boolean result = true;
        switch (kind) {
            case 0:
                // Kinds 0, 4, 11 and 24 reject only negative longs: 0 passes, -1 fails.
                long value_0 = (Long) obj;
                if (value_0 < 0L) {
                    result = false;
                }
                break;
            case 4:
                long value_4 = (Long) obj;
                expression.Expression<Double> default_4 = RatioModel.DEFAULT_RATIO;
                if (value_4 < 0L) {
                    result = false;
                }
                break;
            case 7:
                // Kinds 7, 8, 10, 17, 18 and the default reject only the empty string.
                String text_7 = (String) obj;
                expression.Expression<Boolean> flag_7 = SwitchModel.DEFAULT_ENABLED;
                if (text_7.length() < 1) {
                    result = false;
                }
                break;
            case 8:
                String text_8 = (String) obj;
                expression.Expression<String> str_8 = SwitchModel.State.DEFAULT_TEXT;
                if (text_8.length() < 1) {
                    result = false;
                }
                break;
            case 10:
                String text_10 = (String) obj;
                expression.Expression<String> str_10 = PanelModel.Header.DEFAULT_TEXT;
                if (text_10.length() < 1) {
                    result = false;
                }
                break;
            case 11:
                long value_11 = (Long) obj;
                expression.Expression<MeasureUnit> default_11 = SizeModel.DEFAULT_UNIT;
                if (value_11 < 0L) {
                    result = false;
                }
                break;
            case 17:
                String text_17 = (String) obj;
                FieldTemplate str_17 = TabsModel.Tab.TITLE_TEMPLATE;
                if (text_17.length() < 1) {
                    result = false;
                }
                break;
            case 18:
                String text_18 = (String) obj;
                FieldTemplate str_18 = TabsModel.Tab.TITLE_TEMPLATE;
                if (text_18.length() < 1) {
                    result = false;
                }
                break;
            case 24:
                long value_24 = (Long) obj;
                model.ElementSpec rule_24 = InputElement.SPEC;
                if (value_24 < 0L) {
                    result = false;
                }
                break;
            case 25:
                double value_25 = (Double) obj;
                model.ElementSpec rule_25 = SliderElement.SPEC;
                // The negated form rejects NaN as well as values outside zero to one: 0.0 and 1.0
                // pass, -0.1 and 1.5 fail.
                if (!(value_25 >= 0.0d) || !(value_25 <= 1.0d)) {
                    result = false;
                }
                break;
            default:
                // Unlisted kinds such as 1, 2 or the list kinds are treated as text here, so a
                // Long argument throws ClassCastException.
                String text_31 = (String) obj;
                model.ElementSpec rule_31 = SliderElement.SPEC;
                if (text_31.length() < 1) {
                    result = false;
                }
                break;
        }
        return result;
    }

    /**
     * Every branch, in either of its two written shapes, returns true only for a list with at
     * least one element, so kind does not change the result; a null list throws
     * NullPointerException.
     */
    @Override
    public final boolean isValid(List list) {
        boolean result = false;
        switch (kind) {
            case 9:
                expression.Expression<Boolean> flag_9 = PanelModel.DEFAULT_VISIBLE;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 12:
                model.ListTemplate template_12 = MenuModel.ITEMS_TEMPLATE;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 15:
                model.ListTemplate template_15 = TabsModel.ITEMS_TEMPLATE;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 16:
                model.ListTemplate template_16 = TabsModel.ITEMS_TEMPLATE;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 21:
                model.ElementSpec rule_21 = InputElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 22:
                model.ElementSpec rule_22 = InputElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 23:
                model.ElementSpec rule_23 = InputElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 26:
                model.ElementSpec rule_26 = SliderElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 28:
                model.ElementSpec rule_28 = SliderElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            // Unlisted kinds, including value kinds such as 0 or 25, reach this branch and get the
            // non-empty test.
            default:
                model.ElementSpec rule_29 = SliderElement.SPEC;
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
     * Called by media3's ListenerSet for each registered listener; a receiver that is not a
     * PlaybackListener throws ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((PlaybackListener) obj).onError();
                return;
            default:
                ((PlaybackListener) obj).onRecoverableError();
                return;
        }
    }
}
