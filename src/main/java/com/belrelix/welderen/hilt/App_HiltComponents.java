/*
 * Defines the Dagger component tree Hilt builds for the app: SingletonC at the root,
 * ActivityRetainedC and ServiceC under it, ActivityC and ViewModelC under the retained component,
 * FragmentC and ViewC under the activity, and ViewWithFragmentC under the fragment. Each builder
 * module, once listed in a parent's modules, registers one subcomponent as that parent's child and
 * binds its Builder to the matching Hilt builder interface. Hilt's component managers then create
 * children through the builder entry points each parent implements. The injector interfaces in the
 * implements clauses supply the inject methods for the app, activities and fragments.
 */
package com.belrelix.welderen.hilt;

import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.NavActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.PdfViewActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.SearchActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.WebViewActivity_GeneratedInjector;
import com.zenmeno.tpms.db.TpmsModule;
import com.zenmeno.tpms.fragment.ModelFragment_GeneratedInjector;
import com.zenmeno.tpms.fragment.TirePressureAllOrCommonFragment_GeneratedInjector;
import com.zenmeno.tpms.fragment.TirePressureCommonFragment_GeneratedInjector;
import com.zenmeno.tpms.fragment.TpmsMenuAllFragment_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.document.AcademyActivity_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.document.RepairDocumentationFragment_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.oe.OeActivity_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.vehicle.VehicleChooseActivity_GeneratedInjector;
import com.zenmeno.tpms.viewmodel.ActivityModel_HiltModules;
import com.zenmeno.tpms.viewmodel.TpmsMenuAllModel_HiltModules;
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel_HiltModules;
import com.zenmeno.tpms.viewmodel.VehicleViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Serves only as a namespace for the nested components and modules, so it is never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Makes ServiceC a child of whichever component includes this module, which here is SingletonC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Lets the service component manager ask for the general ServiceComponentBuilder and receive
     * ServiceC's own builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Included by SingletonC, so ActivityRetainedC is created from the singleton component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * The retained-component builder entry point on SingletonC hands out this builder, which
     * starts an ActivityRetainedC that outlives configuration changes.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so each ActivityC is a child of a retained component and can
   * reach its bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * The activity component manager reaches this builder through the entry point that
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also included by ActivityRetainedC, so view models are children of the retained component
   * rather than of ActivityC and don't see activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory builds a ViewModelC through this binding for each view model it
     * creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityC, so views not attached to a fragment get activity bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Exposed through the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by ActivityC, making FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Reached through ActivityC's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included by FragmentC, so views inside fragments sit under the fragment component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the tree: it holds application-wide bindings such as the application context from
   * ApplicationContextModule and those from TpmsModule, and it includes the builder modules for
   * its two children. Both Singleton annotations are listed so that bindings scoped with either
   * the jakarta or the javax form are accepted here.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          TpmsModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The KeyModules of the four view-model modules sit here while their BindsModules sit in
   * ViewModelC; the keys tell the factory which view models Hilt constructs. The lifecycle and
   * SavedStateHandle wrapper modules give children the retained lifecycle and saved state.
   */
  @Subcomponent(
      modules = {
          ActivityModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          TpmsMenuAllModel_HiltModules.KeyModule.class,
          TpmsOrOEModel_HiltModules.KeyModule.class,
          VehicleViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Component managers receive this builder through the ActivityRetainedComponentBuilder binding
    // rather than by naming the class.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements the inject interfaces of ten activities, so an ActivityC injects each of them; the
   * default view-model factory module and entry points give them Hilt-aware ViewModelProvider
   * factories.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ChooseVehicleSingleListActivity_GeneratedInjector,
      NavActivity_GeneratedInjector,
      PdfViewActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      AcademyActivity_GeneratedInjector,
      OeActivity_GeneratedInjector,
      ProgrammeActivity_GeneratedInjector,
      ActivateAndProgrammeActivity_GeneratedInjector,
      VehicleChooseActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the BindsModules matching the KeyModules in ActivityRetainedC, so a new view model needs
   * both halves; scoped bindings here live as long as one view model.
   */
  @Subcomponent(
      modules = {
          ActivityModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          TpmsMenuAllModel_HiltModules.BindsModule.class,
          TpmsOrOEModel_HiltModules.BindsModule.class,
          VehicleViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules of its own and only adds view scope on top of ActivityC bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects five fragments; they get view-model factories through
   * DefaultViewModelFactories.FragmentEntryPoint, and views under them are built from
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ModelFragment_GeneratedInjector,
      TirePressureAllOrCommonFragment_GeneratedInjector,
      TirePressureCommonFragment_GeneratedInjector,
      TpmsMenuAllFragment_GeneratedInjector,
      RepairDocumentationFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has the same view scope as ViewC, but its parent is FragmentC, so views inside a fragment also
   * see fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules, so services see singleton bindings plus their own
   * service-scoped ones.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
