/*
 * Relays app bar scroll offsets to one of two static handlers, for the community manager layout or
 * the store details layout. The binding is stored as the common ViewDataBinding type and cast back
 * in onOffsetChanged, so the branch code must match the binding's actual type.
 */
package com.example.home_bbs_module;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evtavo.home_bbs.databinding.LayoutCommunityManagerBinding;
import com.evtavo.home_bbs.databinding.LayoutStoreDetailsBinding;

public final class CommunityManagerOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int branch;
    public final ViewDataBinding binding;

    public CommunityManagerOffsetListener(ViewDataBinding viewDataBinding, int i) {
        this.branch = i;
        this.binding = viewDataBinding;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener, com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (this.branch) {
            case 0:
                // Code 0 needs a LayoutCommunityManagerBinding; another binding paired with code 0
                // throws ClassCastException at the first offset change.
                CommunityManagerScene.onAppBarOffsetChanged((LayoutCommunityManagerBinding) this.binding, appBarLayout, i);
                break;
            default:
                // Every other code casts the binding to LayoutStoreDetailsBinding.
                StoreDetailsScene.onAppBarOffsetChanged((LayoutStoreDetailsBinding) this.binding, appBarLayout, i);
                break;
        }
    }
}
