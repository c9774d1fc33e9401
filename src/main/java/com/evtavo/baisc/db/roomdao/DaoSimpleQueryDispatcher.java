package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.drake.brv.BindingAdapter;
import com.drake.brv.DefaultDecoration;
import com.evtavo.baseres.base.mvvm.BaseViewModel;
import com.evtavo.diagnosebase.DiagEnterLogic$initBroadCastReceiver$1;
import com.evtavo.diagnosebase.DiagnoseCreate;
import com.evtavo.diagnosebase.ui.dialog.TPMSUnitChangePop;
import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment;
import com.evtavo.diagnosebase.ui.systopology.AdasSysListTopViewFragment;
import com.evtavo.diagnosebase.ui.systopology.SysListTopologyDTCPop;
import com.evtavo.diagnosebase.view.BluetoothPop;
import com.evtavo.diagnosebase.view.graph.GraphGridView;
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendView;
import com.evtavo.toolbar.bar.BottomBarFunction;

import kotlin.jvm.functions.Function1;

public final class DaoSimpleQueryDispatcher implements Function1 {
    /**
     * This is the only state, and it decides both the handler and the expected argument type. 29
     * and every value outside 0 to 28 go to
     * BottomBarFunction.RightAdapter.configureDivider$lambda$30, so an out-of-range code expects a
     * DefaultDecoration.
     */
    public final int mode;

    public DaoSimpleQueryDispatcher(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each case casts separately because argument types differ: mode 9 needs a String and mode
        // 13 a DefaultDecoration, and a mismatched argument throws ClassCastException at that
        // case's cast.
        switch (this.mode) {
            case 0:
                return ThinkReportDao_Impl.deleteAllReports((SQLiteConnection) obj);
            case 1:
                return UserInfoDao_Impl.queryFirstUserInfo((SQLiteConnection) obj);
            case 2:
                return UserInfoDao_Impl.queryAllUserInfo((SQLiteConnection) obj);
            case 3:
                return UserVehicleDao_Impl.querySelectedVehicle((SQLiteConnection) obj);
            case 4:
                return UserVehicleDao_Impl.queryVehicles((SQLiteConnection) obj);
            case 5:
                return UserVehicleDao_Impl.deleteAllVehicles((SQLiteConnection) obj);
            case 6:
                return WmiDao_Impl.deleteAllWmi((SQLiteConnection) obj);
            case 7:
                return WmiDao_Impl.queryAllWmi((SQLiteConnection) obj);
            case 8:
                return WmiDao_Impl.queryLatestWmi((SQLiteConnection) obj);
            case 9:
                return BaseViewModel.checkMessage((String) obj);
            // Case 10 passes the argument without a cast, so any type handling is left to
            // isKeyCommand.
            case 10:
                return DiagEnterLogic$initBroadCastReceiver$1.isKeyCommand(obj);
            case 11:
                return DiagnoseCreate.handleResult((Boolean) obj);
            // From here on, cases take one of two argument shapes: a DefaultDecoration or a
            // BindingAdapter.BindingViewHolder. Each case's cast must match what its handler
            // declares.
            case 12:
                return TPMSUnitChangePop.configureDivider$lambda$6((DefaultDecoration) obj);
            case 13:
                return FaultCodeFragment.configureDivider$lambda$8((DefaultDecoration) obj);
            case 14:
                return AdasSysListTopViewFragment.bindHealthReportItem$lambda$4$lambda$3((BindingAdapter.BindingViewHolder) obj);
            case 15:
                return AdasSysListTopViewFragment.bindCaliFuncItem$lambda$12$lambda$11((BindingAdapter.BindingViewHolder) obj);
            case 16:
                return AdasSysListTopViewFragment.configureCaliFuncDivider$lambda$14((DefaultDecoration) obj);
            case 17:
                return AdasSysListTopViewFragment.configureCaliSubDivider$lambda$27((DefaultDecoration) obj);
            case 18:
                return AdasSysListTopViewFragment.configureHealthReportDivider$lambda$8((DefaultDecoration) obj);
            case 19:
                return AdasSysListTopViewFragment.configureSysSelectDivider$lambda$19((DefaultDecoration) obj);
            case 20:
                return AdasSysListTopViewFragment.bindSysSelectItem$lambda$17$lambda$16((BindingAdapter.BindingViewHolder) obj);
            case 21:
                return AdasSysListTopViewFragment.bindCaliSubItem$lambda$29$lambda$28((BindingAdapter.BindingViewHolder) obj);
            case 22:
                return SysListTopologyDTCPop.bindFaultCodeItem$lambda$3$lambda$2((BindingAdapter.BindingViewHolder) obj);
            case 23:
                return SysListTopologyDTCPop.configureDivider$lambda$6((DefaultDecoration) obj);
            case 24:
                return BluetoothPop.configureDivider$lambda$17((DefaultDecoration) obj);
            case 25:
                return BluetoothPop.setList$lambda$19$lambda$18((BindingAdapter.BindingViewHolder) obj);
            case 26:
                return GraphGridView.setDivider$lambda$4((DefaultDecoration) obj);
            case 27:
                return CustomLegendView.configureDivider$lambda$10$lambda$9((DefaultDecoration) obj);
            case 28:
                return BottomBarFunction.BottomAdapter.bindItem$lambda$4$lambda$3((BindingAdapter.BindingViewHolder) obj);
            default:
                return BottomBarFunction.RightAdapter.configureDivider$lambda$30((DefaultDecoration) obj);
        }
    }
}
