/*
 * Lets one Observer class serve two targets: the type fixed at construction decides whether each
 * LiveData value goes to TabCommunityScene or to FaultCodeFragment, through their static handlers.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment;

public final class DispatchObserver implements Observer {
    public final int type;

    public DispatchObserver(int i) {
        this.type = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only 0 selects TabCommunityScene, so types 1 and 5 behave alike.
        switch (this.type) {
            case 0:
                TabCommunityScene.handleObservedChange(obj);
                return;
            default:
                FaultCodeFragment.handleObservedChange(obj);
                return;
        }
    }
}
