/*
 * Wires TirePressureCommonFragment into the fragment component. The first attach wraps the host
 * context in a component context and injects fields through the component, and the injected flag
 * holds later attaches back from injecting again. generatedComponent and inject share one lazily
 * built FragmentComponentManager. The wrapped context is what getContext returns and what the
 * layout inflater uses, and default view model lookups go through a factory wrapped with this
 * fragment.
 */
package com.zenmeno.tpms.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evtavo.baseres.base.mvvm.BaseFragment;
import com.evtavo.baseres.base.mvvm.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TirePressureCommonFragment. It wraps the fragment's context in the fragment component and
 * injects fields once, when the fragment is attached.
 */
public abstract class Hilt_TirePressureCommonFragment<T extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<T, VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a manager written under the lock is seen by threads that read it without the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turned true just before injecting, so at most one injection runs per instance, even when it
   * fails.
   */
  private boolean injected = false;

  Hilt_TirePressureCommonFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with an exception when the fragment comes back attached to another activity than the
    // one its wrapper was built from.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // No host means no context to wrap, so null comes back and no wrapper is built.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the base inflater so views of this fragment are inflated with the component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The check is repeated inside the lock, so a thread that waited on it reuses the manager
    // another thread has just created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TirePressureCommonFragment_GeneratedInjector) this.generatedComponent()).injectTirePressureCommonFragment(UnsafeCasts.<TirePressureCommonFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed with the fragment to DefaultViewModelFactories, so default view
    // model lookups use the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
