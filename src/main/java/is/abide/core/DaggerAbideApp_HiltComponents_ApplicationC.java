/*
 * Builds the app's object graph as a tree of nested components: an application-wide root, a
 * retained component per activity, activity, fragment and view components below that, and service
 * components beside it. The root creates one Endpoints, one UserPreferences and one Analytics on
 * first use and keeps them; the database, the file manager and every repository are made fresh on
 * each request. Activity and fragment components give the UI one ViewModelProvider.Factory. That
 * factory is backed by a map from view model class name to a provider of its assisted factory, and
 * each provider is a SwitchingProvider whose integer id picks the getter to run. Service
 * components set repository and preference fields directly on three services. An
 * ApplicationContextModule must reach the Builder before build, and child components are reached
 * only through builders returned by their parent.
 */
package is.abide.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import is.abide.analytics.Analytics;
import is.abide.di.module.AppModule;
import is.abide.di.module.AppModule_ProvideAnalyticsFactory;
import is.abide.di.module.AppModule_ProvideDownloadManagerFactory;
import is.abide.di.module.AppModule_ProvideFileManagerFactory;
import is.abide.di.module.AppModule_ProvideUserPreferencesFactory;
import is.abide.di.module.NetworkModule;
import is.abide.di.module.PersistenceModule;
import is.abide.di.module.PersistenceModule_ProvideDatabaseFactory;
import is.abide.download.LocalFilesManager;
import is.abide.player.BackgroundSceneFragment;
import is.abide.player.BackgroundSceneSelectorFragment;
import is.abide.player.PlayerActivity;
import is.abide.player.PlayerService;
import is.abide.player.PlayerService_MembersInjector;
import is.abide.repository.GuideRepository;
import is.abide.repository.MeditationRepository;
import is.abide.repository.SceneRepository;
import is.abide.repository.StoriesRepository;
import is.abide.repository.TopicRepository;
import is.abide.repository.TrackRepository;
import is.abide.repository.api.Endpoints;
import is.abide.repository.database.AbideDataBase;
import is.abide.repository.database.CommunityRepository;
import is.abide.ui.TopicsNavbarFragment;
import is.abide.ui.newimpl.community.CommunityFragment;
import is.abide.ui.newimpl.community.CommunityViewModel_AssistedFactory;
import is.abide.ui.newimpl.community.CommunityViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.community.HelpOtherFragment;
import is.abide.ui.newimpl.community.TestimonialsFragment;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerActivity;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel_AssistedFactory;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.downloads.DownloadSceneService;
import is.abide.ui.newimpl.downloads.DownloadSceneService_MembersInjector;
import is.abide.ui.newimpl.downloads.DownloadTracksService;
import is.abide.ui.newimpl.downloads.DownloadTracksService_MembersInjector;
import is.abide.ui.newimpl.downloads.DownloadsActivity;
import is.abide.ui.newimpl.downloads.DownloadsViewModel_AssistedFactory;
import is.abide.ui.newimpl.downloads.DownloadsViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.downloads.OfflineItemsFragment;
import is.abide.ui.newimpl.guides.GuidesFragment;
import is.abide.ui.newimpl.guides.GuidesViewModel_AssistedFactory;
import is.abide.ui.newimpl.guides.GuidesViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.guides.TopicViewModel_AssistedFactory;
import is.abide.ui.newimpl.guides.TopicViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.guidestep.GuideStepActivity;
import is.abide.ui.newimpl.home.HomeActivity;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialActivity;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel_AssistedFactory;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.onboarding.OnboardingActivity;
import is.abide.ui.newimpl.personalhistory.HistoryActivity;
import is.abide.ui.newimpl.personalhistory.HistoryViewModel_AssistedFactory;
import is.abide.ui.newimpl.personalhistory.HistoryViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.player.FeedbackFragment;
import is.abide.ui.newimpl.player.PlayerRefactorViewModel_AssistedFactory;
import is.abide.ui.newimpl.player.PlayerRefactorViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.player.playertimer.PlayerTimerFragment;
import is.abide.ui.newimpl.player.playertimer.PlayerTimerViewModel_AssistedFactory;
import is.abide.ui.newimpl.player.playertimer.PlayerTimerViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationActivity;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel_AssistedFactory;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.profile.ProfileFragment;
import is.abide.ui.newimpl.profile.ProfileViewModel_AssistedFactory;
import is.abide.ui.newimpl.profile.ProfileViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.sleep.SleepFragment;
import is.abide.ui.newimpl.sleep.SleepViewModel_AssistedFactory;
import is.abide.ui.newimpl.sleep.SleepViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.sponsorscholarship.SponsorScholarshipActivity;
import is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel_AssistedFactory;
import is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.today.TodayFragment;
import is.abide.ui.newimpl.today.TodayViewModel_AssistedFactory;
import is.abide.ui.newimpl.today.TodayViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationFragment;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel_AssistedFactory;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel_AssistedFactory_Factory;
import is.abide.ui.newimpl.today.guides.RecentGuidesFragment;
import is.abide.ui.newimpl.today.journal.JournalFragment;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpFragment;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel_AssistedFactory;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel_AssistedFactory_Factory;
import is.abide.utils.UserPreferences;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings come from casting Object fields to typed values and from the
 * raw Provider casts used to fill the view model map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAbideApp_HiltComponents_ApplicationC extends AbideApp_HiltComponents.ApplicationC {
  // The only source of the Application and Context for every binding in the tree. It is set once
  // in the constructor and never replaced.
  private final ApplicationContextModule applicationContextModule;

  // Null until getApplicationProvider first runs. It is volatile so that a provider written by one
  // thread is seen fully built by other threads.
  private volatile Provider<Application> provideApplicationProvider;

  // Filled lazily by getUserPreferencesProvider in the same way; its provider uses root id 1.
  private volatile Provider<UserPreferences> provideUserPreferencesProvider;

  // Filled lazily by getAnalyticsProvider; its provider uses root id 2.
  private volatile Provider<Analytics> provideAnalyticsProvider;

  // Holds a MemoizedSentinel until getEndpoints first runs, then the Endpoints instance for the
  // rest of this component's life. Each of these three fields starts with its own sentinel object,
  // which is also its lock, so the three lazy singletons never block one another.
  private volatile Object endpoints = new MemoizedSentinel();

  // Starts as a sentinel and later holds the single UserPreferences returned by
  // getUserPreferences.
  private volatile Object userPreferences = new MemoizedSentinel();

  // Starts as a sentinel and later holds the single Analytics returned by getAnalytics.
  private volatile Object analytics = new MemoizedSentinel();

  // Private, so only Builder.build creates a root, and build has already checked that the module
  // is not null.
  private DaggerAbideApp_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
  }

  // Each new Builder leads to a separate root with its own singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Creates the provider whose root id 0 returns the Application. Two threads racing here may each
  // create one and the last write wins. Either provider returns the same Application, because a
  // provider carries nothing but its id.
  private Provider<Application> getApplicationProvider() {
    Object local = provideApplicationProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      provideApplicationProvider = (Provider<Application>) local;
    }
    return (Provider<Application>) local;
  }

  // Returns the one Endpoints for this component, built by NetworkModule.INSTANCE from the
  // Application on the first call. The first read is unlocked, so later calls are cheap. The field
  // is read again inside the lock because another thread may have finished construction while this
  // one waited.
  private Endpoints getEndpoints() {
    Object local = endpoints;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel itself: every thread that still sees the sentinel in the field
      // contends on that same object.
      synchronized (local) {
        local = endpoints;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule.INSTANCE.provideApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          // reentrantCheck keeps the new value, unless a recursive call inside provideApi already
          // filled the field with a different instance; in that case it throws
          // IllegalStateException.
          endpoints = DoubleCheck.reentrantCheck(endpoints, local);
        }
      }
    }
    // At this point local is either the value already in the field or the one just built, never
    // the sentinel.
    return (Endpoints) local;
  }

  // Same double-checked scheme as getEndpoints, but the preferences are built from the Context
  // rather than the Application. Every repository, service and provider that asks for
  // UserPreferences gets this one object.
  private UserPreferences getUserPreferences() {
    Object local = userPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userPreferences;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideUserPreferencesFactory.provideUserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          userPreferences = DoubleCheck.reentrantCheck(userPreferences, local);
        }
      }
    }
    return (UserPreferences) local;
  }

  // The provider of root id 1. Its get goes back through getUserPreferences, so it always returns
  // the memoized instance.
  private Provider<UserPreferences> getUserPreferencesProvider() {
    Object local = provideUserPreferencesProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      provideUserPreferencesProvider = (Provider<UserPreferences>) local;
    }
    return (Provider<UserPreferences>) local;
  }

  // Not cached by this component: each caller, such as each new TrackRepository or
  // SceneRepository, goes back to PersistenceModule's provideDatabase with the context. Whether
  // that call reuses a database lies outside this class.
  private AbideDataBase getAbideDataBase() {
    return PersistenceModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Builds a file manager on a download manager obtained from AppModule. Like the database, this
  // component does not keep it, so each repository gets whatever those two factory calls return at
  // that moment.
  private LocalFilesManager getLocalFilesManager() {
    return AppModule_ProvideFileManagerFactory.provideFileManager(AppModule_ProvideDownloadManagerFactory.provideDownloadManager());
  }

  // Same double-checked scheme. The analytics factory takes no inputs, so the first caller on any
  // thread fixes the instance.
  private Analytics getAnalytics() {
    Object local = analytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = analytics;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideAnalyticsFactory.provideAnalytics();
          analytics = DoubleCheck.reentrantCheck(analytics, local);
        }
      }
    }
    return (Analytics) local;
  }

  // The provider of root id 2. It returns the memoized Analytics from getAnalytics.
  private Provider<Analytics> getAnalyticsProvider() {
    Object local = provideAnalyticsProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      provideAnalyticsProvider = (Provider<Analytics>) local;
    }
    return (Provider<Analytics>) local;
  }

  // AbideApp has no members injected from this graph, so the call changes nothing; the component
  // contract still requires the method.
  @Override
  public void injectAbideApp(AbideApp app) {
  }

  // Each call returns a new builder and so a new retained component with its own activity subtree.
  // Those subtrees share nothing but the root singletons.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  // Service components hang directly off the root rather than off an activity, so services can get
  // their fields without any activity existing.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Collects modules before the root exists. Of the four module setters, only the
  // ApplicationContextModule one keeps its argument.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped, because this component calls AppModule's
     * providers statically and never needs an instance. Passing null still throws
     * NullPointerException.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws NullPointerException on null. Calling it twice keeps the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Dropped after the null check; the network bindings are reached through
     * NetworkModule.INSTANCE instead.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Dropped after the null check; the database comes from a static PersistenceModule factory
     * call.
     */
    @Deprecated
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming ApplicationContextModule if that module was never set.
     * Each successful call builds a separate root, so singletons are not shared between two built
     * roots.
     */
    public AbideApp_HiltComponents.ApplicationC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAbideApp_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  // Needs no inputs, so build may be called at once. Every build yields a fresh retained
  // component.
  private final class ActivityRetainedCBuilder implements AbideApp_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public AbideApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  // The service must be set before build; a missing service makes checkBuilderRequirement throw
  // IllegalStateException.
  private final class ServiceCBuilder implements AbideApp_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected immediately with NullPointerException rather than at build time.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AbideApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  // Holds no bindings of its own. It only hands out builders for the activity components nested
  // inside it.
  private final class ActivityRetainedCImpl extends AbideApp_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Same contract as the service builder: an activity is required before build.
     */
    private final class ActivityCBuilder implements AbideApp_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AbideApp_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity component. It keeps the activity for the view model factory and caches one
     * provider per binding, so every view model map built here reuses the same provider objects.
     * The providers cache nothing themselves: each get builds a new assisted factory or
     * repository.
     */
    private final class ActivityCImpl extends AbideApp_HiltComponents.ActivityC {
      private final Activity activity;

      /**
       * This field and the provider fields below are filled lazily by their getters and read
       * without a lock. volatile ensures that a published provider is visible to every thread.
       */
      private volatile Provider<CommunityViewModel_AssistedFactory> communityViewModel_AssistedFactoryProvider;

      private volatile Provider<CommunityRepository> communityRepositoryProvider;

      private volatile Provider<DailyMeditationViewModel_AssistedFactory> dailyMeditationViewModel_AssistedFactoryProvider;

      private volatile Provider<MeditationRepository> meditationRepositoryProvider;

      private volatile Provider<DownloadManagerViewModel_AssistedFactory> downloadManagerViewModel_AssistedFactoryProvider;

      private volatile Provider<TrackRepository> trackRepositoryProvider;

      private volatile Provider<SceneRepository> sceneRepositoryProvider;

      private volatile Provider<DownloadsViewModel_AssistedFactory> downloadsViewModel_AssistedFactoryProvider;

      private volatile Provider<GuidesViewModel_AssistedFactory> guidesViewModel_AssistedFactoryProvider;

      private volatile Provider<TopicRepository> topicRepositoryProvider;

      private volatile Provider<GuideRepository> guideRepositoryProvider;

      private volatile Provider<HistoryViewModel_AssistedFactory> historyViewModel_AssistedFactoryProvider;

      private volatile Provider<NewTestimonialViewModel_AssistedFactory> newTestimonialViewModel_AssistedFactoryProvider;

      private volatile Provider<PlayerRefactorViewModel_AssistedFactory> playerRefactorViewModel_AssistedFactoryProvider;

      private volatile Provider<PlayerTimerViewModel_AssistedFactory> playerTimerViewModel_AssistedFactoryProvider;

      private volatile Provider<PreviousMeditationViewModel_AssistedFactory> previousMeditationViewModel_AssistedFactoryProvider;

      private volatile Provider<ProfileViewModel_AssistedFactory> profileViewModel_AssistedFactoryProvider;

      private volatile Provider<QuickHelpViewModel_AssistedFactory> quickHelpViewModel_AssistedFactoryProvider;

      private volatile Provider<SleepViewModel_AssistedFactory> sleepViewModel_AssistedFactoryProvider;

      private volatile Provider<StoriesRepository> storiesRepositoryProvider;

      private volatile Provider<SponsorViewModel_AssistedFactory> sponsorViewModel_AssistedFactoryProvider;

      private volatile Provider<TodayViewModel_AssistedFactory> todayViewModel_AssistedFactoryProvider;

      private volatile Provider<TopicViewModel_AssistedFactory> topicViewModel_AssistedFactoryProvider;

      /**
       * Stores only the activity; every other dependency is pulled from the root through the outer
       * instance.
       */
      private ActivityCImpl(Activity activity) {

        this.activity = activity;
      }

      /**
       * These activity inject methods are empty because none of these activities has a member that
       * this component injects.
       */
      @Override
      public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
      }

      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
      }

      @Override
      public void injectPlayerActivity(PlayerActivity playerActivity) {
      }

      @Override
      public void injectPreviousMeditationActivity(
          PreviousMeditationActivity previousMeditationActivity) {
      }

      @Override
      public void injectGuideStepActivity(GuideStepActivity guideStepActivity) {
      }

      @Override
      public void injectDownloadsActivity(DownloadsActivity downloadsActivity) {
      }

      @Override
      public void injectDownloadManagerActivity(DownloadManagerActivity downloadManagerActivity) {
      }

      @Override
      public void injectNewTestimonialActivity(NewTestimonialActivity newTestimonialActivity) {
      }

      @Override
      public void injectSponsorScholarshipActivity(SponsorScholarshipActivity sponsorScholarshipActivity) {
      }

      @Override
      public void injectHistoryActivity(HistoryActivity historyActivity) {
      }

      /**
       * Builds a new factory, and a new class-name map, on every call; the set holds exactly that
       * one factory. Comparing factories from two calls therefore gives two different objects,
       * even though both use the same cached providers.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      /**
       * A new fragment builder on each call. Fragments built from it borrow this activity
       * component's providers.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Provider id 0 in this component's SwitchingProvider. These ids start again from 0 and are
       * unrelated to the root's ids 0 to 2, where 0 means the Application.
       */
      private Provider<CommunityViewModel_AssistedFactory> getCommunityViewModel_AssistedFactoryProvider(
          ) {
        Object local = communityViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          communityViewModel_AssistedFactoryProvider = (Provider<CommunityViewModel_AssistedFactory>) local;
        }
        return (Provider<CommunityViewModel_AssistedFactory>) local;
      }

      /**
       * Builds a new repository on every call; all of them share the root's single Endpoints.
       */
      private CommunityRepository getCommunityRepository() {
        return new CommunityRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints());
      }

      /**
       * Id 1 here. The same provider object is shared by the community, new testimonial and
       * sponsor factories.
       */
      private Provider<CommunityRepository> getCommunityRepositoryProvider() {
        Object local = communityRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          communityRepositoryProvider = (Provider<CommunityRepository>) local;
        }
        return (Provider<CommunityRepository>) local;
      }

      /**
       * Passes providers, not instances, so nothing beyond the providers is created here. Each
       * later get on the repository provider builds a new CommunityRepository, while the
       * Application and UserPreferences providers return the root's single objects.
       */
      private CommunityViewModel_AssistedFactory getCommunityViewModel_AssistedFactory() {
        return CommunityViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getCommunityRepositoryProvider(), DaggerAbideApp_HiltComponents_ApplicationC.this.getUserPreferencesProvider());
      }

      /**
       * Id 2, routed to getDailyMeditationViewModel_AssistedFactory.
       */
      private Provider<DailyMeditationViewModel_AssistedFactory> getDailyMeditationViewModel_AssistedFactoryProvider(
          ) {
        Object local = dailyMeditationViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          dailyMeditationViewModel_AssistedFactoryProvider = (Provider<DailyMeditationViewModel_AssistedFactory>) local;
        }
        return (Provider<DailyMeditationViewModel_AssistedFactory>) local;
      }

      /**
       * New per call over the shared Endpoints, like every network-only repository here.
       */
      private MeditationRepository getMeditationRepository() {
        return new MeditationRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints());
      }

      /**
       * Id 3. The daily meditation and previous meditation factories share this provider.
       */
      private Provider<MeditationRepository> getMeditationRepositoryProvider() {
        Object local = meditationRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          meditationRepositoryProvider = (Provider<MeditationRepository>) local;
        }
        return (Provider<MeditationRepository>) local;
      }

      /**
       * Needs only the Application and the meditation repository providers.
       */
      private DailyMeditationViewModel_AssistedFactory getDailyMeditationViewModel_AssistedFactory(
          ) {
        return DailyMeditationViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getMeditationRepositoryProvider());
      }

      /**
       * Id 4, routed to getDownloadManagerViewModel_AssistedFactory.
       */
      private Provider<DownloadManagerViewModel_AssistedFactory> getDownloadManagerViewModel_AssistedFactoryProvider(
          ) {
        Object local = downloadManagerViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          downloadManagerViewModel_AssistedFactoryProvider = (Provider<DownloadManagerViewModel_AssistedFactory>) local;
        }
        return (Provider<DownloadManagerViewModel_AssistedFactory>) local;
      }

      /**
       * Combines three root dependencies: the shared Endpoints, plus a database and a file manager
       * fetched again for this call.
       */
      private TrackRepository getTrackRepository() {
        return new TrackRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints(), DaggerAbideApp_HiltComponents_ApplicationC.this.getAbideDataBase(), DaggerAbideApp_HiltComponents_ApplicationC.this.getLocalFilesManager());
      }

      /**
       * Id 5. Five view model factories draw on it: download manager, downloads, history, player
       * refactor and profile.
       */
      private Provider<TrackRepository> getTrackRepositoryProvider() {
        Object local = trackRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          trackRepositoryProvider = (Provider<TrackRepository>) local;
        }
        return (Provider<TrackRepository>) local;
      }

      /**
       * Built from the same three inputs as TrackRepository and in the same order.
       */
      private SceneRepository getSceneRepository() {
        return new SceneRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints(), DaggerAbideApp_HiltComponents_ApplicationC.this.getAbideDataBase(), DaggerAbideApp_HiltComponents_ApplicationC.this.getLocalFilesManager());
      }

      /**
       * Id 6, used by the download manager and player refactor factories.
       */
      private Provider<SceneRepository> getSceneRepositoryProvider() {
        Object local = sceneRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          sceneRepositoryProvider = (Provider<SceneRepository>) local;
        }
        return (Provider<SceneRepository>) local;
      }

      /**
       * Receives both the track and the scene repository providers, so each get on either one
       * yields its own new repository.
       */
      private DownloadManagerViewModel_AssistedFactory getDownloadManagerViewModel_AssistedFactory(
          ) {
        return DownloadManagerViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getTrackRepositoryProvider(), getSceneRepositoryProvider());
      }

      /**
       * Id 7, routed to getDownloadsViewModel_AssistedFactory.
       */
      private Provider<DownloadsViewModel_AssistedFactory> getDownloadsViewModel_AssistedFactoryProvider(
          ) {
        Object local = downloadsViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          downloadsViewModel_AssistedFactoryProvider = (Provider<DownloadsViewModel_AssistedFactory>) local;
        }
        return (Provider<DownloadsViewModel_AssistedFactory>) local;
      }

      /**
       * Worked path for a DownloadsViewModel: the map key
       * is.abide.ui.newimpl.downloads.DownloadsViewModel yields the id 7 provider, and its get
       * reaches this method. The result holds root provider id 0 for the Application and this
       * component's provider id 5, whose get runs getTrackRepository.
       */
      private DownloadsViewModel_AssistedFactory getDownloadsViewModel_AssistedFactory() {
        return DownloadsViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getTrackRepositoryProvider());
      }

      /**
       * Id 8, routed to getGuidesViewModel_AssistedFactory.
       */
      private Provider<GuidesViewModel_AssistedFactory> getGuidesViewModel_AssistedFactoryProvider(
          ) {
        Object local = guidesViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          guidesViewModel_AssistedFactoryProvider = (Provider<GuidesViewModel_AssistedFactory>) local;
        }
        return (Provider<GuidesViewModel_AssistedFactory>) local;
      }

      /**
       * Unlike the other repositories, it takes the root's UserPreferences instance directly,
       * ahead of the Endpoints.
       */
      private TopicRepository getTopicRepository() {
        return new TopicRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getUserPreferences(), DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints());
      }

      /**
       * Id 9. The guides, quick help, sleep and topic factories share it.
       */
      private Provider<TopicRepository> getTopicRepositoryProvider() {
        Object local = topicRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(9);
          topicRepositoryProvider = (Provider<TopicRepository>) local;
        }
        return (Provider<TopicRepository>) local;
      }

      /**
       * New per call over the shared Endpoints.
       */
      private GuideRepository getGuideRepository() {
        return new GuideRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints());
      }

      /**
       * Id 10, used only by the guides factory.
       */
      private Provider<GuideRepository> getGuideRepositoryProvider() {
        Object local = guideRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(10);
          guideRepositoryProvider = (Provider<GuideRepository>) local;
        }
        return (Provider<GuideRepository>) local;
      }

      /**
       * Takes both the topic and the guide repository providers along with the Application.
       */
      private GuidesViewModel_AssistedFactory getGuidesViewModel_AssistedFactory() {
        return GuidesViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getTopicRepositoryProvider(), getGuideRepositoryProvider());
      }

      /**
       * Id 11, routed to getHistoryViewModel_AssistedFactory.
       */
      private Provider<HistoryViewModel_AssistedFactory> getHistoryViewModel_AssistedFactoryProvider(
          ) {
        Object local = historyViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(11);
          historyViewModel_AssistedFactoryProvider = (Provider<HistoryViewModel_AssistedFactory>) local;
        }
        return (Provider<HistoryViewModel_AssistedFactory>) local;
      }

      /**
       * Same inputs as the downloads and profile factories: the Application and the track
       * repository providers.
       */
      private HistoryViewModel_AssistedFactory getHistoryViewModel_AssistedFactory() {
        return HistoryViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getTrackRepositoryProvider());
      }

      /**
       * Id 12, routed to getNewTestimonialViewModel_AssistedFactory.
       */
      private Provider<NewTestimonialViewModel_AssistedFactory> getNewTestimonialViewModel_AssistedFactoryProvider(
          ) {
        Object local = newTestimonialViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(12);
          newTestimonialViewModel_AssistedFactoryProvider = (Provider<NewTestimonialViewModel_AssistedFactory>) local;
        }
        return (Provider<NewTestimonialViewModel_AssistedFactory>) local;
      }

      /**
       * The Analytics and UserPreferences providers come from the root and return memoized
       * singletons. The community repository provider returns a new repository on each get. The
       * sponsor factory uses the same inputs.
       */
      private NewTestimonialViewModel_AssistedFactory getNewTestimonialViewModel_AssistedFactory() {
        return NewTestimonialViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getCommunityRepositoryProvider(), DaggerAbideApp_HiltComponents_ApplicationC.this.getAnalyticsProvider(), DaggerAbideApp_HiltComponents_ApplicationC.this.getUserPreferencesProvider());
      }

      /**
       * Id 13, routed to getPlayerRefactorViewModel_AssistedFactory.
       */
      private Provider<PlayerRefactorViewModel_AssistedFactory> getPlayerRefactorViewModel_AssistedFactoryProvider(
          ) {
        Object local = playerRefactorViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(13);
          playerRefactorViewModel_AssistedFactoryProvider = (Provider<PlayerRefactorViewModel_AssistedFactory>) local;
        }
        return (Provider<PlayerRefactorViewModel_AssistedFactory>) local;
      }

      /**
       * The only factory given preferences, track and scene providers together, in that order
       * after the Application.
       */
      private PlayerRefactorViewModel_AssistedFactory getPlayerRefactorViewModel_AssistedFactory(
          ) {
        return PlayerRefactorViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), DaggerAbideApp_HiltComponents_ApplicationC.this.getUserPreferencesProvider(), getTrackRepositoryProvider(), getSceneRepositoryProvider());
      }

      /**
       * Id 14, routed to getPlayerTimerViewModel_AssistedFactory.
       */
      private Provider<PlayerTimerViewModel_AssistedFactory> getPlayerTimerViewModel_AssistedFactoryProvider(
          ) {
        Object local = playerTimerViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(14);
          playerTimerViewModel_AssistedFactoryProvider = (Provider<PlayerTimerViewModel_AssistedFactory>) local;
        }
        return (Provider<PlayerTimerViewModel_AssistedFactory>) local;
      }

      /**
       * Depends on the Application provider alone.
       */
      private PlayerTimerViewModel_AssistedFactory getPlayerTimerViewModel_AssistedFactory() {
        return PlayerTimerViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      /**
       * Id 15, routed to getPreviousMeditationViewModel_AssistedFactory.
       */
      private Provider<PreviousMeditationViewModel_AssistedFactory> getPreviousMeditationViewModel_AssistedFactoryProvider(
          ) {
        Object local = previousMeditationViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(15);
          previousMeditationViewModel_AssistedFactoryProvider = (Provider<PreviousMeditationViewModel_AssistedFactory>) local;
        }
        return (Provider<PreviousMeditationViewModel_AssistedFactory>) local;
      }

      private PreviousMeditationViewModel_AssistedFactory getPreviousMeditationViewModel_AssistedFactory(
          ) {
        // Receives no Application provider, only the meditation repository provider.
        return PreviousMeditationViewModel_AssistedFactory_Factory.newInstance(getMeditationRepositoryProvider());
      }

      /**
       * Id 16, routed to getProfileViewModel_AssistedFactory.
       */
      private Provider<ProfileViewModel_AssistedFactory> getProfileViewModel_AssistedFactoryProvider(
          ) {
        Object local = profileViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(16);
          profileViewModel_AssistedFactoryProvider = (Provider<ProfileViewModel_AssistedFactory>) local;
        }
        return (Provider<ProfileViewModel_AssistedFactory>) local;
      }

      private ProfileViewModel_AssistedFactory getProfileViewModel_AssistedFactory() {
        return ProfileViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getTrackRepositoryProvider());
      }

      /**
       * Id 17, routed to getQuickHelpViewModel_AssistedFactory.
       */
      private Provider<QuickHelpViewModel_AssistedFactory> getQuickHelpViewModel_AssistedFactoryProvider(
          ) {
        Object local = quickHelpViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(17);
          quickHelpViewModel_AssistedFactoryProvider = (Provider<QuickHelpViewModel_AssistedFactory>) local;
        }
        return (Provider<QuickHelpViewModel_AssistedFactory>) local;
      }

      private QuickHelpViewModel_AssistedFactory getQuickHelpViewModel_AssistedFactory() {
        return QuickHelpViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getTopicRepositoryProvider());
      }

      /**
       * Id 18, routed to getSleepViewModel_AssistedFactory.
       */
      private Provider<SleepViewModel_AssistedFactory> getSleepViewModel_AssistedFactoryProvider(
          ) {
        Object local = sleepViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(18);
          sleepViewModel_AssistedFactoryProvider = (Provider<SleepViewModel_AssistedFactory>) local;
        }
        return (Provider<SleepViewModel_AssistedFactory>) local;
      }

      /**
       * New per call over the shared Endpoints; only the sleep factory uses it.
       */
      private StoriesRepository getStoriesRepository() {
        return new StoriesRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints());
      }

      /**
       * Id 19. This repository sits between the sleep provider id 18 and the sponsor provider id
       * 20.
       */
      private Provider<StoriesRepository> getStoriesRepositoryProvider() {
        Object local = storiesRepositoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(19);
          storiesRepositoryProvider = (Provider<StoriesRepository>) local;
        }
        return (Provider<StoriesRepository>) local;
      }

      /**
       * Takes the stories and topic repository providers plus the root's UserPreferences provider.
       */
      private SleepViewModel_AssistedFactory getSleepViewModel_AssistedFactory() {
        return SleepViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getStoriesRepositoryProvider(), getTopicRepositoryProvider(), DaggerAbideApp_HiltComponents_ApplicationC.this.getUserPreferencesProvider());
      }

      /**
       * Id 20, routed to getSponsorViewModel_AssistedFactory.
       */
      private Provider<SponsorViewModel_AssistedFactory> getSponsorViewModel_AssistedFactoryProvider(
          ) {
        Object local = sponsorViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(20);
          sponsorViewModel_AssistedFactoryProvider = (Provider<SponsorViewModel_AssistedFactory>) local;
        }
        return (Provider<SponsorViewModel_AssistedFactory>) local;
      }

      private SponsorViewModel_AssistedFactory getSponsorViewModel_AssistedFactory() {
        return SponsorViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider(), getCommunityRepositoryProvider(), DaggerAbideApp_HiltComponents_ApplicationC.this.getAnalyticsProvider(), DaggerAbideApp_HiltComponents_ApplicationC.this.getUserPreferencesProvider());
      }

      /**
       * Id 21, routed to getTodayViewModel_AssistedFactory.
       */
      private Provider<TodayViewModel_AssistedFactory> getTodayViewModel_AssistedFactoryProvider(
          ) {
        Object local = todayViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(21);
          todayViewModel_AssistedFactoryProvider = (Provider<TodayViewModel_AssistedFactory>) local;
        }
        return (Provider<TodayViewModel_AssistedFactory>) local;
      }

      private TodayViewModel_AssistedFactory getTodayViewModel_AssistedFactory() {
        return TodayViewModel_AssistedFactory_Factory.newInstance(DaggerAbideApp_HiltComponents_ApplicationC.this.getApplicationProvider());
      }

      /**
       * Id 22, the highest id in this component; the SwitchingProvider default case guards
       * anything beyond it.
       */
      private Provider<TopicViewModel_AssistedFactory> getTopicViewModel_AssistedFactoryProvider() {
        Object local = topicViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(22);
          topicViewModel_AssistedFactoryProvider = (Provider<TopicViewModel_AssistedFactory>) local;
        }
        return (Provider<TopicViewModel_AssistedFactory>) local;
      }

      /**
       * Needs no Application, only the topic repository provider.
       */
      private TopicViewModel_AssistedFactory getTopicViewModel_AssistedFactory() {
        return TopicViewModel_AssistedFactory_Factory.newInstance(getTopicRepositoryProvider());
      }

      /**
       * Maps each view model's fully qualified class name to the provider of its assisted factory.
       * There are 16 entries, which matches the size hint passed to newMapBuilder. The raw
       * Provider casts let providers of specific factory types go into a map typed on the generic
       * ViewModelAssistedFactory. The keys are plain strings, so renaming or moving a view model
       * class needs the matching string changed here.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(16).put("is.abide.ui.newimpl.community.CommunityViewModel", ((Provider) getCommunityViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel", ((Provider) getDailyMeditationViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel", ((Provider) getDownloadManagerViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.downloads.DownloadsViewModel", ((Provider) getDownloadsViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.guides.GuidesViewModel", ((Provider) getGuidesViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.personalhistory.HistoryViewModel", ((Provider) getHistoryViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel", ((Provider) getNewTestimonialViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.player.PlayerRefactorViewModel", ((Provider) getPlayerRefactorViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.player.playertimer.PlayerTimerViewModel", ((Provider) getPlayerTimerViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel", ((Provider) getPreviousMeditationViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.profile.ProfileViewModel", ((Provider) getProfileViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel", ((Provider) getQuickHelpViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.sleep.SleepViewModel", ((Provider) getSleepViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel", ((Provider) getSponsorViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.today.TodayViewModel", ((Provider) getTodayViewModel_AssistedFactoryProvider())).put("is.abide.ui.newimpl.guides.TopicViewModel", ((Provider) getTopicViewModel_AssistedFactoryProvider())).build();
      }

      /**
       * Joins the activity, the Application and the class-name map into the single factory that
       * this component offers.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAbideApp_HiltComponents_ApplicationC.this.applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * A fragment is required before build, as with the activity builder.
       */
      private final class FragmentCBuilder implements AbideApp_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public AbideApp_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * A view is required before build; a missing view throws IllegalStateException.
       */
      private final class ViewCBuilder implements AbideApp_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public AbideApp_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Child of one activity component. It keeps its fragment for the view model factory and
       * borrows every other binding from the enclosing activity component and the root.
       */
      private final class FragmentCImpl extends AbideApp_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragment) {

          this.fragment = fragment;
        }

        /**
         * None of these fragments has a member injected here, so each inject method is empty.
         */
        @Override
        public void injectBackgroundSceneSelectorFragment(
            BackgroundSceneSelectorFragment backgroundSceneSelectorFragment) {
        }

        @Override
        public void injectBackgroundSceneFragment(BackgroundSceneFragment backgroundSceneFragment) {
        }

        @Override
        public void injectTodayFragment(TodayFragment todayFragment) {
        }

        @Override
        public void injectQuickHelpFragment(QuickHelpFragment quickHelpFragment) {
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
        }

        @Override
        public void injectSleepFragment(SleepFragment sleepFragment) {
        }

        @Override
        public void injectDailyMeditationFragment(DailyMeditationFragment dailyMeditationFragment) {
        }

        @Override
        public void injectTestimonialsFragment(TestimonialsFragment testimonialsFragment) {
        }

        @Override
        public void injectHelpOtherFragment(HelpOtherFragment helpOtherFragment) {
        }

        @Override
        public void injectCommunityFragment(CommunityFragment communityFragment) {
        }

        @Override
        public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
        }

        @Override
        public void injectGuidesFragment(GuidesFragment guidesFragment) {
        }

        @Override
        public void injectRecentGuidesFragment(RecentGuidesFragment recentGuidesFragment) {
        }

        @Override
        public void injectTopicsNavbarFragment(TopicsNavbarFragment topicsNavbarFragment) {
        }

        @Override
        public void injectJournalFragment(JournalFragment journalFragment) {
        }

        @Override
        public void injectPlayerTimerFragment(PlayerTimerFragment playerTimerFragment) {
        }

        @Override
        public void injectOfflineItemsFragment(OfflineItemsFragment offlineItemsFragment) {
        }

        /**
         * Like the activity version, this builds a new factory and map on every call.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        /**
         * Each call starts a new builder for views that live inside this fragment.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Uses the fragment in place of the activity but the activity-level map, so fragment and
         * activity factories draw on the same provider objects.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAbideApp_HiltComponents_ApplicationC.this.applicationContextModule), ActivityCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        /**
         * The view is required; build fails with IllegalStateException without it.
         */
        private final class ViewWithFragmentCBuilder implements AbideApp_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public AbideApp_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Offers no bindings of its own, and the view passed in is not stored.
         */
        private final class ViewWithFragmentCImpl extends AbideApp_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {

          }
        }
      }

      /**
       * Likewise holds no bindings and keeps nothing from its view.
       */
      private final class ViewCImpl extends AbideApp_HiltComponents.ViewC {
        private ViewCImpl(View view) {

        }
      }

      /**
       * One class stands in for 23 providers: the id given at construction picks which getter get
       * runs, so each provider is just an object carrying a number. Each get calls the getter
       * again and nothing is cached here, so the repository cases return a new object on every
       * call.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Fixed for the life of the instance. It must match one of the cases below, or get throws
         * AssertionError carrying the id.
         */
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // The case numbers tie to the ids passed in the provider getters above. Changing one
          // side without the other makes a provider return the wrong type, which shows up only as
          // a ClassCastException where the result is used.
          switch (id) {
            case 0: // is.abide.ui.newimpl.community.CommunityViewModel_AssistedFactory 
            return (T) getCommunityViewModel_AssistedFactory();

            case 1: // is.abide.repository.database.CommunityRepository 
            return (T) getCommunityRepository();

            case 2: // is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel_AssistedFactory 
            return (T) getDailyMeditationViewModel_AssistedFactory();

            case 3: // is.abide.repository.MeditationRepository 
            return (T) getMeditationRepository();

            case 4: // is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel_AssistedFactory 
            return (T) getDownloadManagerViewModel_AssistedFactory();

            case 5: // is.abide.repository.TrackRepository 
            return (T) getTrackRepository();

            case 6: // is.abide.repository.SceneRepository 
            return (T) getSceneRepository();

            case 7: // is.abide.ui.newimpl.downloads.DownloadsViewModel_AssistedFactory 
            return (T) getDownloadsViewModel_AssistedFactory();

            case 8: // is.abide.ui.newimpl.guides.GuidesViewModel_AssistedFactory 
            return (T) getGuidesViewModel_AssistedFactory();

            case 9: // is.abide.repository.TopicRepository 
            return (T) getTopicRepository();

            case 10: // is.abide.repository.GuideRepository 
            return (T) getGuideRepository();

            case 11: // is.abide.ui.newimpl.personalhistory.HistoryViewModel_AssistedFactory 
            return (T) getHistoryViewModel_AssistedFactory();

            case 12: // is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel_AssistedFactory 
            return (T) getNewTestimonialViewModel_AssistedFactory();

            case 13: // is.abide.ui.newimpl.player.PlayerRefactorViewModel_AssistedFactory 
            return (T) getPlayerRefactorViewModel_AssistedFactory();

            case 14: // is.abide.ui.newimpl.player.playertimer.PlayerTimerViewModel_AssistedFactory 
            return (T) getPlayerTimerViewModel_AssistedFactory();

            case 15: // is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel_AssistedFactory 
            return (T) getPreviousMeditationViewModel_AssistedFactory();

            case 16: // is.abide.ui.newimpl.profile.ProfileViewModel_AssistedFactory 
            return (T) getProfileViewModel_AssistedFactory();

            case 17: // is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel_AssistedFactory 
            return (T) getQuickHelpViewModel_AssistedFactory();

            case 18: // is.abide.ui.newimpl.sleep.SleepViewModel_AssistedFactory 
            return (T) getSleepViewModel_AssistedFactory();

            case 19: // is.abide.repository.StoriesRepository 
            return (T) getStoriesRepository();

            case 20: // is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel_AssistedFactory 
            return (T) getSponsorViewModel_AssistedFactory();

            case 21: // is.abide.ui.newimpl.today.TodayViewModel_AssistedFactory 
            return (T) getTodayViewModel_AssistedFactory();

            case 22: // is.abide.ui.newimpl.guides.TopicViewModel_AssistedFactory 
            return (T) getTopicViewModel_AssistedFactory();

            // Reached only for a provider built with an id outside 0 to 22.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  // Per-service component. It does not keep the service it is built with, and it builds
  // repositories only for the three inject methods below.
  private final class ServiceCImpl extends AbideApp_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {

    }

    /**
     * Delegates to a helper that sets the fields and returns the same instance. The override here
     * ignores that return value.
     */
    @Override
    public void injectPlayerService(PlayerService playerService) {
      injectPlayerService2(playerService);
    }

    @Override
    public void injectDownloadSceneService(DownloadSceneService downloadSceneService) {
      injectDownloadSceneService2(downloadSceneService);
    }

    @Override
    public void injectDownloadTracksService(DownloadTracksService downloadTracksService) {
      injectDownloadTracksService2(downloadTracksService);
    }

    /**
     * Same construction as in the activity component, repeated here because services have no
     * activity component to borrow from. Each call yields a new repository over the shared
     * Endpoints.
     */
    private TrackRepository getTrackRepository() {
      return new TrackRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints(), DaggerAbideApp_HiltComponents_ApplicationC.this.getAbideDataBase(), DaggerAbideApp_HiltComponents_ApplicationC.this.getLocalFilesManager());
    }

    private SceneRepository getSceneRepository() {
      return new SceneRepository(DaggerAbideApp_HiltComponents_ApplicationC.this.getEndpoints(), DaggerAbideApp_HiltComponents_ApplicationC.this.getAbideDataBase(), DaggerAbideApp_HiltComponents_ApplicationC.this.getLocalFilesManager());
    }

    /**
     * Sets three fields in order: a new TrackRepository, a new SceneRepository and the root's
     * single UserPreferences. The two repositories are separate from those of any other service or
     * view model.
     */
    private PlayerService injectPlayerService2(PlayerService instance) {
      PlayerService_MembersInjector.injectTrackRepository(instance, getTrackRepository());
      PlayerService_MembersInjector.injectSceneRepository(instance, getSceneRepository());
      PlayerService_MembersInjector.injectPreferences(instance, DaggerAbideApp_HiltComponents_ApplicationC.this.getUserPreferences());
      return instance;
    }

    /**
     * Gives the scene download service its own new SceneRepository; no other field is set.
     */
    private DownloadSceneService injectDownloadSceneService2(DownloadSceneService instance) {
      DownloadSceneService_MembersInjector.injectSceneRepository(instance, getSceneRepository());
      return instance;
    }

    /**
     * Gives the track download service its own new TrackRepository; no other field is set.
     */
    private DownloadTracksService injectDownloadTracksService2(DownloadTracksService instance) {
      DownloadTracksService_MembersInjector.injectTrackRepository(instance, getTrackRepository());
      return instance;
    }
  }

  // The root's own id-switching provider with ids 0 to 2. Unlike the activity-level one, cases 1
  // and 2 go through memoized getters, so every get on them returns the same object. Case 0 asks
  // the module for the Application each time.
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // android.app.Application 
        return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAbideApp_HiltComponents_ApplicationC.this.applicationContextModule);

        case 1: // is.abide.utils.UserPreferences 
        return (T) DaggerAbideApp_HiltComponents_ApplicationC.this.getUserPreferences();

        case 2: // is.abide.analytics.Analytics 
        return (T) DaggerAbideApp_HiltComponents_ApplicationC.this.getAnalytics();

        // Reached only for an id outside 0 to 2; the AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
