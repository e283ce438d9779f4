/*
 * Gives PianoSettingFragment its Hilt fragment component. On attach it wraps the host context with
 * FragmentComponentManager, then casts the component to PianoSettingFragment_GeneratedInjector and
 * calls it. getContext and onGetLayoutInflater also hand out wrapped contexts, and the default
 * view-model factory is passed through Hilt's fragment factories. The component manager is created
 * lazily and at most once, even across threads, and inject does nothing after its first run.
 */
package com.melveren.aicourse.fragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.example.commonlib.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PianoSettingFragment: builds the fragment component when the fragment attaches and
 * injects the fragment once.
 */
public abstract class Hilt_PianoSettingFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the host context on first need and then kept, so getContext returns the same
   * wrapper each time.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a second onAttach, for example after the fragment is detached and added
   * again, does not inject a second time.
   */
  private boolean injected = false;

  Hilt_PianoSettingFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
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
    // While detached there is no host context, so null is returned instead of building a wrapper
    // around nothing.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so that views inflated for this fragment see the component-aware context
    // too.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PianoSettingFragment_GeneratedInjector) this.generatedComponent()).injectPianoSettingFragment(UnsafeCasts.<PianoSettingFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the one the base class supplies, so view models with injected
    // constructors can be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
