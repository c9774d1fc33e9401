package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

/**
 * Routes clicks on the dynamic-feed scene's header and toolbar to one of five static handlers by
 * kind code, passing the scene and the clicked view.
 */
public final class MineDynamicClickListener implements View.OnClickListener {
    public final int kind;

    public final MineDynamicScene scene;

    public MineDynamicClickListener(MineDynamicScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 are matched exactly; 4 and any other value, including negatives, reach
        // onChatClicked.
        switch (this.kind) {
            case 0:
                MineDynamicScene.onMedalsClicked(this.scene, view);
                break;
            case 1:
                MineDynamicScene.onShareClicked(this.scene, view);
                break;
            case 2:
                MineDynamicScene.handleToolbarBackClick(this.scene, view);
                break;
            case 3:
                MineDynamicScene.onFollowClicked(this.scene, view);
                break;
            default:
                MineDynamicScene.onChatClicked(this.scene, view);
        }
    }
}
