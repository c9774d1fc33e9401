/*
 * Implements many unrelated callback interfaces in one class that holds a single target object.
 * Most callbacks cast target to the type they expect and forward it, with their arguments, to a
 * static method of another library class. A non-null target that doesn't match a callback's cast
 * throws ClassCastException when that callback fires. So an instance is only usable for the
 * callback whose type matches its target.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.loper7.date_time_picker.controller.DateTimeController;
import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.petterp.floatingx.imp.app.FxAppPlatformProvider;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;
import org.jsoup.select.b;

import weight.MakeWheelDialog;

public final class ListenerWrapper implements FlowableOnSubscribe, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface, FileDownloadTask.Callback, OnCompleteListener, NumberPicker.OnValueChangeListener, NodeVisitor, OnApplyWindowInsetsListener, OnItemClickListener{
    @Override
    public void subscribe(FlowableEmitter emitter) {
        // Here target is the trigger module, and the emitter it receives is passed along with it.
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) target, emitter);
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The insets that come back from the provider's static method are returned as this
        // listener's result.
        return FxAppPlatformProvider.a((FxAppPlatformProvider) target, v, insets);
    }
    @Override
    public void tail(Node node, int depth) {
        // Unlike the other callbacks, tail never reads target and passes this wrapper itself.
        b.a(this, node, depth);
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MakeWheelDialog.handleItemClick((MakeWheelDialog) target, adapter, view, position);
    }
    @Override
    public void onComplete(Task task) {
        // Target is a CompletableDeferred, which is handed to TasksKt together with the finished
        // Task.
        TasksKt.b((CompletableDeferred) target, task);
    }
    @Override
    public void head(Node node, int depth) {
        // For head, target is a StringBuilder, so the same object used as a node visitor needs a
        // StringBuilder as its target.
        Element.b((StringBuilder) target, node, depth);
    }
   /**
    * Shared by every callback; the type it must have depends on which callback the instance
    * serves.
    */
   public final Object target;

    @Override
    public void onComplete(File file) {
        // Companion method invoked through a null reference.
        ((ModelManager.TaskHandler.Companion) null).a((List) target, file);
    }
    public ListenerWrapper(Object target) {
        this.target = target;
    }

    @Override
    public void onValueChange(NumberPicker p, int p1, int p2) {
        DateTimeController.a((DateTimeController) target, p, p1, p2);
    }
    /**
     * Here target is the emitter itself, whereas in subscribe target is the module.
     */
    @Override
    public void onEventTrigger(String p0) {
        ProgrammaticContextualTriggerFlowableModule.a((FlowableEmitter) target, p0);
    }
    @Override
    public void logEvent(byte[] bytes) {
        // Target is a Transport, and the raw event bytes are passed to it unchanged.
        TransportClientModule.a((Transport) target, bytes);
    }



}
