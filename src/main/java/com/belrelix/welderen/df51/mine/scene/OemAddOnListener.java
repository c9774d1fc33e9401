/*
 * Serves both as an adapter item click listener and as a code-field text-change listener, holding
 * two untyped references whose real types depend on the path taken. Item clicks always go to
 * OemAddOnScene.onCreate$lambda$5. Text changes are routed by kind to a ForgetPswScene, LoginScene
 * or RegistScene helper.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBinding;
import com.belrelix.welderen.df51.mine.databinding.SceneLoginBinding;
import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBinding;
import com.evtavo.baisc.widget.MNPasswordEditText;

public final class OemAddOnListener implements OnItemClickListener, MNPasswordEditText.OnTextChangeListener {

  public final int kind;
  /**
   * Held as Object because different paths store different types here; each branch casts it back,
   * and a mismatch throws ClassCastException.
   */
  public final Object scene;
  public final Object productBinding;

  public OemAddOnListener(Object oemAddOnScene, Object itemBinding, int kind) {
    this.kind = kind;
    this.scene = oemAddOnScene;
    this.productBinding = itemBinding;
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // Ignores kind and treats the second reference as an OemAddOnScene.SoftAdapter.
    OemAddOnScene.onCreate$lambda$5((OemAddOnScene) this.scene,
        (OemAddOnScene.SoftAdapter) this.productBinding, adapter, view, position);
  }

  @Override
  public void onTextChange(String newText, boolean isEmpty) {
    switch (this.kind) {
      case 1:
        ForgetPswScene.onCodeTextChange((ForgetPswScene) this.scene, (SceneForgetPswBinding) this.productBinding, newText,
            isEmpty);
        break;
      case 2:
        LoginScene.onCodeTextChange((SceneLoginBinding) this.scene, (LoginScene) this.productBinding, newText,
            isEmpty);
        break;
      default:
        RegistScene.onCodeFieldFocusChange((RegistScene) this.scene,
            (SceneRegisterBinding) this.productBinding, newText, isEmpty);
        break;
    }
  }
}
