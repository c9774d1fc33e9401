/*
 * Forwards callbacks from many unrelated listener interfaces to static handlers on the objects
 * that own them. Each override casts `target` to the type its handler expects and passes the
 * callback arguments through unchanged. Where several owners share one interface, `kind` picks the
 * handler, and any unmatched value falls to the `else` branch. `target` and `kind` are fixed when
 * the dispatcher is built, so the caller must pair them correctly. A mismatched pair only fails
 * with a ClassCastException when the callback fires, not at construction.
 */
package com.zenmeno.tpms.activity

import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderen.mall.messenger.ClassificationSoftwareScene
import com.google.android.material.tabs.TabLayoutMediator
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity
import com.lowagie.text.pdf.PdfGraphics2D
import com.lxj.xpopup.interfaces.OnSelectListener
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.FixedLengthList
import com.evtavo.baisc.base.mvvm.common.MutableResult
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baselib.battery.cmd.BaseCmd
import com.evtavo.baselib.ui.activity.BatterySelectActivity
import com.evtavo.baseres.base.net.factory.OkHttpClientManager
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamChild
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildListAdapter
import com.evtavo.diagnosebase.view.InputPlateDialog
import com.evtavo.diagnosebase.view.InputVINDialog
import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinner
import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinnerAdapter
import com.evtavo.picture.lib.PictureExternalPreviewActivity
import com.evtavo.picture.lib.PictureSelectorPreviewWeChatStyleActivity
import com.evtavo.picture.lib.adapter.PictureSimpleFragmentAdapter
import com.evtavo.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter
import com.evtavo.picture.lib.entity.LocalMedia
import com.evtavo.picture.lib.photoview.OnViewTapListener
import com.evtavo.scanner.vin.activity.CaptureActivity
import com.evtavo.thinkim.ui.activity.FileListActivity
import com.evtavo.thinkim.ui.activity.MediaWatchActivity
import com.evtavo.thinkim.ui.helper.ThinkVoiceRecorder1
import com.evtavo.thinkim.ui.view.ThinkBaseChatMessageListLayout
import com.evtavo.thinkim.ui.view.ThinkChatEmojiMenu
import com.evtavo.thinkim.ui.view.ThinkChatInputMenu
import com.evtavo.vinscanner.adapter.BaseAdapter
import com.evtavo.vinscanner.adapter.BaseViewHolder
import com.evtavo.vinscanner.adapter.Function
import com.evtavo.vinscanner.adapter.MultiTypeItem
import com.evtavo.vinscanner.adapter.MultiTypeItemViewHolderProxy
import com.evtavo.vinscanner.adapter.VINAdapter
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener
import com.renlaria.downloader.core.MissionLoader
import com.renlaria.downloader.impl.MissionManagerImpl

import kotlin.jvm.internal.Ref

