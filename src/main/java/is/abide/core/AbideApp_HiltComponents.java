/*
 * Declares the Dagger component tree Hilt uses for the app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it. ActivityC and ViewModelC sit below the retained
 * component, FragmentC and ViewC below the activity, and ViewWithFragmentC below the fragment. A
 * parent learns of a child only through a small builder module that names the child in
 * subcomponents and binds its Builder to Hilt's generic builder interface; Hilt's component
 * managers then fetch that builder through entry-point interfaces the parent implements. The
 * *_GeneratedInjector interfaces a component implements decide which classes it can inject, its
 * modules list decides which bindings it holds, and every child also sees all bindings of its
 * ancestors.
 */
package is.abide.core;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import is.abide.activity.SupportActivity_GeneratedInjector;
import is.abide.di.BookModule;
import is.abide.di.module.AppModule;
import is.abide.di.module.NetworkModule;
import is.abide.di.module.PersistenceModule;
import is.abide.di.module.RepositoryModule;
import is.abide.journal.JournalActivity_GeneratedInjector;
import is.abide.journal.JournalEntryActivity_GeneratedInjector;
import is.abide.notifications.BrazeBroadcastReceiver_GeneratedInjector;
import is.abide.player.playlist.AddToPlaylistFromPlayerBottomSheetDialog_GeneratedInjector;
import is.abide.player.service.download.MediaDownloadService_GeneratedInjector;
import is.abide.player.ui.PlayerComposeFragment_GeneratedInjector;
import is.abide.player.ui.UiPlayerViewModel_HiltModules;
import is.abide.presentation.narratordetail.NarratorDetailViewModel_HiltModules;
import is.abide.presentation.today.NewTodayViewModel_HiltModules;
import is.abide.presentation.topics.NewTopicsViewModelTwo_HiltModules;
import is.abide.presentation.topics.NewTopicsViewModel_HiltModules;
import is.abide.presentation.topics.TopicTilesViewModel_HiltModules;
import is.abide.ui.ResultsListFragment_GeneratedInjector;
import is.abide.ui.newimpl.achievement.confirmation.ConfirmAchievementDialog_GeneratedInjector;
import is.abide.ui.newimpl.achievement.detail.ShareDialogFragment_GeneratedInjector;
import is.abide.ui.newimpl.achievement.list.AchievementListFragment_GeneratedInjector;
import is.abide.ui.newimpl.achievement.list.AchievementViewModel_HiltModules;
import is.abide.ui.newimpl.alarm.AbideWakeFulBroadcastReceiver_GeneratedInjector;
import is.abide.ui.newimpl.alarm.AlarmActivity_GeneratedInjector;
import is.abide.ui.newimpl.alarm.AlarmService_GeneratedInjector;
import is.abide.ui.newimpl.alarm.AlarmViewModel_HiltModules;
import is.abide.ui.newimpl.alarm.SetAlarmActivity_GeneratedInjector;
import is.abide.ui.newimpl.alarm.SetAlarmFragment_GeneratedInjector;
import is.abide.ui.newimpl.alarm.SetAlarmViewModel_HiltModules;
import is.abide.ui.newimpl.bible.BibleFragment_GeneratedInjector;
import is.abide.ui.newimpl.bible.BibleViewModel_HiltModules;
import is.abide.ui.newimpl.bible.chapter.ChapterFragment_GeneratedInjector;
import is.abide.ui.newimpl.bible.chapter.ChapterViewModel_HiltModules;
import is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteDialogFragment_GeneratedInjector;
import is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteViewModel_HiltModules;
import is.abide.ui.newimpl.bible.plandetail.PlanDetailFragment_GeneratedInjector;
import is.abide.ui.newimpl.bible.plandetail.PlanDetailViewModel_HiltModules;
import is.abide.ui.newimpl.bible.plans.BiblePlansFragment_GeneratedInjector;
import is.abide.ui.newimpl.bible.plans.BiblePlansViewModel_HiltModules;
import is.abide.ui.newimpl.bible.reading.SeeAllReadingFragment_GeneratedInjector;
import is.abide.ui.newimpl.bible.reading.SeeAllReadingViewModel_HiltModules;
import is.abide.ui.newimpl.bible.seeall.SeeAllBibleFragment_GeneratedInjector;
import is.abide.ui.newimpl.bible.seeall.SeeAllBibleViewModel_HiltModules;
import is.abide.ui.newimpl.books.BookDetailActivity_GeneratedInjector;
import is.abide.ui.newimpl.books.BookDetailViewModel_HiltModules;
import is.abide.ui.newimpl.books.BooksViewModel_HiltModules;
import is.abide.ui.newimpl.books.reader.EpubReaderFragment_GeneratedInjector;
import is.abide.ui.newimpl.community.CommunityFragment_GeneratedInjector;
import is.abide.ui.newimpl.community.CommunityViewModel_HiltModules;
import is.abide.ui.newimpl.community.HelpOtherFragment_GeneratedInjector;
import is.abide.ui.newimpl.community.TestimonialsFragment_GeneratedInjector;
import is.abide.ui.newimpl.completiontrack.CompleteViewModel_HiltModules;
import is.abide.ui.newimpl.completiontrack.CompletionTrackActivity_GeneratedInjector;
import is.abide.ui.newimpl.contextual.ContextualActivity_GeneratedInjector;
import is.abide.ui.newimpl.contextual.ContextualPromptViewModel_HiltModules;
import is.abide.ui.newimpl.debug.DebugScreenActivity_GeneratedInjector;
import is.abide.ui.newimpl.debug.DebugViewModel_HiltModules;
import is.abide.ui.newimpl.devotional.DevotionalSeeAllFragment_GeneratedInjector;
import is.abide.ui.newimpl.devotional.DevotionalSeeAllViewModel_HiltModules;
import is.abide.ui.newimpl.donate.DonateActivity_GeneratedInjector;
import is.abide.ui.newimpl.donate.dialog.DonateDialogFragment_GeneratedInjector;
import is.abide.ui.newimpl.donate.dialog.DonateDialogViewModel_HiltModules;
import is.abide.ui.newimpl.donate.free.magazine.MagazineDialogFragment_GeneratedInjector;
import is.abide.ui.newimpl.donate.free.magazine.MagazineViewModel_HiltModules;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerActivity_GeneratedInjector;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel_HiltModules;
import is.abide.ui.newimpl.downloads.DownloadSceneService_GeneratedInjector;
import is.abide.ui.newimpl.downloads.DownloadTracksService_GeneratedInjector;
import is.abide.ui.newimpl.downloads.DownloadsActivity_GeneratedInjector;
import is.abide.ui.newimpl.downloads.DownloadsViewModel_HiltModules;
import is.abide.ui.newimpl.downloads.OfflineItemsFragment_GeneratedInjector;
import is.abide.ui.newimpl.favorites.FavoritesActivity_GeneratedInjector;
import is.abide.ui.newimpl.favorites.FavoritesViewModel_HiltModules;
import is.abide.ui.newimpl.guestpass.GuestPassDialogFragment_GeneratedInjector;
import is.abide.ui.newimpl.guestpass.GuestPassViewModel_HiltModules;
import is.abide.ui.newimpl.guides.GuidesFragment_GeneratedInjector;
import is.abide.ui.newimpl.guides.GuidesViewModel_HiltModules;
import is.abide.ui.newimpl.guides.TopicViewModel_HiltModules;
import is.abide.ui.newimpl.guidestep.GuideStepFragment_GeneratedInjector;
import is.abide.ui.newimpl.home.HomeActivity_GeneratedInjector;
import is.abide.ui.newimpl.library.LibraryFragment_GeneratedInjector;
import is.abide.ui.newimpl.library.LibraryViewModel_HiltModules;
import is.abide.ui.newimpl.narratordetail.NarratorDetailFragment_GeneratedInjector;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialActivity_GeneratedInjector;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel_HiltModules;
import is.abide.ui.newimpl.notificationcenter.NotificationCenterViewModel_HiltModules;
import is.abide.ui.newimpl.notificationcenter.NotificationFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.AccountResetConfirmationFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.EmailCaptureCompose_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.EmailFragmentCompose_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.EmailFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.GoalsFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.NameFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.OnBoardingViewModel_HiltModules;
import is.abide.ui.newimpl.onboarding.OnboardingActivity_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.WelcomeFragmentCompose_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.WelcomeFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.interest.InterestSocialProofFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.simple.home.SimpleOnboardActivity_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.simple.interest.InterestFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.simple.interest.InterestViewModel_HiltModules;
import is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingViewModel_HiltModules;
import is.abide.ui.newimpl.onboarding.simple.topic.TopicSectionViewmodel_HiltModules;
import is.abide.ui.newimpl.onboarding.simple.topic.TopicsSelectionFragment_GeneratedInjector;
import is.abide.ui.newimpl.onboarding.topic.TopicSocialProofFragment_GeneratedInjector;
import is.abide.ui.newimpl.payment.SubscribeActivity_GeneratedInjector;
import is.abide.ui.newimpl.payment.SubscribeViewModel_HiltModules;
import is.abide.ui.newimpl.personalhistory.HistoryFragment_GeneratedInjector;
import is.abide.ui.newimpl.personalhistory.HistoryViewModel_HiltModules;
import is.abide.ui.newimpl.personalhistory.NewPersonalHistoryViewModel_HiltModules;
import is.abide.ui.newimpl.personalhistory.PersonalHistoryFragment_GeneratedInjector;
import is.abide.ui.newimpl.player.FeedbackFragment_GeneratedInjector;
import is.abide.ui.newimpl.player.PlayerRefactorViewModel_HiltModules;
import is.abide.ui.newimpl.player.PlayerViewModel_HiltModules;
import is.abide.ui.newimpl.player.music.BackgroundMusicActivity_GeneratedInjector;
import is.abide.ui.newimpl.player.music.BackgroundMusicViewModel_HiltModules;
import is.abide.ui.newimpl.playlist.add.CreatePlaylistBottomSheetFragment_GeneratedInjector;
import is.abide.ui.newimpl.playlist.detail.AddToPlaylistBottomSheetFragment_GeneratedInjector;
import is.abide.ui.newimpl.playlist.detail.DetailplayListViewModel_HiltModules;
import is.abide.ui.newimpl.playlist.detail.PlaylistDetailFragment_GeneratedInjector;
import is.abide.ui.newimpl.playlist.list.PlaylistListFragment_GeneratedInjector;
import is.abide.ui.newimpl.playlist.list.PlaylistListViewModel_HiltModules;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationFragment_GeneratedInjector;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel_HiltModules;
import is.abide.ui.newimpl.profile.ProfileFragment_GeneratedInjector;
import is.abide.ui.newimpl.profile.ProfileViewModel_HiltModules;
import is.abide.ui.newimpl.reminder.BedtimeReminderReceiver_GeneratedInjector;
import is.abide.ui.newimpl.reminder.ReminderActivity_GeneratedInjector;
import is.abide.ui.newimpl.reminder.ReminderViewModel_HiltModules;
import is.abide.ui.newimpl.settings.SettingsActivity_GeneratedInjector;
import is.abide.ui.newimpl.settings.SettingsPreferenceFragment_GeneratedInjector;
import is.abide.ui.newimpl.settings.SettingsPreferencesViewModel_HiltModules;
import is.abide.ui.newimpl.settings.accountdetails.AccountDetailsActivity_GeneratedInjector;
import is.abide.ui.newimpl.settings.general.GeneralActivity_GeneratedInjector;
import is.abide.ui.newimpl.settings.help.HelpActivity_GeneratedInjector;
import is.abide.ui.newimpl.settings.notifications.NotificationsActivity_GeneratedInjector;
import is.abide.ui.newimpl.settings.revamp.RevampSettingsFragment_GeneratedInjector;
import is.abide.ui.newimpl.share.ShareFragment_GeneratedInjector;
import is.abide.ui.newimpl.sleep.NewSleepFragment_GeneratedInjector;
import is.abide.ui.newimpl.splash.SplashActivity_GeneratedInjector;
import is.abide.ui.newimpl.splash.SplashViewModel_HiltModules;
import is.abide.ui.newimpl.sponsorscholarship.SponsorScholarshipActivity_GeneratedInjector;
import is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel_HiltModules;
import is.abide.ui.newimpl.subscribe.TrialEndWithNoPaymentFragment_GeneratedInjector;
import is.abide.ui.newimpl.subscribe.TrialWithNoPaymentFragment_GeneratedInjector;
import is.abide.ui.newimpl.subscribe.TrialWithNoPaymentViewModel_HiltModules;
import is.abide.ui.newimpl.today.NewTodayFragment_GeneratedInjector;
import is.abide.ui.newimpl.topics.NewTopicsFragment_GeneratedInjector;
import is.abide.ui.search.SearchResultsFragment_GeneratedInjector;
import is.abide.ui.search.SearchRevampFragment_GeneratedInjector;
import is.abide.ui.search.SearchRevampViewModel_HiltModules;
import is.abide.ui.search.SearchViewModel_HiltModules;
import is.abide.ui.streak.confirmation.ConfirmStreaksFragment_GeneratedInjector;
import is.abide.ui.streak.dashboard.StreakDashboardFragment_GeneratedInjector;
import is.abide.ui.streak.dashboard.StreakDashboardViewModel_HiltModules;
import is.abide.ui.streak.grace.GraceStreaksFragment_GeneratedInjector;
import is.abide.ui.streak.grace.HoorayStreaksFragment_GeneratedInjector;
import is.abide.ui.streak.share.ShareStreakViewModel_HiltModules;
import is.abide.ui.streak.share.ShareStreaksDialogFragment_GeneratedInjector;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationActivity_GeneratedInjector;
import is.abide.journal.JournalFragment_GeneratedInjector;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationFragment_GeneratedInjector;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel_HiltModules;
import is.abide.ui.newimpl.bible.plandetail.BiblePlanDetailFragment_GeneratedInjector;
import is.abide.ui.newimpl.today.TodayFragment_GeneratedInjector;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpFragment_GeneratedInjector;
import is.abide.ui.newimpl.today.guides.RecentGuidesFragment_GeneratedInjector;
import is.abide.ui.newimpl.guidestep.GuideStepActivity_GeneratedInjector;
import is.abide.ui.newimpl.today.TodayViewModel_HiltModules;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel_HiltModules;
import is.abide.ui.SearchResultsActivity_GeneratedInjector;
import is.abide.ui.TopicsNavbarFragment_GeneratedInjector;
import is.abide.player.BackgroundSceneFragment_GeneratedInjector;
import is.abide.player.BackgroundSceneSelectorFragment_GeneratedInjector;
import is.abide.ui.newimpl.player.playertimer.PlayerTimerFragment_GeneratedInjector;
import is.abide.ui.newimpl.personalhistory.HistoryActivity_GeneratedInjector;

