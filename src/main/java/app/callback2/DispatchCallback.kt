/*
 * Packs an integer and up to three captured objects into one function object. Each call casts
 * those objects back by position and hands them, with the call's argument, to the static method
 * chosen by caseId. What first, second and third hold depends wholly on caseId, so whoever builds
 * an instance must fill the slots in the order its branch reads them.
 */
package app.callback2

import androidx.sqlite.SQLiteConnection

import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.evtavo.baisc.db.entity.CarSoftwareInfoEntity
import com.evtavo.baisc.db.roomdao.CarSoftwareDao_Impl
import com.evtavo.diagnosebase.utils.report.CloudDiagHelper

import kotlin.jvm.internal.Ref

class DispatchCallback(
    val intArg: Int,
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Any? {

    /**
     * Fills the slots in the order case 1 reads them: ref in first, job in second and callback in
     * third, with caseId fixed at 1.
     */
    constructor(job: PidTestJob, intArg: Int, callback: DispatchCallback, ref: Ref.IntRef) :
        this(intArg, 1, ref, job, callback)

    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val ref = first as Ref.IntRef
                val job = second as PidTestJob
                val objRef = third as Ref.ObjectRef<*>
                val s = value as String
                PidTestJob.parseTestResponse(ref, job, intArg, objRef, s)
            }
            1 -> {
                val job = second as PidTestJob
                val callback = third as DispatchCallback
                val ref = first as Ref.IntRef
                val flag = value as Boolean
                PidTestJob.runTestPid(job, intArg, callback, ref, flag)
            }
            2 -> {
                val s1 = first as String
                val s2 = second as String
                val arr = third as Array<String>
                val connection = value as SQLiteConnection
                CarSoftwareDao_Impl.getAllReset2(s1, s2, intArg, arr, connection)
            }
            3 -> {
                val s1 = first as String
                val s2 = second as String
                val list = third as ArrayList<CarSoftwareInfoEntity>
                val connection = value as SQLiteConnection
                CarSoftwareDao_Impl.queryAllSoftData(s1, s2, intArg, list, connection)
            }
            else -> {
                val fn = first as (Any?, Any?) -> Unit
                val list = second as List<String>
                val helper = third as CloudDiagHelper
                val s = value as String
                CloudDiagHelper.invokeUploadCallback(fn, list, intArg, helper, s)
            }
        }
    }
}
