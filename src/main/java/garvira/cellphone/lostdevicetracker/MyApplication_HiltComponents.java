package garvira.cellphone.lostdevicetracker;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import garvira.cellphone.lostdevicetracker.di.AppModule;
import garvira.cellphone.lostdevicetracker.di.ServiceModule;
import garvira.cellphone.lostdevicetracker.di.SingletonModule;
import garvira.cellphone.lostdevicetracker.gpsTracker.GpsTrackerViewModel_HiltModules;
import garvira.cellphone.lostdevicetracker.services.TrackingService_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.CallAnnouncerActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.ClapActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.CompassViewActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.DetailGpsActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.GpsTrackerHistoryActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.HomeScreenActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.IntruderAlertActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.LanguageActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.PerformActionActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.PrivacyPolicyActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.SplashScreenActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.StartServiceActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.TrackMeActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.UserProfileActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.ViewIntrudersActivity_GeneratedInjector;
import garvira.cellphone.lostdevicetracker.ui.activities.WhisleDetectionActivity_GeneratedInjector;

/**
 * Holds the app's component tree. SingletonC is the root, with ActivityRetainedC and ServiceC
 * below it. ActivityC and ViewModelC sit below ActivityRetainedC, and FragmentC and ViewC below
 * ActivityC. A subcomponent can be built only from a parent whose modules list that subcomponent's
 * builder module.
 */
public final class MyApplication_HiltComponents {
  /**
   * Never instantiated; the class only groups the nested component types.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * ViewWithFragmentC installs no modules and no child builder module, so nothing can be nested
   * below it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installing ViewWithFragmentCBuilderModule here makes views created with a fragment children of
   * FragmentC, so they can reach fragment-level bindings.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = MyApplication_HiltComponents.ViewC.class)
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * The GpsTrackerViewModel BindsModule is installed here, while its KeyModule sits on
   * ActivityRetainedC. Both must stay installed for HiltViewModelFactory to create that ViewModel.
   */
  @Subcomponent(
      modules = {
          GpsTrackerViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = MyApplication_HiltComponents.ViewModelC.class)
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Subcomponent(
      modules = {
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      CallAnnouncerActivity_GeneratedInjector, ClapActivity_GeneratedInjector,
      CompassViewActivity_GeneratedInjector, DetailGpsActivity_GeneratedInjector,
      GpsTrackerHistoryActivity_GeneratedInjector, HomeScreenActivity_GeneratedInjector,
      IntruderAlertActivity_GeneratedInjector, LanguageActivity_GeneratedInjector,
      PerformActionActivity_GeneratedInjector, PrivacyPolicyActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector, StartServiceActivity_GeneratedInjector,
      TrackMeActivity_GeneratedInjector, UserProfileActivity_GeneratedInjector,
      ViewIntrudersActivity_GeneratedInjector, WhisleDetectionActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = MyApplication_HiltComponents.ActivityC.class)
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * This component is retained across configuration changes, so ViewModelC instances built from it
   * can outlive a single ActivityC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          GpsTrackerViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class)
  static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ServiceModule is installed only on this component, so its bindings are visible to
   * TrackingService and not to activities or view models.
   */
  @Subcomponent(
      modules = ServiceModule.class
  )
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      TrackingService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = MyApplication_HiltComponents.ServiceC.class)
  static interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(subcomponents = MyApplication_HiltComponents.FragmentC.class)
  static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class)
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SingletonModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, MyApplication_GeneratedInjector {
  }
}
