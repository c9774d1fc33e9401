/*
 * Gathers many unrelated two-argument callbacks behind one Function2 class, picking one by the
 * index fixed at construction. Indices 0 to 18 turn the first argument, an Integer, into a Double
 * by multiplying it with the second argument, a Double; most of them first read it as a signed
 * 16-bit value. Indices 19 to 28 and every other value cast both arguments to the types a specific
 * static handler expects, call it and return its result unchanged, so the second argument is a
 * Double only for the scaling indices.
 */
package scaling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welderen.mall.MallSearchDefScene;
import com.welderen.mall.MallSoftScene;
import com.drake.brv.BindingAdapter;
import com.example.home_bbs_module.SearchBbsScene;
import com.evtavo.baisc.BaseApplication;
import com.evtavo.baisc.db.entity.SoftPackageEntity;
import com.evtavo.baseres.base.net.factory.SuspendCall;
import com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter;
import com.evtavo.diagnosebase.ui.systopology.AdasSysListTopViewFragment;
import com.evtavo.diagnosebase.ui.systopology.SysListTopViewFragment;
import com.evtavo.diagnosebase.ui.systopology.adapter.SystemStatusData;

import kotlin.jvm.functions.Function2;

/** Two-argument function that either scales a raw value or forwards to a callback, chosen by index. */
public final class MultiCaseDispatch implements Function2 {
    /**
     * Chooses the branch in invoke; set once in the constructor, so one instance always takes the
     * same path.
     */
    public final int switching_field;

    public MultiCaseDispatch(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // i2 only ever holds 65536, the offset for the signed conversion; i3 carries the decoded
        // raw value to the shared multiplication after the switch.
        int i2;
        int i3;
        switch (this.switching_field) {
            case 0:
                i3 = ((Integer) obj).intValue();
                // The break inside this if leaves the switch just as the outer break does, so both
                // paths reach the multiplication; raw 40000 becomes 40000 - 65536 = -25536, and
                // with factor 0.5 the result is -12768.0.
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 1:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 2:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 3:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            // Index 4 keeps the raw value unsigned: raw 40000 with factor 0.5 gives 20000.0.
            case 4:
                i3 = ((Integer) obj).intValue();
                break;
            case 5:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 6:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 7:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 8:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 9:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 10:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 11:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 12:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 13:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 14:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 15:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            // Like index 4, index 16 skips the signed conversion.
            case 16:
                i3 = ((Integer) obj).intValue();
                break;
            case 17:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            case 18:
                i3 = ((Integer) obj).intValue();
                if (i3 > 32767) {
                    i2 = 65536;
                    i3 -= i2;
                    break;
                }
                break;
            // From here on each case returns directly and never reaches the multiplication; an
            // argument of the wrong type throws ClassCastException at its cast.
            case 19:
                return MallSearchDefScene.onFocusChange((View) obj, (Boolean) obj2);
            case 20:
                // Both arguments must be SoftPackageEntity values; whatever compareSoftPackages
                // returns is passed back as is.
                return MallSoftScene.compareSoftPackages((SoftPackageEntity) obj, (SoftPackageEntity) obj2);
            case 21:
                return SearchBbsScene.onFocusChange((View) obj, (Boolean) obj2);
            case 22:
                // Indices 22 to 24 pass the second argument through uncast, so any object is
                // accepted there.
                return BaseApplication.onEmptyStateView((View) obj, obj2);
            case 23:
                return BaseApplication.onErrorStateView((View) obj, obj2);
            case 24:
                return BaseApplication.onLoadingStateView((View) obj, obj2);
            case 25:
                // Here the first argument is an Integer and the second a String, unlike the
                // scaling indices.
                return SuspendCall.onCallError((Integer) obj, (String) obj2);
            case 26:
                // Indices 26 and 28 both take a BindingViewHolder and an Integer, but call
                // handlers in different classes.
                return MineDownloadAdapter.onItemClick((BindingAdapter.BindingViewHolder) obj, (Integer) obj2);
            case 27:
                // The only case whose arguments are a BindingAdapter and a RecyclerView.
                return AdasSysListTopViewFragment.setupSystemList((BindingAdapter) obj, (RecyclerView) obj2);
            case 28:
                return AdasSysListTopViewFragment.onSystemItemClick((BindingAdapter.BindingViewHolder) obj, (Integer) obj2);
            // Index 29 and above, and any negative index, land here and call resolveItemType with
            // a SystemStatusData and an Integer.
            default:
                return SysListTopViewFragment.resolveItemType((SystemStatusData) obj, (Integer) obj2);
        }
        // Reached only by indices 0 to 18; the Integer is widened to double before multiplying, so
        // raw 100 with factor 0.5 gives 50.0 rather than an integer result.
        return Double.valueOf(i3 * ((Double) obj2).doubleValue());
    }
}