import okhttp3.EventListener
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 回调分发器：将各回调接口转发给 target 对应的静态处理方法；
 * 同一接口有多个处理方法时由 kind 选择。
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    PdfGraphics2D.CompositeFontDrawer.DrawStringFunction,
    CrashUtils.OnCrashListener,
    FixedLengthList.QueueCallback,
    BaseCmd.OnBleDataChangeListener,
    HttpLoggingInterceptor.Logger,
    OnSelectListener,
    EditSpinner.OnDeleteListener,
    EditSpinnerAdapter.ItemDeleteListener,
    OnViewTapListener,
    PictureWeChatPreviewGalleryAdapter.OnItemClickListener,
    BaseAdapter.OnChildItemClickListener,
    com.chad.library.adapter.base.listener.OnItemClickListener,
    RecordSoundSizeListener,
    com.evtavo.thinkim.ease.OnItemClickListener,
    KeyboardUtils.OnSoftInputChangedListener,
    MultiTypeItemViewHolderProxy.OnDataBindCallback,
    Function,
    MissionLoader,
    EventListener.Factory {
    
    /**
     * Kinds 0 and 1 treat the result as an ActivityResult, while kind 2 and the fallback treat it
     * as a Uri. Any kind other than 0–2, such as 3, is routed to UserInfoActivity. A Uri delivered
     * with kind 1 would therefore fail the cast.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> ChooseVehicleSingleListActivity.handleActivityResult(target as ChooseVehicleSingleListActivity, result as ActivityResult?)
            1 -> LoginActivityNew.onRegisterResult(target as LoginActivityNew, result as ActivityResult?)
            2 -> RepairShopInformationActivity.onAvatarPicked(target as RepairShopInformationActivity, result as Uri?)
            else -> UserInfoActivity.onImagePicked(target as UserInfoActivity, result as Uri?)
        }
    }

    /**
     * Only kind 4 reaches ProgrammeActivity. Every other kind, for example 5, binds tab text
     * through ActivateAndProgrammeActivity.
     */
    override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        when (kind) {
            4 -> ProgrammeActivity.bindTabText(target as ProgrammeActivity, tab, position)
            else -> ActivateAndProgrammeActivity.bindTabText(target as ActivateAndProgrammeActivity, tab, position)
        }
    }

    /**
     * The returned Double is whatever the static call on PdfGraphics2D yields, with the target
     * passed as its first argument. This method ignores `kind`.
     */
    override fun drawString(text: String?, font: com.lowagie.text.pdf.BaseFont?, fontSize: Double, lineWidth: Double): Double =
        PdfGraphics2D.b(target as PdfGraphics2D, text, font, fontSize, lineWidth)

    /**
     * Here the target is a Kotlin Ref.ObjectRef, the holder the compiler creates for a captured
     * `var`. Because of that, the handler can read or replace the variable shared with the code
     * that registered this listener.
     */
    override fun onCrash(crashInfo: CrashUtils.CrashInfo?) { BaseApplication.handleCrash(target as Ref.ObjectRef<*>, crashInfo) }

    /**
     * The element taken off the front of the queue is cast to MutableResult. Any other element
     * type in that queue would throw here.
     */
    override fun onRemoveFirst(poll: Any?) { MviDispatcher.onResultRemoved(target as MviDispatcher<*>, poll as MutableResult<*>?) }

    /**
     * The integer and string from the BLE data change are passed on unchanged to the battery
     * selection screen.
     */
    override fun onResult(i: Int, result: String?) { BatterySelectActivity.onBleDataChange(target as BatterySelectActivity, i, result) }

    override fun log(message: String) { OkHttpClientManager.logMessage(target as OkHttpClientManager, message) }

    /**
     * The target is the DataStreamChild row, not the adapter. The adapter's static method receives
     * that row together with the chosen index and text.
     */
    override fun onSelect(index: Int, text: String?) { DataStreamWithChildListAdapter.saveUnitChoice(target as DataStreamChild, index, text) }

    override fun onDeleteItemClick(index: Int) { EditSpinner.deleteItemAt(target as EditSpinner, index) }

    /**
     * Kind 12 deletes from the plate dialog. Any other kind deletes from the VIN dialog.
     */
    override fun onItemDeleteListener(index: Int) {
        when (kind) {
            12 -> InputPlateDialog.deletePlateAt(target as InputPlateDialog, index)
            else -> InputVINDialog.onDeleteVinItem(target as InputVINDialog, index)
        }
    }

    /**
     * Kind 15 goes to the adapter nested in PictureExternalPreviewActivity. All other kinds go to
     * PictureSimpleFragmentAdapter.
     */
    override fun onViewTap(view: android.view.View, x: Float, y: Float) {
        when (kind) {
            15 -> PictureExternalPreviewActivity.SimpleFragmentAdapter.onPhotoViewTap(target as PictureExternalPreviewActivity.SimpleFragmentAdapter, view, x, y)
            else -> PictureSimpleFragmentAdapter.onPhotoViewTap(target as PictureSimpleFragmentAdapter, view, x, y)
        }
    }

    override fun onItemClick(position: Int, media: LocalMedia?, v: View?) { PictureSelectorPreviewWeChatStyleActivity.onGalleryItemClick(target as PictureSelectorPreviewWeChatStyleActivity, position, media, v) }

    /**
     * Of the four onItemClick overloads, only the BaseQuickAdapter one consults `kind`; this one
     * and its other two neighbours, which Kotlin tells apart by parameter types, ignore it. Here
     * the untyped item is cast to MultiTypeItem before forwarding.
     */
    override fun onItemClick(view: View?, type: Int, item: Any?) { CaptureActivity.onChildItemClick(target as CaptureActivity, view, type, item as MultiTypeItem?) }

    override fun onItemClick(view: View, index: Int) { ThinkBaseChatMessageListLayout.onMessageItemClick(target as ThinkBaseChatMessageListLayout, view, index) }

    /**
     * Kinds 19, 20 and 23 each have their own handler. Every other value, including 21 and 22,
     * reaches ClassificationSoftwareScene.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: android.view.View?, position: Int) {
        when (kind) {
            19 -> FileListActivity.onFileItemClick(target as FileListActivity, adapter, view, position)
            20 -> MediaWatchActivity.onMediaItemClick(target as MediaWatchActivity, adapter, view, position)
            23 -> ThinkChatEmojiMenu.onEmojiItemClick(target as ThinkChatEmojiMenu, adapter, view, position)
            else -> ClassificationSoftwareScene.handleItemClick(target as ClassificationSoftwareScene, adapter, view, position)
        }
    }

    /**
     * The target is a captured Kotlin `var` of type Double, held in a Ref.DoubleRef. The recorder
     * callback stores each sound level into that shared variable.
     */
    override fun onSoundSize(soundSize: Int) { ThinkVoiceRecorder1.storeSoundSize(target as kotlin.jvm.internal.Ref.DoubleRef, soundSize) }

    override fun onSoftInputChanged(height: Int) { ThinkChatInputMenu.hideExtendContainerOnInputChange(target as ThinkChatInputMenu, height) }

    /**
     * Each okhttp Call gets the EventListener returned by the static call on
     * okhttp3.internal.Util, which receives the target listener and the call.
     */
    override fun create(call: okhttp3.Call): okhttp3.EventListener = okhttp3.internal.Util.b(target as okhttp3.EventListener, call)

    override fun onLoad(historyList: List<*>?) { MissionManagerImpl.onMissionsLoaded(target as MissionManagerImpl, historyList) }

    override fun onDataBind(viewHolder: BaseViewHolder?, viewType: Int, rawData: Any?) { VINAdapter.bindAnalysisItem(target as VINAdapter, viewHolder, viewType, rawData) }

    /**
     * Unlike every other override, the target is passed uncast, so this handler accepts any
     * object. Only the argument is cast, to TextView.
     */
    override fun accept(t: Any?) { VINAdapter.setTextFromObject(target, t as TextView?) }
}
