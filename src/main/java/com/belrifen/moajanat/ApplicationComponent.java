/*
 * Wires the app's object graph for Hilt. Builder requires an ApplicationContextModule, defaults
 * the two network modules, and returns SingletonComponentImpl, which caches five app-wide objects
 * behind id-switched providers and builds repositories, DAOs and use cases fresh on each call.
 * Child components for services, retained activities, activities, view models, fragments and views
 * are each made by a builder that checks its required input, and each keeps parent references to
 * reach shared state. View models flow through the activity component, which pairs a class-name
 * key map with a ViewModelComponentBuilderImpl whose component maps the same names to constructing
 * providers.
 */
package com.belrifen.moajanat;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.belrifen.domaincategoriesrecipes.data.local.CategoryRepositoryImpl;
import com.belrifen.domaincategoriesrecipes.data.local.FavoriteRecipesRepositoryImpl;
import com.belrifen.domaincategoriesrecipes.data.local.RecipesRepositoryImpl;
import com.belrifen.domaincategoriesrecipes.data.local.database.RecipesRoomDatabase;
import com.belrifen.domaincategoriesrecipes.di.CategoriesDaoModule;
import com.belrifen.domaincategoriesrecipes.di.CategoryDomainToDtoMapperModule;
import com.belrifen.domaincategoriesrecipes.di.CategoryDtoToDomainMapperModule;
import com.belrifen.domaincategoriesrecipes.di.RecipesDatabaseModule;
import com.belrifen.domaincategoriesrecipes.di.RecipeResponseToDomainMapperModule;
import com.belrifen.domaincategoriesrecipes.di.RecipeDtoToDomainMapperModule;
import com.belrifen.domaincategoriesrecipes.di.RecipeDomainToDtoMapperModule;
import com.belrifen.domaincategoriesrecipes.di.RecipesDaoModule;
import com.belrifen.domainsettings.data.repository.SettingsRepositoryImpl;
import com.belrifen.domainsettings.di.AppInfoEntityMapperModule;
import com.belrifen.domainsettings.di.SettingsServiceModule;
import com.belrifen.domainsettings.di.AppSettingsMapperModule;
import com.belrifen.domainsettings.di.AppInfoResponseMapperModule;
import com.belrifen.domainsettings.domain.usecase.settings.ObserveOrFetchAppSettingsUseCase;
import com.belrifen.domainsettings.domain.usecase.settings.UpdateAppInfoUseCase;
import com.belrifen.domainsettings.presentation.ads.AdsViewModel;
import com.belrifen.domainsettings.presentation.ads.AdsViewModel_HiltModules$KeyModule;
import com.belrifen.featureIntro.ui.splash.SplashScreenViewModel;
import com.belrifen.featureIntro.ui.splash.SplashScreenViewModel_HiltModules$KeyModule;
import com.belrifen.feature_side_menu.SettingsViewModel;
import com.belrifen.feature_side_menu.SettingsViewModel_HiltModules$KeyModule;
import com.belrifen.featurecategory.categorieslist.CategoryListViewModel;
import com.belrifen.featurecategory.categorieslist.CategoryListViewModel_HiltModules$KeyModule;
import com.belrifen.featurecategory.favouritesrecipeslist.FavouriteRecipesListViewModel;
import com.belrifen.featurecategory.favouritesrecipeslist.FavouriteRecipesListViewModel_HiltModules$KeyModule;
import com.belrifen.featurecategory.recipedetails.ui.RecipeDetailsViewModel;
import com.belrifen.featurecategory.recipedetails.ui.RecipeDetailsViewModel_HiltModules$KeyModule;
import com.belrifen.featurecategory.recipeslist.RecipesListViewModel;
import com.belrifen.featurecategory.recipeslist.RecipesListViewModel_HiltModules$KeyModule;
import com.belrifen.featurecategory.search.SearchViewModel;
import com.belrifen.featurecategory.search.SearchViewModelNameCache;
import com.belrifen.featurecategory.search.SearchViewModelNameHolder;
import com.belrifen.featurecategory.search.SearchViewModel_HiltModules$KeyModule;
import com.belrifen.moajanat.fcm.MyFirebaseMessagingService;
import com.belrifen.moajanat.fcm.MyFirebaseMessagingService_MembersInjector;
import com.belrifen.moajanat.ui.MainActivity;
import com.belrifen.networking.di.OkHttpClientModule;
import com.belrifen.networking.di.RetrofitModule;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import app.update.check.UpdateChecker;
import com.belrifen.domaincategoriesrecipes.data.local.dao.CategoryDao;
import com.belrifen.domaincategoriesrecipes.data.local.dao.RecipeDao;
import networking.factory.ConverterFactoryProvider;
import networking.factory.JsonProvider;
import networking.factory.OkHttpClientProvider;
import networking.factory.RetrofitProvider;
import com.belrifen.core.datastore.DataStoreModule;
import preferences.PreferencesStore;
import settings.SettingsApi;
import settings.SettingsRemoteDataSourceImpl;
import app.seed.data.CategorySeeder;
import search.GetAllCategories;
import search.GetAllFavRecipes;
import search.GetRecipe;
import search.GetAllRecipes;
import search.SearchRecipesUseCase;
import search.ChangeRecipeFavorite;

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
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Dependency wiring for the application component and its child components. */
public abstract class ApplicationComponent {
  /**
   * Called from BaseApplication; the Builder constructor is private, so this is the only way to
   * obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only applicationContextModule can be set from outside; the two network module fields have no
   * setter, so build() fills them with new default instances, and a second build() on the same
   * Builder reuses those instances.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;
    private OkHttpClientModule okHttpClientModule;
    private RetrofitModule retrofitModule;

    public Builder applicationContextModule(ApplicationContextModule module) {
      // checkNotNull throws at once on null, so a null module fails here rather than later inside
      // build().
      applicationContextModule = Preconditions.checkNotNull(module);
      return this;
    }

    public ApplicationHiltComponent build() {
      // Throws IllegalStateException if applicationContextModule() was never called; the network
      // modules, by contrast, are optional and defaulted below.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (okHttpClientModule == null) {
        okHttpClientModule = new OkHttpClientModule();
      }
      if (retrofitModule == null) {
        retrofitModule = new RetrofitModule();
      }
      return new SingletonComponentImpl(applicationContextModule, okHttpClientModule, retrofitModule);
    }

    private Builder() {}
  }

  /**
   * App-wide component. Five bindings sit in Provider fields so they are built once; everything
   * else is recomputed by the plain methods below on every call, and child components call back
   * into those methods through their singletonComponent reference.
   */
  private static final class SingletonComponentImpl extends ApplicationHiltComponent {
    /**
     * Assigned only in initialize(); read by SwitchingProvider, preferencesStore(),
     * settingsRemoteDataSource() and the view model providers.
     */
    Provider dataStoreProvider;
    Provider converterFactoryProvider;
    Provider retrofitProvider;
    Provider settingsApiProvider;
    Provider observeOrFetchAppSettingsUseCaseProvider;
    /**
     * Self reference handed to every SwitchingProvider and child builder so they can call this
     * component's package-private factory methods and read its module fields.
     */
    private final SingletonComponentImpl singletonComponent = this;
    private final ApplicationContextModule applicationContextModule;
    private final RetrofitModule retrofitModule;
    private final OkHttpClientModule okHttpClientModule;

    SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
        OkHttpClientModule okHttpClientModuleParam, RetrofitModule retrofitModuleParam) {
      applicationContextModule = applicationContextModuleParam;
      retrofitModule = retrofitModuleParam;
      okHttpClientModule = okHttpClientModuleParam;
      // Module fields are assigned before initialize(); the providers read them only when get()
      // runs, so nothing is constructed while the component is being built.
      initialize(applicationContextModuleParam, okHttpClientModuleParam, retrofitModuleParam);
    }

    private void initialize(ApplicationContextModule applicationContextModuleParam,
        OkHttpClientModule okHttpClientModuleParam, RetrofitModule retrofitModuleParam) {
      // DoubleCheck caches with locking so one instance exists even under concurrent first calls;
      // SingleCheck also caches but may run the factory more than once if threads race. Ids follow
      // SwitchingProvider.get(): 0 DataStore, 3 converter factory, 2 Retrofit, 1 settings API, 4
      // settings use case; assignment order here is irrelevant because providers reach each other
      // only inside get().
      dataStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 0));
      converterFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonComponent, 3));
      retrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 2));
      settingsApiProvider = SingleCheck.provider(new SwitchingProvider(singletonComponent, 1));
      observeOrFetchAppSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 4));
    }

    /**
     * Both values are built fresh from the factory methods, so the application holds its own
     * CategorySeeder and UpdateAppInfoUseCase.
     */
    private MainApplication injectMainApplication(MainApplication application) {
      MainApplicationMembersInjector.injectSeeder(application, categorySeeder());
      MainApplicationMembersInjector.injectUpdateAppInfoUseCase(application, updateAppInfoUseCase());
      return application;
    }

    @Override
    public void inject(MainApplication application) {
      injectMainApplication(application);
    }

    /**
     * A new PreferencesStore on every call, but each wraps the same DataStore from the DoubleCheck
     * provider.
     */
    PreferencesStore preferencesStore() {
      return new PreferencesStore((DataStore) dataStoreProvider.get());
    }

    /**
     * Asks for the database through recipesRoomDatabase() on every call, then derives the DAO from
     * it.
     */
    CategoryDao categoryDao() {
      return CategoriesDaoModule.provideCategoryDao(recipesRoomDatabase());
    }

    /**
     * Uncached: each call yields a new repository with the DAO and mappers obtained at that
     * moment.
     */
    CategoryRepositoryImpl categoryRepositoryImpl() {
      return new CategoryRepositoryImpl(categoryDao(), CategoryDtoToDomainMapperModule.provideCategoryDtoToDomainMapper(),
          CategoryDomainToDtoMapperModule.provideCategoryDomainToDtoMapper());
    }

    /**
     * Builds the seeder from a new category repository, a new recipes repository and a new
     * PreferencesStore; only injectMainApplication() calls it.
     */
    CategorySeeder categorySeeder() {
      return new CategorySeeder(categoryRepositoryImpl(), recipesRepositoryImpl(), preferencesStore());
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Uses the same RecipeDao factory as recipesRepositoryImpl(), each call getting its own DAO
     * instance.
     */
    FavoriteRecipesRepositoryImpl favoriteRecipesRepositoryImpl() {
      return new FavoriteRecipesRepositoryImpl(recipesDao(), RecipeDomainToDtoMapperModule.provideRecipeDomainToDtoMapper(),
          RecipeDtoToDomainMapperModule.provideRecipeDtoToDomainMapper());
    }

    /**
     * Not cached; its one caller is the Retrofit binding (id 2), which is DoubleCheck-cached, so
     * in practice one client is built for the single Retrofit.
     */
    OkHttpClient okHttpClient() {
      return OkHttpClientProvider.provideOkHttpClient(okHttpClientModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    RecipeDao recipesDao() {
      return RecipesDaoModule.provideRecipesDao(recipesRoomDatabase());
    }

    /**
     * Uncached; it also needs the app context and a Json from JsonProvider, which the converter
     * factory (id 3) obtains through its own JsonProvider call.
     */
    RecipesRepositoryImpl recipesRepositoryImpl() {
      return new RecipesRepositoryImpl(recipesDao(), RecipeDomainToDtoMapperModule.provideRecipeDomainToDtoMapper(),
          RecipeDtoToDomainMapperModule.provideRecipeDtoToDomainMapper(),
          RecipeResponseToDomainMapperModule.provideRecipeResponseToDomainMapper(),
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          JsonProvider.provideJson(retrofitModule));
    }

    /**
     * Not cached here: each call goes back to RecipesDatabaseModule, and categoryDao() and
     * recipesDao() each make their own request. Whether they receive one shared database is
     * decided by that factory.
     */
    RecipesRoomDatabase recipesRoomDatabase() {
      return RecipesDatabaseModule.provideRecipesDatabase(
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Fresh data source per call, but the SettingsApi comes from the SingleCheck provider, so the
     * data sources normally share one API object.
     */
    SettingsRemoteDataSourceImpl settingsRemoteDataSource() {
      return new SettingsRemoteDataSourceImpl((SettingsApi) settingsApiProvider.get());
    }

    /**
     * Uncached; ObserveOrFetchAppSettingsUseCase receives one when its DoubleCheck provider first
     * runs, while every updateAppInfoUseCase() call builds another.
     */
    SettingsRepositoryImpl settingsRepositoryImpl() {
      return new SettingsRepositoryImpl(settingsRemoteDataSource(), AppSettingsMapperModule.provideAppSettingsMapper(),
          AppInfoEntityMapperModule.provideAppInfoEntityMapper(), AppInfoResponseMapperModule.provideAppInfoResponseMapper());
    }

    /**
     * Called for the application and for each MyFirebaseMessagingService injection, so each of
     * those receives its own use case and repository.
     */
    UpdateAppInfoUseCase updateAppInfoUseCase() {
      return new UpdateAppInfoUseCase(settingsRepositoryImpl(), DispatcherProvider.provideDispatcher());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(singletonComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl(singletonComponent);
    }

    /**
     * One Provider class serves all five cached singleton bindings; the int id picks which object
     * get() constructs, and the DoubleCheck or SingleCheck wrapper from initialize() does the
     * caching.
     */
    private static final class SwitchingProvider implements Provider {
      private final SingletonComponentImpl singletonComponent;
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // Ids map as 0 DataStore, 1 settings API, 2 Retrofit, 3 converter factory, 4 settings use
        // case; any other id throws AssertionError. Example: the first settingsApiProvider.get()
        // runs id 1, which asks retrofitProvider (id 2), which builds an OkHttpClient and then
        // asks converterFactoryProvider (id 3), so client, converter, Retrofit and API are created
        // in that order.
        if (id != 0) {
          if (id != 1) {
            if (id != 2) {
              if (id != 3) {
                if (id != 4) {
                  throw new AssertionError(id);
                }
                // Uses a fresh SettingsRepositoryImpl; because this id is DoubleCheck-wrapped,
                // that repository lives as long as the component.
                return new ObserveOrFetchAppSettingsUseCase(singletonComponent.settingsRepositoryImpl());
              }
              // Both the Json and the converter factory take retrofitModule, so the module
              // instance chosen in Builder.build() drives serialization here.
              return ConverterFactoryProvider.provideConverterFactory(singletonComponent.retrofitModule,
                  JsonProvider.provideJson(singletonComponent.retrofitModule));
            }
            // Arguments evaluate left to right, so the OkHttpClient is created before the
            // converter factory provider is first consulted.
            return RetrofitProvider.provideRetrofit(singletonComponent.retrofitModule, singletonComponent.okHttpClient(),
                (Converter.Factory) singletonComponent.converterFactoryProvider.get());
          }
          // Built from the cached Retrofit, so the settings service comes from the single shared
          // Retrofit.
          return SettingsServiceModule.provideSettingsService((Retrofit) singletonComponent.retrofitProvider.get());
        }
        // DataStoreModule is reached through its INSTANCE object; the DataStore is bound to the
        // application context, not to any activity.
        return DataStoreModule.INSTANCE.createDataStore(
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
      }
    }
  }

  /**
   * Service-level component; it keeps only the singleton parent and has no cached bindings of its
   * own.
   */
  private static final class ServiceComponentImpl extends ServiceHiltComponent {
    private final ServiceComponentImpl serviceComponent = this;
    private final SingletonComponentImpl singletonComponent;

    ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service service) {
      this.singletonComponent = singletonComponent;
    }

    private MyFirebaseMessagingService injectMembers(MyFirebaseMessagingService service) {
      // Each injected messaging service gets a new UpdateAppInfoUseCase from the singleton's
      // factory methods.
      MyFirebaseMessagingService_MembersInjector.injectUpdateAppInfoUseCase(service,
          singletonComponent.updateAppInfoUseCase());
      return service;
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
      injectMembers(service);
    }
  }

  /**
   * Component kept across activity recreation; its one binding is the retained lifecycle, and it
   * is the parent passed on to activity and view model builders.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedHiltComponent {
    Provider provideActivityRetainedLifecycleProvider;
    private final ActivityRetainedComponentImpl activityRetainedComponent = this;
    private final SingletonComponentImpl singletonComponent;

    ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent, SavedStateHandleHolder holder) {
      this.singletonComponent = singletonComponent;
      initialize(holder);
    }

    private void initialize(SavedStateHandleHolder holder) {
      // DoubleCheck makes the lifecycle object single per retained component, so repeated
      // getActivityRetainedLifecycle() calls return the same instance.
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          new SwitchingProvider(singletonComponent, activityRetainedComponent, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes both parents so the activity component can create view model builders tied to this
      // retained component.
      return new ActivityComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding provider: id 0 builds the retained lifecycle, any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider implements Provider {
      private final SingletonComponentImpl singletonComponent;
      private final ActivityRetainedComponentImpl activityRetainedComponent;
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * One instance per build of ViewModelComponentBuilderImpl; it holds id-switched providers and
   * the use case factories those providers call.
   */
  private static final class ViewModelComponentImpl extends ViewModelHiltComponent {
    Provider adsViewModelProvider;
    Provider categoryListViewModelProvider;
    Provider favouriteRecipesListViewModelProvider;
    Provider recipeDetailsViewModelProvider;
    Provider recipesListViewModelProvider;
    Provider searchViewModelProvider;
    Provider settingsViewModelProvider;
    Provider splashScreenViewModelProvider;
    private final ViewModelComponentImpl viewModelComponent = this;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle handle,
        ViewModelLifecycle lifecycle) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      initialize(handle, lifecycle);
    }

    private void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
      // No caching wrapper on these providers, so each get() constructs a new view model; ids 0 to
      // 7 match the cases in SwitchingProvider.get().
      adsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 0);
      categoryListViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 1);
      favouriteRecipesListViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 2);
      recipeDetailsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 3);
      recipesListViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 4);
      searchViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 5);
      settingsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 6);
      splashScreenViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, viewModelComponent, 7);
    }

    /**
     * New use case per call; the favourites list, details, recipes list and search view models
     * each receive separate instances over separate repositories.
     */
    ChangeRecipeFavorite toggleFavoriteRecipeUseCase() {
      return new ChangeRecipeFavorite(singletonComponent.favoriteRecipesRepositoryImpl(),
          DispatcherProvider.provideDispatcher());
    }

    /**
     * Each use case method here pairs a fresh repository from the singleton with
     * DispatcherProvider.provideDispatcher().
     */
    GetAllCategories getCategoriesUseCase() {
      return new GetAllCategories(singletonComponent.categoryRepositoryImpl(), DispatcherProvider.provideDispatcher());
    }

    GetAllFavRecipes getFavouriteRecipesUseCase() {
      return new GetAllFavRecipes(singletonComponent.favoriteRecipesRepositoryImpl(),
          DispatcherProvider.provideDispatcher());
    }

    GetRecipe getRecipeDetailsUseCase() {
      return new GetRecipe(singletonComponent.recipesRepositoryImpl(), DispatcherProvider.provideDispatcher());
    }

    GetAllRecipes getRecipesUseCase() {
      return new GetAllRecipes(singletonComponent.recipesRepositoryImpl(), DispatcherProvider.provideDispatcher());
    }

    SearchRecipesUseCase searchRecipesUseCase() {
      return new SearchRecipesUseCase(singletonComponent.recipesRepositoryImpl(), DispatcherProvider.provideDispatcher());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are class-name strings that LazyClassKeyMap matches against the requested class; the
      // eight names must line up with getViewModelKeys(). The search entry uses
      // SearchViewModelNameCache.viewModelClassName rather than SearchViewModel.class.getName(),
      // so lookup succeeds only while that string equals the one used in the key map.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(8)
          .put(AdsViewModel.class.getName(), adsViewModelProvider)
          .put(CategoryListViewModel.class.getName(), categoryListViewModelProvider)
          .put(FavouriteRecipesListViewModel.class.getName(), favouriteRecipesListViewModelProvider)
          .put(RecipeDetailsViewModel.class.getName(), recipeDetailsViewModelProvider)
          .put(RecipesListViewModel.class.getName(), recipesListViewModelProvider)
          .put(SearchViewModelNameCache.viewModelClassName, searchViewModelProvider)
          .put(SettingsViewModel.class.getName(), settingsViewModelProvider)
          .put(SplashScreenViewModel.class.getName(), splashScreenViewModelProvider).build());
    }

    /**
     * New UpdateChecker per call, built from the application context; only the splash screen case
     * uses it.
     */
    UpdateChecker updateChecker() {
      return new UpdateChecker(
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
    }

    private static final class SwitchingProvider implements Provider {
      private final SingletonComponentImpl singletonComponent;
      private final ActivityRetainedComponentImpl activityRetainedComponent;
      private final ViewModelComponentImpl viewModelComponent;
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @Override
      public Object get() {
        // Cases match initialize(): 0 Ads, 1 CategoryList, 2 FavouriteRecipesList, 3
        // RecipeDetails, 4 RecipesList, 5 Search, 6 Settings, 7 SplashScreen; any other id throws
        // AssertionError.
        switch (id) {
          case 0:
            // Ads, Settings and SplashScreen view models all read the DoubleCheck-cached provider,
            // so they hold one and the same settings use case instance.
            return new AdsViewModel(
                (ObserveOrFetchAppSettingsUseCase) singletonComponent.observeOrFetchAppSettingsUseCaseProvider.get());
          case 1:
            return new CategoryListViewModel(DispatcherProvider.provideDispatcher(),
                viewModelComponent.getCategoriesUseCase());
          case 2:
            // The two use cases are built over two separate FavoriteRecipesRepositoryImpl
            // instances.
            return new FavouriteRecipesListViewModel(DispatcherProvider.provideDispatcher(),
                viewModelComponent.getFavouriteRecipesUseCase(), viewModelComponent.toggleFavoriteRecipeUseCase());
          case 3:
            return new RecipeDetailsViewModel(DispatcherProvider.provideDispatcher(),
                viewModelComponent.getRecipeDetailsUseCase(), viewModelComponent.toggleFavoriteRecipeUseCase());
          case 4:
            // Takes the Application object itself rather than a plain Context, from the same
            // ApplicationContextModule.
            return new RecipesListViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
                DispatcherProvider.provideDispatcher(), viewModelComponent.getRecipesUseCase(),
                viewModelComponent.toggleFavoriteRecipeUseCase());
          case 5:
            // Same shape as case 4, with the search use case in place of the list use case.
            return new SearchViewModel(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
                DispatcherProvider.provideDispatcher(), viewModelComponent.searchRecipesUseCase(),
                viewModelComponent.toggleFavoriteRecipeUseCase());
          case 6:
            return new SettingsViewModel(DispatcherProvider.provideDispatcher(),
                (ObserveOrFetchAppSettingsUseCase) singletonComponent.observeOrFetchAppSettingsUseCaseProvider.get());
          case 7:
            // The PreferencesStore is new but wraps the shared DataStore; the UpdateChecker is
            // created for this view model alone.
            return new SplashScreenViewModel(DispatcherProvider.provideDispatcher(),
                (ObserveOrFetchAppSettingsUseCase) singletonComponent.observeOrFetchAppSettingsUseCaseProvider.get(),
                singletonComponent.preferencesStore(), viewModelComponent.updateChecker());
          default:
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component for MainActivity; it creates the fragment, view and view model
   * builders and supplies the view model key set.
   */
  private static final class ActivityComponentImpl extends MainActivityHiltComponent {
    private final ActivityComponentImpl activityComponent = this;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    ActivityComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {}

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call returns a new factory object built from the key map and a fresh
      // ViewModelComponentBuilderImpl; fragments reach this method through FragmentComponentImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
    }

    @Override
    public Map getViewModelKeys() {
      // Same eight class-name keys as getHiltViewModelMap(), each valued by its
      // KeyModule.provide(); ImmutableMap throws on a duplicate key at build(), so every name here
      // must be distinct.
      return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(8)
          .put(AdsViewModel.class.getName(), AdsViewModel_HiltModules$KeyModule.provide())
          .put(CategoryListViewModel.class.getName(), CategoryListViewModel_HiltModules$KeyModule.provide())
          .put(FavouriteRecipesListViewModel.class.getName(),
              FavouriteRecipesListViewModel_HiltModules$KeyModule.provide())
          .put(RecipeDetailsViewModel.class.getName(), RecipeDetailsViewModel_HiltModules$KeyModule.provide())
          .put(RecipesListViewModel.class.getName(), RecipesListViewModel_HiltModules$KeyModule.provide())
          .put(SearchViewModelNameHolder.viewModelClassName, SearchViewModel_HiltModules$KeyModule.provide())
          .put(SettingsViewModel.class.getName(), SettingsViewModel_HiltModules$KeyModule.provide())
          .put(SplashScreenViewModel.class.getName(), SplashScreenViewModel_HiltModules$KeyModule.provide())
          .build());
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached directly to the activity get this component as parent; views inside
      // fragments go through viewWithFragmentComponentBuilder() instead.
      return new ViewComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
  }

  /**
   * Holds references to its three ancestors and declares no bindings.
   */
  private static final class ViewComponentImpl extends ViewHiltComponent {
    private final ViewComponentImpl viewComponent = this;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponent;

    ViewComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, View view) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Fragment component; it adds no bindings and defers view model creation to its activity.
   */
  private static final class FragmentComponentImpl extends FragmentHiltComponent {
    private final FragmentComponentImpl fragmentComponent = this;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponent;

    FragmentComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
        Fragment fragment) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating keeps a fragment and its activity on the same key set and the same retained
      // component when creating view models.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the fourth parent so views created inside a fragment
      // chain up through it.
      return new ViewWithFragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent,
          fragmentComponent);
    }
  }

  /**
   * Holds the four ancestors of a view inside a fragment; it declares no bindings.
   */
  private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentHiltComponent {
    private final ViewWithFragmentComponentImpl viewWithFragmentComponent = this;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponent;
    private final FragmentComponentImpl fragmentComponent;

    ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
        FragmentComponentImpl fragmentComponent, View view) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }
  }

  private static final class ServiceComponentBuilderImpl implements ServiceHiltComponent.Builder {
    private Service service;
    private final SingletonComponentImpl singletonComponent;

    @Override
    public ServiceHiltComponent build() {
      // Throws IllegalStateException when service() was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonComponent, service);
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }
  }

  /**
   * Both savedStateHandle() and viewModelLifecycle() are required; build() checks them in that
   * order, so a builder missing both reports SavedStateHandle first.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelHiltComponent.Builder {
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public ViewModelHiltComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() creates a separate ViewModelComponentImpl with its own set of providers.
      return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle,
          viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
      viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    private ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * A non-null View is required, and the component it builds hangs off the activity component.
   */
  private static final class ViewComponentBuilderImpl implements ViewHiltComponent.Builder {
    private View view;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponent;

    @Override
    public ViewHiltComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Like ViewComponentBuilderImpl but also carries the fragment component as parent.
   */
  private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentHiltComponent.Builder {
    private View view;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponent;
    private final FragmentComponentImpl fragmentComponent;

    @Override
    public ViewWithFragmentHiltComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent,
          fragmentComponent, view);
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
        FragmentComponentImpl fragmentComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }
  }

  /**
   * Requires a non-null Fragment; the resulting component keeps the activity component for view
   * model delegation.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentHiltComponent.Builder {
    private Fragment fragment;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityComponentImpl activityComponent;

    @Override
    public FragmentHiltComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * activity() must be called before build(); the activity component is parented on the retained
   * component passed in here.
   */
  private static final class ActivityComponentBuilderImpl implements MainActivityHiltComponent.Builder {
    private Activity activity;
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainActivityHiltComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }

    private ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * Requires a SavedStateHandleHolder before build(); each build() creates a new retained
   * component whose lifecycle provider is cached within it.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedHiltComponent.Builder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final SingletonComponentImpl singletonComponent;

    @Override
    public ActivityRetainedHiltComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
      savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }
  }
}
