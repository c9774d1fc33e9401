/*
 * Wraps two arguments and a case index as a no-argument function whose call forwards the arguments
 * to one of 22 static targets picked by the index. The arguments are stored untyped, and each
 * branch casts them to the types its target takes. A cast that does not match fails at call time.
 * Most branches pass the first argument first. The case at index 11 passes them the other way
 * round. The value the target returns becomes the result of invoke.
 */
package com.belrelix.welderen.basic.util

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.belrelix.welderen.basic.event.linkaction.BTStrategyEvent
import com.belrelix.welderen.hilt.MainScene
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectSceneUnzipCallback
import com.welderen.mall.MallExploreScene
import com.zenmeno.tpms.activity.AboutActivity
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivityInitCallback
import com.zenmeno.tpms.databinding.HeaderAboutBinding
import com.zenmeno.tpms.future.mvvm.usb.SendCommandUsbViewModel
import com.zenmeno.tpms.future.utils.bluetooth.BleCore
import com.zenmeno.tpms.future.utils.bluetooth.BleCoreServicesDiscoveredCallback
import com.evtavo.baisc.api.download.bean.Advertising
import com.evtavo.baisc.api.mall.bean.SoftProductInfo
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.utils.record.DataStreamRecordManager
import com.evtavo.diagnosebase.view.OnLineProgrammingDialog
import com.evtavo.diagnosebase.view.OnLineProgrammingDownLoadTask
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ui.activity.FileActivity
import com.evtavo.thinkim.ui.view.ThinkChatMessageListLayout
import com.evtavo.thinkim.ui.view.ThinkChatMessageListLayoutInitListener
import com.evtavo.toolbar.bar.CommonBtn

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.b

/**
 * The three constructor values are fixed, so each call of invoke on one instance reaches the same
 * target with the same arguments.
 */
class SwitchInvoker(val firstArg: Any?, val secondArg: Any?, val caseIndex: Int) : () -> Any? {

    /**
     * Casts marked with ? let a null argument through. Casts without it fail on null, so a caller
     * must pass non-null values there.
     */
    override fun invoke(): Any? =
        when(caseIndex) {
            0 -> ELMViewBindingUtil.onBindingCreated(firstArg as ELMViewBindingUtil, secondArg as ViewDataBinding)
            1 -> MainScene.onBtStrategyEvent(firstArg as MainScene, secondArg as BTStrategyEvent)
            // Only the List type is checked at run time, not the element type, so a list of other
            // elements passes this cast.
            2 -> MainScene.onListChanged(firstArg as MainScene, secondArg as MutableList<String?>)
            3 -> SFBrandSelectSceneUnzipCallback.onUnzipFinished(firstArg as DownLoadingDialog, secondArg as SFBrandSelectScene)
            4 -> MallExploreScene.onSoftProductSelected(firstArg as SoftProductInfo, secondArg as MallExploreScene)
            5 -> MallExploreScene.onAdvertisingSelected(firstArg as MallExploreScene, secondArg as Advertising)
            6 -> AboutActivity.onHeaderClick(firstArg as HeaderAboutBinding, secondArg as AboutActivity)
            7 -> ChooseVehicleSingleListActivityInitCallback.launchChooser(firstArg as ActivityResultLauncher<*>, secondArg as ChooseVehicleSingleListActivity)
            8 -> SendCommandUsbViewModel.onFileReady(firstArg as SendCommandUsbViewModel, secondArg as File)
            // This is one of the few branches that accepts a null first argument. The BleDevice
            // after it must not be null.
            9 -> BleCoreServicesDiscoveredCallback.notifyConnected(firstArg as BleCore.ConnectCallback?, secondArg as BleDevice)
            10 -> BaseScene.startScene(firstArg as BaseScene, secondArg as Class<*>)
            // Unlike its neighbours, this branch hands secondArg to the target first and the
            // nullable firstArg second.
            11 -> DiagEnterLogic.enterWith(secondArg as DiagEnterLogic, firstArg as String?)
            12 -> DataStreamRecordManager.onRecordName(firstArg as String, secondArg as DataStreamRecordManager)
            13 -> OnLineProgrammingDownLoadTask.onTaskUpdate(firstArg as OnLineProgrammingDialog, secondArg as Ref.ObjectRef<*>)
            14 -> FileActivity.onCheckResult(firstArg as Ref.BooleanRef, secondArg as FileActivity)
            15 -> ThinkChatMessageListLayoutInitListener.onMessageSelected(firstArg as ThinkChatMessageListLayout, secondArg as ThinkRawMessage?)
            16 -> com.evtavo.diagnosebase.basic.ui.BaseScene.onCommonBtnClick(firstArg as com.evtavo.diagnosebase.basic.ui.BaseScene, secondArg as CommonBtn?)
            17 -> SealedClassSerializer.c(firstArg as String?, secondArg as SealedClassSerializer<*>)
            18 -> EnumSerializer.a(firstArg as EnumSerializer<*>, secondArg as String)
            19 -> ObjectSerializer.b(firstArg as String, secondArg as ObjectSerializer<*>)
            // Index 20 goes to a. Every index not matched above falls to the else branch and goes
            // to b, including 21, negative values and anything larger.
            20 -> a(firstArg as SerialDescriptor, secondArg as Json)
            else -> b(firstArg as SerialDescriptor, secondArg as JsonNamingStrategy)
        }
}
