/*
 * Validates single values and lists and dispatches component lifecycle callbacks, with the
 * constructor's kind selecting the branch in validate, isValid and invoke. validate starts from
 * false and sets true only when the branch's test passes, casting the argument to the String, Long
 * or Double that kind expects. Unlike ConfigValidator and EventValidator, whose default branch
 * expects a Long, this default expects a String. isValid only asks whether the list is non-empty,
 * and invoke maps kind 0 to onComponentInitialized and any other kind to onComponentReleased.
 */
package app.dispatch;

import java.util.List;

import model.FieldTemplate;
import model.ImageElement;
import model.InputElement;
import model.MenuModel;
import model.SliderElement;
import model.TabsModel;
import model.TextElement;

/** Value checks, list checks and listener callbacks; {@code kind} picks which one runs. */
@SuppressWarnings("ALL")
public final class ModeValidator implements androidx.media3.common.util.ListenerSet.Event, validation.ValueValidator, validation.ListValidator {
    /**
     * Set once; a kind with no case in a switch runs that switch's default branch.
     */
    public final int kind;

    public ModeValidator(int kind) {
        this.kind = kind;
    }

    public ModeValidator(PlaybackListener.EventInfo eventType, String eventName, int kind) {
        this.kind = kind;
    }

    /**
     * A null argument throws NullPointerException from length() or unboxing; a wrong boxed type
     * throws ClassCastException before any test runs.
     */
    @Override
    public final boolean validate(Object obj) {
        boolean result = false;
        switch (kind) {
            case 2:
                // Kinds 2, 3 and 4 apply the same non-empty string rule; an empty string leaves
                // result false.
                String text_2 = (String) obj;
                ModeValidator validator_2 = MenuModel.Item.TEXT_VALIDATOR;
                if (text_2.length() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 3:
                String text_3 = (String) obj;
                ModeValidator validator_3 = MenuModel.Item.TEXT_VALIDATOR;
                if (text_3.length() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 4:
                String text_4 = (String) obj;
                ModeValidator validator_4 = MenuModel.Item.TEXT_VALIDATOR;
                if (text_4.length() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 6:
                // Kinds 6, 7 and 8 repeat the same non-empty string rule as kinds 2 to 4.
                String text_6 = (String) obj;
                FieldTemplate str_6 = TabsModel.Tab.TITLE_TEMPLATE;
                if (text_6.length() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 7:
                String text_7 = (String) obj;
                FieldTemplate str_7 = TabsModel.Tab.TITLE_TEMPLATE;
                if (text_7.length() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 8:
                String text_8 = (String) obj;
                FieldTemplate str_8 = TabsModel.Tab.TITLE_TEMPLATE;
                if (text_8.length() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 10:
                // Kind 10 accepts zero and above: 0 gives true, -5 gives false.
                long value_10 = (Long) obj;
                model.ElementSpec rule_10 = InputElement.SPEC;
                if (value_10 < 0L) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 11:
                double value_11 = (Double) obj;
                model.ElementSpec rule_11 = InputElement.SPEC;
                // Closed range zero to one: 0.0 and 1.0 give true, 1.2 gives false, and NaN makes
                // both comparisons false so it is rejected.
                if (!(value_11 >= 0.0d && value_11 <= 1.0d)) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 16:
                // Kind 16 takes text while kinds 17, 18, 21 and 22 take numbers, so each caller
                // must pass the type of its own kind.
                String text_16 = (String) obj;
                model.ElementSpec rule_16 = SliderElement.SPEC;
                if (text_16.length() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 17:
                // Same closed zero-to-one range as kind 11.
                double value_17 = (Double) obj;
                model.ElementSpec rule_17 = SliderElement.SPEC;
                if (!(value_17 >= 0.0d && value_17 <= 1.0d)) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 18:
                long value_18 = (Long) obj;
                model.ElementSpec rule_18 = SliderElement.SPEC;
                if (value_18 < 0L) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 21:
                long value_21 = (Long) obj;
                model.ElementSpec rule_21 = SliderElement.SPEC;
                // Strictly positive, unlike its neighbours: 0 gives false and 1 gives true.
                if (value_21 <= 0L) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 22:
                long value_22 = (Long) obj;
                model.ElementSpec rule_22 = SliderElement.SPEC;
                if (value_22 < 0L) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 26:
                // Kind 26 uses the non-negative rule of kinds 10, 18 and 22.
                long value_26 = (Long) obj;
                model.ElementSpec rule_26 = TextElement.SPEC;
                if (value_26 < 0L) {
                    break;
                } else {
                    result = true;
                    break;
                }
            default:
                // Every unlisted kind, including 0 and the list kinds, is treated as text here, so
                // a Long argument throws ClassCastException.
                String text_31 = (String) obj;
                model.ElementSpec rule_31 = TextElement.SPEC;
                if (text_31.length() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
        }
        return result;
    }

    /**
     * All branches return true for a list with at least one element and false for an empty one, so
     * kind never changes the result; a null list throws NullPointerException at size().
     */
    @Override
    public final boolean isValid(List list) {
        boolean result = false;
        switch (kind) {
            case 1:
                model.ListTemplate template_1 = MenuModel.ITEMS_TEMPLATE;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 5:
                model.ListTemplate template_5 = TabsModel.ITEMS_TEMPLATE;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 9:
                model.ElementSpec rule_9 = InputElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 12:
                model.ElementSpec rule_12 = InputElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 15:
                model.ElementSpec rule_15 = SliderElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 19:
                model.ElementSpec rule_19 = SliderElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 20:
                model.ElementSpec rule_20 = SliderElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 24:
                model.ElementSpec rule_24 = TextElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            case 28:
                model.ElementSpec rule_28 = ImageElement.SPEC;
                if (list.size() < 1) {
                    break;
                } else {
                    result = true;
                    break;
                }
            // Unlisted kinds, such as value kinds like 2 or 10, land here and get the same
            // non-empty test instead of an error.
            default:
                model.ElementSpec rule_29 = ImageElement.SPEC;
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
                ((PlaybackListener) obj).onComponentInitialized();
                return;
            default:
                ((PlaybackListener) obj).onComponentReleased();
                return;
        }
    }
}
