/*
 * Checks single values and lists against fixed rules and dispatches event callbacks, with the
 * constructor's kind choosing the branch in validate, isValid and invoke alike. An instance built
 * with kind 0 therefore accepts non-empty strings in validate and calls onEventStarted in invoke.
 * validate casts its argument to the String, Long or Double its branch expects, so the caller must
 * pass the boxed type that matches the kind. isValid applies one non-empty test whatever the kind.
 */
package app.dispatch;

import java.util.List;

import model.AlphaElement;
import model.IndexElement;
import model.SpacingModel;
import model.ValueDefaults;

/** Value checks, list checks and listener callbacks; {@code kind} picks which one runs. */
@SuppressWarnings("ALL")
public final class ConfigValidator implements androidx.media3.common.util.ListenerSet.Event, validation.ValueValidator, validation.ListValidator {
    /**
     * Fixed at construction; every switch in the class reads it, and a value no case lists falls
     * to that method's default branch.
     */
    public final int kind;

    public ConfigValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Starts from false and sets true only when the branch's test passes, so a branch without a
     * test would reject everything. A null argument throws NullPointerException, either from
     * length() or from unboxing the Long or Double.
     */
    @Override
    public final boolean validate(Object obj) {
        boolean result = false;
        switch (kind) {
            case 0:
                String text_0 = (String) obj;
                // Kinds 0 and 2 accept a string of at least one character; an empty string leaves
                // result false.
                if (text_0.length() >= 1) {
                    result = true;
                }
                break;
            case 2:
                String text_1 = (String) obj;
                validation.ValueType type_1 = model.LabelModel.VALUE_TYPE;
                if (text_1.length() >= 1) {
                    result = true;
                }
                break;
            case 5:
                // The cast is to Long, not a widening conversion, so an Integer argument throws
                // ClassCastException instead of being compared.
                long value_5 = (Long) obj;
                expression.Expression<Long> count_5 = model.CountModel.DEFAULT_COUNT;
                // Zero counts as valid: 0 gives true, -1 gives false.
                if (value_5 >= 0L) {
                    result = true;
                }
                break;
            case 8:
                double value_8 = (Double) obj;
                ConfigValidator validator_8 = model.ScaleModel.SCALE_VALIDATOR;
                // Strictly positive: 0.0 gives false and 0.5 gives true; NaN also gives false
                // because every comparison with NaN is false.
                if (value_8 > 0.0d) {
                    result = true;
                }
                break;
            case 9:
                // Kinds 9, 10, 12, 21 and 28 repeat the kind 5 rule of a non-negative long; only
                // the model constant each reads differs.
                long value_9 = (Long) obj;
                ConfigValidator validator_9 = model.OffsetModel.OFFSET_VALIDATOR;
                if (value_9 >= 0L) {
                    result = true;
                }
                break;
            case 10:
                long value_10 = (Long) obj;
                expression.Expression<Boolean> enabled_10 = model.ToggleModel.DEFAULT_ENABLED;
                if (value_10 >= 0L) {
                    result = true;
                }
                break;
            case 12:
                long value_12 = (Long) obj;
                expression.Expression<Long> delay_12 = model.DelayModel.DEFAULT_DELAY;
                if (value_12 >= 0L) {
                    result = true;
                }
                break;
            case 16:
                double value_16 = (Double) obj;
                model.ElementSpec rule_16 = AlphaElement.SPEC;
                // Closed range zero to one: both 0.0 and 1.0 give true, 1.5 gives false, and NaN
                // fails both tests.
                if (value_16 >= 0.0d && value_16 <= 1.0d) {
                    result = true;
                }
                break;
            case 21:
                long value_21 = (Long) obj;
                model.ElementSpec rule_21 = IndexElement.SPEC;
                if (value_21 >= 0L) {
                    result = true;
                }
                break;
            case 28:
                long value_28 = (Long) obj;
                ValueDefaults defaults_28 = SpacingModel.DEFAULTS;
                if (value_28 >= 0L) {
                    result = true;
                }
                break;
            // Any kind not listed above, including list kinds such as 1 or 3, lands here and is
            // checked as a non-negative long, so passing a String throws ClassCastException.
            default:
                long value_29 = (Long) obj;
                ValueDefaults defaults_29 = SpacingModel.DEFAULTS;
                if (value_29 >= 0L) {
                    result = true;
                }
                break;
        }
        return result;
    }

    /**
     * Every branch applies the same rule, true for a list of one or more elements and false for an
     * empty one, so the kind never changes the outcome. A null list throws NullPointerException at
     * size().
     */
    @Override
    public final boolean isValid(List list) {
        boolean result = false;
        switch (kind) {
            case 1:
                validation.ValueType type_1 = model.ListModel.VALUE_TYPE;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 3:
                ConfigValidator validator_3 = model.LabelModel.Items.ITEMS_VALIDATOR;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 6:
                expression.Expression<Long> size_6 = model.GroupModel.DEFAULT_SIZE;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 7:
                ConfigValidator validator_7 = model.CollectionModel.ITEMS_VALIDATOR;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 13:
                convert.Converter converter_13 = model.ConvertedListModel.CONVERTER;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 14:
                model.ElementSpec rule_14 = AlphaElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 15:
                model.ElementSpec rule_15 = AlphaElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 17:
                model.ElementSpec rule_17 = AlphaElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 18:
                model.ElementSpec rule_18 = IndexElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 19:
                model.ElementSpec rule_19 = IndexElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 20:
                model.ElementSpec rule_20 = IndexElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 22:
                model.ElementSpec rule_22 = IndexElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 23:
                model.ElementSpec rule_23 = IndexElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            case 24:
                model.ElementSpec rule_24 = IndexElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
            default:
                model.ElementSpec rule_25 = IndexElement.SPEC;
                if (list.size() >= 1) {
                    result = true;
                }
                break;
        }
        return result;
    }

    /**
     * Called by media3's ListenerSet for each registered listener. Kind 0 calls onEventStarted and
     * every other kind calls onEventFinished; a receiver that is not a PlaybackListener throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((PlaybackListener) obj).onEventStarted();
                return;
            default:
                ((PlaybackListener) obj).onEventFinished();
                return;
        }
    }

    public ConfigValidator(PlaybackListener.EventInfo eventType, int kind) {
        this.kind = kind;
    }
}
