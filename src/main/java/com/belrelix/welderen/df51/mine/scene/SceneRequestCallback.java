package com.belrelix.welderen.df51.mine.scene;

import com.belrelix.welderen.df51.mine.databinding.SnRegisterFragmentBinding;
import com.drake.brv.BindingAdapter;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback holding two stored objects whose meaning depends on kind. Kinds 0 to 2
 * configure a request with a string and a scene, kind 3 reacts to an Integer, kind 4 to a Boolean,
 * and other kinds bind a BindingAdapter view holder. Each branch casts the stored fields and the
 * argument, so the constructor used and the kind must agree.
 */
public final class SceneRequestCallback implements Function1 {
    // Selects which scene handler this callback forwards to
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Stores the scene in second and the string in first, the reverse of its argument order, which
     * is the layout kinds 0 to 3 read. Java chooses this overload when the static argument types
     * are MvvmScene and String.
     */
    public SceneRequestCallback(MvvmScene mvvmScene, String str, int i) {
        kind = i;
        this.second = mvvmScene;
        this.first = str;
    }

    /**
     * Keeps the arguments in order; kind 4 reads an ActivityDeviceScene then a binding this way,
     * and the default reads a ChooseJobScene then a BindingAdapter.
     */
    public SceneRequestCallback(Object obj, Object obj2, int i) {
        kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return AboutUsScene$getAgreement$1.configureAgreementRequest((String) this.first, (AboutUsScene) this.second, (UrlRequest) obj);
            case 1:
                return ChangePswScene$initData$1$4$1.configureRequest((ChangePswScene) this.second, (String) this.first, (BodyRequest) obj);
            case 2:
                return RegistScene$getAgreement$1.configureAgreementRequest((String) this.first, (RegistScene) this.second, (UrlRequest) obj);
            case 3:
                return ActivityDeviceScene.requestDeviceListAfterRegister((ActivityDeviceScene) this.second, (String) this.first, (Integer) obj);
            case 4:
                return ActivityDeviceScene.onCameraPermissionResult((ActivityDeviceScene) this.first, (SnRegisterFragmentBinding) this.second, (Boolean) obj);
            default:
                return ChooseJobScene.bindTagItem((ChooseJobScene) this.first, (BindingAdapter) this.second, (BindingAdapter.BindingViewHolder) obj);
        }
    }
}
