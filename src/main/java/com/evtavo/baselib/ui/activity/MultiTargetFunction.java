/*
 * Packs thirteen unrelated no-argument callbacks into one Function0 keyed by an integer. Their
 * targets are activities, adapters, fragments, dialogs, string-resource wrappers and Kotlin
 * library types. The creator pairs a target object with an index. invoke casts the target to the
 * type that index expects, forwards it to that type's static lambda and returns whatever the
 * lambda returns. The cases share nothing beyond the two final fields.
 */
package com.evtavo.baselib.ui.activity;

import com.evtavo.baisc.utils.lang.patch.EvtaVoStringContextWrapper;
import com.evtavo.baisc.utils.lang.patch.EvtaVoStringResources;
import com.evtavo.baselib.ui.fragment.BaseReportFragment;
import com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter;
import com.evtavo.diagnosebase.ui.datastream.DataStreamChildShowFragment;
import com.evtavo.diagnosebase.view.OnLineProgrammingDialog;
import com.evtavo.diagnosebase.view.OnLineProgrammingDialog$startDownLoad$task$2;
import com.evtavo.diagnosebase.view.table.CustomTable;
import com.evtavo.thinkim.ui.activity.FileActivity;
import com.evtavo.thinkim.ui.fragment.ChatFragment;
import com.evtavo.thinkim.ui.fragment.ContactFragment;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

// Shared Function0 whose caseIndex selects the lambda to run on the given target.
public final class MultiTargetFunction implements Function0 {
    /**
     * Typed as Object so one field serves every case. It is only checked when invoke casts it, so
     * pairing the wrong object with an index fails with ClassCastException at call time, not at
     * construction.
     */
    public final Object target;
    public final int caseIndex;

    public MultiTargetFunction(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                return SystemTestActivity.createTipDialog$lambda$16((SystemTestActivity) obj);
            case 1:
                return MineDownloadAdapter.invokeCallBack$lambda$3((MineDownloadAdapter) obj);
            case 2:
                return DataStreamChildShowFragment.initView$lambda12((DataStreamChildShowFragment) obj);
            case 3:
                return OnLineProgrammingDialog$startDownLoad$task$2.postFailureResult$lambda$3((OnLineProgrammingDialog) obj);
            case 4:
                return CustomTable.createAdapter$lambda$5((CustomTable) obj);
            case 5:
                return FileActivity.initView$lambda$21((FileActivity) obj);
            case 6:
                return ChatFragment.onActivityCreated$lambda$29((ChatFragment) obj);
            case 7:
                return ContactFragment.showInputDialog$lambda$2((ContactFragment) obj);
            case 8:
                return EvtaVoStringContextWrapper.createResources$lambda$1((EvtaVoStringContextWrapper) obj);
            case 9:
                return EvtaVoStringResources.lazyValue$lambda$0((EvtaVoStringResources) obj);
            case 10:
                return BaseReportFragment.getParentTabLayout$lambda$1((BaseReportFragment) obj);
            case 11:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) obj);
            // Every index outside 0 to 11, including negative ones, reaches this branch. A
            // mistyped index therefore casts the target to SerialDescriptorImpl instead of being
            // rejected as an index.
            default:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) obj);
        }
    }
}