import javax.inject.Singleton;

/**
 * Holds the component and module declarations only as static nested types whose annotations Dagger
 * reads to assemble the graph; the outer class itself carries no state or behaviour. A component
 * never reaches another by Java nesting here, only through the builder modules at the end, so the
 * parent-child shape of the graph is fixed entirely by which builder module each modules list
 * installs.
 */
public final class AbideApp_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; each member is a static nested type.
   */
  private AbideApp_HiltComponents() {
  }

  /**
   * Deepest component, a child of FragmentC through ViewWithFragmentCBuilderModule, for views
   * whose context lies inside a fragment. It installs no module and implements no
   * *_GeneratedInjector, so it adds no binding of its own and injects no class declared here; all
   * it can provide is inherited from FragmentC and the components above it. It must still exist,
   * because FragmentC's builder module and entry point both refer to its Builder.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger requires a Builder on every subcomponent a module names in subcomponents; extending
     * ViewWithFragmentComponentBuilder gives it the setters and build method, so the body stays
     * empty. ViewWithFragmentCBuilderModule binds this type to that interface.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component, a child of ActivityC through FragmentCBuilderModule, and the parent of
   * ViewWithFragmentC through the module named here. Each *_GeneratedInjector it implements adds
   * the inject method for one fragment or dialog class, so a fragment must be added to this list
   * to be injected from this graph. The journal injector under is.abide.ui.newimpl.today.journal
   * is written with its full package because the simple name JournalFragment_GeneratedInjector is
   * already taken by the import from is.abide.journal. FragmentEntryPoint supplies fragments their
   * ViewModel factory inputs, and ViewWithFragmentComponentBuilderEntryPoint hands out the child
   * builder.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, AddToPlaylistFromPlayerBottomSheetDialog_GeneratedInjector, PlayerComposeFragment_GeneratedInjector, ResultsListFragment_GeneratedInjector, ConfirmAchievementDialog_GeneratedInjector, ShareDialogFragment_GeneratedInjector, AchievementListFragment_GeneratedInjector, SetAlarmFragment_GeneratedInjector, BibleFragment_GeneratedInjector, ChapterFragment_GeneratedInjector, PagePlanCompleteDialogFragment_GeneratedInjector, PlanDetailFragment_GeneratedInjector, BiblePlansFragment_GeneratedInjector, SeeAllReadingFragment_GeneratedInjector, SeeAllBibleFragment_GeneratedInjector, EpubReaderFragment_GeneratedInjector, CommunityFragment_GeneratedInjector, HelpOtherFragment_GeneratedInjector, TestimonialsFragment_GeneratedInjector, DevotionalSeeAllFragment_GeneratedInjector, DonateDialogFragment_GeneratedInjector, MagazineDialogFragment_GeneratedInjector, OfflineItemsFragment_GeneratedInjector, GuestPassDialogFragment_GeneratedInjector, GuidesFragment_GeneratedInjector, GuideStepFragment_GeneratedInjector, LibraryFragment_GeneratedInjector, NarratorDetailFragment_GeneratedInjector, NotificationFragment_GeneratedInjector, AccountResetConfirmationFragment_GeneratedInjector, EmailCaptureCompose_GeneratedInjector, EmailFragmentCompose_GeneratedInjector, EmailFragment_GeneratedInjector, GoalsFragment_GeneratedInjector, NameFragment_GeneratedInjector, WelcomeFragmentCompose_GeneratedInjector, WelcomeFragment_GeneratedInjector, InterestSocialProofFragment_GeneratedInjector, InterestFragment_GeneratedInjector, OnboardLoadingFragment_GeneratedInjector, TopicsSelectionFragment_GeneratedInjector, TopicSocialProofFragment_GeneratedInjector, HistoryFragment_GeneratedInjector, PersonalHistoryFragment_GeneratedInjector, FeedbackFragment_GeneratedInjector, CreatePlaylistBottomSheetFragment_GeneratedInjector, AddToPlaylistBottomSheetFragment_GeneratedInjector, PlaylistDetailFragment_GeneratedInjector, PlaylistListFragment_GeneratedInjector, PreviousMeditationFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, SettingsPreferenceFragment_GeneratedInjector, RevampSettingsFragment_GeneratedInjector, ShareFragment_GeneratedInjector, NewSleepFragment_GeneratedInjector, TrialEndWithNoPaymentFragment_GeneratedInjector, TrialWithNoPaymentFragment_GeneratedInjector, NewTodayFragment_GeneratedInjector, NewTopicsFragment_GeneratedInjector, SearchResultsFragment_GeneratedInjector, SearchRevampFragment_GeneratedInjector, ConfirmStreaksFragment_GeneratedInjector, StreakDashboardFragment_GeneratedInjector, GraceStreaksFragment_GeneratedInjector, HoorayStreaksFragment_GeneratedInjector, ShareStreaksDialogFragment_GeneratedInjector, DailyMeditationFragment_GeneratedInjector, BiblePlanDetailFragment_GeneratedInjector, TodayFragment_GeneratedInjector, QuickHelpFragment_GeneratedInjector, RecentGuidesFragment_GeneratedInjector, is.abide.ui.newimpl.today.journal.JournalFragment_GeneratedInjector, TopicsNavbarFragment_GeneratedInjector, BackgroundSceneFragment_GeneratedInjector, BackgroundSceneSelectorFragment_GeneratedInjector, PlayerTimerFragment_GeneratedInjector {
    // Empty because FragmentComponentBuilder supplies the setter that seeds the fragment instance
    // and the build method; FragmentCBuilderModule binds this Builder to that interface so
    // ActivityC can return it through FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view component for views whose context is an activity, a child of ActivityC through
   * ViewCBuilderModule. Like ViewWithFragmentC it installs no module and implements no injector,
   * so it adds nothing beyond ActivityC's bindings; ActivityC still needs it so
   * ViewComponentBuilderEntryPoint has a builder to return.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule; that interface supplies the setters and
     * build method Dagger requires, so nothing is declared here.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One component is built per ViewModel instance, as a child of ActivityRetainedC through
   * ViewModelCBuilderModule. Each BindsModule contributes the binding that constructs one
   * ViewModel class, sixty in all, and HiltWrapper_HiltViewModelFactory_ViewModelModule collects
   * them into what ViewModelFactoriesEntryPoint exposes to HiltViewModelFactory. A ViewModel whose
   * BindsModule appears here needs its KeyModule on ActivityRetainedC as well, and the reverse;
   * the order of entries in either list means nothing to Dagger, so matching is by name, not
   * position.
   */
  @Subcomponent(
      modules = {
          AchievementViewModel_HiltModules.BindsModule.class, 
          AlarmViewModel_HiltModules.BindsModule.class, 
          BackgroundMusicViewModel_HiltModules.BindsModule.class, 
          BiblePlansViewModel_HiltModules.BindsModule.class, 
          BibleViewModel_HiltModules.BindsModule.class, 
          BookDetailViewModel_HiltModules.BindsModule.class, 
          BooksViewModel_HiltModules.BindsModule.class, 
          ChapterViewModel_HiltModules.BindsModule.class, 
          CommunityViewModel_HiltModules.BindsModule.class, 
          CompleteViewModel_HiltModules.BindsModule.class, 
          ContextualPromptViewModel_HiltModules.BindsModule.class, 
          DebugViewModel_HiltModules.BindsModule.class, 
          DetailplayListViewModel_HiltModules.BindsModule.class, 
          DevotionalSeeAllViewModel_HiltModules.BindsModule.class, 
          DonateDialogViewModel_HiltModules.BindsModule.class, 
          DownloadManagerViewModel_HiltModules.BindsModule.class, 
          DownloadsViewModel_HiltModules.BindsModule.class, 
          FavoritesViewModel_HiltModules.BindsModule.class, 
          GuestPassViewModel_HiltModules.BindsModule.class, 
          GuidesViewModel_HiltModules.BindsModule.class, 
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class, 
          HistoryViewModel_HiltModules.BindsModule.class, 
          InterestViewModel_HiltModules.BindsModule.class, 
          LibraryViewModel_HiltModules.BindsModule.class, 
          MagazineViewModel_HiltModules.BindsModule.class, 
          NarratorDetailViewModel_HiltModules.BindsModule.class, 
          NewPersonalHistoryViewModel_HiltModules.BindsModule.class, 
          NewTestimonialViewModel_HiltModules.BindsModule.class, 
          NewTodayViewModel_HiltModules.BindsModule.class, 
          NewTopicsViewModelTwo_HiltModules.BindsModule.class, 
          NewTopicsViewModel_HiltModules.BindsModule.class, 
          NotificationCenterViewModel_HiltModules.BindsModule.class, 
          OnBoardingViewModel_HiltModules.BindsModule.class, 
          OnboardLoadingViewModel_HiltModules.BindsModule.class, 
          PagePlanCompleteViewModel_HiltModules.BindsModule.class, 
          PlanDetailViewModel_HiltModules.BindsModule.class, 
          PlayerRefactorViewModel_HiltModules.BindsModule.class, 
          PlayerViewModel_HiltModules.BindsModule.class, 
          PlaylistListViewModel_HiltModules.BindsModule.class, 
          PreviousMeditationViewModel_HiltModules.BindsModule.class, 
          ProfileViewModel_HiltModules.BindsModule.class, 
          ReminderViewModel_HiltModules.BindsModule.class, 
          SearchRevampViewModel_HiltModules.BindsModule.class, 
          SearchViewModel_HiltModules.BindsModule.class, 
          SeeAllBibleViewModel_HiltModules.BindsModule.class, 
          SeeAllReadingViewModel_HiltModules.BindsModule.class, 
          SetAlarmViewModel_HiltModules.BindsModule.class, 
          SettingsPreferencesViewModel_HiltModules.BindsModule.class, 
          ShareStreakViewModel_HiltModules.BindsModule.class, 
          SplashViewModel_HiltModules.BindsModule.class, 
          SponsorViewModel_HiltModules.BindsModule.class, 
          StreakDashboardViewModel_HiltModules.BindsModule.class, 
          SubscribeViewModel_HiltModules.BindsModule.class, 
          TopicSectionViewmodel_HiltModules.BindsModule.class, 
          TopicTilesViewModel_HiltModules.BindsModule.class, 
          TopicViewModel_HiltModules.BindsModule.class, 
          TrialWithNoPaymentViewModel_HiltModules.BindsModule.class, 
          DailyMeditationViewModel_HiltModules.BindsModule.class, 
          TodayViewModel_HiltModules.BindsModule.class, 
          QuickHelpViewModel_HiltModules.BindsModule.class, 
          UiPlayerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Empty because ViewModelComponentBuilder supplies the setters and build method; factory code
    // obtains this builder through the ViewModelCBuilderModule binding and builds a fresh
    // ViewModelC for each ViewModel it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, a child of ActivityRetainedC through ActivityCBuilderModule, so a
   * configuration change builds a new ActivityC while the retained parent and its bindings
   * survive. FragmentCBuilderModule and ViewCBuilderModule make it the parent of both fragment and
   * view components. HiltWrapper_ActivityModule provides bindings derived from the activity
   * instance, and HiltWrapper_DefaultViewModelFactories_ActivityModule backs ActivityEntryPoint.
   * The ViewModelComponentBuilder handed out through ActivityCreatorEntryPoint is not installed
   * here but inherited from ActivityRetainedC. The injector list fixes which classes this
   * component can inject.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class, 
          ViewCBuilderModule.class, 
          HiltWrapper_ActivityModule.class, 
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, SupportActivity_GeneratedInjector, JournalActivity_GeneratedInjector, JournalEntryActivity_GeneratedInjector, AlarmActivity_GeneratedInjector, SetAlarmActivity_GeneratedInjector, BookDetailActivity_GeneratedInjector, CompletionTrackActivity_GeneratedInjector, ContextualActivity_GeneratedInjector, DebugScreenActivity_GeneratedInjector, DonateActivity_GeneratedInjector, DownloadManagerActivity_GeneratedInjector, DownloadsActivity_GeneratedInjector, FavoritesActivity_GeneratedInjector, HomeActivity_GeneratedInjector, NewTestimonialActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, SimpleOnboardActivity_GeneratedInjector, SubscribeActivity_GeneratedInjector, BackgroundMusicActivity_GeneratedInjector, ReminderActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, AccountDetailsActivity_GeneratedInjector, GeneralActivity_GeneratedInjector, HelpActivity_GeneratedInjector, NotificationsActivity_GeneratedInjector, SplashActivity_GeneratedInjector, SponsorScholarshipActivity_GeneratedInjector, PreviousMeditationActivity_GeneratedInjector, JournalFragment_GeneratedInjector, GuideStepActivity_GeneratedInjector, SearchResultsActivity_GeneratedInjector, HistoryActivity_GeneratedInjector {
    // Empty because ActivityComponentBuilder supplies the setter that seeds the activity and the
    // build method; ActivityCBuilderModule binds this Builder so ActivityRetainedC can return it
    // through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained across configuration changes of one activity, and parent of both ActivityC and
   * ViewModelC. Each KeyModule here must be matched by the same ViewModel's BindsModule in
   * ViewModelC; both lists currently name the same 57 ViewModels. The key set tells the factory
   * which ViewModel classes to build through ViewModelC, so a ViewModel with a key but no binding,
   * or a binding but no key, cannot be created through this graph.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class, 
          ViewModelCBuilderModule.class, 
          AchievementViewModel_HiltModules.KeyModule.class, 
          AlarmViewModel_HiltModules.KeyModule.class, 
          BackgroundMusicViewModel_HiltModules.KeyModule.class, 
          BiblePlansViewModel_HiltModules.KeyModule.class, 
          BibleViewModel_HiltModules.KeyModule.class, 
          BookDetailViewModel_HiltModules.KeyModule.class, 
          BooksViewModel_HiltModules.KeyModule.class, 
          ChapterViewModel_HiltModules.KeyModule.class, 
          CommunityViewModel_HiltModules.KeyModule.class, 
          CompleteViewModel_HiltModules.KeyModule.class, 
          ContextualPromptViewModel_HiltModules.KeyModule.class, 
          DebugViewModel_HiltModules.KeyModule.class, 
          DetailplayListViewModel_HiltModules.KeyModule.class, 
          DevotionalSeeAllViewModel_HiltModules.KeyModule.class, 
          DonateDialogViewModel_HiltModules.KeyModule.class, 
          DownloadManagerViewModel_HiltModules.KeyModule.class, 
          DownloadsViewModel_HiltModules.KeyModule.class, 
          FavoritesViewModel_HiltModules.KeyModule.class, 
          GuestPassViewModel_HiltModules.KeyModule.class, 
          GuidesViewModel_HiltModules.KeyModule.class, 
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, 
          HiltWrapper_SavedStateHandleModule.class, 
          HistoryViewModel_HiltModules.KeyModule.class, 
          InterestViewModel_HiltModules.KeyModule.class, 
          LibraryViewModel_HiltModules.KeyModule.class, 
          MagazineViewModel_HiltModules.KeyModule.class, 
          NarratorDetailViewModel_HiltModules.KeyModule.class, 
          NewPersonalHistoryViewModel_HiltModules.KeyModule.class, 
          NewTestimonialViewModel_HiltModules.KeyModule.class, 
          NewTodayViewModel_HiltModules.KeyModule.class, 
          NewTopicsViewModelTwo_HiltModules.KeyModule.class, 
          NewTopicsViewModel_HiltModules.KeyModule.class, 
          NotificationCenterViewModel_HiltModules.KeyModule.class, 
          OnBoardingViewModel_HiltModules.KeyModule.class, 
          OnboardLoadingViewModel_HiltModules.KeyModule.class, 
          PagePlanCompleteViewModel_HiltModules.KeyModule.class, 
          PlanDetailViewModel_HiltModules.KeyModule.class, 
          PlayerRefactorViewModel_HiltModules.KeyModule.class, 
          PlayerViewModel_HiltModules.KeyModule.class, 
          PlaylistListViewModel_HiltModules.KeyModule.class, 
          PreviousMeditationViewModel_HiltModules.KeyModule.class, 
          ProfileViewModel_HiltModules.KeyModule.class, 
          ReminderViewModel_HiltModules.KeyModule.class, 
          SearchRevampViewModel_HiltModules.KeyModule.class, 
          SearchViewModel_HiltModules.KeyModule.class, 
          SeeAllBibleViewModel_HiltModules.KeyModule.class, 
          SeeAllReadingViewModel_HiltModules.KeyModule.class, 
          SetAlarmViewModel_HiltModules.KeyModule.class, 
          SettingsPreferencesViewModel_HiltModules.KeyModule.class, 
          ShareStreakViewModel_HiltModules.KeyModule.class, 
          SplashViewModel_HiltModules.KeyModule.class, 
          SponsorViewModel_HiltModules.KeyModule.class, 
          StreakDashboardViewModel_HiltModules.KeyModule.class, 
          SubscribeViewModel_HiltModules.KeyModule.class, 
          TopicSectionViewmodel_HiltModules.KeyModule.class, 
          TopicTilesViewModel_HiltModules.KeyModule.class, 
          TopicViewModel_HiltModules.KeyModule.class, 
          TrialWithNoPaymentViewModel_HiltModules.KeyModule.class, 
          DailyMeditationViewModel_HiltModules.KeyModule.class, 
          TodayViewModel_HiltModules.KeyModule.class, 
          QuickHelpViewModel_HiltModules.KeyModule.class, 
          UiPlayerViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Takes its setters and build method from ActivityRetainedComponentBuilder, bound by
    // ActivityRetainedCBuilderModule on SingletonC. The component it builds returns ActivityC's
    // builder through ActivityComponentBuilderEntryPoint and exposes the lifecycle bound by
    // HiltWrapper_ActivityRetainedComponentManager_LifecycleModule through
    // ActivityRetainedLifecycleEntryPoint. HiltWrapper_SavedStateHandleModule is installed at this
    // level so both child components, ActivityC and every ViewModelC, can reach what it binds.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, a child of SingletonC through ServiceCBuilderModule, with no module of
   * its own, so a service sees only singleton bindings plus the service instance its builder
   * seeds. Its four injector interfaces name the only services this graph can inject; a new
   * service needs its *_GeneratedInjector added here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, MediaDownloadService_GeneratedInjector, AlarmService_GeneratedInjector, DownloadSceneService_GeneratedInjector, DownloadTracksService_GeneratedInjector {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule; that interface seeds the service
     * instance and builds the component, so this body stays empty.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class, 
          ServiceCBuilderModule.class, 
          AppModule.class, 
          ApplicationContextModule.class, 
          BookModule.class, 
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, 
          HiltWrapper_WorkerFactoryModule.class, 
          NetworkModule.class, 
          PersistenceModule.class, 
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, AbideApp_GeneratedInjector, BrazeBroadcastReceiver_GeneratedInjector, AbideWakeFulBroadcastReceiver_GeneratedInjector, BedtimeReminderReceiver_GeneratedInjector {
  }

  /**
   * Installed on FragmentC; naming ViewWithFragmentC in subcomponents is what makes it FragmentC's
   * child, and the binding below exposes its Builder as the type FragmentC's
   * ViewWithFragmentComponentBuilderEntryPoint returns.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Dagger implements this binding itself; the parameter must be the child's own Builder so the
     * generic interface resolves to exactly one subcomponent. A second module binding the same
     * interface in the same component would be a duplicate-binding error.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so every FragmentC is built from its host activity's component and
   * inherits the activity's bindings; that is why a fragment can inject anything bound for the
   * activity.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to FragmentComponentBuilder, the type FragmentComponentManager
     * requests through ActivityC's FragmentComponentBuilderEntryPoint; without it that entry point
     * has nothing to return and the graph does not compile.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC beside FragmentCBuilderModule, so view components hang off the activity
   * and never see fragment bindings; views inside fragments use ViewWithFragmentC instead.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Supplies the ViewComponentBuilder that ActivityC returns through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC rather than ActivityC, so each ViewModelC and the ViewModel it
   * builds draw on retained-scope bindings instead of those of one activity instance; ActivityC
   * still reaches this builder by inheritance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets factory code request the generic ViewModelComponentBuilder; each request yields a new
     * builder, so each ViewModel gets its own ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, making ActivityC its child; a recreated activity gets a new
   * ActivityC under the same retained parent.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Provides ActivityComponentBuilder, the type ActivityRetainedC returns through
     * ActivityComponentBuilderEntryPoint and ActivityComponentManager uses to build each
     * activity's component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, so retained components are children of the app component and share
   * its singletons.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs SingletonC's ActivityRetainedComponentBuilderEntryPoint, through which the
     * retained-component manager obtains a fresh builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC beside ActivityRetainedCBuilderModule, so services get no activity,
   * retained or ViewModel bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs SingletonC's ServiceComponentBuilderEntryPoint, which ServiceComponentManager reads to
     * build a ServiceC for a service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
