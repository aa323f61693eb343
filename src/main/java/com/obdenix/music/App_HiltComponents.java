/*
 * Declares the Hilt component hierarchy as abstract types: singleton, activity-retained, activity,
 * fragment, view, view-with-fragment, view-model and service. Each nested class joins its Hilt
 * component interface with the injector and entry-point interfaces that must be reachable from it.
 * Each child has a Builder that its parent's component manager uses to create it. A new entry
 * point or injected Android class needs its interface listed on the matching component here;
 * otherwise the cast in its Hilt_ base class throws ClassCastException at run time.
 */
package com.obdenix.music;

import com.obdenix.music.playback.ExoDownloadService_GeneratedInjector;
import com.obdenix.music.playback.MusicService_GeneratedInjector;
import com.obdenix.music.ui.screens.wrapped.HiltWrapper_WrappedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component tree that DaggerApp_HiltComponents_SingletonC implements: one abstract class per
 * Hilt component and one builder interface per child component. Each class lists the entry points
 * installed in its component, so that the implementation's overrides have supertypes.
 */
public final class App_HiltComponents {
  /**
   * The class is never instantiated; it only groups the nested component types.
   */
  private App_HiltComponents() {
  }

  /**
   * Root component, alive for the whole process. It injects App, hands out the builders for
   * activity-retained and service components, and exposes the Wrapped entry point.
   */
  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
      App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_WrappedEntryPoint {
  }

  /**
   * Outlives configuration changes of an activity. It creates activity components and exposes the
   * retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Each child Builder is what the parent's component manager calls to create the child
     * component.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance. It injects MainActivity, supplies the default ViewModel factories,
   * and builds the fragment and view components.
   */
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      MainActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Lists no fragment injector, so it only supplies ViewModel factories and view-with-fragment
   * builders.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Created per ViewModel. Its entry point gives HiltViewModelFactory the providers that
   * hiltViewModel() calls resolve through.
   */
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * MusicService and ExoDownloadService are injected through this service-scoped component.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      ExoDownloadService_GeneratedInjector,
      MusicService_GeneratedInjector {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
