/*
 * Builds a Kotlin function object that, when invoked on an IVal, applies one fixed display
 * configuration picked by an integer index set at construction. Each invocation makes two calls in
 * order: ChatValueHelper.setFormattedValue receives the IVal, the literal "it", the stored scale
 * in both float positions and a pattern string. PidHelpers.setRangeUnitFormat then receives the
 * IVal, a lower and an upper bound string, a unit string and that same pattern. Neither field
 * changes after construction, so an instance always takes the same branch for every IVal it is
 * given.
 */
package app.pid2;

import com.belrelix.welderen.elm327.bean.IVal;

import com.evtavo.thinkim.core.im.chat.ChatValueHelper;
import app.obd.pid3.PidHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 按 index 为 IVal 设置格式化值，以及量程、单位和显示格式。
 */
public final class PidRangeSetter implements Function1<IVal, Unit> {
    /**
     * Selects the switch branch in invoke; values from 0 to 28 have their own case, and any other
     * value, including negatives, falls to the default.
     */
    public final int index;
    /**
     * Passed unchanged as both float arguments of setFormattedValue in every branch; nothing in
     * this class transforms it.
     */
    public final float scale;

    /**
     * The parameters come in the order scale then index, which is the reverse of the field order,
     * so callers passing two numbers positionally must keep that order.
     */
    public PidRangeSetter(float scale, int index) {

        this.index = index;
        this.scale = scale;
    }

    /**
     * Always returns Unit.INSTANCE, so callers only get the side effects on the IVal passed in.
     */
    @Override
    public final Unit invoke(IVal it) {
        // Branches fall into repeated groups. Indexes 0, 2, 3, 10 to 17, 27 and 28 use 0 to 100
        // with "%" and "0.##". Indexes 1 and 19 to 26 use -100 to 100 with "%" and "0.#". Indexes
        // 4 to 7 use -40 to 6514 with "℃" and "0.#". Indexes 8, 9 and 18 and the default each
        // stand alone.
        switch (this.index) {
            case 0: {
                float f = scale;
                // Branch bodies follow one pattern: setFormattedValue runs before
                // setRangeUnitFormat. The pattern string given here matches the last argument of
                // the next call, so changing a format means editing both lines of the case.
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 1: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                // This is the first branch whose lower bound is negative, giving a span symmetric
                // around zero.
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 2: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 3: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 4: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                // Here the bound strings are "-40" and "6514" with "℃" as the unit. Cases 5, 6 and
                // 7 repeat these exact arguments.
                PidHelpers.setRangeUnitFormat(it, "-40", "6514", "℃", "0.#");
                return Unit.INSTANCE;
            }
            case 5: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-40", "6514", "℃", "0.#");
                return Unit.INSTANCE;
            }
            case 6: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-40", "6514", "℃", "0.#");
                return Unit.INSTANCE;
            }
            case 7: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-40", "6514", "℃", "0.#");
                return Unit.INSTANCE;
            }
            case 8: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.###", f);
                // Cases 8 and 18 are the only ones using the three-decimal pattern "0.###", and
                // their upper bound strings carry three decimals to match.
                PidHelpers.setRangeUnitFormat(it, "0", "65.535", "V", "0.###");
                return Unit.INSTANCE;
            }
            case 9: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                // This branch keeps the "%" unit but with an upper bound string of "25700" and the
                // one-decimal pattern, unlike the other percent cases.
                PidHelpers.setRangeUnitFormat(it, "0", "25700", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 10: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 11: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 12: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 13: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 14: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 15: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 16: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 17: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 18: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.###", f);
                // The unit string here is "kPa", used by no other index.
                PidHelpers.setRangeUnitFormat(it, "0", "327.675", "kPa", "0.###");
                return Unit.INSTANCE;
            }
            case 19: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                // Cases 19 through 26 pass identical arguments to case 1, so editing one of them
                // leaves the rest of that group unchanged.
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 20: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 21: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 22: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 23: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 24: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 25: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 26: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.#", f);
                PidHelpers.setRangeUnitFormat(it, "-100", "100", "%", "0.#");
                return Unit.INSTANCE;
            }
            case 27: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                // Cases 27 and 28 repeat the arguments of case 0.
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            case 28: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                PidHelpers.setRangeUnitFormat(it, "0", "100", "%", "0.##");
                return Unit.INSTANCE;
            }
            default: {
                float f = scale;
                ChatValueHelper.INSTANCE.setFormattedValue(it,"it", f, "0.##", f);
                // Any index outside 0 to 28 lands here, for example -1 or 29, and gets bounds
                // "-210" and "302" with the unit "deg". A mistyped index therefore yields this
                // configuration silently rather than an error.
                PidHelpers.setRangeUnitFormat(it, "-210", "302", "deg", "0.##");
                return Unit.INSTANCE;
            }
        }
    }
}
