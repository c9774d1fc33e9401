/*
 * Lets one Predicate class serve three tests: the index a, fixed at construction, picks which
 * static check test() calls, and b holds the object that check receives with the tested value.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import app.callback2.DispatchInvoker;

import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteTransformFactory;

import java.util.Set;
import java.util.function.Predicate;

/** Predicate that delegates to one of several checks, chosen by index. */
public final class a_2 implements Predicate {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.a) {
            case 0:
                return EmbeddingAdapter.c((Set) this.b, (Intent) obj);
            case 1:
                return EmbeddingAdapter.b((Set) this.b, (Activity) obj);
            // Every index other than 0 and 1 reaches this branch, with b cast to DispatchInvoker
            // and the tested object passed uncast.
            default:
                return TpmsGunBleWriteTransformFactory.matchesRemoveFilter((DispatchInvoker) this.b, obj);
        }
    }
}
