/*
 * Provides one Kotlin Function0 implementation that stands in for many lazy-value suppliers,
 * choosing which static factory to call from the index given at construction. Each call of invoke
 * runs the switch and returns whatever the selected factory returns. The result is typed only as
 * Object, so the caller must know which index it created and cast the result. Indices 0 to 28 each
 * map to one factory, and every other value falls to the default branch.
 */
package com.evtavo.baisc.entity;

import com.example.home_bbs_module.bean.BlockedAccountBean;
import com.example.home_bbs_module.bean.CommunalDetailBean;
import com.example.home_bbs_module.bean.CommunalTaskListBean;
import com.example.home_bbs_module.bean.CommunityNewsFeedRecord;
import com.example.home_bbs_module.bean.CommunityNewsfeedBean;
import com.example.home_bbs_module.bean.CommunityPersionnelBean;
import com.example.home_bbs_module.bean.DynamicDetailBean;
import com.evtavo.baisc.utils.core.SmartScrollBar;
import com.evtavo.baisc.utils.viewpump.internal.LegacyLayoutInflater;
import com.evtavo.baisc.utils.viewpump.reword.Reword;
import com.evtavo.baisc.widget.FastFlowLayout;
import com.evtavo.baseres.base.mvvm.BaseViewModel;
import com.evtavo.baseres.util.HandlerUtils;
import com.evtavo.baseres.widget.CustomDialog;
import com.evtavo.scanner.vin.activity.CaptureActivity;
import com.evtavo.thinkim.ui.helper.imageviewer.TestImageActivity;
import com.xiaojinzi.component.impl.InterceptorChain;

import kotlin.jvm.functions.Function0;

/**
 * Shared lazy-value supplier; {@code index} selects which static factory is invoked.
 */
public final class StaticFactoryDispatcher implements Function0 {
    /**
     * Fixed at construction and final, so an instance calls the same factory on every invoke.
     */
    public final int index;

    /**
     * Accepts any int; no range check is done here, so an out-of-range value is only handled by
     * the default branch.
     */
    public StaticFactoryDispatcher(int i) {
        this.index = i;
    }
    @Override
    public final Object invoke() {
        // The number of each case is the contract with the code that builds these instances.
        // Renumbering or inserting a case shifts which factory an existing index reaches. For
        // example, indices 8 to 12 reach five separate FastFlowLayout factories, so a shifted
        // number would return the value of a different factory.
        switch (this.index) {
            case 0:
                return DtcBean.listSerializer();
            case 1:
                return HelpFaqBean.createDataSerializer();
            case 2:
                return ManualList.createListSerializer();
            case 3:
                return SystemFaultCodeDetailBean1.createListSerializer();
            case 4:
                return VehicleBrandListBean.createRecordsSerializer();
            case 5:
                return VehicleListBean.createRecordsSerializer();
            case 6:
                return SmartScrollBar.createLazyValue();
            case 7:
                return LegacyLayoutInflater.createLazyValue();
            case 8:
                return FastFlowLayout.createAllViews();
            case 9:
                return FastFlowLayout.createLineHeights();
            case 10:
                return FastFlowLayout.createLineViews();
            case 11:
                return FastFlowLayout.createLineWidths();
            case 12:
                return FastFlowLayout.createLineSpacings();
            case 13:
                return BaseViewModel.ignoreHideLoading();
            case 14:
                return BaseViewModel.createBaseModel();
            case 15:
                return HandlerUtils.createMainHandler();
            case 16:
                return CustomDialog.supplyNullUnit();
            case 17:
                return CustomDialog.supplyNullUnitAlt();
            case 18:
                return CaptureActivity.createVinAdapter();
            case 19:
                return TestImageActivity.createDefaultData();
            case 20:
                return InterceptorChain.a();
            case 21:
                return Reword.createLazyValue();

            case 22:
                return BlockedAccountBean.recordListSerializer();
            case 23:
                return CommunalDetailBean.createChildSerializers();
            case 24:
                return CommunalTaskListBean.createRecordListSerializer();
            case 25:
                return CommunityNewsFeedRecord.stringListSerializer();
            case 26:
                return CommunityNewsFeedRecord.communitieListSerializer();
            case 27:
                return CommunityNewsfeedBean.recordsSerializer();
            case 28:
                return CommunityPersionnelBean.recordsSerializer();
            // Serves index 29 and above and every negative index, so an unexpected index silently
            // returns this factory's value instead of failing.
            default:
                return DynamicDetailBean.createLazyValue();

        }
    }
}
