/*
 * Base activity that wires ActivateAndProgrammeActivity into Hilt. The constructor registers a
 * context-available listener that calls inject, which lazily obtains the activity component
 * through componentManager and injects the activity once. onCreate then takes the
 * SavedStateHandleHolder from the same manager, and onDestroy clears it. The default ViewModel
 * factory is wrapped so Hilt can supply ViewModels.
 */
package com.zenmeno.tpms.future.mvvm.usb;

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

public abstract class Hilt_ActivateAndProgrammeActivity<T extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<T, VM> implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked first read in componentManager sees a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Used only for the one-time creation of componentManager.
     */
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject against running twice on the same instance.
     */
    private boolean injected = false;

    public Hilt_ActivateAndProgrammeActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection is deferred until the activity's context is available, since the component
        // manager is built from the activity itself.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ActivateAndProgrammeActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // An invalid holder receives the default creation extras so saved-state handles for Hilt
        // ViewModels can be built; a valid holder is left untouched.
        if (savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Overridable factory; componentManager calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so Hilt-injected ViewModels come from the
        // component, while others still go through the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a re-entrant call during injection returns early.
        this.injected = true;
        ((ActivateAndProgrammeActivity_GeneratedInjector) generatedComponent()).injectActivateAndProgrammeActivity((ActivateAndProgrammeActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Must follow super.onCreate, by which point inject has already created the component
        // manager.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate never reached initSavedStateHandleHolder, so clear is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
