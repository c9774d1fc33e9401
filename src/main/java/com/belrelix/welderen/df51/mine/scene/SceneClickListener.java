package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.LayoutShopBinding;
import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBinding;
import com.belrelix.welderen.df51.mine.databinding.SceneHelpSearchBinding;

/**
 * Dispatches clicks for many screens, keeping an untyped target and casting it to the type its
 * kind code needs before calling that screen's static click handler with the clicked view.
 */
public final class SceneClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Usually a scene, but kinds 9, 10 and the default take data-binding objects and kind 14 takes
     * a spinner popup window, so the caller must pair each kind with the matching object type.
     */
    public final Object target;

    public SceneClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 18 are explicit; any other value, such as 19 or -1, casts the target to
        // LayoutShopBinding, so an unassigned code fails with ClassCastException unless the target
        // happens to be that binding.
        switch (this.kind) {
            case 0:
                AboutYouScene.onSaveClick((AboutYouScene) this.target, view);
                break;
            case 1:
                AccountCancellationLastStepScene.onDeleteAccountClick((AccountCancellationLastStepScene) this.target, view);
                break;
            case 2:
                ActivityDeviceScene.onRegisterClick((ActivityDeviceScene) this.target, view);
                break;
            case 3:
                ChooseBrithdayScene.onConfirmClick((ChooseBrithdayScene) this.target, view);
                break;
            case 4:
                ChooseCommunityScene.onConfirmClick((ChooseCommunityScene) this.target, view);
                break;
            case 5:
                ChooseJobScene.onConfirmClick((ChooseJobScene) this.target, view);
                break;
            case 6:
                // The handler sits on the event type nested in DemoScene, yet still receives the
                // DemoScene target.
                DemoScene.MineSceneEvent.onDemoClick((DemoScene) this.target, view);
                break;
            case 7:
                FeedbackTypeScene.openFeedbackSubmit((FeedbackTypeScene) this.target, view);
                break;
            case 8:
                ForgetPswScene.onBackClick((ForgetPswScene) this.target, view);
                break;
            case 9:
                // Unlike kind 8, which passes the ForgetPswScene, this case passes the screen's
                // binding, so the target type differs between these two neighbouring codes.
                ForgetPswScene.onClearClick((SceneForgetPswBinding) this.target, view);
                break;
            case 10:
                HelpSearchScene.onClearSearchClick((SceneHelpSearchBinding) this.target, view);
                break;
            case 11:
                MineCommunityScene.onCommunityClick((MineCommunityScene) this.target, view);
                break;
            case 12:
                MineEmailVerificationScene.onVerifyClick((MineEmailVerificationScene) this.target, view);
                break;
            case 13:
                MineResetPwdScene.onResetClick((MineResetPwdScene) this.target, view);
                break;
            case 14:
                // The target here is the popup window nested in MyDeviceScene, not the scene
                // itself.
                MyDeviceScene.MySpinnerPopWindow.onSpinnerClick((MyDeviceScene.MySpinnerPopWindow) this.target, view);
                break;
            case 15:
                MyVehicleScene.onAddVehicleClick((MyVehicleScene) this.target, view);
                break;
            case 16:
                OemAddOnDetailScene.onBuyClick((OemAddOnDetailScene) this.target, view);
                break;
            case 17:
                OemAddOnScene.onAddOnClick((OemAddOnScene) this.target, view);
                break;
            case 18:
                RegistScene.dismissCantReceiveCodeDialog((RegistScene) this.target, view);
                break;
            default:
                ShopScene.onVinDropdownClick((LayoutShopBinding) this.target, view);
        }
    }
}
