/*
 * Wires Hilt dependency injection into the BaseActivity lifecycle for OeActivity. The constructor
 * registers a listener that injects once AndroidX reports a Context, early in creation. Injection
 * pulls the activity component from a lazily created ActivityComponentManager. onCreate then binds
 * the SavedStateHandleHolder from that manager and onDestroy clears it, while the default
 * ViewModel factory is replaced by one that can build Hilt view models.
 */
package com.zenmeno.tpms.future.mvvm.oe;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evtavo.baseres.base.mvvm.BaseActivity;
import com.evtavo.baseres.base.mvvm.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt 为 OeActivity 生成的基类。
 */
public abstract class Hilt_OeActivity<T extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<T, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Dedicated lock for creating componentManager, so code that synchronizes on the activity itself
   * cannot contend with it.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that the component's injection runs at most once per instance.
   */
  private boolean injected = false;

  public Hilt_OeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor makes the listener present before the activity starts
    // dispatching context availability.
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private SavedStateHandleHolder savedStateHandleHolder;
  private void initSavedStateHandleHolder() {
    // Reads the holder through componentManager(), which creates the manager first if it does not
    // exist yet.
    savedStateHandleHolder = ((SavedStateHandleHolder) (componentManager().getSavedStateHandleHolder()));
    // An invalid holder is given the activity's default ViewModel creation extras; a valid one is
    // left as it is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt view models are built by Hilt, while other view
    // models still go to the default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Sets the flag before injecting, then casts the component to the OeActivity injector and
    // passes this instance, treated as an OeActivity, to have its members filled.
    if (!injected) {
      injected = true;
      ((OeActivity_GeneratedInjector) generatedComponent())
          .injectOeActivity(((OeActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unsynchronized first check skips locking once the manager exists, and the second check
    // inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context-available listener has already
    // injected this activity.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null if onCreate never reached initSavedStateHandleHolder, and clearing is
    // skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
