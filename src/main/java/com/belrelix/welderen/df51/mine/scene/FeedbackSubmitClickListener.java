/*
 * Sends clicks to one of three static FeedbackSubmitScene handlers, each receiving the feedback
 * layout binding, the scene and the clicked view, picked by kind.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.LayoutFeedbackHomeSceneBinding;

public final class FeedbackSubmitClickListener implements View.OnClickListener {

  public final int kind;
  public final LayoutFeedbackHomeSceneBinding binding;
  public final FeedbackSubmitScene scene;

  public FeedbackSubmitClickListener(FeedbackSubmitScene feedbackSubmitScene, LayoutFeedbackHomeSceneBinding layoutFeedbackHomeSceneBinding, int kind) {
    this.kind = kind;
    this.scene = feedbackSubmitScene;
    this.binding = layoutFeedbackHomeSceneBinding;
  }

  /**
   * The two-argument form fixes kind at 2, the default branch, so clicks go to
   * bindViews$lambda$16$lambda$10.
   */
  public FeedbackSubmitClickListener(FeedbackSubmitScene feedbackSubmitScene, LayoutFeedbackHomeSceneBinding layoutFeedbackHomeSceneBinding) {
    this.kind = 2;
    this.binding = layoutFeedbackHomeSceneBinding;
    this.scene = feedbackSubmitScene;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      // Kind 0 calls the handler ending in 9 and kind 1 the one ending in 8; all values other than
      // 0 and 1 share the default.
      case 0:
        FeedbackSubmitScene.bindViews$lambda$16$lambda$9(this.binding, this.scene, v);
        break;
      case 1:
        FeedbackSubmitScene.bindViews$lambda$16$lambda$8(this.binding, this.scene, v);
        break;
      default:
        FeedbackSubmitScene.bindViews$lambda$16$lambda$10(this.binding, this.scene, v);
        break;
    }
  }
}
