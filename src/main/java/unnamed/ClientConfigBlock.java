/*
 * Packs twenty dispatch paths into one Function2 class. The constructor stores a target object and
 * a kind; invoke then uses kind to pick a static method, casts the target and both arguments to
 * that method's expected types and returns its result. Both fields are final, so one instance
 * always dispatches the same way. A kind and target that do not match fail with ClassCastException
 * when invoke runs, not at construction, while null arguments pass the casts unchanged.
 */
package unnamed;

import adapter.SoftHorizontalProductAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.mine.dialog.AgreementDialog;
import com.drake.brv.BindingAdapter;
import com.drake.net.scope.AndroidScope;
import com.zenmeno.tpms.activity.MyReportActivity;
import com.zenmeno.tpms.entity.ReportInfo;
import com.evtavo.MainScene;
import com.evtavo.diagnosebase.bean.RecordType;
import com.evtavo.diagnosebase.ui.adapter.AutoDownloadAdapter;
import com.evtavo.diagnosebase.ui.datastream.BaseDataStreamScene;
import com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene;
import com.evtavo.diagnosebase.ui.datastream.DataStreamGridGraphScene;
import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectFragment;
import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment;
import com.evtavo.diagnosebase.ui.popup.ChooseCountryPopup;
import com.evtavo.diagnosebase.ui.popup.EditTechnicianPopup;
import com.evtavo.diagnosebase.ui.popup.SelectDataStreamDrawerPopup;
import com.evtavo.diagnosebase.view.SelectSampleDSFileDialog;
import com.evtavo.diagnosebase.view.graph.GraphGridView;
import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendView;
import com.evtavo.toolbar.bar.BottomBarFunction;
import com.evtavo.toolbar.bar.ITitleBarResultCallBack;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

public final class ClientConfigBlock implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 18 have their own case and every other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Receiver handed to the chosen method as its first argument; its runtime type must match the
     * kind.
     */
    public final Object target;

    public ClientConfigBlock(Object p1, int kind) {
        this.kind = kind;
        this.target = p1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.kind) {
            // Kinds 0 and 2 take an AndroidScope and a Throwable as the two arguments.
            case 0:
                return CommunityAgreementDialog.onAgreementFinally((CommunityAgreementDialog)this.target,
                    (AndroidScope)first, (Throwable)second);
            case 1:
                // Kinds 1, 4, 5, 10 and 17 take a BindingViewHolder and an Integer.
                return SoftHorizontalProductAdapter.handleCardClick((SoftHorizontalProductAdapter)this.target,
                    (BindingAdapter.BindingViewHolder)first, (Integer)second);
            case 2:
                return AgreementDialog.hideLoadingOnFinally((AgreementDialog)this.target,
                    (AndroidScope)first, (Throwable)second);
            case 3:
                // Takes two ReportInfo objects, so this kind fits where a two-argument comparison
                // is expected; the method's result is passed back as Object.
                return MyReportActivity.compareByStrTime((MyReportActivity)this.target,
                    (ReportInfo)first, (ReportInfo)second);
            case 4:
                return MainScene.onCarSoftItemClick((MainScene)this.target,
                    (BindingAdapter.BindingViewHolder)first, (Integer)second);
            case 5:
                return AutoDownloadAdapter.onItemLongClick((AutoDownloadAdapter)this.target,
                    (BindingAdapter.BindingViewHolder)first, (Integer)second);
            case 6:
                // Kind 6 takes a RecordType and a File; kind 7 takes two Doubles.
                return BaseDataStreamScene.onDataStreamRecordFinished((BaseDataStreamScene)this.target,
                    (RecordType)first, (File)second);
            case 7:
                return DataStreamGraphScene.DataStreamGraphSceneEvent.onMinAndMaxChanged((DataStreamGraphScene)this.target,
                    (Double)first, (Double)second);
            case 8:
                // Kinds 8, 9 and 11 to 16 take a BindingAdapter and a RecyclerView.
                return DataStreamGridGraphScene.setupAdapter((DataStreamGridGraphScene)this.target,
                    (BindingAdapter)first, (RecyclerView)second);
            case 9:
                return DataStreamSelectFragment.setupRecycleAdapter((DataStreamSelectFragment)this.target,
                    (BindingAdapter)first, (RecyclerView)second);
            case 10:
                return FaultCodeFragment.openFaultCodeWeb((FaultCodeFragment)this.target,
                    (BindingAdapter.BindingViewHolder)first, (Integer)second);
            case 11:
                return ChooseCountryPopup.setupCountryAdapter((ChooseCountryPopup)this.target,
                    (BindingAdapter)first, (RecyclerView)second);
            case 12:
                return EditTechnicianPopup.setupAdapter((EditTechnicianPopup)this.target,
                    (BindingAdapter)first, (RecyclerView)second);
            case 13:
                return SelectDataStreamDrawerPopup.setupAdapter((SelectDataStreamDrawerPopup)this.target,
                    (BindingAdapter)first, (RecyclerView)second);
            case 14:
                return SelectSampleDSFileDialog.setupAdapter((SelectSampleDSFileDialog)this.target,
                    (BindingAdapter)first, (RecyclerView)second);
            case 15:
                return GraphGridView.setupAdapter((GraphGridView)this.target, (BindingAdapter)first,
                    (RecyclerView)second);
            case 16:
                return CustomLegendView.setupAdapter((CustomLegendView)this.target,
                    (BindingAdapter)first, (RecyclerView)second);
            case 17:
                // The target is cast to the ITitleBarResultCallBack interface rather than to
                // BottomBarFunction.
                return BottomBarFunction.onBottomItemClick((ITitleBarResultCallBack)this.target,
                    (BindingAdapter.BindingViewHolder)first, (Integer)second);
            case 18:
                // Kind 18 casts its arguments to Integer and CoroutineContext.Element before
                // forwarding.
                return SafeCollector_commonKt.a((SafeCollector)this.target, (Integer)first, (CoroutineContext.Element)second);
            default:
                // Every unmatched kind lands here; first is passed uncast, while second must be a
                // Throwable.
                return FutureKt.c((CompletableDeferred)this.target, first, (Throwable)second);
        }
    }
}
