/*
 * Serves as both a tag click listener for TagFlowLayout and a spannable text listener, holding two
 * untyped objects whose meaning depends on which interface is used. Text clicks go to the DTC
 * detail scene. Tag clicks go to the search scene's hot-tag or history-tag handler according to
 * the index.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

import com.belrelix.welderen.basic.util.spannabletext.ITextListener;
import com.belrelix.welderen.df51.home.databinding.LayoutDiagnoseSoftSearchBinding;
import com.belrelix.welderen.df51.home.databinding.LayoutElmDtcdetailBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ElmTagClickListener implements TagFlowLayout.OnTagClickListener, ITextListener {
    // Selects which tag handler is called; text clicks always go to the DTC detail scene.
    public final int caseIndex;
    /**
     * For text clicks this must be an ELMDTCDetailScene, and for tag clicks a
     * LayoutDiagnoseSoftSearchBinding.
     */
    public final Object first;
    /**
     * The pairing is reversed from first: a LayoutElmDtcdetailBinding for text clicks, a
     * DiagnoseSoftSearchScene for tag clicks.
     */
    public final Object second;

    public ElmTagClickListener(Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.belrelix.welderen.basic.util.spannabletext.ITextListener
    public void onClickText(String str) {
        // The clicked text is passed through unchanged, along with the scene and binding.
        ELMDTCDetailScene.onSpannableTextClick((ELMDTCDetailScene) this.first, (LayoutElmDtcdetailBinding) this.second, str);
    }

    @Override // com.zhy.view.flowlayout.TagFlowLayout.OnTagClickListener
    public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        // 0 selects the hot-tag handler and any other index the history-tag handler; the handler's
        // boolean result is returned to TagFlowLayout as is.
        switch (this.caseIndex) {
            case 0:
                return DiagnoseSoftSearchScene.onHotTagClick$lambda$5((LayoutDiagnoseSoftSearchBinding) this.first, (DiagnoseSoftSearchScene) this.second, view, position, flowLayout);
            default:
                return DiagnoseSoftSearchScene.onHistoryTagClick$lambda$6((LayoutDiagnoseSoftSearchBinding) this.first, (DiagnoseSoftSearchScene) this.second, view, position, flowLayout);
        }
    }
}
