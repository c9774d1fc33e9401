/*
 * Base activity that ties AcademyActivity into Hilt. It lazily builds one
 * ActivityComponentManager, injects the activity's members once through a context-available
 * listener registered in the constructor, and routes default ViewModel creation through Hilt's
 * factory. In onCreate, after super.onCreate, it fetches the saved-state handle holder and seeds
 * it with the default creation extras when the holder is invalid. onDestroy clears that holder.
 */
package com.zenmeno.tpms.future.mvvm.document;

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

public abstract class Hilt_AcademyActivity<T extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<T, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject idempotent, so repeated context-available callbacks inject only once.
   */
  private boolean injected = false;

  /**
   * Assigned in onCreate, so it stays null if onDestroy runs without onCreate having set it;
   * onDestroy checks for that case.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_AcademyActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder has no extras yet. Giving it the default creation extras lets the
    // ViewModels that depend on it be built.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unsynchronized check avoids locking on every call, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory for the manager. The lock in componentManager means it is called at most
   * once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory( ) {
    // Wraps the superclass factory so Hilt-provided ViewModels are created by Hilt, with the
    // default factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the injection call so that a re-entrant inject call cannot inject a second
      // time.
      injected = true;
      ((AcademyActivity_GeneratedInjector) generatedComponent()).injectAcademyActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate because the holder comes from the component manager, which inject
    // has normally created by this point.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers an activity whose onCreate never assigned the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
