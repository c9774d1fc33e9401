/*
 * Shared click listener for the playback controls, where the type code fixed at construction picks
 * which static DataStreamPlaybackFragment handler receives the fragment and the clicked view.
 */
package com.evtavo.diagnosebase.ui.datastream.playback;

import android.view.View;

public final class PlaybackClickListener
implements View.OnClickListener {
    public final int type;
    public final DataStreamPlaybackFragment fragment;

    public PlaybackClickListener(DataStreamPlaybackFragment dataStreamPlaybackFragment, int type) {
        this.type = type;
        this.fragment = dataStreamPlaybackFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 is play and 1 is previous, while any other value, not only 2, reaches onNextClick.
        switch (this.type) {
            case 0: {
                DataStreamPlaybackFragment.onPlayClick(this.fragment, view);
                return;
            }
            case 1: {
                DataStreamPlaybackFragment.onPrevClick(this.fragment, view);
                return;
            }
        }
        DataStreamPlaybackFragment.onNextClick(this.fragment, view);
    }
}
