/*
 * Lets thirty different static targets be passed around as one no-argument function type. Field a
 * is fixed at construction and picks the branch. invoke downcasts the single captured object b to
 * the type that branch's target takes and returns whatever the target returns. Nothing is cached,
 * so each call to invoke repeats the target call with the same object.
 */
package androidx.room;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.coroutines.PassthroughConnectionPool;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.belrelix.welderen.specialfunction.scene.BaseMonitorBtStatusScene;
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene;
import com.belrelix.welderen.specialfunction.scene.SFBrandSelectScene$downloadZipFile$1$1;
import com.welderen.mall.MallExploreScene;
import com.github.iielse.imageviewer.utils.TransitionStartHelper;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;
import com.zenmeno.tpms.TpmsApplication;
import com.zenmeno.tpms.activity.AboutActivity;
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity;
import com.zenmeno.tpms.db.CarDatabase_Impl;
import com.zenmeno.tpms.db.ReportDatabase_Impl;
import com.zenmeno.tpms.fragment.TpmsMenuAllFragment;
import com.zenmeno.tpms.fragment.TpmsMenuAllSelectFragment;
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchViewModel;
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity;
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeMainViewModel;
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity;
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity$initInOnCreate$3$1;
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity;
import com.zenmeno.tpms.future.mvvm.usb.ActivateFragmentUsb;
import com.zenmeno.tpms.future.mvvm.usb.ProgrammeFragmentUsb;
import com.bramerel.picker.luban.Luban;
import com.evtavo.baisc.base.core.scene.BaseScene;
import com.evtavo.baisc.utils.core.SmartScrollBar;
import com.evtavo.baselib.ui.activity.RechargeTestActivity;
import com.evtavo.baselib.ui.activity.ReportActivity;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    // Selects which captured lambda body runs in invoke.
    public final int a;
    /**
     * Typed Object so that one class can carry a Runnable, a Callable, a ViewHolder, database
     * objects, screens and view models alike; its type is not checked until invoke runs.
     */
    public final Object b;

    /**
     * Neither argument is checked here: an unknown kind is accepted and only sends invoke to the
     * default branch later.
     */
    public g_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Cases 0 and 1 only pass the Runnable or Callable along; invoke itself never
                // calls run or call on it, so whether and when it executes depends on the target.
                return RoomDatabase.d((Runnable) this.b);
            case 1:
                return RoomDatabase.b((Callable) this.b);
            case 2:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.b);
            case 3:
                return PassthroughConnectionPool.a((PassthroughConnectionPool) this.b);
            case 4:
                return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) this.b);
            case 5:
                return FrameworkSQLiteOpenHelper.a((FrameworkSQLiteOpenHelper) this.b);
            case 6:
                return BaseMonitorBtStatusScene.pushDeviceFoundScene((BaseMonitorBtStatusScene) this.b);
            case 7:
                // The target belongs to a different class from the object it receives, so kind 7
                // must be paired with the SFBrandSelectScene itself; case 21 follows the same
                // pattern with a SettingActivity.
                return SFBrandSelectScene$downloadZipFile$1$1.onSuccessDownloadComplete((SFBrandSelectScene) this.b);
            case 8:
                return MallExploreScene.onFlashSaleAction((MallExploreScene) this.b);
            case 9:
                // Unlike its neighbours, this case takes a RecyclerView.ViewHolder, so here the
                // captured object can be a list item holder rather than a screen.
                return TransitionStartHelper.b((RecyclerView.ViewHolder) this.b);
            case 10:
                return ExoVideoView2.c((ExoVideoView2) this.b);
            case 11:
                return TpmsApplication.applyAreaLocale((TpmsApplication) this.b);
            case 12:
                return AboutActivity.invokeAboutAction((AboutActivity) this.b);
            case 13:
                return ChooseVehicleSingleListActivity.invokeChooseVehicleAction((ChooseVehicleSingleListActivity) this.b);
            case 14:
                return CarDatabase_Impl.createTpmsMenuAllDao((CarDatabase_Impl) this.b);
            case 15:
                return ReportDatabase_Impl.createReportInfoDao((ReportDatabase_Impl) this.b);
            case 16:
                return TpmsMenuAllFragment.viewModelOwner((TpmsMenuAllFragment) this.b);
            case 17:
                return TpmsMenuAllSelectFragment.invokeMenuSelectAction((TpmsMenuAllSelectFragment) this.b);
            case 18:
                // Cases 18 and 20, and likewise 23 and 24, call methods with the same name on
                // different classes. Only the kind number tells them apart, so swapping the
                // numbers sends the object into a cast that fails.
                return BleSearchViewModel.createWriteApi((BleSearchViewModel) this.b);
            case 19:
                return NewMainActivity.getAppVersionName((NewMainActivity) this.b);
            case 20:
                return ProgrammeMainViewModel.createWriteApi((ProgrammeMainViewModel) this.b);
            case 21:
                return SettingActivity$initInOnCreate$3$1.startFirmwareUsbActivity((SettingActivity) this.b);
            case 22:
                return ActivateAndProgrammeActivity.onRightClick((ActivateAndProgrammeActivity) this.b);
            case 23:
                return ActivateFragmentUsb.createTableAdapter((ActivateFragmentUsb) this.b);
            case 24:
                return ProgrammeFragmentUsb.createTableAdapter((ProgrammeFragmentUsb) this.b);
            case 25:
                return Luban.a((Luban) this.b);
            case 26:
                return BaseScene.popScene((BaseScene) this.b);
            case 27:
                return SmartScrollBar.invokeScrollBarAction((SmartScrollBar) this.b);
            case 28:
                return RechargeTestActivity.createTipDialog((RechargeTestActivity) this.b);
            // Every kind outside 0 to 28 comes here, so a stray value fails with
            // ClassCastException unless b is a ReportActivity. A null b passes any of these casts
            // and reaches the target as null.
            default:
                return ReportActivity.findViewPager((ReportActivity) this.b);
        }
    }
}
