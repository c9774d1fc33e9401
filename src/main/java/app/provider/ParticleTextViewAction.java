/*
 * Produces a value for a held particle text view on demand, choosing between two factory calls by
 * id.
 */
package app.provider;

import com.zenmeno.tpms.future.utils.particle_textview.ParticleTextView;

import kotlin.jvm.functions.Function0;

public final class ParticleTextViewAction implements Function0 {
    public final int $id;
    public final ParticleTextView this$0;

    public ParticleTextViewAction(ParticleTextView particleTextView, int i) {
        this.$id = i;
        this.this$0 = particleTextView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 calls createForView; any other id calls createFallbackForView. Both receive the
        // view given at construction.
        switch (this.$id) {
            case 0:
                return ParticleTextView.createForView(this.this$0);
            default:
                return ParticleTextView.createFallbackForView(this.this$0);
        }
    }
}
