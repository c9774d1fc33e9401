/*
 * Wraps a list and a callback in a Runnable so a SimpleDataProvider call can run later; the index
 * given at construction decides which of two static SimpleDataProvider methods run() invokes.
 */
package app.async;

import com.github.iielse.imageviewer.core.SimpleDataProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SimpleDataProviderTask implements Runnable {
    public final int switching_field;
    public final Function1 callback;
    public final List items;

    public SimpleDataProviderTask(List list, int i, Function1 function1) {
        this.switching_field = i;
        this.callback = function1;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                SimpleDataProvider.a(this.items, this.callback);
                return;
            // Any index other than 0, negatives included, selects b.
            default:
                SimpleDataProvider.b(this.items, this.callback);
                return;
        }
    }
}
