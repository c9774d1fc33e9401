/*
 * Handles one input per call by casting a fixed target and that input, then calling one of 30
 * helpers chosen by the selector. Selectors 0 to 28 each have a branch, and all others reach the
 * last one. Branch 6 does its work inline and returns Unit. Every other branch returns the
 * helper's result unchanged. The same instance can be invoked repeatedly, for example once per
 * list item or per event, because only the input varies.
 */
package androidx.room

import android.view.View
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belrelix.welderen.basic.elm327job.ClsCodeJob
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.home.dialog.DtcSubmitDialog
import com.belrelix.welderen.elm327.bean.IVal
import com.belrelix.welderen.specialfunction.scene.BaseMonitorBtStatusScene
import com.welderen.mall.MallSoftScene
import com.drake.brv.BindingAdapter
import com.google.android.material.tabs.TabLayout
import com.zenmeno.tpms.activity.AboutActivity
import com.zenmeno.tpms.activity.LoginActivityNew
import com.zenmeno.tpms.adapter.AcademyAdapter
import com.zenmeno.tpms.fragment.TirePressureCommonFragment
import com.zenmeno.tpms.future.mvvm.document.DocumentActivity
import com.zenmeno.tpms.future.mvvm.document.OperationSkillsFragment
import com.zenmeno.tpms.future.mvvm.programme.child.LearnFragment
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity
import com.bramerel.picker.luban.CompressResult
import com.bramerel.picker.luban.Luban
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.entity.CommentTypeBean
import com.evtavo.baisc.utils.viewpump.reword.transformer.TabViewViewTransformer
import com.evtavo.baisc.widget.MenuView
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import com.evtavo.diagnosebase.toolbar.ToolbarScene
import com.evtavo.diagnosebase.ui.adapter.AutoDownloadAdapter
import com.evtavo.diagnosebase.ui.datastream.BaseDataStreamScene
import com.evtavo.diagnosebase.ui.datastream.DataStreamChildShowFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene
import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectWithChildFragment
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Callable
import okhttp3.OkHttpClient
import scaling.PidDefinition

// Function that forwards to the callback selected by [type], or fills an IVal from the PID in [target].
class e_2(val target: Any?, val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (type) {
            // Target must be a Callable and input the SQLiteConnection it is used with.
            0 -> CoroutinesRoom.Companion.a(target as Callable<*>, input as SQLiteConnection)
            1 -> RoomConnectionManager.a(target as RoomConnectionManager, input as SupportSQLiteDatabase)
            2 -> RoomDatabase.c(target as RoomDatabase, input as DatabaseConfiguration)
            // Target is a Function0 rather than an owning object.
            3 -> RoomDatabase.a(target as Function0<*>, input as SQLiteConnection)
            4 -> RoomSQLiteQuery.a(target as RoomSQLiteQuery, input as SQLiteStatement)
            // The captured target is a Locale value, not a receiver.
            5 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(target as Locale, input as SupportSQLiteDatabase)
            6 -> {
                (target as PidDefinition).fill(input as IVal)
                Unit
            }
            7 -> ClsCodeJob.validateResponse(target as ClsCodeJob, input as String)
            8 -> DtcSubmitDialog.onTypeSelected(target as DtcSubmitDialog, input as CommentTypeBean)
            9 -> BaseMonitorBtStatusScene.bindDeviceNotDetectedView(target as BaseMonitorBtStatusScene, input as InfoGlobalUtil)
            10 -> MallSoftScene.bindListItem(target as MallSoftScene, input as BindingAdapter.BindingViewHolder)
            11 -> AboutActivity.onViewClicked(target as AboutActivity, input as View)
            // A null or non-Boolean input fails the cast.
            12 -> LoginActivityNew.onLoginResult(target as LoginActivityNew, input as Boolean)
            13 -> TirePressureCommonFragment.onDataListChanged(target as TirePressureCommonFragment, input as ArrayList<*>)
            // Target is the AcademyAdapter, not the activity.
            14 -> DocumentActivity.onAcademyListLoaded(target as AcademyAdapter, input as List<*>)
            15 -> OperationSkillsFragment.onSkillListLoaded(target as OperationSkillsFragment, input as ArrayList<*>)
            16 -> LearnFragment.onLearnContentLoaded(target as LearnFragment, input as Map<*, *>)
            17 -> ProgrammeActivity.onSpecialCaseChecked(target as ProgrammeActivity, input as Boolean)
            18 -> ActivateAndProgrammeActivity.finishOnUsbDisconnect(target as ActivateAndProgrammeActivity, input as Boolean)
            // Target is the list that collects compression results, and input is one result.
            19 -> Luban.addCompressResult(target as ArrayList<*>, input as CompressResult)
            20 -> BaseApplication.configureOkHttp(target as BaseApplication, input as OkHttpClient.Builder)
            // Target is a TabLayout.TabView, and input is the text to apply.
            21 -> TabViewViewTransformer.applyTabText(target as TabLayout.TabView, input as CharSequence)
            22 -> MenuView.onItemSelected(target as MenuView, input as String)
            23 -> BaseFragment.handleNetworkState(target as BaseFragment<*, *>, input as Boolean)
            24 -> ToolbarScene.setTitleText(target as ToolbarScene, input as String)
            25 -> AutoDownloadAdapter.bindItem(target as AutoDownloadAdapter, input as BindingAdapter.BindingViewHolder)
            26 -> BaseDataStreamScene.onSampleDsFileSelected(target as BaseDataStreamScene, input as SampleDSFileInfo)
            // Input must be a boxed Int; null fails.
            27 -> DataStreamChildShowFragment.onIndexChanged(target as DataStreamChildShowFragment, input as Int)
            // Input must be a LinkedHashMap, so other Map types fail the cast.
            28 -> DataStreamGraphScene.DataStreamGraphSceneEvent.onFunctionMapChanged(target as DataStreamGraphScene, input as LinkedHashMap<*, *>)
            else -> DataStreamSelectWithChildFragment.bindItem(target as DataStreamSelectWithChildFragment, input as BindingAdapter.BindingViewHolder)
        }
    }
}
