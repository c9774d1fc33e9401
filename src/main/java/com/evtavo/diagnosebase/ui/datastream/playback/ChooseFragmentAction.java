/*
 * Packs a context, a playback chooser fragment and a type code into a Kotlin no-argument function,
 * so a caller can hold a deferred call into one of two static fragment routines and run it through
 * invoke.
 */
package com.evtavo.diagnosebase.ui.datastream.playback;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ChooseFragmentAction
implements Function0 {
    public final int type;
    public final Context context;
    public final DataStreamPlaybackChooseFragment fragment;

    public ChooseFragmentAction(Context context, DataStreamPlaybackChooseFragment dataStreamPlaybackChooseFragment, int type) {
        this.type = type;
        this.context = context;
        this.fragment = dataStreamPlaybackChooseFragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 picks invokeAction, and every other value falls through to invokeAlternateAction.
        switch (this.type) {
            case 0: {
                return DataStreamPlaybackChooseFragment.invokeAction(this.context, this.fragment);
            }
        }
        return DataStreamPlaybackChooseFragment.invokeAlternateAction(this.context, this.fragment);
    }
}
