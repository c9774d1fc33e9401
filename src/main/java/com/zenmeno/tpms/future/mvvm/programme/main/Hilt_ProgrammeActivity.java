/*
 * Lets Hilt inject ProgrammeActivity. The constructor registers a context-available listener whose
 * inject call asks the lazily created ActivityComponentManager's component to fill the activity's
 * fields. onCreate then takes the manager's SavedStateHandleHolder, and onDestroy clears it. The
 * default ViewModel factory is swapped for Hilt's activity factory.
 */
package com.zenmeno.tpms.future.mvvm.programme.main;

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

public abstract class Hilt_ProgrammeActivity<T extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<T, VM> implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by componentManager; volatile so the unlocked read sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ProgrammeActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits until the activity has a context, so it runs during ComponentActivity's
        // creation rather than in this constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_ProgrammeActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // An invalid holder is given the activity's default view-model creation extras; a valid
        // one keeps what it already has.
        if (savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt builds its own view models and leaves others to
        // that delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag is set before injecting, so a repeat call, even one made during injection,
        // returns without injecting again.
        if (!this.injected) {
            this.injected = true;
            ((ProgrammeActivity_GeneratedInjector) generatedComponent()).injectProgrammeActivity((ProgrammeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The field stays null until initSavedStateHandleHolder has run, so this check avoids a
        // NullPointerException in that case.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
