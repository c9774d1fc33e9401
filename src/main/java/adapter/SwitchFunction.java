/*
 * Routes a single-argument callback to one of 29 static targets chosen by the integer given at
 * construction, so one class can stand in for many Function1 instances. invoke() casts its untyped
 * argument to the type the selected target takes and returns that target's result. Targets fall
 * into groups by argument type: binding view holders, SQLite statements and connections, strings,
 * booleans, lists, and a few domain objects. Ids 0 to 28 each map to one case, and every other
 * value reaches the default case.
 */
package adapter;

import androidx.datastore.core.CorruptionException;
import androidx.room.RoomRawQuery;
import androidx.room.TransactorKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.serialization.SavedStateConfig_androidKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.belrelix.welderen.basic.dialog.SelectWeekOrMoonDataDialog;
import com.belrelix.welderen.df51.mine.scene.adapter.DemoAdapter;
import com.welderen.mall.ClassificationScene;
import com.welderen.mall.MallSoftScene;
import com.drake.brv.BindingAdapter;
import com.drake.brv.DefaultDecoration;
import com.example.home_bbs_module.StoreDetailsScene;
import com.example.home_bbs_module.widget.PersonnelOperationDialog;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.zenmeno.tpms.db.dao.ReportInfoDao_Impl;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao_CarDatabase_Impl;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao_MyDatabase_Impl;
import com.zenmeno.tpms.entity.ActivateResult;
import com.zenmeno.tpms.entity.TreeUiState;
import com.zenmeno.tpms.fragment.TirePressureCommonFragment;
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchAdapter;
import com.zenmeno.tpms.future.mvvm.document.OperationSkillsFragment;
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivity;
import com.zenmeno.tpms.future.mvvm.main.NewMainViewModel;
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateTableAdapter;
import com.zenmeno.tpms.future.mvvm.usb.ActivateFragmentUsb;
import com.zenmeno.tpms.future.mvvm.usb.ProgrammeFragmentUsb;
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance;
import com.evtavo.MainScene;
import com.evtavo.baisc.api.mall.bean.SoftProductInfo;
import com.evtavo.baisc.db.roomdao.CarLogoDao_Impl;
import com.evtavo.baisc.http.converter.SerializationConverter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class SwitchFunction implements Function1 {
    // selects which function invoke() forwards to
    public final int lambdaId;

    /**
     * No range check is made, so a negative id or one above 28 is accepted and later runs the
     * default case. The id is final, so each instance always calls the same target.
     */
    public SwitchFunction(int i) {
        this.lambdaId = i;
    }

    /**
     * The raw Function1 type means obj arrives untyped. A wrong argument type fails only here,
     * with a ClassCastException from the cast in the chosen case. A null argument passes any of
     * the casts unchanged to the target.
     */
    @Override
    public final Object invoke(Object obj) {
        // For example, new SwitchFunction(15).invoke(conn) casts conn to SQLiteConnection and
        // returns ReportInfoDao_Impl.executeOnConnection(conn). new SwitchFunction(6).invoke("x")
        // returns SelectWeekOrMoonDataDialog.onIgnoreTagSelect$lambda$2("x").
        switch (this.lambdaId) {
            case 0:
                // Cases 0, 8, 9, 13 and 28 all take a BindingAdapter.BindingViewHolder, so the
                // same holder can be passed to any of these ids.
                return SoftHorizontalProductAdapter.bindItem$lambda$0((BindingAdapter.BindingViewHolder) obj);
            case 1:
                // Cases 1 to 3 take an SQLiteStatement.
                return RoomRawQuery.a((SQLiteStatement) obj);
            case 2:
                return TransactorKt.a((SQLiteStatement) obj);
            case 3:
                return TriggerBasedInvalidationTracker.b((SQLiteStatement) obj);
            case 4:
                return SavedStateConfig_androidKt.a((List) obj);
            case 5:
                return SerializationConverter.lambda$1((JsonBuilder) obj);
            case 6:
                return SelectWeekOrMoonDataDialog.onIgnoreTagSelect$lambda$2((String) obj);
            case 7:
                return SelectWeekOrMoonDataDialog.onIgnoreTagChange$lambda$1((String) obj);
            case 8:
                return DemoAdapter.bindHolder$lambda$0((BindingAdapter.BindingViewHolder) obj);
            case 9:
                return ClassificationScene.bindRightTopItem$lambda$0((BindingAdapter.BindingViewHolder) obj);
            case 10:
                return MallSoftScene.onProductBound$lambda$1((SoftProductInfo) obj);
            case 11:
                return StoreDetailsScene.onNoOpLong$lambda$4((Long) obj);
            case 12:
                return PersonnelOperationDialog.configureDivider$lambda$0((DefaultDecoration) obj);
            case 13:
                return PersonnelOperationDialog.bindItemView$lambda$0((BindingAdapter.BindingViewHolder) obj);
            case 14:
                // The argument is cast to CorruptionException.
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) obj);
            case 15:
                // Cases 15 to 17 and the default take an SQLiteConnection instead of a statement.
                // Passing a statement to these ids fails at the cast.
                return ReportInfoDao_Impl.executeOnConnection((SQLiteConnection) obj);
            case 16:
                return TpmsMenuAllDao_CarDatabase_Impl.deleteAllAction((SQLiteConnection) obj);
            case 17:
                return TpmsMenuAllDao_MyDatabase_Impl.runDeleteAll((SQLiteConnection) obj);
            case 18:
                return TreeUiState.emptyClick$lambda$0((TreeUiState) obj);
            case 19:
                // Cases 19 and 21 cast to ArrayList rather than List. A List of another
                // implementation is rejected here, while case 4 accepts any List.
                return TirePressureCommonFragment.onListResult((ArrayList) obj);
            case 20:
                return BleSearchAdapter.ignoreBleItemClick((BleDevice) obj);
            case 21:
                return OperationSkillsFragment.onListResult((ArrayList) obj);
            case 22:
                return FirmwareActivity.ignoreVersion((String) obj);
            case 23:
                // Cases 23 and 27 cast to Boolean.
                return NewMainViewModel.onClearedResult((Boolean) obj);
            case 24:
                return ActivateTableAdapter.ignoreItemClick((ActivateResult) obj);
            case 25:
                return ActivateFragmentUsb.forwardToast((String) obj);
            case 26:
                return ProgrammeFragmentUsb.onToastMsg((String) obj);
            case 27:
                return BleInstance.onResult((Boolean) obj);
            case 28:
                return MainScene.bindCarSoftItem$lambda$0((BindingAdapter.BindingViewHolder) obj);
            default:
                // Reached for id 29 and above, and for any negative id, so a mistyped id runs this
                // call rather than failing.
                return CarLogoDao_Impl.resetCarTypeStatement((SQLiteConnection) obj);
        }
    }
}
