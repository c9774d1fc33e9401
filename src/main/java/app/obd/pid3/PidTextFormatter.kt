/*
 * Fills an IVal for display from a single integer param, choosing one of four routines by
 * selector. Selectors 0x00–0x0B hand the work to ChatValueHelper.applyStatusValue, 0x0C–0x1B look
 * up text through ModeOneResolvers.getUnitLabel, 0x1C combines param with the extraD of
 * AuxInputStatusPid.instance, and every other selector goes to FreezeFrameDtcPid.formatValue. The
 * formatter keeps only its three constructor values, so one instance can be invoked again and
 * again on different IVal objects. Every branch except the last ends by setting the unit to an
 * empty string.
 */
package app.obd.pid3

import android.content.Context
import app.obd.pid2.ModeOneResolvers
import app.pid.definition.AuxInputStatusPid
import app.pid.monitor.FreezeFrameDtcPid
import com.belrelix.welderen.elm327.R
import com.belrelix.welderen.elm327.bean.IVal
import com.evtavo.thinkim.core.im.chat.ChatValueHelper

/**
 * 文本型 PID 的展示格式化器，按 selector 选择格式化方式，param 为本条 PID 的取值。
 */
class PidTextFormatter(private val param: Int, private val context: Context, private val selector: Int) : Function1<IVal, Unit> {

    // 使用默认（else）分支
    constructor(context: Context, param: Int) : this(param, context, 29)

    /**
     * Writes into the passed IVal instead of returning a value, so callers read value, raw and
     * unit from it after the call; exactly one branch runs per call.
     */
    override fun invoke(iVal: IVal) {
        when (selector) {
            // Selectors 0x00 through 0x0B all make this same helper call, passing param both as
            // the second and as the last argument.
            0x00 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                // Runs after the helper call, so the unit ends up empty even if applyStatusValue
                // assigned one.
                iVal.unit = ""
            }

            0x01 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x02 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x03 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x04 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x05 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x06 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x07 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x08 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x09 -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x0A -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            0x0B -> {
                ChatValueHelper.applyStatusValue(ModeOneResolvers, param, context, iVal, param)
                iVal.unit = ""
            }

            // Selectors 0x0C through 0x1B show the label getUnitLabel returns for param, while raw
            // keeps param in decimal. For example, param 2 gives raw "2" and whatever label is
            // returned for 2.
            0x0C -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x0D -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x0E -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x0F -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x10 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x11 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x12 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x13 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x14 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x15 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x16 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x17 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x18 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x19 -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x1A -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x1B -> {
                iVal.value = ModeOneResolvers.getUnitLabel(param, context)
                iVal.raw = param.toString()
                iVal.unit = ""
            }

            0x1C -> {
                // extraD is read from the shared instance at call time, so the result follows the
                // latest value stored there rather than anything captured at construction.
                val status = AuxInputStatusPid.instance.extraD
                // 大于 1 时直接显示数值，否则按 param 显示对应文本
                val value: String = if (status > 1) {
                    status.toString()
                } else if (param == 1) {
                    context.getString(R.string.str_value_aux_status_running)
                } else {
                    context.getString(R.string.str_value_aux_status_idle)
                }
                iVal.value = value
                // raw records param even when value shows the status number, so the two can
                // differ, for example value "3" with raw "1".
                iVal.raw = param.toString()
                iVal.unit = ""
            }


            else -> {
                // Only value is assigned here. raw and unit stay as they were unless formatValue
                // changes them through the iVal it receives. extraE and extraF are read from
                // FreezeFrameDtcPid on each call.
                iVal.value = FreezeFrameDtcPid.formatValue(context, param, FreezeFrameDtcPid.extraE, FreezeFrameDtcPid.extraF, iVal)
            }

        }
    }

}
