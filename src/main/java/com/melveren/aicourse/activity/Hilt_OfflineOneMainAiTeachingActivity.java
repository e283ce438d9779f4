/*
 * A context-available listener is registered in the constructor, so inject runs before the
 * subclass's onCreate body. The component manager is created on first use with double-checked
 * locking, and the component it yields performs the injection. The default ViewModel factory is
 * replaced by Hilt's activity factory, which wraps the platform default.
 */
package com.melveren.aicourse.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OfflineOneMainAiTeachingActivity: the activity is injected once its context is
 * available, before its onCreate body runs.
 */
public abstract class Hilt_OfflineOneMainAiTeachingActivity extends BaseBleAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a thread that sees a non-null manager also sees it fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection happen at most once per instance.
   */
  private boolean injected = false;

  Hilt_OfflineOneMainAiTeachingActivity() {
    super();
    // Registered in the constructor, so the listener is in place before the context becomes
    // available.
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

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager, and with it the component.
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
      // Set before the cast call, so a repeated callback skips injection.
      injected = true;
      ((OfflineOneMainAiTeachingActivity_GeneratedInjector) this.generatedComponent()).injectOfflineOneMainAiTeachingActivity(UnsafeCasts.<OfflineOneMainAiTeachingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory go through Hilt's factory, which falls back
    // to the default one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
