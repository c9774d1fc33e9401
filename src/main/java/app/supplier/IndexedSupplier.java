/*
 * Supplies a value on request from a fixed table of static factories. Each instance remembers an
 * index, and every invoke() call runs the factory that index selects and returns its result.
 * Indices 0 to 8 reach the entity classes under com.evtavo.baisc.db.entity, 9 to 19 reach
 * lifecycle, Room, saved-state, SQLite and adapter classes, and 20 to 28 reach app, image viewer
 * and Crashlytics classes. The index is the only state, so one instance can be invoked repeatedly.
 */
package app.supplier;

import androidx.lifecycle.ViewModelLazy;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.internal.SavedStateRegistryImpl;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.welderen.mall.ReplacementPartsScene;
import com.example.home_bbs_module.widget.SampleCoverVideo;
import com.github.iielse.imageviewer.ImageViewerDialogFragment;
import com.github.iielse.imageviewer.adapter.Repository;
import com.github.iielse.imageviewer.widgets.BackgroundView;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.evtavo.baisc.db.entity.ContinentsListBean;
import com.evtavo.baisc.db.entity.DeviceListDataEntity;
import com.evtavo.baisc.db.entity.GasStationBean;
import com.evtavo.baisc.db.entity.LoginInfoEntity;
import com.evtavo.baisc.db.entity.ThinkReport;
import com.evtavo.baisc.db.entity.uploadDateBean;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
    /**
     * Chooses the factory; it is final, so an instance keeps returning from the same source.
     */
    public final int index;

    /**
     * No range check is made here; an out-of-range index is accepted and only changes which branch
     * invoke() takes.
     */
    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Example: index 4 calls GasStationBean.list1.createFuelPriceSerializer(), while index 29,
        // 100 or -1 matches no case and returns CrashlyticsWorkers.Companion.a(). The result is an
        // untyped Object, so the caller must cast it to what the chosen factory produces.
        switch (this.index) {
            case 0:
                return ContinentsListBean.listSerializer();
            case 1:
                return ContinentsListBean.ContinentBean.countrySerializer();
            case 2:
                return DeviceListDataEntity.createRecordsSerializer();
            case 3:
                return GasStationBean.createListSerializer();
            case 4:
                return GasStationBean.list1.createFuelPriceSerializer();
            case 5:
                return LoginInfoEntity.deviceInfosSerializer();
            case 6:
                return ThinkReport.reportTypeSerializer();
            case 7:
                return ThinkReport.repairStateSerializer();
            case 8:
                return uploadDateBean.createStringListSerializer();
            case 9:
                return ViewModelLazy.a();
            case 10:
                // Indices 10 to 14 all go to TriggerBasedInvalidationTracker, each to a different
                // static method on it.
                return TriggerBasedInvalidationTracker.d();
            case 11:
                return TriggerBasedInvalidationTracker.f();
            case 12:
                return TriggerBasedInvalidationTracker.c();
            case 13:
                return TriggerBasedInvalidationTracker.a();
            case 14:
                return TriggerBasedInvalidationTracker.e();
            case 15:
                return SavedStateRegistryImpl.b();
            case 16:
                return FrameworkSQLiteDatabase.d();
            case 17:
                return FrameworkSQLiteDatabase.a();
            case 18:
                return BaseMultiItemQuickAdapter.e();
            case 19:
                return BaseProviderMultiAdapter.h();
            case 20:
                return ReplacementPartsScene.fetchUserVehicleDao();
            case 21:
                return SampleCoverVideo.initLazyValue();
            case 22:
                return ImageViewerDialogFragment.f();
            case 23:
                return ImageViewerDialogFragment.g();
            case 24:
                return ImageViewerDialogFragment.m();
            case 25:
                return Repository.a();
            case 26:
                return BackgroundView.b();
            case 27:
                return ExoVideoView.b();
            case 28:
                return CrashlyticsWorkers.Companion.c();
            // Default catches every index outside 0 to 28, not just 29.
            default:
                return CrashlyticsWorkers.Companion.a();
        }
    }
}
