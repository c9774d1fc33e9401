/*
 * Holds one scene and routes a single argument, by type, to a static helper on that scene's
 * concrete class, returning the helper's result. Type and scene must be paired: type 7 needs a
 * LoginScene and type 12 a ShopScene. Arguments vary by branch and include BindingViewHolder,
 * InfoGlobalUtil, List, String, Boolean and request objects.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.belrelix.welderen.basic.util.InfoGlobalUtil;
import com.drake.brv.BindingAdapter;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SceneDispatchFunction implements Function1 {

  public final int type;
  /**
   * Stored as the shared MvvmScene base and cast back in each branch; the fourteen branches expect
   * fourteen different scene classes.
   */
  public final MvvmScene scene;

  public SceneDispatchFunction(MvvmScene scene, int type) {
    this.type = type;
    this.scene = scene;
  }

  @Override
  public final Object invoke(Object p1) {
    // A scene or argument of the wrong class for the type throws ClassCastException at the cast,
    // before the helper runs.
    switch (this.type) {
      case 0:
        return AccountCancellationLastStepScene$deleteAccount$1$1.invoke$lambda$1(
            (AccountCancellationLastStepScene) scene, (UrlRequest) p1);
      case 1:
        return ChooseJobScene$onViewCreated$1$1$1.invoke$lambda$0((ChooseJobScene) scene, (BodyRequest) p1);
      case 2:
        return AccountCancellationGetVerifyCodeScene.onViewCreated$lambda$17(
            (AccountCancellationGetVerifyCodeScene) scene, (InfoGlobalUtil) p1);
      case 3:
        return AddVehicleScene.onActivityResult$lambda$0((AddVehicleScene) scene, (String) p1);
      case 4:
        return BlockedAccountScene.bindBlockedItem((BlockedAccountScene) scene,
            (BindingAdapter.BindingViewHolder) p1);
      case 5:
        return ChooseCommunityScene.onBindCommunityItem((ChooseCommunityScene) scene, (BindingAdapter.BindingViewHolder) p1);
      case 6:
        return FeedbackSubmitScene.showAddNoteDialog$lambda$3((FeedbackSubmitScene) scene, (List) p1);
      case 7:
        return LoginScene.applyGlobalInfo((LoginScene) scene, (InfoGlobalUtil) p1);
      case 8:
        return MineAuthenticationScene$initImgRv$1$1.invoke$lambda$0((MineAuthenticationScene) scene,
            (List) p1);
      case 9:
        return MineSystemMsgScene.installClickListeners((MineSystemMsgScene) scene,
            (BindingAdapter.BindingViewHolder) p1);
      case 10:
        return RegistScene.setupCantReceiveCodeDialog((RegistScene) scene, (InfoGlobalUtil) p1);
      case 11:
        return ScanCodeScene.rebindSilentPermissionCallback$lambda$1((ScanCodeScene) scene, (Boolean) p1);
      case 12:
        return ShopScene.onBindView((ShopScene) scene, (BindingAdapter.BindingViewHolder) p1);
      // Type 13 and every value outside 0 to 12 treat the scene as a TabMineScene.
      default:
        return TabMineScene.renderUi((TabMineScene) scene, (BindingAdapter.BindingViewHolder) p1);
    }
  }
}
