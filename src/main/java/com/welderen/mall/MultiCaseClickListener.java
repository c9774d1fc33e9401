/*
 * One click listener class serving twelve unrelated targets: the tab strips of three scenes, item
 * rows of several adapters, a spinner popup, a radio group, a tree utility, a banner adapter and a
 * report fragment's delete dialog. Each instance holds a type, a position and two untyped objects.
 * onClick casts the objects to the classes its case expects and passes them, with the position and
 * the clicked view, to a static handler. The caller must pair each type with objects of matching
 * classes, because a mismatch shows up only as a ClassCastException at click time.
 */
package com.welderen.mall;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welderen.mall.databinding.LayoutSecondaryClassificationListSceneBinding;
import com.welderen.mall.databinding.LayoutTabMallHomeBinding;
import com.example.home_bbs_module.TabBBSHomeScene;
import com.example.home_bbs_module.TabBBSHomeScene$initMagicIndicator$1$1;
import com.zenmeno.tpms.adapter.ChooseAreaAdapter;
import com.zenmeno.tpms.adapter.ChooseUnitAdapter;
import com.zenmeno.tpms.adapter.ChooseVehicleAdapter;
import com.zenmeno.tpms.db.bean.TpmsOrOE;
import com.zenmeno.tpms.entity.AreaChooseEntity;
import com.zenmeno.tpms.entity.UnitChooseEntity;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;
import com.evtavo.baisc.widget.SpinnerPopupWindow;
import com.evtavo.baisc.widget.SpinnerPopupWindow$show3$1;
import com.evtavo.baselib.ui.fragment.BaseReportFragment;
import com.evtavo.baselib.view.TipDialog;
import com.evtavo.baseres.view.CustomRadioGroupView;
import com.evtavo.diagnosebase.utils.MultiTreesUtil;
import com.evtavo.home_bbs.databinding.LayoutTabBbsHomeBinding;
import com.evtavo.vinscanner.adapter.BaseAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;

public final class MultiCaseClickListener implements View.OnClickListener {

    // Selects which target the click is forwarded to
    public final int type;

    /**
     * Integer handed unchanged to every handler alongside the two objects.
     */
    public final int position;

    /**
     * Untyped first target whose class depends on type, for example a
     * SecondaryClassificationListScene for 0 or an AreaChooseEntity for 3.
     */
    public final Object first;

    /**
     * Untyped second target; for type 9 it reaches the handler without a cast, while every other
     * case casts it.
     */
    public final Object second;

    /**
     * Constructor for the tab cases 0 to 2, which need a scene and its data binding, stored as
     * first and second.
     */
    public MultiCaseClickListener(int position, MvvmScene mvvmScene, ViewDataBinding viewDataBinding, int type) {
        this.type = type;
        this.position = position;
        this.first = mvvmScene;
        this.second = viewDataBinding;
    }

    @Override
    public final void onClick(View view) {
        // Any type above 10 or below 0 reaches the default case and is handled as the report
        // fragment's delete confirmation.
        switch (this.type) {
            case 0:
                SecondaryClassificationListScene$initMagicIndicator$1$2.onTabClick(this.position, (SecondaryClassificationListScene) this.first, (LayoutSecondaryClassificationListSceneBinding) this.second, view);
                return;
            case 1:
                TabMallHomeScene$initMagicIndicator$1$3.onTabClick(this.position, (TabMallHomeScene) this.first, (LayoutTabMallHomeBinding) this.second, view);
                return;
            case 2:
                TabBBSHomeScene$initMagicIndicator$1$1.onTabClick(this.position, (TabBBSHomeScene) this.first, (LayoutTabBbsHomeBinding) this.second, view);
                return;
            case 3:
                ChooseAreaAdapter.handleAreaItemClick((AreaChooseEntity) this.first, (ChooseAreaAdapter) this.second, this.position, view);
                return;
            case 4:
                ChooseUnitAdapter.handleUnitItemClick((UnitChooseEntity) this.first, (ChooseUnitAdapter) this.second, this.position, view);
                return;
            case 5:
                // Unlike cases 3 and 4, the adapter is the first object here and the data item is
                // the second.
                ChooseVehicleAdapter.handleVehicleItemClick((ChooseVehicleAdapter) this.first, (TpmsOrOE) this.second, this.position, view);
                return;
            case 6:
                SpinnerPopupWindow$show3$1.dispatchItemClick((SpinnerPopupWindow) this.first, (View) this.second, this.position, view);
                return;
            case 7:
                // The handler takes the position before the second object, and that object must be
                // a String.
                CustomRadioGroupView.handleOptionClick((CustomRadioGroupView) this.first, this.position, (String) this.second, view);
                return;
            case 8:
                MultiTreesUtil.toggleNodeExpand((MultiTreesUtil) this.first, (HashMap) this.second, this.position, view);
                return;
            case 9:
                BaseAdapter.dispatchItemClick((BaseAdapter) this.first, this.position, this.second, view);
                return;
            case 10:
                BannerAdapter.a((BannerAdapter) this.first, this.second, this.position, view);
                return;
            default:
                BaseReportFragment.confirmDelete((BaseReportFragment) this.first, this.position, (TipDialog) this.second, view);
                return;
        }
    }

    /**
     * Generic constructor with the position between the two objects; only the argument order
     * differs from the one below.
     */
    public MultiCaseClickListener(Object first, int position, Object second, int type) {
        this.type = type;
        this.first = first;
        this.position = position;
        this.second = second;
    }

    public MultiCaseClickListener(Object first, Object second, int position, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.position = position;
    }
}
