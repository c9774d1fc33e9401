/*
 * Turns one captured target and one captured argument into a one-parameter function. Each call
 * casts target, arg and the incoming value to the types its caseId expects, forwards all three to
 * one static handler and returns that handler's result. The handlers span diagnostic jobs, UI
 * scenes, an adapter and Room DAO helpers, so one class serves many call sites. Only caseId ties
 * an instance to its handler, and the class itself holds nothing but three read-only fields.
 */
package app.callback2

import androidx.activity.result.ActivityResultLauncher
import androidx.collection.LongSparseArray
import androidx.room.c
import androidx.room.e_2
import androidx.sqlite.SQLiteConnection

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.belrelix.welderen.basic.elm327job.ClsCodeJob
import com.belrelix.welderen.basic.elm327job.DPNJob
import com.belrelix.welderen.basic.elm327job.DescJob
import com.belrelix.welderen.basic.elm327job.ReadVoltageJob
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene
import com.welderen.mall.MallExploreScene
import com.welderen.mall.MallVehicleSelectScene
import com.welderen.mall.ProductListScene
import com.welderen.mall.bean.ClassifyArrayListBean
import com.welderen.mall.databinding.LayoutMallVehicleSelectBinding
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.CommunityEditScene
import com.example.home_bbs_module.CreateCommunalStyleScene
import com.example.home_bbs_module.NewFollowersScene
import com.example.home_bbs_module.PublishForEditeScene
import com.example.home_bbs_module.adapter.CommunityDynamicAdapter
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.NewFollowersBean
import com.example.home_bbs_module.bean.PhotosBean
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.zenmeno.tpms.db.dao.OEStatisticsDao_Impl
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao_CarDatabase_Impl
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao_MyDatabase_Impl
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao_Impl
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainViewModel
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.EnumWriteTag
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteTransformFactory
import com.evtavo.baisc.api.mall.bean.CustomModuleInfo
import com.evtavo.baisc.api.mall.bean.SoftProductInfo
import com.evtavo.baisc.db.entity.DashboardGroupEntity
import com.evtavo.baisc.db.entity.DashboardItemEntity
import com.evtavo.baisc.db.entity.DashboardPanelEntity
import com.evtavo.baisc.db.entity.DashboardUserEntity
import com.evtavo.baisc.db.entity.MakerEntity
import com.evtavo.baisc.db.entity.SerialEntity
import com.evtavo.baisc.db.roomdao.DashboardPanelDao_Impl
import com.evtavo.baisc.db.roomdao.DashboardUserDao_Impl
import com.evtavo.baisc.db.roomdao.DataVinDao_Impl
import com.evtavo.baisc.db.roomdao.MakerDao_Impl
import com.evtavo.baisc.entity.DataVinBean
import com.evtavo.home_bbs.databinding.LayoutPublishForEditBinding

import java.io.File

import kotlin.jvm.internal.Ref

