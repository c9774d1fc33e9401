/*
 * One click listener class serves 30 owners that each need only themselves and the clicked view.
 * The constructor stores the owner and a code. onClick picks the static handler by code and casts
 * the stored object to that handler's owner type. Nothing checks the pairing before the click, so
 * a wrong object for a code fails with ClassCastException only on click. The owner stays
 * referenced while the view holds the listener.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.king.zxing.CaptureActivity;
import com.king.zxing.CaptureFragment;
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity;
import com.zenmeno.tpms.activity.PdfViewActivity;
import com.zenmeno.tpms.activity.RepairShopInformationActivity;
import com.zenmeno.tpms.activity.UpdateFirmwareActivity;
import com.zenmeno.tpms.activity.UserInfoActivity;
import com.zenmeno.tpms.adapter.GridVehicleListAdapter;
import com.zenmeno.tpms.adapter.VehicleListAdapter;
import com.zenmeno.tpms.fragment.TirePressureAllOrCommonFragment;
import com.zenmeno.tpms.future.mvvm.document.AcademyActivity;
import com.zenmeno.tpms.future.mvvm.document.DocumentActivity;
import com.zenmeno.tpms.future.mvvm.document.RepairDocumentationFragment;
import com.zenmeno.tpms.future.mvvm.oe.OeActivity;
import com.zenmeno.tpms.future.mvvm.update.AppUpdateActivity;
import com.zenmeno.tpms.future.mvvm.usb.ActivateFragmentUsb;
import com.zenmeno.tpms.future.mvvm.vehicle.VehicleChooseActivity;
import com.bramerel.picker.ui.ImagePreViewActivity;
import com.evtavo.DiagMainScene;
import com.evtavo.MainScene;
import com.evtavo.VinTestScene;
import com.evtavo.baisc.widget.ShareAppDialog;
import com.evtavo.baselib.ui.activity.BatteryStandardSelectActivity;
import com.evtavo.baseres.view.SearchView;
import com.evtavo.batterytest.base.BaseFragment;
import com.evtavo.diagnosebase.basic.ui.BaseScene;
import com.evtavo.diagnosebase.toolbar.ToolbarExt;

public final class ScopedClickListener implements View.OnClickListener {
    /**
     * Picks the branch. Because it is final, each instance runs the same handler on every click.
     */
    public final int switching_field;
    /**
     * The single owner object. Its required type changes with the code, for example
     * YouTubeInsertDialog for 0 and PdfViewActivity for 7.
     */
    public final Object target_field;

    public ScopedClickListener(Object obj, int i) {
        this.switching_field = i;
        this.target_field = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                // For clicks that also need a second object, YouTubeInsertDialog uses
                // MultiTargetClickListener code 1.
                YouTubeInsertDialog.onViewClick((YouTubeInsertDialog) this.target_field, view);
                return;
            case 1:
                // Codes 1 to 5 hand the cast owner and the view to methods of classes in the
                // com.facebook and com.king.zxing packages.
                WebDialog.c((WebDialog) this.target_field, view);
                return;
            case 2:
                DeviceAuthDialog.e((DeviceAuthDialog) this.target_field, view);
                return;
            case 3:
                ToolTipPopup.a((ToolTipPopup) this.target_field, view);
                return;
            case 4:
                CaptureActivity.h((CaptureActivity) this.target_field, view);
                return;
            case 5:
                CaptureFragment.b((CaptureFragment) this.target_field, view);
                return;
            case 6:
                ChooseVehicleSingleListActivity.onViewClick((ChooseVehicleSingleListActivity) this.target_field, view);
                return;
            case 7:
                PdfViewActivity.onViewClick((PdfViewActivity) this.target_field, view);
                return;
            case 8:
                RepairShopInformationActivity.onViewClick((RepairShopInformationActivity) this.target_field, view);
                return;
            case 9:
                // The two-object form for this activity is MultiTargetClickListener code 4.
                UpdateFirmwareActivity.onViewClick((UpdateFirmwareActivity) this.target_field, view);
                return;
            case 10:
                UserInfoActivity.onViewClick((UserInfoActivity) this.target_field, view);
                return;
            case 11:
                // Codes 11 and 12 take the adapter alone. Item-specific clicks go through
                // MultiTargetClickListener codes 6 and 9.
                GridVehicleListAdapter.onViewClick((GridVehicleListAdapter) this.target_field, view);
                return;
            case 12:
                VehicleListAdapter.onViewClick((VehicleListAdapter) this.target_field, view);
                return;
            case 13:
                TirePressureAllOrCommonFragment.onViewClick((TirePressureAllOrCommonFragment) this.target_field, view);
                return;
            case 14:
                AcademyActivity.onViewClick((AcademyActivity) this.target_field, view);
                return;
            case 15:
                DocumentActivity.onViewClick((DocumentActivity) this.target_field, view);
                return;
            case 16:
                RepairDocumentationFragment.onViewClick((RepairDocumentationFragment) this.target_field, view);
                return;
            case 17:
                OeActivity.onViewClick((OeActivity) this.target_field, view);
                return;
            case 18:
                // The form that also passes a TextView is MultiTargetClickListener code 14.
                AppUpdateActivity.onViewClick((AppUpdateActivity) this.target_field, view);
                return;
            case 19:
                // The form that also passes a CommonDialog is MultiTargetClickListener code 15.
                ActivateFragmentUsb.onViewClick((ActivateFragmentUsb) this.target_field, view);
                return;
            case 20:
                VehicleChooseActivity.onViewClick((VehicleChooseActivity) this.target_field, view);
                return;
            case 21:
                ImagePreViewActivity.onViewClick((ImagePreViewActivity) this.target_field, view);
                return;
            case 22:
                DiagMainScene.onViewClick((DiagMainScene) this.target_field, view);
                return;
            case 23:
                MainScene.onViewClick((MainScene) this.target_field, view);
                return;
            case 24:
                VinTestScene.onViewClick((VinTestScene) this.target_field, view);
                return;
            case 25:
                ShareAppDialog.onViewClick((ShareAppDialog) this.target_field, view);
                return;
            case 26:
                BatteryStandardSelectActivity.onViewClick((BatteryStandardSelectActivity) this.target_field, view);
                return;
            case 27:
                SearchView.onViewClick((SearchView) this.target_field, view);
                return;
            case 28:
                // This BaseFragment is the one from com.evtavo.batterytest.base, as the import
                // shows.
                BaseFragment.onViewClick((BaseFragment) this.target_field, view);
                return;
            // Codes outside 0 to 28 land here. The object must be a BaseScene, and its handler
            // lives on ToolbarExt rather than on the scene's own class.
            default:
                ToolbarExt.onViewClick((BaseScene) this.target_field, view);
                return;
        }
    }
}
