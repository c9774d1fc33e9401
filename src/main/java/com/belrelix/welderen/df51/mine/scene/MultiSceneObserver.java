/*
 * LiveData observer shared by many scenes in this package: the scene is stored as MvvmScene, and
 * the constructor kind picks which concrete scene type it is cast to and which static handler gets
 * each emitted value. The value itself is passed uncast, so every handler decides how to read it.
 */
package com.belrelix.welderen.df51.mine.scene;

import androidx.lifecycle.Observer;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class MultiSceneObserver implements Observer {
    public final int kind;
    /**
     * Must be an instance of the scene class matched by kind; the constructor checks nothing, so a
     * mismatch shows up only as a ClassCastException when the first value arrives.
     */
    public final MvvmScene scene;

    public MultiSceneObserver(MvvmScene mvvmScene, int i) {
        this.kind = i;
        this.scene = mvvmScene;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds are bound to scene types by number, e.g. kind 9 casts to LoginScene and calls
        // onLoginMessage; renumbering a case changes what every caller's existing kind means.
        switch (this.kind) {
            case 0:
                AccountCancellationGetVerifyCodeScene.onMessage((AccountCancellationGetVerifyCodeScene) this.scene, obj);
                return;
            case 1:
                AccountSecutiryScene.onUserInfoReceived((AccountSecutiryScene) this.scene, obj);
                return;
            case 2:
                AccountSettingsScene.onUserInfoEvent((AccountSettingsScene) this.scene, obj);
                return;
            case 3:
                ChangePswScene.onChangePswMessage((ChangePswScene) this.scene, obj);
                return;
            case 4:
                ChooseCommunityScene.onCommunityEvent((ChooseCommunityScene) this.scene, obj);
                return;
            case 5:
                ChooseJobScene.onMineMessage((ChooseJobScene) this.scene, obj);
                return;
            case 6:
                DemoScene.onDemoEvent((DemoScene) this.scene, obj);
                return;
            case 7:
                DisplaySettingsScene.onMessageReceived((DisplaySettingsScene) this.scene, obj);
                return;
            case 8:
                FcaBuyScene.onUrlResult((FcaBuyScene) this.scene, obj);
                return;
            case 9:
                LoginScene.onLoginMessage((LoginScene) this.scene, obj);
                return;
            case 10:
                MedalsScene.onMessageReceived((MedalsScene) this.scene, obj);
                return;
            case 11:
                MineAuthenticationScene.onAuthResult((MineAuthenticationScene) this.scene, obj);
                return;
            case 12:
                MineCommunityScene.onCommunityEvent((MineCommunityScene) this.scene, obj);
                return;
            case 13:
                MineDynamicListScene.onDynamicListReceived((MineDynamicListScene) this.scene, obj);
                return;
            case 14:
                MineFollowingScene.handleMessage((MineFollowingScene) this.scene, obj);
                return;
            case 15:
                MineLikedScene.onLikesListReceived((MineLikedScene) this.scene, obj);
                return;
            case 16:
                MineMaintenanceScene.onMessengerResult((MineMaintenanceScene) this.scene, obj);
                return;
            case 17:
                MineResetPwdScene.onVerifyCodeResult((MineResetPwdScene) this.scene, obj);
                return;
            case 18:
                MineSetPwdScene.onPasswordChanged((MineSetPwdScene) this.scene, obj);
                return;
            case 19:
                MineSystemMsgScene.onMessageListLoaded((MineSystemMsgScene) this.scene, obj);
                return;
            case 20:
                MyVehicleScene.onViewModelResult((MyVehicleScene) this.scene, obj);
                return;
            case 21:
                RegistScene.onVerifyCodeResult((RegistScene) this.scene, obj);
                return;
            // ShopScene has no number of its own and takes every kind outside 0 to 21, so a new
            // case with the number its callers pass would take their values away from
            // onDataLoaded.
            default:
                ShopScene.onDataLoaded((ShopScene) this.scene, obj);
                return;
        }
    }
}