// Forwards a single-argument callback to the static handler selected by caseId.
class DispatchInvoker(
    val target: Any?,
    val arg: Any?,
    val caseId: Int,
) : (Any?) -> Any? {
    /**
     * The value is whatever the caller produces when it calls, for example a Boolean flag for the
     * job cases, a picked item for the scenes, or an open SQLiteConnection for most DAO cases.
     */
    override fun invoke(value: Any?): Any? {
        // Target and arg do not keep one role across cases. In cases 6, 8 to 13, 18 and 26, target
        // is a String, record or binding and arg is the owning object, while the other cases put
        // the owner in target, so instances must be built with the layout their branch casts to.
        return when (caseId) {
            // Cases 0 to 3 share the Boolean value shape, and a null value fails the cast, so
            // these handlers never receive null through this path.
            0 -> ClsCodeJob.sendClearCodes(target as ClsCodeJob, arg as e_2, value as Boolean)
            1 -> DPNJob.queryDpnProtocol(target as DPNJob, arg as Ref.ObjectRef<*>, value as Boolean)
            2 -> DescJob.queryDeviceDescription(target as DescJob, arg as c, value as Boolean)
            3 -> ReadVoltageJob.runVoltageRequest(target as ReadVoltageJob, arg as c, value as Boolean)
            4 -> SFBrandSelectScene.bindDownloadTipContent(target as SFBrandSelectScene, arg as String, value as InfoGlobalUtil)
            5 -> MallExploreScene.onModuleProductClick(target as MallExploreScene, arg as CustomModuleInfo, value as SoftProductInfo)
            6 -> MallVehicleSelectScene.onMakeSelected(target as LayoutMallVehicleSelectBinding, arg as MallVehicleSelectScene, value as String)
            7 -> ProductListScene.bindClassifyItem(target as ProductListScene, arg as List<ClassifyArrayListBean>, value as BindingAdapter.BindingViewHolder)
            8 -> CommunityEditScene.onPhotoPicked(target as String, arg as CommunityEditScene, value as MutableList<PhotosBean>)
            9 -> CreateCommunalStyleScene.onPhotoPicked(target as String, arg as CreateCommunalStyleScene, value as MutableList<PhotosBean>)
            10 -> NewFollowersScene.onAttachPopupAction(target as NewFollowersBean.Record, arg as NewFollowersScene, value as Int)
            11 -> PublishForEditeScene.applySelectedCommunity(target as LayoutPublishForEditBinding, arg as PublishForEditeScene, value as SelectCommunityBean.Record)
            12 -> CommunityDynamicAdapter.bindImageItem(target as DynamicListBean.Record, arg as CommunityDynamicAdapter, value as BindingAdapter.BindingViewHolder)
            13 -> OEStatisticsDao_Impl.queryAllOnConnection(target as String, arg as OEStatisticsDao_Impl, value as SQLiteConnection)
            // Cases 14 to 17 pair each of two DAO classes with a file action and a list action,
            // but in opposite order: 14 is file and 15 is list for the car-database DAO, while 16
            // is list and 17 is file for the other.
            14 -> TpmsMenuAllDao_CarDatabase_Impl.createFromFileAction(target as TpmsMenuAllDao_CarDatabase_Impl, arg as File, value as SQLiteConnection)
            // Only the List class is checked at run time because the element type is erased, so a
            // list with wrong elements fails inside the handler, not here.
            15 -> TpmsMenuAllDao_CarDatabase_Impl.insertAllAction(target as TpmsMenuAllDao_CarDatabase_Impl, arg as List<Object>, value as SQLiteConnection)
            16 -> TpmsMenuAllDao_MyDatabase_Impl.insertAllOnConnection(target as TpmsMenuAllDao_MyDatabase_Impl, arg as List<Object>, value as SQLiteConnection)
            17 -> TpmsMenuAllDao_MyDatabase_Impl.createFromFileOnConnection(target as TpmsMenuAllDao_MyDatabase_Impl, arg as File, value as SQLiteConnection)
            18 -> TpmsMenuAllStatisticsDao_Impl.queryAllByToken(target as String, arg as TpmsMenuAllStatisticsDao_Impl, value as SQLiteConnection)
            19 -> FirmwareActivity.handleUpdateStart(target as FirmwareActivity, arg as ActivityResultLauncher<String?>, value as Boolean)
            20 -> NewMainActivity.onConnectedDeviceChanged(target as NewMainActivity, arg as NewMainViewModel, value as BleDevice)
            // The Triple's type arguments are erased too, so only the Triple class is verified
            // before the handler runs.
            21 -> TpmsGunBleWriteTransformFactory.matchesTagAndBytes(target as EnumWriteTag, arg as ByteArray, value as Triple<String?, Int, Int>)
            // Unlike most DAO cases, 22 and 24 take the connection in arg and a LongSparseArray in
            // value, so the connection is fixed when the instance is built.
            22 -> DashboardPanelDao_Impl.fetchItemRelationships(target as DashboardPanelDao_Impl, arg as SQLiteConnection, value as LongSparseArray<MutableList<DashboardItemEntity>>)
            // In cases 23, 25, 27 and 28 the entity or list is captured at construction and the
            // connection arrives with each call.
            23 -> DashboardPanelDao_Impl.insertPanelEntityWith(target as DashboardPanelDao_Impl, arg as DashboardPanelEntity, value as SQLiteConnection)
            24 -> DashboardUserDao_Impl.fetchGroupRelationships(target as DashboardUserDao_Impl, arg as SQLiteConnection, value as LongSparseArray<ArrayList<DashboardGroupEntity>>)
            25 -> DashboardUserDao_Impl.insertUserEntityWith(target as DashboardUserDao_Impl, arg as DashboardUserEntity, value as SQLiteConnection)
            26 -> DashboardUserDao_Impl.queryUserOnConnection(target as String, arg as DashboardUserDao_Impl, value as SQLiteConnection)
            27 -> DataVinDao_Impl.insertVinEntityWith(target as DataVinDao_Impl, arg as DataVinBean, value as SQLiteConnection)
            28 -> MakerDao_Impl.insertSerialListEntityStatement(target as MakerDao_Impl, arg as List<SerialEntity>, value as SQLiteConnection)
            else -> MakerDao_Impl.insertSerialEntityStatement(target as MakerDao_Impl, arg as MakerEntity, value as SQLiteConnection)
        }
    }
}
