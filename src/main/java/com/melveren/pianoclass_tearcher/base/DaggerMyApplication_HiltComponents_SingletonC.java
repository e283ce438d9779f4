/*
 * Builds the app's dependency graph as a chain of components. builder() takes the
 * ApplicationContextModule and returns SingletonCImpl, which makes retained and service
 * components. A retained component makes activity and view-model components, and an activity
 * component makes fragment and view components. Builders that take an input reject a null when it
 * is set and a missing one at build. Every request for a builder returns a new one. The view-model
 * map and key set are empty, so Hilt finds no view models in this graph.
 */
package com.melveren.pianoclass_tearcher.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.melveren.accountsecurity.face.FaceDetectActivity;
import com.melveren.aicourse.activity.OfflineOneMainAiTeachingActivity;
import com.melveren.aicourse.fragment.PianoSettingFragment;
import com.melveren.pianoclass_tearcher.activity.practice.imp.SVGSheetMainImp_Factory;
import com.melveren.pianoclass_tearcher.di.SVGHelperInjector;
import com.melveren.pianoclass_tearcher.service.MyPianoService;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger's implementation of the component tree in MyApplication_HiltComponents: one Builder and
 * one Impl per component, each child holding its parents.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyApplication_HiltComponents_SingletonC {
  // Not instantiable; builder() is the only way in.
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until applicationContextModule is called; build refuses to go on without it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Returns the builder so calls can chain; calling it twice keeps the last module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws a NullPointerException here, so a null module fails where it is passed
      // rather than at build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if the module was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The singleton component only stores the module; nothing else is made at this point.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Takes no input, because a retained component needs only its singleton parent.
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // Each build makes a new retained component with its own lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws at once; a second call replaces the first.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // build fails with IllegalStateException if activity was not called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is passed on, but ActivityCImpl does not store it.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The new fragment component shares the activity and retained components this builder was
      // made with.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(FragmentCImpl fragmentCImpl) {
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view is required, but ViewWithFragmentCImpl keeps only its fragment parent.
      return new ViewWithFragmentCImpl(fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The same holds for ViewCImpl, which keeps only its activity parent.
      return new ViewCImpl(activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(ActivityRetainedCImpl activityRetainedCImpl) {
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null inputs throw at once; the two inputs may be set in either order.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Both inputs must be set before build; the component then stores neither of them, only the
      // retained parent.
      return new ViewModelCImpl(activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // ServiceCImpl keeps only the singleton parent; the service itself is not stored.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final FragmentCImpl fragmentCImpl;

    /**
     * viewParam was checked by the builder but is not stored; this component exposes nothing of
     * its own.
     */
    private ViewWithFragmentCImpl(FragmentCImpl fragmentCImpl, View viewParam) {
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * PianoSettingFragment gets a new volume tool from SVGHelperInjector on each injection.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * fragmentParam is not stored; only the three parents are kept.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectPianoSettingFragment(PianoSettingFragment pianoSettingFragment) {
      // This is a direct field write, so mMaterialTool must stay non-private and visible from this
      // package for this line to compile.
      pianoSettingFragment.mMaterialTool = SVGHelperInjector.provideMaterialVolume();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use their activity's factory, so they see the same empty view-model keys.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder per call, tied to this fragment component.
      return new ViewWithFragmentCBuilder(this);
    }
  }

  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final ActivityCImpl activityCImpl;

    private ViewCImpl(ActivityCImpl activityCImpl, View viewParam) {
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * FaceDetectActivity declares no injected members. OfflineOneMainAiTeachingActivity gets a new
   * SVGSheetMainImp on each injection.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * activityParam is not stored; only the two parents are kept.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectFaceDetectActivity(FaceDetectActivity faceDetectActivity) {
    }

    @Override
    public void injectOfflineOneMainAiTeachingActivity(OfflineOneMainAiTeachingActivity offlineOneMainAiTeachingActivity) {
      // The same kind of direct field write as for the fragment, so mSVGSheet must stay visible to
      // this class.
      offlineOneMainAiTeachingActivity.mSVGSheet = SVGSheetMainImp_Factory.newInstance();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory from the empty key set and a new view-model builder tied to
      // this activity's retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Empty, so no view-model class is marked for Hilt under this activity.
      return Collections.<String>emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component on, so fragments get the same singleton and retained
      // parents as the activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components hold only this activity component.
      return new ViewCBuilder(this);
    }
  }

  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCImpl(ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // An empty map, so no Hilt provider serves any view model.
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }

  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Filled in the constructor and read only through getActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck makes the lifecycle on the first get() and returns that same object on every
      // later get() for this retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle; later calls return the same one.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMyPianoService(MyPianoService myPianoService) {
    }
  }

  /**
   * MyApplication declares no injected members; the fragment getContext fix stays enabled (empty
   * set).
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // The module is kept as given, since Builder.build has already rejected a missing one.
      this.applicationContextModule = applicationContextModuleParam;
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new retained-component builder, and all of them share this singleton
      // parent.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get a builder that links them to this singleton component.
      return new ServiceCBuilder(this);
    }
  }
}
