/*
 * Carries the outcome of a sensor programming step as mutable fields, and isSuccess derives pass
 * or fail from them. Whether status 0 or status 1 means success depends on the combination of
 * sensorType, step and sourceStep.
 */
package com.zenmeno.tpms.entity

class ProgrammeResult {
    var sensorType = 0
    var step = 0
    var status = 0
    var fastMode = byteArrayOf()
    var sensorCount = 0
    var mode = 0
    var sourceStep = 0

    /**
     * JvmName keeps the Java getter named getIsSuccess.
     */
    @get:JvmName("getIsSuccess")
    val isSuccess: Boolean
        get() = if (sensorType != 5 && step == 1 && status == 0) {
            true
        } else if (sensorType != 5 && step != 1 && status == 1) {
            true
        } else if (sensorType == 5 && step == 1 && status == 0) {
            true
        } else if (sensorType == 5 && (step == 2 || step == 3) && status == 1) {
            true
        } else if (sensorType == 5 && (sourceStep == 5 || sourceStep == 6) && status == 1) {
            true
        } else if ((sourceStep == 10 || sourceStep == 14 || sourceStep == 15) && status == 0) {
            true
        } else {
            false
        }

}
