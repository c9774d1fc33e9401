/*
 * One click listener class serves 30 unrelated handlers across the app and its libraries. The
 * constructor stores a target, an argument and a code, and onClick uses the code to pick a static
 * handler. It then casts both stored objects to the types that handler expects. Nothing here
 * checks that the objects match the code, so a mismatch shows up as a ClassCastException only when
 * the view is clicked. Both objects stay reachable as long as the view keeps this listener.
 */
package com.example.home_bbs_module.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.home_bbs_module.bean.DynamicDetailBean;
import com.google.android.material.snackbar.Snackbar;
import com.zenmeno.tpms.activity.AreaChooseActivity;
import com.zenmeno.tpms.activity.UpdateFirmwareActivity;
import com.zenmeno.tpms.adapter.ActivateAndProgrammeAdapter;
import com.zenmeno.tpms.adapter.GridVehicleListAdapter;
import com.zenmeno.tpms.adapter.MainFunctionAdapter;
import com.zenmeno.tpms.adapter.UniversalSettingAdapter;
import com.zenmeno.tpms.adapter.VehicleListAdapter;
import com.zenmeno.tpms.adapter.VehicleModelListAdapter;
import com.zenmeno.tpms.databinding.ActivityBleSearchBinding;
import com.zenmeno.tpms.db.bean.TpmsMenuAll;
import com.zenmeno.tpms.db.bean.TpmsOrOE;
import com.zenmeno.tpms.entity.ActivateResult;
import com.zenmeno.tpms.entity.UniversalSettingEntity;
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity;
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity;
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateTableAdapter;
import com.zenmeno.tpms.future.mvvm.update.AppUpdateActivity;
import com.zenmeno.tpms.future.mvvm.usb.ActivateFragmentUsb;
import com.zenmeno.tpms.future.mvvm.usb.ProgrammeFragmentUsb;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.evtavo.baisc.base.core.toolbar.ToolbarImageButton;
import com.evtavo.baisc.utils.photoselect.GridImageAdapter;
import com.evtavo.baisc.widget.CheckboxButton;
import com.evtavo.baisc.widget.HomeItem;
import com.evtavo.baisc.widget.HomeItemViewGroup;
import com.evtavo.baisc.widget.MenuView;
import com.evtavo.baisc.widget.ToolbarFor5InchView;
import com.evtavo.baselib.ui.activity.BatterySelectActivity;
import com.evtavo.baseres.widget.CommonDialog;
import com.evtavo.diagnosebase.DiagEnterLogic;
import com.evtavo.diagnosebase.DiagEnterLogic$initBroadCastReceiver$1;
import com.evtavo.diagnosebase.view.MessageDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MultiTargetClickListener implements View.OnClickListener {
    /**
     * This is the second object handed to the handler, and its type depends on the code. For code
     * 0 it is a DynamicDetailBean.FdNewsFeedContent, for code 1 a YouTubeInsertDialog, and for
     * code 11 an ActivityBleSearchBinding.
     */
    public final Object argument_field;
    /**
     * Selects the handler branch. Because it is final, a given instance runs the same branch on
     * every click.
     */
    public final int switching_field;
    /**
     * This is the first object handed to the handler. For some codes it is the owning component,
     * such as an ActivateAndProgrammeAdapter for code 5. For others it is a view, list or
     * callback, such as an ImageView for code 12.
     */
    public final Object target_field;

    /**
     * Parameter order differs from field order. The first object becomes the target, the second
     * the argument, and the code comes last.
     */
    public MultiTargetClickListener(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.target_field = obj;
        this.argument_field = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch returns right after its call, so exactly one handler runs per click.
        switch (this.switching_field) {
            case 0:
                VideoDetailCommentDialog.onContentClick((VideoDetailCommentDialog) this.target_field, (DynamicDetailBean.FdNewsFeedContent) this.argument_field, view);
                return;
            case 1:
                // Here the owner sits in the second slot and the EditText in the first. Codes 3,
                // 4, 12, 22 and 28 put the owner second in the same way.
                YouTubeInsertDialog.onInputClick((EditText) this.target_field, (YouTubeInsertDialog) this.argument_field, view);
                return;
            case 2:
                Snackbar.a((Snackbar) this.target_field, (View.OnClickListener) this.argument_field, view);
                return;
            case 3:
                // The raw ArrayList cast checks only the list type, not its elements. A list of
                // any element type passes here.
                AreaChooseActivity.onAreaListClick((ArrayList) this.target_field, (AreaChooseActivity) this.argument_field, view);
                return;
            case 4:
                // A CommonDialog is the first object here, while codes 15 and 16 take a
                // CommonDialog as the second object. Keep the order per code when creating
                // instances.
                UpdateFirmwareActivity.onDialogButtonClick((CommonDialog) this.target_field, (UpdateFirmwareActivity) this.argument_field, view);
                return;
            case 5:
                // Codes 5 and 13 both take an ActivateResult second. They differ only in the
                // adapter type, ActivateAndProgrammeAdapter versus ActivateTableAdapter.
                ActivateAndProgrammeAdapter.onResultClick((ActivateAndProgrammeAdapter) this.target_field, (ActivateResult) this.argument_field, view);
                return;
            case 6:
                // Codes 6 and 9 both pair an adapter with a TpmsOrOE item. Code 6 uses the grid
                // adapter and code 9 the list adapter.
                GridVehicleListAdapter.onVehicleClick((GridVehicleListAdapter) this.target_field, (TpmsOrOE) this.argument_field, view);
                return;
            case 7:
                // Codes 7 and 8 share the UniversalSettingEntity argument type. Only the adapter
                // class differs.
                MainFunctionAdapter.onSettingClick((MainFunctionAdapter) this.target_field, (UniversalSettingEntity) this.argument_field, view);
                return;
            case 8:
                UniversalSettingAdapter.onSettingClick((UniversalSettingAdapter) this.target_field, (UniversalSettingEntity) this.argument_field, view);
                return;
            case 9:
                VehicleListAdapter.onVehicleClick((VehicleListAdapter) this.target_field, (TpmsOrOE) this.argument_field, view);
                return;
            case 10:
                VehicleModelListAdapter.onMenuClick((VehicleModelListAdapter) this.target_field, (TpmsMenuAll) this.argument_field, view);
                return;
            case 11:
                BleSearchActivity.onBindingViewClick((BleSearchActivity) this.target_field, (ActivityBleSearchBinding) this.argument_field, view);
                return;
            case 12:
                NewMainActivity.onImageClick((ImageView) this.target_field, (NewMainActivity) this.argument_field, view);
                return;
            case 13:
                ActivateTableAdapter.onResultClick((ActivateTableAdapter) this.target_field, (ActivateResult) this.argument_field, view);
                return;
            case 14:
                AppUpdateActivity.onTextViewClick((AppUpdateActivity) this.target_field, (TextView) this.argument_field, view);
                return;
            case 15:
                ActivateFragmentUsb.onDialogButtonClick((ActivateFragmentUsb) this.target_field, (CommonDialog) this.argument_field, view);
                return;
            case 16:
                ProgrammeFragmentUsb.onDialogButtonClick((ProgrammeFragmentUsb) this.target_field, (CommonDialog) this.argument_field, view);
                return;
            case 17:
                MultiItemTypeAdapter.b((MultiItemTypeAdapter) this.target_field, (ViewHolder) this.argument_field, view);
                return;
            case 18:
                // Codes 18 and 19 both take a ChainTask second. The first object is a
                // RationaleDialog for 18 and a RationaleDialogFragment for 19.
                PermissionBuilder.a((RationaleDialog) this.target_field, (ChainTask) this.argument_field, view);
                return;
            case 19:
                PermissionBuilder.c((RationaleDialogFragment) this.target_field, (ChainTask) this.argument_field, view);
                return;
            case 20:
                GridImageAdapter.onHolderClick((GridImageAdapter) this.target_field, (GridImageAdapter.ViewHolder) this.argument_field, view);
                return;
            case 21:
                HomeItemViewGroup.onHomeItemClick((HomeItemViewGroup) this.target_field, (HomeItem) this.argument_field, view);
                return;
            case 22:
                MenuView.onMenuClick((Context) this.target_field, (MenuView) this.argument_field, view);
                return;
            case 23:
                MenuView.MenuPopup.onTextViewClick((MenuView.MenuPopup) this.target_field, (TextView) this.argument_field, view);
                return;
            case 24:
                // Codes 24 to 26 all take a Function1 first. They differ only in the clicked
                // widget type: TextView, ToolbarImageButton or CheckboxButton.
                ToolbarFor5InchView.onTextViewClick((Function1) this.target_field, (TextView) this.argument_field, view);
                return;
            case 25:
                ToolbarFor5InchView.onImageButtonClick((Function1) this.target_field, (ToolbarImageButton) this.argument_field, view);
                return;
            case 26:
                ToolbarFor5InchView.onCheckboxClick((Function1) this.target_field, (CheckboxButton) this.argument_field, view);
                return;
            case 27:
                BatterySelectActivity.BatterySelectAdapter.onHolderClick((BatterySelectActivity.BatterySelectAdapter) this.target_field, (BaseViewHolder) this.argument_field, view);
                return;
            case 28:
                // The handler here belongs to com.evtavo.baseres.expand.TextView, not
                // android.widget.TextView. The full name avoids a clash with the imported class.
                com.evtavo.baseres.expand.TextView.onImageClick((ImageView) this.target_field, (View.OnClickListener) this.argument_field, view);
                return;
            // Every code above 28 or below 0 lands here. The target must then be a MessageDialog
            // and the argument a DiagEnterLogic.
            default:
                DiagEnterLogic$initBroadCastReceiver$1.onMessageDialogClick((MessageDialog) this.target_field, (DiagEnterLogic) this.argument_field, view);
                return;
        }
    }
}
