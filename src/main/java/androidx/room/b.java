/*
 * Turns one of five static callbacks into a one-argument function. Field a picks the target, and
 * invoke passes that target the captured int b, the captured object c and the incoming argument,
 * each cast to the type the target takes, then returns the target's result unchanged.
 */
package androidx.room;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.belrelix.welderen.basic.util.InfoGlobalUtil;
import com.belrelix.welderen.df51.service.scene.SpeedClockScene;
import com.zenmeno.tpms.entity.ActivateResult;
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateFragment;
import com.evtavo.baisc.widget.HorizontalTabGroup;
import com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest;
import com.evtavo.diagnosebase.bean.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b implements Function1 {
    // Selects which captured lambda body runs in invoke.
    public final int a;
    public final int b;
    /**
     * Both constructors store this as a plain Object and each branch of invoke downcasts it, so a
     * kind paired with the wrong object fails with ClassCastException only when invoke runs, not
     * at construction.
     */
    public final Object c;

    /**
     * The parameter order differs from the other constructor; the LifecycleOwner goes into c like
     * any other captured object.
     */
    public b(int value, LifecycleOwner lifecycleOwner, int kind) {
        this.a = kind;
        this.b = value;
        this.c = lifecycleOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AmbiguousColumnResolver.a((ArrayList) this.c, this.b, (List) obj);
            case 1:
                return SpeedClockScene.configureWarmDlg(this.b, (SpeedClockScene) this.c, (InfoGlobalUtil) obj);
            case 2:
                return ActivateFragment.onActivateResult((ActivateFragment) this.c, this.b, (ActivateResult) obj);
            case 3:
                return HorizontalTabGroup.onTextTabListItemClick((Function2) this.c, this.b, (View) obj);
            // Any kind outside 0 to 3, including negative values, lands here.
            default:
                return DiagnoseNetDataRequest.onProcessOnlineDTCResponse(this.b, (DiagnoseNetDataRequest) this.c, (BaseResponse) obj);
        }
    }

    public b(Object obj, int value, int kind) {
        this.a = kind;
        this.c = obj;
        this.b = value;
    }
}
