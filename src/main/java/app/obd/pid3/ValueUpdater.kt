/*
 * Fills in an IVal from a param, index and kind fixed at construction, acting as a (IVal) -> Unit
 * callback. The kind picks the branch: 0 through 25 pass the IVal to ChatValueHelper together with
 * ModeOneResolvers, 26 and any unmatched kind take the value text from Pid65Group.describeStatus,
 * and 27 and 28 choose among three string resources by testing param and then index. All state is
 * read-only val properties, so one instance can be invoked many times, each call writing into
 * whichever IVal it is given.
 */
package app.obd.pid3

import android.content.Context
import app.obd.pid2.ModeOneResolvers
import app.pid.values.Pid65Group
import com.belrelix.welderen.elm327.bean.IVal
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

/**
 * param, index and kind are plain integers whose meaning depends on the branch taken. context
 * resolves strings in kinds 27 and 28 and is otherwise passed through to the helpers.
 */
class ValueUpdater(
    val param: Int,
    val index: Int,
    val context: Context,
    val kind: Int
) : (IVal) -> Unit {

    /**
     * Context comes first here, then param, index and kind, and the position of the Context
     * argument alone tells the two constructors apart. For example, ValueUpdater(context, 3, 1,
     * 26) builds the same object as ValueUpdater(3, 1, context, 26).
     */
    constructor(context: Context, param: Int, index: Int, kind: Int) : this(param, index, context, kind)

    /**
     * The result is delivered only by mutating choiceValue, and nothing is returned. Kind is
     * matched exactly, so any value outside 0 to 28, negative ones included, falls to the else
     * branch.
     */
    override fun invoke(choiceValue: IVal) {
        when (kind) {
            0 -> {
                // Kinds 0 through 25 run this same pair of calls with the same arguments, so they
                // currently behave identically. Giving one kind its own behavior means editing
                // only that branch.
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param, index, context, choiceValue
                )
                // This runs after applyStateStatusValue, so whatever it writes to raw and unit is
                // what remains on choiceValue when invoke returns. The empty string goes in as its
                // last argument.
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            1 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            2 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            3 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            4 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            5 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            6 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            7 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            8 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            9 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            10 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            11 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            12 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            13 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            14 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            15 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            16 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            17 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            18 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            19 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            20 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            21 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            22 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            23 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            24 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            // Kind 25 is the last branch that uses ModeOneResolvers. From 26 on, the text comes
            // from Pid65Group or from string resources instead.
            25 -> {
                ChatValueHelper.applyStateStatusValue(
                    ModeOneResolvers,
                    param,
                    index,
                    context,
                    choiceValue
                )
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }

            26 -> {
                // The status text comes from Pid65Group rather than ChatValueHelper. Raw and unit
                // are then cleared directly, unlike the else branch, which hands them to
                // setRawAndUnit.
                choiceValue.value = Pid65Group.describeStatus(param, index, context)
                choiceValue.raw = ""
                choiceValue.unit = ""
            }

            27 -> {
                // param is tested before index, so param 0 gives the not-available text whatever
                // index is. For example, param 0 with index 0 yields not-available, param 5 with
                // index 0 yields the error text, and param 5 with index 2 yields the invalid-value
                // text.
                choiceValue.value = if (param == 0) {
                    context.getString(R.string.string_sensor_not_avaliable)
                } else if (index == 0) {
                    // This is reached only when param is nonzero and index is 0.
                    context.getString(R.string.string_sensor_error)
                } else {
                    context.getString(R.string.string_invalid_value)
                }
                // Raw is cleared for every outcome, so a caller reading raw cannot tell the three
                // cases apart; only value differs.
                choiceValue.raw = ""
                choiceValue.unit = ""
            }

            28 -> {
                // This uses the same precedence as kind 27, but the third outcome is the
                // over-limit text instead of the invalid-value text.
                choiceValue.value = if (param == 0) {
                    context.getString(R.string.string_sensor_not_avaliable)
                } else if (index == 0) {
                    context.getString(R.string.string_sensor_error)
                } else {
                    // This is reached when both param and index are nonzero, for example param 2
                    // with index 7.
                    context.getString(R.string.string_overlimt)
                }
                // Unlike kind 27, raw keeps index as text in all three outcomes, even the
                // not-available one: param 0 with index 4 still leaves raw as "4".
                choiceValue.raw = index.toString()
                choiceValue.unit = ""
            }

            else -> {
                // Any kind not matched above, such as 29 or -1, lands here. The value is built
                // exactly as in kind 26, from param, index and context.
                choiceValue.value = Pid65Group.describeStatus(param, index, context)
                // Raw and unit go through setRawAndUnit with index, as in kinds 0 to 25, instead
                // of being cleared as kind 26 does.
                ChatValueHelper.setRawAndUnit(index, choiceValue, "")
            }
        }
    }
}
