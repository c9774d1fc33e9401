/*
 * Uses one listener class for three choices in a PublishTypeDialog; the index set at construction
 * forwards each click, with the dialog and clicked view, to onPostClick, onArticleClick or
 * onDraftClick.
 */
package popups;

import android.view.View;

import com.evtavo.baisc.ui.pop.PublishTypeDialog;

public final class PublishTypeClickListener implements View.OnClickListener {
    public final int switching_field;
    public final PublishTypeDialog dialog;

    public PublishTypeClickListener(PublishTypeDialog publishTypeDialog, int i) {
        this.switching_field = i;
        this.dialog = publishTypeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PublishTypeDialog.onPostClick(this.dialog, view);
                return;
            case 1:
                PublishTypeDialog.onArticleClick(this.dialog, view);
                return;
            // Indices other than 0 and 1, including negative ones, all reach onDraftClick.
            default:
                PublishTypeDialog.onDraftClick(this.dialog, view);
                return;
        }
    }
}
