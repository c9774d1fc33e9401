/*
 * Sends clicks on the search screen to SearchBbsScene with both the scene and the layout binding:
 * code 0 searches, code 1 clears history, and any other code cancels. The three-argument
 * constructor takes the code explicitly.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.evtavo.home_bbs.databinding.LayoutSearchBbsBinding;

public final class SearchBbsClickListener implements View.OnClickListener {
    public final int branch;
    public final SearchBbsScene scene;
    public final LayoutSearchBbsBinding binding;

    // Always dispatches to the cancel handler.
    public SearchBbsClickListener(SearchBbsScene searchBbsScene, LayoutSearchBbsBinding layoutSearchBbsBinding) {
        this.branch = 2;
        this.scene = searchBbsScene;
        this.binding = layoutSearchBbsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                SearchBbsScene.onSearchClick(this.scene, this.binding, view);
                break;
            case 1:
                SearchBbsScene.onClearHistoryClick(this.scene, this.binding, view);
                break;
            // Codes 2 and above, including the code set by the two-argument constructor, reach
            // cancel.
            default:
                SearchBbsScene.onCancelClick(this.scene, this.binding, view);
                break;
        }
    }

    /**
     * Here the binding comes first, while the fixed-code constructor above takes the scene first;
     * the argument order alone decides which constructor a call uses.
     */
    public SearchBbsClickListener(LayoutSearchBbsBinding layoutSearchBbsBinding, SearchBbsScene searchBbsScene, int i) {
        this.branch = i;
        this.binding = layoutSearchBbsBinding;
        this.scene = searchBbsScene;
    }
}
