/*
 * Handles each reply in a six-step sensor programming sequence and chooses the next step to send.
 * A successful reply sends the following step, repeating step 5 while package data remains, and a
 * successful step 6 ends the sequence and asks for activation. A failed reply posts a message
 * naming the step that failed. At step 1 the sequence goes on only when exactly one sensor was
 * found.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.entity.ProgrammeResult
import com.evtavo.tt.baseres.R

class ProgrammeResultCallback(
    private val model: SendCommandViewModel,
    private val firmwareId: Int,
    private val sensorId: String,
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        // A missing or wrongly typed reply is treated as a programming failure and stops here.
        val dataBean = data as? ProgrammeResult
        if (dataBean == null) {
            model.tipDialogMsg.postValue(Pair("编程失败", true))
            return
        }
        val step = dataBean.step
        if (dataBean.isSuccess) {
            // Steps other than 1 always continue; step 1 continues only with exactly one sensor.
            val shouldContinue = step != 1 || dataBean.sensorCount == 1
            if (shouldContinue) {
                // Step 5 is repeated until every package byte has been sent
                val next = if (step == 5 && model.nowPackageBytesIndex < model.programmeData.length) {
                    step
                } else {
                    step + 1
                }
                // For example, a successful step 6 gives next 7, so nothing is sent and the
                // sequence ends.
                if (next <= 6) {
                    model.sendProgrammeCommand(
                        firmwareId,
                        next,
                        sensorId,
                        dataBean.sensorType
                    )
                }
            } else {
                model.tipDialogMsg.postValue(Pair("编程失败", true))
            }
        }
        if (dataBean.isSuccess) {
            if (step == 6) {
                model.needActivate.postValue(Unit)
            }
        }

        if (!dataBean.isSuccess) {
            // Step 1 failures take their message from postSensorExcept.
            val msg = when (dataBean.step) {
                2 -> "进入boot模式失败"
                1 -> model.postSensorExcept(dataBean)
                3 -> "进入Boot运行模式失败"
                4 -> "擦除Flash区失败"
                5 -> "升级Flash文件失败"
                6 -> "退出Boot模式失败"
                else -> "fail"
            }
            model.tipDialogMsg.postValue(Pair(msg, true))
            return
        }
        if (step == 1) {
            val sensorCount = dataBean.sensorCount
            when {
                sensorCount == 0 -> {
                    model.tipDialogMsg.postValue(
                        Pair(
                            TpmsApplication.getString(R.string.program_fail_cannot_find_sensor),
                            true
                        )
                    )
                    return
                }

                sensorCount > 1 -> {
                    model.tipDialogMsg.postValue(
                        Pair(
                            TpmsApplication.getString(R.string.program_fail_find_more_sensor),
                            true
                        )
                    )
                }
            }
        }
    }
}
