/*
 * Wires the app's dependency graph with Dagger Hilt. A singleton component creates long-lived
 * objects and hands them to the application, broadcast receivers, services, activities, fragments
 * and view models. Child components are created through nested builders, and each keeps references
 * to its parents, so any of them can reach the singleton bindings through singletonCImpl. Bindings
 * are resolved by integer-keyed SwitchingProvider classes: singleton ones are wrapped in
 * DoubleCheck so each id is built once, while view model providers construct a new object on every
 * get(). The Builder must receive an ApplicationContextModule before build(), and every provider
 * field is assigned in a constructor before any get() can run.
 */
package is.abide.core;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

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

import is.abide.activity.SupportActivity;
import is.abide.activity.SupportActivity_MembersInjector;
import is.abide.analytics.Analytics;
import is.abide.di.BookModule_ProvideBookDaoFactory;
import is.abide.di.BookModule_ProvideBookFileHelperFactory;
import is.abide.di.BookModule_ProvideBookRepositoryFactory;
import is.abide.di.BookModule_ProvideBookmarkDaoFactory;
import is.abide.di.module.AppModule_AbideAServiceFactory;
import is.abide.di.module.AppModule_ProvideAnalyticsFactory;
import is.abide.di.module.AppModule_ProvideBackgroundMediaBrowserManagerFactory;
import is.abide.di.module.AppModule_ProvideConnectivityManagerFactory;
import is.abide.di.module.AppModule_ProvideDownloadManagerFactory;
import is.abide.di.module.AppModule_ProvideDownloadNotificationHelperFactory;
import is.abide.di.module.AppModule_ProvideFileManagerFactory;
import is.abide.di.module.AppModule_ProvideMedia3DatabaseProviderFactory;
import is.abide.di.module.AppModule_ProvideMedia3DownloadCacheFactory;
import is.abide.di.module.AppModule_ProvideMedia3DownloadManagerFactory;
import is.abide.di.module.AppModule_ProvideMediaBrowserManagerFactory;
import is.abide.di.module.AppModule_ProvideMediaDownloadUtilFactory;
import is.abide.di.module.AppModule_ProvidePreferencesDataSourceFactory;
import is.abide.di.module.AppModule_ProvideUserPreferencesFactory;
import is.abide.di.module.NetworkModule_ProvideApiFactory;
import is.abide.di.module.PersistenceModule_ProvideDatabaseFactory;
import is.abide.download.LocalFilesManager;
import is.abide.journal.JournalActivity;
import is.abide.journal.JournalEntryActivity;
import is.abide.notifications.BrazeBroadcastReceiver;
import is.abide.notifications.BrazeBroadcastReceiver_MembersInjector;
import is.abide.player.offline.MediaDownloadUtil;
import is.abide.player.playlist.AddToPlaylistFromPlayerBottomSheetDialog;
import is.abide.player.playlist.AddToPlaylistFromPlayerBottomSheetDialog_MembersInjector;
import is.abide.player.service.background.BackgroundBrowserManager;
import is.abide.player.service.download.MediaDownloadService;
import is.abide.player.service.download.MediaDownloadService_MembersInjector;
import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.player.ui.PlayerComposeFragment;
import is.abide.player.ui.UiPlayerViewModel;
import is.abide.player.ui.UiPlayerViewModel_HiltModules;
import is.abide.player.ui.UiPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.player.ui.UiPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.presentation.narratordetail.NarratorDetailViewModel;
import is.abide.presentation.narratordetail.NarratorDetailViewModel_HiltModules;
import is.abide.presentation.narratordetail.NarratorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.presentation.narratordetail.NarratorDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.presentation.today.NewTodayViewModel;
import is.abide.presentation.today.NewTodayViewModel_HiltModules;
import is.abide.presentation.today.NewTodayViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.presentation.today.NewTodayViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.presentation.topics.NewTopicsViewModel;
import is.abide.presentation.topics.NewTopicsViewModelTwo;
import is.abide.presentation.topics.NewTopicsViewModelTwo_HiltModules;
import is.abide.presentation.topics.NewTopicsViewModelTwo_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.presentation.topics.NewTopicsViewModelTwo_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.presentation.topics.NewTopicsViewModel_HiltModules;
import is.abide.presentation.topics.NewTopicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.presentation.topics.NewTopicsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.presentation.topics.TopicTilesViewModel;
import is.abide.presentation.topics.TopicTilesViewModel_HiltModules;
import is.abide.presentation.topics.TopicTilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.presentation.topics.TopicTilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.repository.AccountRepository;
import is.abide.repository.BibleRepository;
import is.abide.repository.BookRepository;
import is.abide.repository.ContextualRepository;
import is.abide.repository.DonationRepository;
import is.abide.repository.GuideRepository;
import is.abide.repository.InternalNavigationRepository;
import is.abide.repository.LocalNotificationRepository;
import is.abide.repository.MeditationRepository;
import is.abide.repository.NarratorRepository;
import is.abide.repository.PlaylistRepository;
import is.abide.repository.SceneRepository;
import is.abide.repository.SearchRepository;
import is.abide.repository.TodayRepository;
import is.abide.repository.TopicRepository;
import is.abide.repository.TrackRepository;
import is.abide.repository.api.Endpoints;
import is.abide.repository.database.AbideDataBase;
import is.abide.repository.database.CommunityRepository;
import is.abide.repository.database.dao.BookDao;
import is.abide.repository.database.dao.BookmarkDao;
import is.abide.ui.ResultsListFragment;
import is.abide.ui.newimpl.achievement.confirmation.ConfirmAchievementDialog;
import is.abide.ui.newimpl.achievement.confirmation.ConfirmAchievementDialog_MembersInjector;
import is.abide.ui.newimpl.achievement.detail.ShareDialogFragment;
import is.abide.ui.newimpl.achievement.list.AchievementListFragment;
import is.abide.ui.newimpl.achievement.list.AchievementViewModel;
import is.abide.ui.newimpl.achievement.list.AchievementViewModel_HiltModules;
import is.abide.ui.newimpl.achievement.list.AchievementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.achievement.list.AchievementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.alarm.AbideWakeFulBroadcastReceiver;
import is.abide.ui.newimpl.alarm.AbideWakeFulBroadcastReceiver_MembersInjector;
import is.abide.ui.newimpl.alarm.AlarmActivity;
import is.abide.ui.newimpl.alarm.AlarmService;
import is.abide.ui.newimpl.alarm.AlarmService_MembersInjector;
import is.abide.ui.newimpl.alarm.AlarmViewModel;
import is.abide.ui.newimpl.alarm.AlarmViewModel_HiltModules;
import is.abide.ui.newimpl.alarm.AlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.alarm.AlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.alarm.SetAlarmActivity;
import is.abide.ui.newimpl.alarm.SetAlarmFragment;
import is.abide.ui.newimpl.alarm.SetAlarmViewModel;
import is.abide.ui.newimpl.alarm.SetAlarmViewModel_HiltModules;
import is.abide.ui.newimpl.alarm.SetAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.alarm.SetAlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.bible.BibleFragment;
import is.abide.ui.newimpl.bible.BibleViewModel;
import is.abide.ui.newimpl.bible.BibleViewModel_HiltModules;
import is.abide.ui.newimpl.bible.BibleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.bible.BibleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.bible.chapter.ChapterFragment;
import is.abide.ui.newimpl.bible.chapter.ChapterViewModel;
import is.abide.ui.newimpl.bible.chapter.ChapterViewModel_HiltModules;
import is.abide.ui.newimpl.bible.chapter.ChapterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.bible.chapter.ChapterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteDialogFragment;
import is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteDialogFragment_MembersInjector;
import is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteViewModel;
import is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteViewModel_HiltModules;
import is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.bible.plandetail.PlanDetailFragment;
import is.abide.ui.newimpl.bible.plandetail.PlanDetailFragment_MembersInjector;
import is.abide.ui.newimpl.bible.plandetail.PlanDetailViewModel;
import is.abide.ui.newimpl.bible.plandetail.PlanDetailViewModel_HiltModules;
import is.abide.ui.newimpl.bible.plandetail.PlanDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.bible.plandetail.PlanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.bible.plans.BiblePlansFragment;
import is.abide.ui.newimpl.bible.plans.BiblePlansViewModel;
import is.abide.ui.newimpl.bible.plans.BiblePlansViewModel_HiltModules;
import is.abide.ui.newimpl.bible.plans.BiblePlansViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.bible.plans.BiblePlansViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.bible.reading.SeeAllReadingFragment;
import is.abide.ui.newimpl.bible.reading.SeeAllReadingViewModel;
import is.abide.ui.newimpl.bible.reading.SeeAllReadingViewModel_HiltModules;
import is.abide.ui.newimpl.bible.reading.SeeAllReadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.bible.reading.SeeAllReadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.bible.seeall.SeeAllBibleFragment;
import is.abide.ui.newimpl.bible.seeall.SeeAllBibleViewModel;
import is.abide.ui.newimpl.bible.seeall.SeeAllBibleViewModel_HiltModules;
import is.abide.ui.newimpl.bible.seeall.SeeAllBibleViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.bible.seeall.SeeAllBibleViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.books.BookDetailActivity;
import is.abide.ui.newimpl.books.BookDetailViewModel;
import is.abide.ui.newimpl.books.BookDetailViewModel_HiltModules;
import is.abide.ui.newimpl.books.BookDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.books.BookDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.books.BooksViewModel;
import is.abide.ui.newimpl.books.BooksViewModel_HiltModules;
import is.abide.ui.newimpl.books.BooksViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.books.BooksViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.books.reader.EpubReaderFragment;
import is.abide.ui.newimpl.community.CommunityFragment;
import is.abide.ui.newimpl.community.CommunityViewModel;
import is.abide.ui.newimpl.community.CommunityViewModel_HiltModules;
import is.abide.ui.newimpl.community.CommunityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.community.CommunityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.community.HelpOtherFragment;
import is.abide.ui.newimpl.community.TestimonialsFragment;
import is.abide.ui.newimpl.completiontrack.CompleteViewModel;
import is.abide.ui.newimpl.completiontrack.CompleteViewModel_HiltModules;
import is.abide.ui.newimpl.completiontrack.CompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.completiontrack.CompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.completiontrack.CompletionTrackActivity;
import is.abide.ui.newimpl.completiontrack.CompletionTrackActivity_MembersInjector;
import is.abide.ui.newimpl.contextual.ContextualActivity;
import is.abide.ui.newimpl.contextual.ContextualActivity_MembersInjector;
import is.abide.ui.newimpl.contextual.ContextualPromptViewModel;
import is.abide.ui.newimpl.contextual.ContextualPromptViewModel_HiltModules;
import is.abide.ui.newimpl.contextual.ContextualPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.contextual.ContextualPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.debug.DebugScreenActivity;
import is.abide.ui.newimpl.debug.DebugScreenActivity_MembersInjector;
import is.abide.ui.newimpl.debug.DebugViewModel;
import is.abide.ui.newimpl.debug.DebugViewModel_HiltModules;
import is.abide.ui.newimpl.debug.DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.debug.DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.devotional.DevotionalSeeAllFragment;
import is.abide.ui.newimpl.devotional.DevotionalSeeAllViewModel;
import is.abide.ui.newimpl.devotional.DevotionalSeeAllViewModel_HiltModules;
import is.abide.ui.newimpl.devotional.DevotionalSeeAllViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.devotional.DevotionalSeeAllViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.donate.DonateActivity;
import is.abide.ui.newimpl.donate.dialog.DonateDialogFragment;
import is.abide.ui.newimpl.donate.dialog.DonateDialogViewModel;
import is.abide.ui.newimpl.donate.dialog.DonateDialogViewModel_HiltModules;
import is.abide.ui.newimpl.donate.dialog.DonateDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.donate.dialog.DonateDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.donate.free.magazine.MagazineDialogFragment;
import is.abide.ui.newimpl.donate.free.magazine.MagazineViewModel;
import is.abide.ui.newimpl.donate.free.magazine.MagazineViewModel_HiltModules;
import is.abide.ui.newimpl.donate.free.magazine.MagazineViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.donate.free.magazine.MagazineViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerActivity;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel_HiltModules;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.downloads.DownloadSceneService;
import is.abide.ui.newimpl.downloads.DownloadSceneService_MembersInjector;
import is.abide.ui.newimpl.downloads.DownloadTracksService;
import is.abide.ui.newimpl.downloads.DownloadTracksService_MembersInjector;
import is.abide.ui.newimpl.downloads.DownloadsActivity;
import is.abide.ui.newimpl.downloads.DownloadsActivity_MembersInjector;
import is.abide.ui.newimpl.downloads.DownloadsViewModel;
import is.abide.ui.newimpl.downloads.DownloadsViewModel_HiltModules;
import is.abide.ui.newimpl.downloads.DownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.downloads.DownloadsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.downloads.OfflineItemsFragment;
import is.abide.ui.newimpl.favorites.FavoritesActivity;
import is.abide.ui.newimpl.favorites.FavoritesActivity_MembersInjector;
import is.abide.ui.newimpl.favorites.FavoritesViewModel;
import is.abide.ui.newimpl.favorites.FavoritesViewModel_HiltModules;
import is.abide.ui.newimpl.favorites.FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.favorites.FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.guestpass.GuestPassDialogFragment;
import is.abide.ui.newimpl.guestpass.GuestPassViewModel;
import is.abide.ui.newimpl.guestpass.GuestPassViewModel_HiltModules;
import is.abide.ui.newimpl.guestpass.GuestPassViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.guestpass.GuestPassViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.guides.GuidesFragment;
import is.abide.ui.newimpl.guides.GuidesViewModel;
import is.abide.ui.newimpl.guides.GuidesViewModel_HiltModules;
import is.abide.ui.newimpl.guides.GuidesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.guides.GuidesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.guides.TopicViewModel;
import is.abide.ui.newimpl.guides.TopicViewModel_HiltModules;
import is.abide.ui.newimpl.guides.TopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.guides.TopicViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.guidestep.GuideStepFragment;
import is.abide.ui.newimpl.guidestep.GuideStepFragment_MembersInjector;
import is.abide.ui.newimpl.home.HomeActivity;
import is.abide.ui.newimpl.home.HomeActivity_MembersInjector;
import is.abide.ui.newimpl.library.LibraryFragment;
import is.abide.ui.newimpl.library.LibraryViewModel;
import is.abide.ui.newimpl.library.LibraryViewModel_HiltModules;
import is.abide.ui.newimpl.library.LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.library.LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.narratordetail.NarratorDetailFragment;
import is.abide.ui.newimpl.narratordetail.NarratorDetailFragment_MembersInjector;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialActivity;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel_HiltModules;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.notificationcenter.NotificationCenterViewModel;
import is.abide.ui.newimpl.notificationcenter.NotificationCenterViewModel_HiltModules;
import is.abide.ui.newimpl.notificationcenter.NotificationCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.notificationcenter.NotificationCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.notificationcenter.NotificationFragment;
import is.abide.ui.newimpl.onboarding.AccountResetConfirmationFragment;
import is.abide.ui.newimpl.onboarding.EmailCaptureCompose;
import is.abide.ui.newimpl.onboarding.EmailFragment;
import is.abide.ui.newimpl.onboarding.EmailFragmentCompose;
import is.abide.ui.newimpl.onboarding.EmailFragment_MembersInjector;
import is.abide.ui.newimpl.onboarding.GoalsFragment;
import is.abide.ui.newimpl.onboarding.NameFragment;
import is.abide.ui.newimpl.onboarding.OnBoardingViewModel;
import is.abide.ui.newimpl.onboarding.OnBoardingViewModel_HiltModules;
import is.abide.ui.newimpl.onboarding.OnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.onboarding.OnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.onboarding.OnboardingActivity;
import is.abide.ui.newimpl.onboarding.OnboardingActivity_MembersInjector;
import is.abide.ui.newimpl.onboarding.WelcomeFragment;
import is.abide.ui.newimpl.onboarding.WelcomeFragmentCompose;
import is.abide.ui.newimpl.onboarding.WelcomeFragment_MembersInjector;
import is.abide.ui.newimpl.onboarding.interest.InterestSocialProofFragment;
import is.abide.ui.newimpl.onboarding.interest.InterestSocialProofFragment_MembersInjector;
import is.abide.ui.newimpl.onboarding.simple.home.SimpleOnboardActivity;
import is.abide.ui.newimpl.onboarding.simple.home.SimpleOnboardActivity_MembersInjector;
import is.abide.ui.newimpl.onboarding.simple.interest.InterestFragment;
import is.abide.ui.newimpl.onboarding.simple.interest.InterestFragment_MembersInjector;
import is.abide.ui.newimpl.onboarding.simple.interest.InterestViewModel;
import is.abide.ui.newimpl.onboarding.simple.interest.InterestViewModel_HiltModules;
import is.abide.ui.newimpl.onboarding.simple.interest.InterestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.onboarding.simple.interest.InterestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingFragment;
import is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingFragment_MembersInjector;
import is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingViewModel;
import is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingViewModel_HiltModules;
import is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.onboarding.simple.topic.TopicSectionViewmodel;
import is.abide.ui.newimpl.onboarding.simple.topic.TopicSectionViewmodel_HiltModules;
import is.abide.ui.newimpl.onboarding.simple.topic.TopicSectionViewmodel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.onboarding.simple.topic.TopicSectionViewmodel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.onboarding.simple.topic.TopicsSelectionFragment;
import is.abide.ui.newimpl.onboarding.simple.topic.TopicsSelectionFragment_MembersInjector;
import is.abide.ui.newimpl.onboarding.topic.TopicSocialProofFragment;
import is.abide.ui.newimpl.onboarding.topic.TopicSocialProofFragment_MembersInjector;
import is.abide.ui.newimpl.payment.SubscribeActivity;
import is.abide.ui.newimpl.payment.SubscribeActivity_MembersInjector;
import is.abide.ui.newimpl.payment.SubscribeViewModel;
import is.abide.ui.newimpl.payment.SubscribeViewModel_HiltModules;
import is.abide.ui.newimpl.payment.SubscribeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.payment.SubscribeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.personalhistory.HistoryFragment;
import is.abide.ui.newimpl.personalhistory.HistoryViewModel;
import is.abide.ui.newimpl.personalhistory.HistoryViewModel_HiltModules;
import is.abide.ui.newimpl.personalhistory.HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.personalhistory.HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.personalhistory.NewPersonalHistoryViewModel;
import is.abide.ui.newimpl.personalhistory.NewPersonalHistoryViewModel_HiltModules;
import is.abide.ui.newimpl.personalhistory.NewPersonalHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.personalhistory.NewPersonalHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.personalhistory.PersonalHistoryFragment;
import is.abide.ui.newimpl.player.FeedbackFragment;
import is.abide.ui.newimpl.player.PlayerEvents;
import is.abide.ui.newimpl.player.PlayerRefactorViewModel;
import is.abide.ui.newimpl.player.PlayerRefactorViewModel_HiltModules;
import is.abide.ui.newimpl.player.PlayerRefactorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.player.PlayerRefactorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.player.PlayerViewModel;
import is.abide.ui.newimpl.player.PlayerViewModel_HiltModules;
import is.abide.ui.newimpl.player.PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.player.PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.player.music.BackgroundMusicActivity;
import is.abide.ui.newimpl.player.music.BackgroundMusicActivity_MembersInjector;
import is.abide.ui.newimpl.player.music.BackgroundMusicViewModel;
import is.abide.ui.newimpl.player.music.BackgroundMusicViewModel_HiltModules;
import is.abide.ui.newimpl.player.music.BackgroundMusicViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.player.music.BackgroundMusicViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.playlist.add.CreatePlaylistBottomSheetFragment;
import is.abide.ui.newimpl.playlist.detail.AddToPlaylistBottomSheetFragment;
import is.abide.ui.newimpl.playlist.detail.AddToPlaylistBottomSheetFragment_MembersInjector;
import is.abide.ui.newimpl.playlist.detail.DetailplayListViewModel;
import is.abide.ui.newimpl.playlist.detail.DetailplayListViewModel_HiltModules;
import is.abide.ui.newimpl.playlist.detail.DetailplayListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.playlist.detail.DetailplayListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.playlist.detail.PlaylistDetailFragment;
import is.abide.ui.newimpl.playlist.list.PlaylistListFragment;
import is.abide.ui.newimpl.playlist.list.PlaylistListFragment_MembersInjector;
import is.abide.ui.newimpl.playlist.list.PlaylistListViewModel;
import is.abide.ui.newimpl.playlist.list.PlaylistListViewModel_HiltModules;
import is.abide.ui.newimpl.playlist.list.PlaylistListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.playlist.list.PlaylistListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationFragment;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationFragment_MembersInjector;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel_HiltModules;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.profile.ProfileFragment;
import is.abide.ui.newimpl.profile.ProfileFragment_MembersInjector;
import is.abide.ui.newimpl.profile.ProfileViewModel;
import is.abide.ui.newimpl.profile.ProfileViewModel_HiltModules;
import is.abide.ui.newimpl.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.reminder.BedtimeReminderReceiver;
import is.abide.ui.newimpl.reminder.BedtimeReminderReceiver_MembersInjector;
import is.abide.ui.newimpl.reminder.ReminderActivity;
import is.abide.ui.newimpl.reminder.ReminderManager;
import is.abide.ui.newimpl.reminder.ReminderViewModel;
import is.abide.ui.newimpl.reminder.ReminderViewModel_HiltModules;
import is.abide.ui.newimpl.reminder.ReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.reminder.ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.settings.SettingsActivity;
import is.abide.ui.newimpl.settings.SettingsActivity_MembersInjector;
import is.abide.ui.newimpl.settings.SettingsPreferenceFragment;
import is.abide.ui.newimpl.settings.SettingsPreferenceFragment_MembersInjector;
import is.abide.ui.newimpl.settings.SettingsPreferencesViewModel;
import is.abide.ui.newimpl.settings.SettingsPreferencesViewModel_HiltModules;
import is.abide.ui.newimpl.settings.SettingsPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.settings.SettingsPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.settings.accountdetails.AccountDetailsActivity;
import is.abide.ui.newimpl.settings.general.GeneralActivity;
import is.abide.ui.newimpl.settings.general.GeneralActivity_MembersInjector;
import is.abide.ui.newimpl.settings.help.HelpActivity;
import is.abide.ui.newimpl.settings.notifications.NotificationsActivity;
import is.abide.ui.newimpl.settings.notifications.NotificationsActivity_MembersInjector;
import is.abide.ui.newimpl.settings.revamp.RevampSettingsFragment;
import is.abide.ui.newimpl.settings.revamp.RevampSettingsFragment_MembersInjector;
import is.abide.ui.newimpl.share.ShareFragment;
import is.abide.ui.newimpl.sleep.NewSleepFragment;
import is.abide.ui.newimpl.splash.SplashActivity;
import is.abide.ui.newimpl.splash.SplashActivity_MembersInjector;
import is.abide.ui.newimpl.splash.SplashViewModel;
import is.abide.ui.newimpl.splash.SplashViewModel_HiltModules;
import is.abide.ui.newimpl.splash.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.splash.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.sponsorscholarship.SponsorScholarshipActivity;
import is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel;
import is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel_HiltModules;
import is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.subscribe.TrialEndWithNoPaymentFragment;
import is.abide.ui.newimpl.subscribe.TrialWithNoPaymentFragment;
import is.abide.ui.newimpl.subscribe.TrialWithNoPaymentViewModel;
import is.abide.ui.newimpl.subscribe.TrialWithNoPaymentViewModel_HiltModules;
import is.abide.ui.newimpl.subscribe.TrialWithNoPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.subscribe.TrialWithNoPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.today.NewTodayFragment;
import is.abide.ui.newimpl.today.NewTodayFragment_MembersInjector;
import is.abide.ui.newimpl.topics.BaseTopicsFragment_MembersInjector;
import is.abide.ui.newimpl.topics.NewTopicsFragment;
import is.abide.ui.search.SearchResultsFragment;
import is.abide.ui.search.SearchResultsFragment_MembersInjector;
import is.abide.ui.search.SearchRevampFragment;
import is.abide.ui.search.SearchRevampViewModel;
import is.abide.ui.search.SearchRevampViewModel_HiltModules;
import is.abide.ui.search.SearchRevampViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.search.SearchRevampViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.search.SearchViewModel;
import is.abide.ui.search.SearchViewModel_HiltModules;
import is.abide.ui.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.streak.confirmation.ConfirmStreaksFragment;
import is.abide.ui.streak.confirmation.ConfirmStreaksFragment_MembersInjector;
import is.abide.ui.streak.dashboard.StreakDashboardFragment;
import is.abide.ui.streak.dashboard.StreakDashboardFragment_MembersInjector;
import is.abide.ui.streak.dashboard.StreakDashboardViewModel;
import is.abide.ui.streak.dashboard.StreakDashboardViewModel_HiltModules;
import is.abide.ui.streak.dashboard.StreakDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.streak.dashboard.StreakDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.streak.grace.GraceStreaksFragment;
import is.abide.ui.streak.grace.GraceStreaksFragment_MembersInjector;
import is.abide.ui.streak.grace.HoorayStreaksFragment;
import is.abide.ui.streak.grace.HoorayStreaksFragment_MembersInjector;
import is.abide.ui.streak.share.ShareStreakViewModel;
import is.abide.ui.streak.share.ShareStreakViewModel_HiltModules;
import is.abide.ui.streak.share.ShareStreakViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.streak.share.ShareStreakViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.streak.share.ShareStreaksDialogFragment;
import is.abide.utils.BookFileHelper;
import is.abide.utils.NetworkUtil;
import is.abide.utils.UserPreferences;
import is.abide.utils.preferences.PreferencesDataStore;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel_HiltModules;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.previousmeditation.PreviousMeditationActivity;
import is.abide.journal.JournalFragment;
import is.abide.ui.newimpl.today.dailymeditation.DailyMeditationFragment;
import is.abide.ui.newimpl.bible.plandetail.BiblePlanDetailFragment;
import is.abide.ui.newimpl.today.TodayFragment;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpFragment;
import is.abide.ui.newimpl.today.guides.RecentGuidesFragment;
import is.abide.ui.newimpl.guidestep.GuideStepActivity;
import is.abide.ui.newimpl.today.TodayViewModel;
import is.abide.ui.newimpl.today.TodayViewModel_HiltModules;
import is.abide.ui.newimpl.today.TodayViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.today.TodayViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel_HiltModules;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import is.abide.ui.SearchResultsActivity;
import is.abide.ui.TopicsNavbarFragment;
import is.abide.player.BackgroundSceneFragment;
import is.abide.player.BackgroundSceneSelectorFragment;
import is.abide.ui.newimpl.player.playertimer.PlayerTimerFragment;
import is.abide.ui.newimpl.personalhistory.HistoryActivity;

import java.util.Map;
import java.util.Set;

/**
 * Holds the static entry point to the whole graph. A caller gets a Builder, supplies the
 * ApplicationContextModule and receives the singleton component. Every other component in this
 * class is reached from that one through child builders.
 */
public final class DaggerAbideApp_HiltComponents_SingletonC {
  /**
   * Private, so the class serves only as a namespace for builder() and the nested component types.
   */
  private DaggerAbideApp_HiltComponents_SingletonC() {}

  /**
   * Each call returns a new, empty Builder. Building twice yields two SingletonCImpl objects with
   * separate DoubleCheck caches, so their singletons would be different instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module. build() can be called more than once, and each call
   * constructs a separate SingletonCImpl around the same module object.
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule(...) is called; build() refuses to proceed while it is
     * still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from checkNotNull, so a bad argument fails
     * here rather than later inside a provider. A second call replaces the first module, and the
     * builder returns itself for chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule if the
     * setter was never called. On success the SingletonCImpl constructor assigns all 31 singleton
     * providers before this returns, but it builds none of the objects; each is created on its
     * first get().
     */
    public AbideApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates the activity-retained component, which sits between the singleton and the activity and
   * view model components. It needs the singleton that made it, plus a SavedStateHandleHolder
   * supplied by the caller before build().
   */
  private static final class ActivityRetainedCBuilder implements AbideApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Caller-supplied state. It stays null until savedStateHandleHolder(...) runs, and build()
     * checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Called from SingletonCImpl.retainedComponentBuilder(), which passes itself, so every
     * retained component links back to the singleton graph that created it.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is refused immediately with a NullPointerException. If the setter is called more than
      // once, the last non-null holder wins.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AbideApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if no holder was set. Otherwise the holder is handed to
      // ActivityRetainedCImpl, whose constructor passes it on to its initialize step.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Creates an activity component for one Activity. The two parent references come from
   * ActivityRetainedCImpl.activityComponentBuilder(), so the new component reads singleton
   * bindings through singletonCImpl. It can later create fragment, view and view model builders
   * that carry the same parents.
   */
  private static final class ActivityCBuilder implements AbideApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity this component is for; null until activity(...) is called.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity fails here with a NullPointerException rather than at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AbideApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was skipped. Otherwise it returns a new
      // ActivityCImpl on every call, even for the same Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates a fragment component. It carries three ancestors, so the fragment component can reach
   * singleton bindings and also delegate its view model factory to the activity component it
   * belongs to.
   */
  private static final class FragmentCBuilder implements AbideApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment(...) is called; build() checks it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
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
    public AbideApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when no fragment was supplied. Each successful call returns a
      // new FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates a view component for a View attached directly to an activity. Its parents come from
   * ActivityCImpl.viewComponentBuilder().
   */
  private static final class ViewCBuilder implements AbideApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AbideApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view(...) was not called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Works like ViewCBuilder but for a View hosted inside a fragment. It also carries the
   * FragmentCImpl that created it through viewWithFragmentComponentBuilder().
   */
  private static final class ViewWithFragmentCBuilder implements AbideApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AbideApp_HiltComponents.ViewWithFragmentC build() {
      // Requires the View. The resulting component keeps all four ancestor references.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Creates the component that builds one view model. Its parents are the singleton and the
   * retained component, not an activity, so nothing built here can receive an Activity or Fragment
   * instance.
   */
  private static final class ViewModelCBuilder implements AbideApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * This handle and the lifecycle below must both be set before build(), and each setter refuses
     * null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AbideApp_HiltComponents.ViewModelC build() {
      // The handle is checked before the lifecycle, so if neither was set the
      // IllegalStateException names SavedStateHandle. The handle reaches ViewModelCImpl, where the
      // view models that take it in their constructor read it.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates a service component. Services sit directly under the singleton, with no retained or
   * activity parent.
   */
  private static final class ServiceCBuilder implements AbideApp_HiltComponents.ServiceC.Builder {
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
    public AbideApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was not called. A new ServiceCImpl is
      // returned each time.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Root of the graph. It owns the ApplicationContextModule and one cached Provider per app-wide
   * binding, injects the application and three broadcast receivers, and hands out the builders for
   * retained and service components. Child components reach every singleton through their
   * singletonCImpl reference, so all of them share the instances cached here.
   */
  private static final class SingletonCImpl extends AbideApp_HiltComponents.SingletonC {
    /**
     * Every case that needs a Context or Application reads this module, so it must be set before
     * any provider's get() can run.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Alias of this. It is passed to each SwitchingProvider and child builder so they all point
     * back at the same instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each Provider field here is assigned once during construction and wrapped by DoubleCheck.
     * The first get() runs the matching SwitchingProvider case, and later get() calls, from any
     * thread, return that same object.
     */
    private Provider<UserPreferences> provideUserPreferencesProvider;

    private Provider<MediaBrowserManager> provideMediaBrowserManagerProvider;

    private Provider<BackgroundBrowserManager> provideBackgroundMediaBrowserManagerProvider;

    private Provider<LocalNotificationRepository> localNotificationRepositoryProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * NetworkUtil (id 5) needs the ConnectivityManager (id 6) and UserPreferences (id 0).
     * BookFileHelper, BookRepository, several view models and some activities and fragments read
     * it.
     */
    private Provider<NetworkUtil> networkUtilProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    /**
     * The network API object (id 8). Most repositories and many view models take it, so this one
     * cached instance is shared across the app.
     */
    private Provider<Endpoints> provideApiProvider;

    private Provider<TrackRepository> trackRepositoryProvider;

    private Provider<MeditationRepository> meditationRepositoryProvider;

    private Provider<PreferencesDataStore> providePreferencesDataSourceProvider;

    private Provider<BibleRepository> bibleRepositoryProvider;

    private Provider<AbideServices> abideAServiceProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<InternalNavigationRepository> internalNavigationRepositoryProvider;

    private Provider<DonationRepository> donationRepositoryProvider;

    private Provider<NarratorRepository> narratorRepositoryProvider;

    private Provider<TodayRepository> todayRepositoryProvider;

    private Provider<ContextualRepository> contextualRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<PlayerEvents> playerEventsProvider;

    private Provider<MediaDownloadUtil> provideMediaDownloadUtilProvider;

    /**
     * The Media3 download chain. DownloadManager (id 22) takes the DatabaseProvider (id 23) and
     * the Cache (id 24), and the Cache also takes the DatabaseProvider. Because all three are
     * cached, the manager and the cache receive the same DatabaseProvider object.
     */
    private Provider<DownloadManager> provideMedia3DownloadManagerProvider;

    private Provider<DatabaseProvider> provideMedia3DatabaseProvider;

    private Provider<Cache> provideMedia3DownloadCacheProvider;

    /**
     * Read only when MediaDownloadService is injected, which pairs it with the cached
     * DownloadManager.
     */
    private Provider<DownloadNotificationHelper> provideDownloadNotificationHelperProvider;

    private Provider<PlaylistRepository> playlistRepositoryProvider;

    private Provider<BookDao> provideBookDaoProvider;

    private Provider<BookmarkDao> provideBookmarkDaoProvider;

    private Provider<BookFileHelper> provideBookFileHelperProvider;

    /**
     * BookRepository (id 27) is built from the two DAOs (ids 28, 29), NetworkUtil (id 5), the
     * BookFileHelper (id 30) and the Context. BooksViewModel (view model id 51) takes it.
     */
    private Provider<BookRepository> provideBookRepositoryProvider;

    /**
     * Stores the module, then runs both initialize steps, so every provider field is non-null by
     * the time Builder.build() returns. No binding is built in the constructor.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Not cached in this class: each call goes back to PersistenceModule's provideDatabase with
     * the application Context. LocalNotificationRepository, TrackRepository, SearchRepository,
     * both book DAOs and every SceneRepository call it. Whether they share one database object is
     * decided by that module method, not here.
     */
    private AbideDataBase abideDataBase() {
      return PersistenceModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Creates a new ReminderManager on every call, each holding the shared UserPreferences. The
     * two reminder receivers and the Alarm, Reminder and SetAlarm view models therefore each get
     * their own manager object.
     */
    private ReminderManager reminderManager() {
      return new ReminderManager(provideUserPreferencesProvider.get());
    }

    /**
     * Uses AppModule's no-argument provideDownloadManager, not the cached Media3 DownloadManager
     * (id 22). Nothing here caches the result, so TrackRepository and each SceneRepository receive
     * their own LocalFilesManager.
     */
    private LocalFilesManager localFilesManager() {
      return AppModule_ProvideFileManagerFactory.provideFileManager(AppModule_ProvideDownloadManagerFactory.provideDownloadManager());
    }

    /**
     * Only wraps providers; no object is created here. SwitchingProvider.get() reads its sibling
     * fields when it runs, not when it is constructed. What matters is that every field is
     * assigned before the first get(), and the constructor guarantees this by running both
     * initialize steps first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferences>(singletonCImpl, 0));
      this.provideMediaBrowserManagerProvider = DoubleCheck.provider(new SwitchingProvider<MediaBrowserManager>(singletonCImpl, 1));
      this.provideBackgroundMediaBrowserManagerProvider = DoubleCheck.provider(new SwitchingProvider<BackgroundBrowserManager>(singletonCImpl, 2));
      this.localNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalNotificationRepository>(singletonCImpl, 3));
      this.provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(singletonCImpl, 4));
      // ConnectivityManager (id 6) is set ahead of NetworkUtil (id 5), and Endpoints (id 8) ahead
      // of TrackRepository (id 7), so each provider comes before the one that reads it.
      this.provideConnectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(singletonCImpl, 6));
      this.networkUtilProvider = DoubleCheck.provider(new SwitchingProvider<NetworkUtil>(singletonCImpl, 5));
      this.provideApiProvider = DoubleCheck.provider(new SwitchingProvider<Endpoints>(singletonCImpl, 8));
      this.trackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackRepository>(singletonCImpl, 7));
      this.meditationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeditationRepository>(singletonCImpl, 9));
      this.providePreferencesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesDataStore>(singletonCImpl, 10));
      this.bibleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BibleRepository>(singletonCImpl, 11));
      this.abideAServiceProvider = DoubleCheck.provider(new SwitchingProvider<AbideServices>(singletonCImpl, 12));
      this.accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(singletonCImpl, 13));
      this.internalNavigationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InternalNavigationRepository>(singletonCImpl, 14));
      this.donationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DonationRepository>(singletonCImpl, 15));
      this.narratorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NarratorRepository>(singletonCImpl, 16));
      this.todayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TodayRepository>(singletonCImpl, 17));
      this.contextualRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContextualRepository>(singletonCImpl, 18));
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 19));
      this.playerEventsProvider = DoubleCheck.provider(new SwitchingProvider<PlayerEvents>(singletonCImpl, 20));
      // DatabaseProvider and Cache are assigned before the DownloadManager that needs both, and
      // that manager before the MediaDownloadUtil that wraps it.
      this.provideMedia3DatabaseProvider = DoubleCheck.provider(new SwitchingProvider<DatabaseProvider>(singletonCImpl, 23));
      this.provideMedia3DownloadCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 24));
      this.provideMedia3DownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadManager>(singletonCImpl, 22));
      this.provideMediaDownloadUtilProvider = DoubleCheck.provider(new SwitchingProvider<MediaDownloadUtil>(singletonCImpl, 21));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Assigned here so that injecting MediaDownloadService can pair it with the DownloadManager
      // set up in initialize.
      this.provideDownloadNotificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<DownloadNotificationHelper>(singletonCImpl, 25));
      this.playlistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistRepository>(singletonCImpl, 26));
      // BookModule: the two DAOs (28, 29) and the file helper (30) are assigned before the
      // BookRepository (27) that takes them.
      this.provideBookDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookDao>(singletonCImpl, 28));
      this.provideBookmarkDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkDao>(singletonCImpl, 29));
      this.provideBookFileHelperProvider = DoubleCheck.provider(new SwitchingProvider<BookFileHelper>(singletonCImpl, 30));
      this.provideBookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookRepository>(singletonCImpl, 27));
    }

    @Override
    public void injectAbideApp(AbideApp abideApp) {
      injectAbideApp2(abideApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectBrazeBroadcastReceiver(BrazeBroadcastReceiver brazeBroadcastReceiver) {
      injectBrazeBroadcastReceiver2(brazeBroadcastReceiver);
    }

    @Override
    public void injectAbideWakeFulBroadcastReceiver(
        AbideWakeFulBroadcastReceiver abideWakeFulBroadcastReceiver) {
      injectAbideWakeFulBroadcastReceiver2(abideWakeFulBroadcastReceiver);
    }

    @Override
    public void injectBedtimeReminderReceiver(BedtimeReminderReceiver bedtimeReminderReceiver) {
      injectBedtimeReminderReceiver2(bedtimeReminderReceiver);
    }

    /**
     * Gives the application the cached UserPreferences and both browser managers. HomeActivity,
     * CompletionTrackActivity and several view models receive these same objects, so state held on
     * them is visible to all of those.
     */
    private AbideApp injectAbideApp2(AbideApp instance) {
      AbideApp_MembersInjector.injectPreferences(instance, provideUserPreferencesProvider.get());
      AbideApp_MembersInjector.injectPlaybackBrowserManager(instance, provideMediaBrowserManagerProvider.get());
      AbideApp_MembersInjector.injectBackgroundBrowserManager(instance, provideBackgroundMediaBrowserManagerProvider.get());
      return instance;
    }

    /**
     * The receiver shares the cached LocalNotificationRepository (id 3) with NewTodayViewModel and
     * NotificationCenterViewModel, so all three hold the same object.
     */
    private BrazeBroadcastReceiver injectBrazeBroadcastReceiver2(
        BrazeBroadcastReceiver instance) {
      BrazeBroadcastReceiver_MembersInjector.injectRepository(instance, localNotificationRepositoryProvider.get());
      return instance;
    }

    /**
     * Calls reminderManager(), so each injection of this receiver gets a new ReminderManager,
     * while the preferences object is the shared singleton.
     */
    private AbideWakeFulBroadcastReceiver injectAbideWakeFulBroadcastReceiver2(
        AbideWakeFulBroadcastReceiver instance) {
      AbideWakeFulBroadcastReceiver_MembersInjector.injectReminderManager(instance, reminderManager());
      AbideWakeFulBroadcastReceiver_MembersInjector.injectPreferences(instance, provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Same wiring as the wakeful receiver: a fresh ReminderManager plus the shared
     * UserPreferences.
     */
    private BedtimeReminderReceiver injectBedtimeReminderReceiver2(
        BedtimeReminderReceiver instance) {
      BedtimeReminderReceiver_MembersInjector.injectReminderManager(instance, reminderManager());
      BedtimeReminderReceiver_MembersInjector.injectPreferences(instance, provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Resolves a binding by integer id, so one class serves all 31 singleton bindings. Ids 0 to 30
     * are fixed by the switch in get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back-reference the cases use to read the module and the other cached providers.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction and selects the case in get(). Each DoubleCheck-wrapped field gets
       * its own id, and that id must match the field's type.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Builds a new object for this id on every call; caching comes only from the DoubleCheck
       * wrapper that initialize puts around it. The cast is unchecked, so an id given to a field
       * of the wrong type would not fail here. It would fail as a ClassCastException where the
       * value is used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Built from the application Context. Almost every injected class and most view models
          // receive this one cached instance.
          case 0: // is.abide.utils.UserPreferences 
          return (T) AppModule_ProvideUserPreferencesFactory.provideUserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Playback browser manager, built from the Context only. The app, HomeActivity,
          // CompletionTrackActivity, PlaylistRepository and several view models share the cached
          // instance.
          case 1: // is.abide.player.service.playback.MediaBrowserManager 
          return (T) AppModule_ProvideMediaBrowserManagerFactory.provideMediaBrowserManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Background-audio browser manager, shared the same way as the playback one, including
          // by BackgroundMusicViewModel, PlayerRefactorViewModel and UiPlayerViewModel.
          case 2: // is.abide.player.service.background.BackgroundBrowserManager 
          return (T) AppModule_ProvideBackgroundMediaBrowserManagerFactory.provideBackgroundMediaBrowserManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Takes a database from abideDataBase(), which is not cached. Because DoubleCheck runs
          // this case once, the repository keeps the one database object it received.
          case 3: // is.abide.repository.LocalNotificationRepository 
          return (T) new LocalNotificationRepository(singletonCImpl.abideDataBase());

          // No inputs. The cached analytics object is shared by activities, fragments and view
          // models alike.
          case 4: // is.abide.analytics.Analytics 
          return (T) AppModule_ProvideAnalyticsFactory.provideAnalytics();

          // Reads ids 6 and 0 through their cached providers. For example, if NetworkUtil is the
          // first thing requested, this get() first builds the ConnectivityManager, then
          // UserPreferences, then NetworkUtil. Later requests for either dependency reuse those
          // objects.
          case 5: // is.abide.utils.NetworkUtil 
          return (T) new NetworkUtil(singletonCImpl.provideConnectivityManagerProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Uses the Application object rather than the plain Context that many other cases pass.
          case 6: // android.net.ConnectivityManager 
          return (T) AppModule_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Combines the cached API (id 8), a database from abideDataBase() and a new
          // LocalFilesManager. Because this case is cached, those two uncached parts are built
          // only once for TrackRepository.
          case 7: // is.abide.repository.TrackRepository 
          return (T) new TrackRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.abideDataBase(), singletonCImpl.localFilesManager());

          // Built from the Application. Every repository here that takes the API, several view
          // models and one fragment receive this single object.
          case 8: // is.abide.repository.api.Endpoints 
          return (T) NetworkModule_ProvideApiFactory.provideApi(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Needs only the API. It is shared by the Alarm, Complete, DevotionalSeeAll,
          // DonateDialog, NewToday, PreviousMeditation, StreakDashboard and DailyMeditation view
          // models.
          case 9: // is.abide.repository.MeditationRepository 
          return (T) new MeditationRepository(singletonCImpl.provideApiProvider.get());

          // Built from the Context and read by BackgroundMusicViewModel, DetailplayListViewModel
          // and UiPlayerViewModel.
          case 10: // is.abide.utils.preferences.PreferencesDataStore 
          return (T) AppModule_ProvidePreferencesDataSourceFactory.providePreferencesDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Repository that needs only the API. It is shared by the Bible, Chapter, SeeAllBible,
          // SeeAllReading, BiblePlans, PlanDetail and NewToday view models.
          case 11: // is.abide.repository.BibleRepository 
          return (T) new BibleRepository(singletonCImpl.provideApiProvider.get());

          // Built by AppModule from UserPreferences and the Context. Within this class, only
          // CompleteViewModel reads it.
          case 12: // is.abide.core.AbideServices 
          return (T) AppModule_AbideAServiceFactory.abideAService(singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Takes the API, preferences and Application. Among others, the OnBoarding,
          // SettingsPreferences, Profile, SearchRevamp, StreakDashboard, Subscribe and UiPlayer
          // view models all receive this same instance.
          case 13: // is.abide.repository.AccountRepository 
          return (T) new AccountRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Has no dependencies. One shared instance serves both ContextualPromptViewModel and
          // OnBoardingViewModel, so they hold the same object.
          case 14: // is.abide.repository.InternalNavigationRepository 
          return (T) new InternalNavigationRepository();

          // Needs only the API. DonateDialogViewModel and MagazineViewModel share it.
          case 15: // is.abide.repository.DonationRepository 
          return (T) new DonationRepository(singletonCImpl.provideApiProvider.get());

          // Takes the API plus preferences. It is shared by the NarratorDetail, NewToday, both
          // NewTopics, SearchRevamp and UiPlayer view models.
          case 16: // is.abide.repository.NarratorRepository 
          return (T) new NarratorRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          // Within this class, only NewTodayViewModel reads it.
          case 17: // is.abide.repository.TodayRepository 
          return (T) new TodayRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          // Shared by PlayerRefactorViewModel and BooksViewModel.
          case 18: // is.abide.repository.ContextualRepository 
          return (T) new ContextualRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          // Takes a database from abideDataBase() as well as the API. The Profile, SearchRevamp,
          // Search and SettingsPreferences view models share it.
          case 19: // is.abide.repository.SearchRepository 
          return (T) new SearchRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.abideDataBase());

          // Reads the cached TrackRepository, so a first request here can chain: PlayerEvents
          // triggers id 7, which triggers id 8. UiPlayerViewModel and PlanDetailViewModel receive
          // the same PlayerEvents object.
          case 20: // is.abide.ui.newimpl.player.PlayerEvents 
          return (T) new PlayerEvents(singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          // Worked chain for a cold start. Asking for MediaDownloadUtil builds DownloadManager
          // (22), which builds DatabaseProvider (23) and then Cache (24). The Cache's own request
          // for the DatabaseProvider hits the cached object, so only one DatabaseProvider exists.
          case 21: // is.abide.player.offline.MediaDownloadUtil 
          return (T) AppModule_ProvideMediaDownloadUtilFactory.provideMediaDownloadUtil(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideMedia3DownloadManagerProvider.get());

          // The same manager instance goes to MediaDownloadUtil and to MediaDownloadService
          // injection, so the utility and the download service hold one manager object.
          case 22: // androidx.media3.exoplayer.offline.DownloadManager 
          return (T) AppModule_ProvideMedia3DownloadManagerFactory.provideMedia3DownloadManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideMedia3DatabaseProvider.get(), singletonCImpl.provideMedia3DownloadCacheProvider.get());

          // Built from the Application alone. Both the Cache and the DownloadManager read this
          // cached object.
          case 23: // androidx.media3.database.DatabaseProvider 
          return (T) AppModule_ProvideMedia3DatabaseProviderFactory.provideMedia3DatabaseProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Also needs the DatabaseProvider. If the Cache is requested before the manager, this
          // case builds the DatabaseProvider first, and the manager later reuses it.
          case 24: // androidx.media3.datasource.cache.Cache 
          return (T) AppModule_ProvideMedia3DownloadCacheFactory.provideMedia3DownloadCache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideMedia3DatabaseProvider.get());

          case 25: // androidx.media3.exoplayer.offline.DownloadNotificationHelper 
          return (T) AppModule_ProvideDownloadNotificationHelperFactory.provideDownloadNotificationHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Takes the API, preferences and the cached playback browser manager (id 1).
          case 26: // is.abide.repository.PlaylistRepository 
          // One repository, so the playlist list and detail screens share its flows.
          return (T) new PlaylistRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get());

          // Pulls four cached bindings (ids 28, 29, 5 and 30) plus the Context. On a cold start,
          // asking for it builds BookDao, then BookmarkDao, then NetworkUtil with its
          // ConnectivityManager and UserPreferences, then BookFileHelper, which reuses that same
          // NetworkUtil.
          case 27: // is.abide.repository.BookRepository 
          return (T) BookModule_ProvideBookRepositoryFactory.provideBookRepository(singletonCImpl.provideBookDaoProvider.get(), singletonCImpl.provideBookmarkDaoProvider.get(), singletonCImpl.networkUtilProvider.get(), singletonCImpl.provideBookFileHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Each DAO case calls abideDataBase() once, and the database it gets is kept inside the
          // cached DAO.
          case 28: // is.abide.repository.database.dao.BookDao 
          return (T) BookModule_ProvideBookDaoFactory.provideBookDao(singletonCImpl.abideDataBase());

          case 29: // is.abide.repository.database.dao.BookmarkDao 
          return (T) BookModule_ProvideBookmarkDaoFactory.provideBookmarkDao(singletonCImpl.abideDataBase());

          // Takes the cached NetworkUtil, the same one BookRepository receives.
          case 30: // is.abide.utils.BookFileHelper 
          return (T) BookModule_ProvideBookFileHelperFactory.provideBookFileHelper(singletonCImpl.networkUtilProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only if an id outside 0 to 30 was given to the constructor. The AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that outlives configuration changes of an activity. It caches one
   * ActivityRetainedLifecycle and creates activity components. View model components also use it
   * as their parent through the builders in ActivityCImpl.
   */
  private static final class ActivityRetainedCImpl extends AbideApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped by DoubleCheck, so getActivityRetainedLifecycle() returns the same lifecycle object
     * for the life of this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Keeps the singleton reference so the child builders it creates can pass it on.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * Wraps id 0 in DoubleCheck. The lifecycle object is created on the first
     * getActivityRetainedLifecycle() call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding switch for this component; only id 0 exists.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects the app's services. It has no cached providers of its own: singleton fields come from
   * singletonCImpl, and SceneRepository is built fresh for each injection.
   */
  private static final class ServiceCImpl extends AbideApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Keeps only the singleton reference, and every service injection below reads its bindings
     * from it.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMediaDownloadService(MediaDownloadService mediaDownloadService) {
      injectMediaDownloadService2(mediaDownloadService);
    }

    @Override
    public void injectAlarmService(AlarmService alarmService) {
      injectAlarmService2(alarmService);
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
     * Gives the download service the cached Media3 DownloadManager and notification helper. The
     * manager is the same object that MediaDownloadUtil wraps for UiPlayerViewModel.
     */
    private MediaDownloadService injectMediaDownloadService2(MediaDownloadService instance) {
      MediaDownloadService_MembersInjector.injectMediaDownloadManager(instance, singletonCImpl.provideMedia3DownloadManagerProvider.get());
      MediaDownloadService_MembersInjector.injectDownloadNotificationHelper(instance, singletonCImpl.provideDownloadNotificationHelperProvider.get());
      return instance;
    }

    /**
     * The alarm service needs only the shared preferences.
     */
    private AlarmService injectAlarmService2(AlarmService instance) {
      AlarmService_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Builds a new SceneRepository on each call from the cached API, a database from
     * abideDataBase() and a new LocalFilesManager.
     */
    private SceneRepository sceneRepository() {
      return new SceneRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.abideDataBase(), singletonCImpl.localFilesManager());
    }

    /**
     * Each DownloadSceneService injection gets its own SceneRepository rather than a shared one.
     */
    private DownloadSceneService injectDownloadSceneService2(DownloadSceneService instance) {
      DownloadSceneService_MembersInjector.injectSceneRepository(instance, sceneRepository());
      return instance;
    }

    /**
     * Unlike scenes, track downloads use the cached TrackRepository, the same object that view
     * models and SplashActivity receive.
     */
    private DownloadTracksService injectDownloadTracksService2(DownloadTracksService instance) {
      DownloadTracksService_MembersInjector.injectTrackRepository(instance, singletonCImpl.trackRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Component for a View inside a fragment. It declares no bindings or inject methods and only
   * stores references to its four ancestor components.
   */
  private static final class ViewWithFragmentCImpl extends AbideApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for one fragment. Most inject methods are empty because those fragments have no
   * injected fields, and the rest set singleton objects through MembersInjector helpers. Its view
   * model factory comes from the parent activity component.
   */
  private static final class FragmentCImpl extends AbideApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment parameter is not stored. Every injection in this component reads only singleton
     * bindings.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty: the fragment has no injected fields, so there is nothing to set.
     */
    @Override
    public void injectPlayerTimerFragment(PlayerTimerFragment playerTimerFragment) {
    }

    @Override
    public void injectBackgroundSceneSelectorFragment(BackgroundSceneSelectorFragment backgroundSceneSelectorFragment) {
    }

    @Override
    public void injectBackgroundSceneFragment(BackgroundSceneFragment backgroundSceneFragment) {
    }

    @Override
    public void injectTopicsNavbarFragment(TopicsNavbarFragment topicsNavbarFragment) {
    }

    /**
     * The parameter is the today-journal fragment, written out in full. The activity component's
     * injectJournalFragment takes a different class, is.abide.journal.JournalFragment, that has
     * the same simple name.
     */
    @Override
    public void injectJournalFragment(
        is.abide.ui.newimpl.today.journal.JournalFragment journalFragment) {
    }

    @Override
    public void injectRecentGuidesFragment(RecentGuidesFragment recentGuidesFragment) {
    }

    @Override
    public void injectQuickHelpFragment(QuickHelpFragment quickHelpFragment) {
    }

    @Override
    public void injectTodayFragment(TodayFragment todayFragment) {
    }

    @Override
    public void injectBiblePlanDetailFragment(BiblePlanDetailFragment biblePlanDetailFragment) {
    }

    @Override
    public void injectDailyMeditationFragment(DailyMeditationFragment dailyMeditationFragment) {
    }

    /**
     * From here on, each non-empty inject method forwards to a private method ending in 2. That
     * method sets the fields and returns the same instance.
     */
    @Override
    public void injectConfirmAchievementDialog(ConfirmAchievementDialog confirmAchievementDialog) {
      injectConfirmAchievementDialog2(confirmAchievementDialog);
    }

    @Override
    public void injectGuideStepFragment(GuideStepFragment guideStepFragment) {
      injectGuideStepFragment2(guideStepFragment);
    }

    @Override
    public void injectNarratorDetailFragment(NarratorDetailFragment narratorDetailFragment) {
      injectNarratorDetailFragment2(narratorDetailFragment);
    }

    @Override
    public void injectEmailFragment(EmailFragment emailFragment) {
      injectEmailFragment2(emailFragment);
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment2(welcomeFragment);
    }

    @Override
    public void injectInterestSocialProofFragment(
        InterestSocialProofFragment interestSocialProofFragment) {
      injectInterestSocialProofFragment2(interestSocialProofFragment);
    }

    @Override
    public void injectInterestFragment(InterestFragment interestFragment) {
      injectInterestFragment2(interestFragment);
    }

    @Override
    public void injectOnboardLoadingFragment(OnboardLoadingFragment onboardLoadingFragment) {
      injectOnboardLoadingFragment2(onboardLoadingFragment);
    }

    @Override
    public void injectTopicsSelectionFragment(TopicsSelectionFragment topicsSelectionFragment) {
      injectTopicsSelectionFragment2(topicsSelectionFragment);
    }

    @Override
    public void injectTopicSocialProofFragment(TopicSocialProofFragment topicSocialProofFragment) {
      injectTopicSocialProofFragment2(topicSocialProofFragment);
    }

    @Override
    public void injectPreviousMeditationFragment(
        PreviousMeditationFragment previousMeditationFragment) {
      injectPreviousMeditationFragment2(previousMeditationFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectSettingsPreferenceFragment(
        SettingsPreferenceFragment settingsPreferenceFragment) {
      injectSettingsPreferenceFragment2(settingsPreferenceFragment);
    }

    @Override
    public void injectRevampSettingsFragment(RevampSettingsFragment revampSettingsFragment) {
      injectRevampSettingsFragment2(revampSettingsFragment);
    }

    @Override
    public void injectNewSleepFragment(NewSleepFragment newSleepFragment) {
      injectNewSleepFragment2(newSleepFragment);
    }

    @Override
    public void injectNewTodayFragment(NewTodayFragment newTodayFragment) {
      injectNewTodayFragment2(newTodayFragment);
    }

    @Override
    public void injectNewTopicsFragment(NewTopicsFragment newTopicsFragment) {
      injectNewTopicsFragment2(newTopicsFragment);
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment) {
      injectSearchResultsFragment2(searchResultsFragment);
    }

    @Override
    public void injectConfirmStreaksFragment(ConfirmStreaksFragment confirmStreaksFragment) {
      injectConfirmStreaksFragment2(confirmStreaksFragment);
    }

    @Override
    public void injectStreakDashboardFragment(StreakDashboardFragment streakDashboardFragment) {
      injectStreakDashboardFragment2(streakDashboardFragment);
    }

    @Override
    public void injectGraceStreaksFragment(GraceStreaksFragment graceStreaksFragment) {
      injectGraceStreaksFragment2(graceStreaksFragment);
    }

    @Override
    public void injectHoorayStreaksFragment(HoorayStreaksFragment hoorayStreaksFragment) {
      injectHoorayStreaksFragment2(hoorayStreaksFragment);
    }

    @Override
    public void injectAddToPlaylistFromPlayerBottomSheetDialog(
        AddToPlaylistFromPlayerBottomSheetDialog addToPlaylistFromPlayerBottomSheetDialog) {
      injectAddToPlaylistFromPlayerBottomSheetDialog2(addToPlaylistFromPlayerBottomSheetDialog);
    }

    @Override
    public void injectPagePlanCompleteDialogFragment(
        PagePlanCompleteDialogFragment pagePlanCompleteDialogFragment) {
      injectPagePlanCompleteDialogFragment2(pagePlanCompleteDialogFragment);
    }

    @Override
    public void injectPlanDetailFragment(PlanDetailFragment planDetailFragment) {
      injectPlanDetailFragment2(planDetailFragment);
    }

    @Override
    public void injectPlaylistListFragment(PlaylistListFragment playlistListFragment) {
      injectPlaylistListFragment2(playlistListFragment);
    }

    @Override
    public void injectAddToPlaylistBottomSheetFragment(
        AddToPlaylistBottomSheetFragment addToPlaylistBottomSheetFragment) {
      injectAddToPlaylistBottomSheetFragment2(addToPlaylistBottomSheetFragment);
    }

    /**
     * Another run of empty inject methods: these fragments receive nothing from the graph.
     */
    @Override
    public void injectAccountResetConfirmationFragment(
        AccountResetConfirmationFragment accountResetConfirmationFragment) {
    }

    @Override
    public void injectAchievementListFragment(AchievementListFragment achievementListFragment) {
    }

    @Override
    public void injectBibleFragment(BibleFragment bibleFragment) {
    }

    @Override
    public void injectBiblePlansFragment(BiblePlansFragment biblePlansFragment) {
    }

    @Override
    public void injectChapterFragment(ChapterFragment chapterFragment) {
    }

    @Override
    public void injectCreatePlaylistBottomSheetFragment(
        CreatePlaylistBottomSheetFragment createPlaylistBottomSheetFragment) {
    }

    @Override
    public void injectDevotionalSeeAllFragment(DevotionalSeeAllFragment devotionalSeeAllFragment) {
    }

    @Override
    public void injectDonateDialogFragment(DonateDialogFragment donateDialogFragment) {
    }

    @Override
    public void injectEmailCaptureCompose(EmailCaptureCompose emailCaptureCompose) {
    }

    @Override
    public void injectEmailFragmentCompose(EmailFragmentCompose emailFragmentCompose) {
    }

    @Override
    public void injectEpubReaderFragment(EpubReaderFragment epubReaderFragment) {
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
    }

    @Override
    public void injectGoalsFragment(GoalsFragment goalsFragment) {
    }

    @Override
    public void injectGuestPassDialogFragment(GuestPassDialogFragment guestPassDialogFragment) {
    }

    @Override
    public void injectGuidesFragment(GuidesFragment guidesFragment) {
    }

    @Override
    public void injectCommunityFragment(CommunityFragment communityFragment) {
    }

    @Override
    public void injectHelpOtherFragment(HelpOtherFragment helpOtherFragment) {
    }

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
    }

    @Override
    public void injectMagazineDialogFragment(MagazineDialogFragment magazineDialogFragment) {
    }

    @Override
    public void injectNameFragment(NameFragment nameFragment) {
    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
    }

    @Override
    public void injectOfflineItemsFragment(OfflineItemsFragment offlineItemsFragment) {
    }

    @Override
    public void injectPersonalHistoryFragment(PersonalHistoryFragment personalHistoryFragment) {
    }

    @Override
    public void injectPlayerComposeFragment(PlayerComposeFragment playerComposeFragment) {
    }

    @Override
    public void injectPlaylistDetailFragment(PlaylistDetailFragment playlistDetailFragment) {
    }

    @Override
    public void injectResultsListFragment(ResultsListFragment resultsListFragment) {
    }

    @Override
    public void injectSearchRevampFragment(SearchRevampFragment searchRevampFragment) {
    }

    @Override
    public void injectSeeAllBibleFragment(SeeAllBibleFragment seeAllBibleFragment) {
    }

    @Override
    public void injectSeeAllReadingFragment(SeeAllReadingFragment seeAllReadingFragment) {
    }

    @Override
    public void injectSetAlarmFragment(SetAlarmFragment setAlarmFragment) {
    }

    @Override
    public void injectShareDialogFragment(ShareDialogFragment shareDialogFragment) {
    }

    @Override
    public void injectShareFragment(ShareFragment shareFragment) {
    }

    @Override
    public void injectShareStreaksDialogFragment(
        ShareStreaksDialogFragment shareStreaksDialogFragment) {
    }

    @Override
    public void injectTestimonialsFragment(TestimonialsFragment testimonialsFragment) {
    }

    @Override
    public void injectTrialEndWithNoPaymentFragment(
        TrialEndWithNoPaymentFragment trialEndWithNoPaymentFragment) {
    }

    @Override
    public void injectTrialWithNoPaymentFragment(
        TrialWithNoPaymentFragment trialWithNoPaymentFragment) {
    }

    @Override
    public void injectWelcomeFragmentCompose(WelcomeFragmentCompose welcomeFragmentCompose) {
    }

    /**
     * The dialog needs only the shared preferences, the object most fragments here receive.
     */
    private ConfirmAchievementDialog injectConfirmAchievementDialog2(
        ConfirmAchievementDialog instance) {
      ConfirmAchievementDialog_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private GuideStepFragment injectGuideStepFragment2(GuideStepFragment instance) {
      GuideStepFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private NarratorDetailFragment injectNarratorDetailFragment2(NarratorDetailFragment instance) {
      NarratorDetailFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private EmailFragment injectEmailFragment2(EmailFragment instance) {
      EmailFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private InterestSocialProofFragment injectInterestSocialProofFragment2(
        InterestSocialProofFragment instance) {
      InterestSocialProofFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private InterestFragment injectInterestFragment2(InterestFragment instance) {
      InterestFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private OnboardLoadingFragment injectOnboardLoadingFragment2(OnboardLoadingFragment instance) {
      OnboardLoadingFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private TopicsSelectionFragment injectTopicsSelectionFragment2(
        TopicsSelectionFragment instance) {
      TopicsSelectionFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private TopicSocialProofFragment injectTopicSocialProofFragment2(
        TopicSocialProofFragment instance) {
      TopicSocialProofFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private PreviousMeditationFragment injectPreviousMeditationFragment2(
        PreviousMeditationFragment instance) {
      PreviousMeditationFragment_MembersInjector.injectPrefereces(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Profile gets preferences and then the cached NetworkUtil. Both are singletons, so the order
     * only decides which one is built first on a cold start.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      ProfileFragment_MembersInjector.injectNetworkUtil(instance, singletonCImpl.networkUtilProvider.get());
      return instance;
    }

    private SettingsPreferenceFragment injectSettingsPreferenceFragment2(
        SettingsPreferenceFragment instance) {
      SettingsPreferenceFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private RevampSettingsFragment injectRevampSettingsFragment2(
        RevampSettingsFragment instance) {
      RevampSettingsFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Uses BaseTopicsFragment_MembersInjector, so the preferences field is set through the shared
     * base-class injector. NewTopicsFragment is wired the same way.
     */
    private NewSleepFragment injectNewSleepFragment2(NewSleepFragment instance) {
      BaseTopicsFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets three singletons: preferences, NetworkUtil and analytics. These are the same objects
     * HomeActivity receives.
     */
    private NewTodayFragment injectNewTodayFragment2(NewTodayFragment instance) {
      NewTodayFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      NewTodayFragment_MembersInjector.injectNetworkUtil(instance, singletonCImpl.networkUtilProvider.get());
      NewTodayFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private NewTopicsFragment injectNewTopicsFragment2(NewTopicsFragment instance) {
      BaseTopicsFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private SearchResultsFragment injectSearchResultsFragment2(SearchResultsFragment instance) {
      SearchResultsFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private ConfirmStreaksFragment injectConfirmStreaksFragment2(ConfirmStreaksFragment instance) {
      ConfirmStreaksFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private StreakDashboardFragment injectStreakDashboardFragment2(
        StreakDashboardFragment instance) {
      StreakDashboardFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private GraceStreaksFragment injectGraceStreaksFragment2(GraceStreaksFragment instance) {
      GraceStreaksFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private HoorayStreaksFragment injectHoorayStreaksFragment2(HoorayStreaksFragment instance) {
      HoorayStreaksFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private AddToPlaylistFromPlayerBottomSheetDialog injectAddToPlaylistFromPlayerBottomSheetDialog2(
        AddToPlaylistFromPlayerBottomSheetDialog instance) {
      AddToPlaylistFromPlayerBottomSheetDialog_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * The Bible plan screens and the playlist list get the singleton TrackRepository, the one
     * their view models are built with.
     */
    private PagePlanCompleteDialogFragment injectPagePlanCompleteDialogFragment2(
        PagePlanCompleteDialogFragment instance) {
      PagePlanCompleteDialogFragment_MembersInjector.injectTrackRepository(instance, singletonCImpl.trackRepositoryProvider.get());
      return instance;
    }

    private PlanDetailFragment injectPlanDetailFragment2(PlanDetailFragment instance) {
      PlanDetailFragment_MembersInjector.injectTrackRepository(instance, singletonCImpl.trackRepositoryProvider.get());
      return instance;
    }

    private PlaylistListFragment injectPlaylistListFragment2(PlaylistListFragment instance) {
      PlaylistListFragment_MembersInjector.injectTrackRepository(instance, singletonCImpl.trackRepositoryProvider.get());
      return instance;
    }

    private AddToPlaylistBottomSheetFragment injectAddToPlaylistBottomSheetFragment2(
        AddToPlaylistBottomSheetFragment instance) {
      // This sheet receives the API object itself rather than a repository. It is the same cached
      // Endpoints instance the repositories use.
      AddToPlaylistBottomSheetFragment_MembersInjector.injectApi(instance, singletonCImpl.provideApiProvider.get());
      return instance;
    }
  }

  /**
   * Component for a View attached to an activity. It declares no bindings and only stores its
   * three ancestors.
   */
  private static final class ViewCImpl extends AbideApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one Activity. It injects activity fields from singleton providers and supplies
   * the ViewModel key map and factory. It also creates fragment, view and view model builders that
   * carry the same singleton and retained parents.
   */
  private static final class ActivityCImpl extends AbideApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity parameter is not stored. Every activity injection below reads only singleton
     * bindings.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Empty inject methods: those activities have no injected fields.
     */
    @Override
    public void injectHistoryActivity(HistoryActivity historyActivity) {
    }

    @Override
    public void injectSearchResultsActivity(SearchResultsActivity searchResultsActivity) {
    }

    @Override
    public void injectGuideStepActivity(GuideStepActivity guideStepActivity) {
    }

    /**
     * Takes is.abide.journal.JournalFragment, a different class from the today-journal fragment
     * that FragmentCImpl.injectJournalFragment accepts.
     */
    @Override
    public void injectJournalFragment(JournalFragment journalFragment) {
    }

    @Override
    public void injectPreviousMeditationActivity(PreviousMeditationActivity previousMeditationActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Holds keys only; the matching providers live in ViewModelCImpl.getHiltViewModelMap. The
     * Boolean values come from each class's KeyModule.provide().
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The class names Hilt treats as injectable ViewModels. LazyClassKeyMap looks up a Class by
      // its name, so none of the 60 classes has to be loaded just to build the map. Adding a
      // ViewModel takes one entry here and a matching entry in getHiltViewModelMap. A duplicate
      // key makes build() throw IllegalArgumentException.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(60).put(AchievementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AchievementViewModel_HiltModules.KeyModule.provide()).put(AlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlarmViewModel_HiltModules.KeyModule.provide()).put(BackgroundMusicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BackgroundMusicViewModel_HiltModules.KeyModule.provide()).put(BiblePlansViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BiblePlansViewModel_HiltModules.KeyModule.provide()).put(BibleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BibleViewModel_HiltModules.KeyModule.provide()).put(BookDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BookDetailViewModel_HiltModules.KeyModule.provide()).put(BooksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BooksViewModel_HiltModules.KeyModule.provide()).put(ChapterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChapterViewModel_HiltModules.KeyModule.provide()).put(CommunityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommunityViewModel_HiltModules.KeyModule.provide()).put(CompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompleteViewModel_HiltModules.KeyModule.provide()).put(ContextualPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ContextualPromptViewModel_HiltModules.KeyModule.provide()).put(DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugViewModel_HiltModules.KeyModule.provide()).put(DetailplayListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DetailplayListViewModel_HiltModules.KeyModule.provide()).put(DevotionalSeeAllViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DevotionalSeeAllViewModel_HiltModules.KeyModule.provide()).put(DonateDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DonateDialogViewModel_HiltModules.KeyModule.provide()).put(DownloadManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DownloadManagerViewModel_HiltModules.KeyModule.provide()).put(DownloadsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DownloadsViewModel_HiltModules.KeyModule.provide()).put(FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FavoritesViewModel_HiltModules.KeyModule.provide()).put(GuestPassViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GuestPassViewModel_HiltModules.KeyModule.provide()).put(GuidesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GuidesViewModel_HiltModules.KeyModule.provide()).put(HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HistoryViewModel_HiltModules.KeyModule.provide()).put(InterestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InterestViewModel_HiltModules.KeyModule.provide()).put(LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryViewModel_HiltModules.KeyModule.provide()).put(MagazineViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MagazineViewModel_HiltModules.KeyModule.provide()).put(NarratorDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NarratorDetailViewModel_HiltModules.KeyModule.provide()).put(NewPersonalHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewPersonalHistoryViewModel_HiltModules.KeyModule.provide()).put(NewTestimonialViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewTestimonialViewModel_HiltModules.KeyModule.provide()).put(NewTodayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewTodayViewModel_HiltModules.KeyModule.provide()).put(NewTopicsViewModelTwo_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewTopicsViewModelTwo_HiltModules.KeyModule.provide()).put(NewTopicsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewTopicsViewModel_HiltModules.KeyModule.provide()).put(NotificationCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationCenterViewModel_HiltModules.KeyModule.provide()).put(OnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnBoardingViewModel_HiltModules.KeyModule.provide()).put(OnboardLoadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardLoadingViewModel_HiltModules.KeyModule.provide()).put(PagePlanCompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PagePlanCompleteViewModel_HiltModules.KeyModule.provide()).put(PlanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlanDetailViewModel_HiltModules.KeyModule.provide()).put(PlayerRefactorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlayerRefactorViewModel_HiltModules.KeyModule.provide()).put(PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlayerViewModel_HiltModules.KeyModule.provide()).put(PlaylistListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlaylistListViewModel_HiltModules.KeyModule.provide()).put(PreviousMeditationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PreviousMeditationViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(ReminderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReminderViewModel_HiltModules.KeyModule.provide()).put(SearchRevampViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchRevampViewModel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SeeAllBibleViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SeeAllBibleViewModel_HiltModules.KeyModule.provide()).put(SeeAllReadingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SeeAllReadingViewModel_HiltModules.KeyModule.provide()).put(SetAlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SetAlarmViewModel_HiltModules.KeyModule.provide()).put(SettingsPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsPreferencesViewModel_HiltModules.KeyModule.provide()).put(ShareStreakViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShareStreakViewModel_HiltModules.KeyModule.provide()).put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashViewModel_HiltModules.KeyModule.provide()).put(SponsorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SponsorViewModel_HiltModules.KeyModule.provide()).put(StreakDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StreakDashboardViewModel_HiltModules.KeyModule.provide()).put(SubscribeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubscribeViewModel_HiltModules.KeyModule.provide()).put(TopicSectionViewmodel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TopicSectionViewmodel_HiltModules.KeyModule.provide()).put(TopicTilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TopicTilesViewModel_HiltModules.KeyModule.provide()).put(TopicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TopicViewModel_HiltModules.KeyModule.provide()).put(TrialWithNoPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TrialWithNoPaymentViewModel_HiltModules.KeyModule.provide()).put(UiPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UiPlayerViewModel_HiltModules.KeyModule.provide()).put(DailyMeditationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DailyMeditationViewModel_HiltModules.KeyModule.provide()).put(TodayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TodayViewModel_HiltModules.KeyModule.provide()).put(QuickHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuickHelpViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectSupportActivity(SupportActivity supportActivity) {
      injectSupportActivity2(supportActivity);
    }

    @Override
    public void injectCompletionTrackActivity(CompletionTrackActivity completionTrackActivity) {
      injectCompletionTrackActivity2(completionTrackActivity);
    }

    @Override
    public void injectContextualActivity(ContextualActivity contextualActivity) {
      injectContextualActivity2(contextualActivity);
    }

    @Override
    public void injectDebugScreenActivity(DebugScreenActivity debugScreenActivity) {
      injectDebugScreenActivity2(debugScreenActivity);
    }

    @Override
    public void injectDownloadsActivity(DownloadsActivity downloadsActivity) {
      injectDownloadsActivity2(downloadsActivity);
    }

    @Override
    public void injectFavoritesActivity(FavoritesActivity favoritesActivity) {
      injectFavoritesActivity2(favoritesActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity2(onboardingActivity);
    }

    @Override
    public void injectSimpleOnboardActivity(SimpleOnboardActivity simpleOnboardActivity) {
      injectSimpleOnboardActivity2(simpleOnboardActivity);
    }

    @Override
    public void injectSubscribeActivity(SubscribeActivity subscribeActivity) {
      injectSubscribeActivity2(subscribeActivity);
    }

    @Override
    public void injectBackgroundMusicActivity(BackgroundMusicActivity backgroundMusicActivity) {
      injectBackgroundMusicActivity2(backgroundMusicActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectGeneralActivity(GeneralActivity generalActivity) {
      injectGeneralActivity2(generalActivity);
    }

    @Override
    public void injectNotificationsActivity(NotificationsActivity notificationsActivity) {
      injectNotificationsActivity2(notificationsActivity);
    }

    /**
     * Empty: these activities receive nothing from the graph.
     */
    @Override
    public void injectAccountDetailsActivity(AccountDetailsActivity accountDetailsActivity) {
    }

    @Override
    public void injectAlarmActivity(AlarmActivity alarmActivity) {
    }

    @Override
    public void injectBookDetailActivity(BookDetailActivity bookDetailActivity) {
    }

    @Override
    public void injectDonateActivity(DonateActivity donateActivity) {
    }

    @Override
    public void injectDownloadManagerActivity(DownloadManagerActivity downloadManagerActivity) {
    }

    @Override
    public void injectHelpActivity(HelpActivity helpActivity) {
    }

    @Override
    public void injectJournalActivity(JournalActivity journalActivity) {
    }

    @Override
    public void injectJournalEntryActivity(JournalEntryActivity journalEntryActivity) {
    }

    @Override
    public void injectNewTestimonialActivity(NewTestimonialActivity newTestimonialActivity) {
    }

    @Override
    public void injectReminderActivity(ReminderActivity reminderActivity) {
    }

    @Override
    public void injectSetAlarmActivity(SetAlarmActivity setAlarmActivity) {
    }

    @Override
    public void injectSponsorScholarshipActivity(
        SponsorScholarshipActivity sponsorScholarshipActivity) {
    }

    /**
     * The support screen gets only the shared preferences.
     */
    private SupportActivity injectSupportActivity2(SupportActivity instance) {
      SupportActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Gets four singletons. The browser managers and analytics are shared with the application and
     * HomeActivity.
     */
    private CompletionTrackActivity injectCompletionTrackActivity2(
        CompletionTrackActivity instance) {
      CompletionTrackActivity_MembersInjector.injectPrefereces(instance, singletonCImpl.provideUserPreferencesProvider.get());
      CompletionTrackActivity_MembersInjector.injectMediaBrowserManager(instance, singletonCImpl.provideMediaBrowserManagerProvider.get());
      CompletionTrackActivity_MembersInjector.injectBackgroundMediaBrowserManager(instance, singletonCImpl.provideBackgroundMediaBrowserManagerProvider.get());
      CompletionTrackActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private ContextualActivity injectContextualActivity2(ContextualActivity instance) {
      ContextualActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private DebugScreenActivity injectDebugScreenActivity2(DebugScreenActivity instance) {
      DebugScreenActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private DownloadsActivity injectDownloadsActivity2(DownloadsActivity instance) {
      DownloadsActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private FavoritesActivity injectFavoritesActivity2(FavoritesActivity instance) {
      FavoritesActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * HomeActivity receives the most singletons of any activity here: preferences, both browser
     * managers, NetworkUtil and analytics.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectPrefereces(instance, singletonCImpl.provideUserPreferencesProvider.get());
      HomeActivity_MembersInjector.injectPlaybackBrowserManager(instance, singletonCImpl.provideMediaBrowserManagerProvider.get());
      HomeActivity_MembersInjector.injectBackgroundBrowserManager(instance, singletonCImpl.provideBackgroundMediaBrowserManagerProvider.get());
      HomeActivity_MembersInjector.injectNetworkUtil(instance, singletonCImpl.networkUtilProvider.get());
      HomeActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private SimpleOnboardActivity injectSimpleOnboardActivity2(SimpleOnboardActivity instance) {
      SimpleOnboardActivity_MembersInjector.injectPrefereces(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private SubscribeActivity injectSubscribeActivity2(SubscribeActivity instance) {
      SubscribeActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private BackgroundMusicActivity injectBackgroundMusicActivity2(
        BackgroundMusicActivity instance) {
      BackgroundMusicActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      BackgroundMusicActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * GeneralActivity receives NetworkUtil alone, unlike SettingsActivity and
     * NotificationsActivity, which get preferences.
     */
    private GeneralActivity injectGeneralActivity2(GeneralActivity instance) {
      GeneralActivity_MembersInjector.injectNetworkUtil(instance, singletonCImpl.networkUtilProvider.get());
      return instance;
    }

    private NotificationsActivity injectNotificationsActivity2(NotificationsActivity instance) {
      NotificationsActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Splash receives the cached TrackRepository. On a cold start, asking for it also builds the
     * API object, a LocalFilesManager and a database from abideDataBase().
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPrefereces(instance, singletonCImpl.provideUserPreferencesProvider.get());
      SplashActivity_MembersInjector.injectTrackRepository(instance, singletonCImpl.trackRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * One instance serves the ViewModel it was built for. The SavedStateHandle is kept as a field
   * because DownloadsViewModel, PlayerRefactorViewModel, BookDetailViewModel, LibraryViewModel and
   * PagePlanCompleteViewModel read it when they are constructed.
   */
  private static final class ViewModelCImpl extends AbideApp_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of the ViewModel providers is wrapped, so each get() runs the SwitchingProvider case
     * and constructs a new ViewModel. Only topicRepositoryProvider caches.
     */
    private Provider<AchievementViewModel> achievementViewModelProvider;

    private Provider<AlarmViewModel> alarmViewModelProvider;

    private Provider<BackgroundMusicViewModel> backgroundMusicViewModelProvider;

    private Provider<BibleViewModel> bibleViewModelProvider;

    private Provider<ChapterViewModel> chapterViewModelProvider;

    private Provider<CommunityViewModel> communityViewModelProvider;

    /**
     * The one cached binding in this component. Every view model this component builds shares this
     * TopicRepository, but other ViewModelCImpl objects each wrap their own.
     */
    private Provider<TopicRepository> topicRepositoryProvider;

    private Provider<CompleteViewModel> completeViewModelProvider;

    private Provider<ContextualPromptViewModel> contextualPromptViewModelProvider;

    private Provider<DebugViewModel> debugViewModelProvider;

    private Provider<DevotionalSeeAllViewModel> devotionalSeeAllViewModelProvider;

    private Provider<DonateDialogViewModel> donateDialogViewModelProvider;

    private Provider<DownloadManagerViewModel> downloadManagerViewModelProvider;

    private Provider<DownloadsViewModel> downloadsViewModelProvider;

    private Provider<FavoritesViewModel> favoritesViewModelProvider;

    private Provider<GuestPassViewModel> guestPassViewModelProvider;

    private Provider<GuidesViewModel> guidesViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<InterestViewModel> interestViewModelProvider;

    private Provider<MagazineViewModel> magazineViewModelProvider;

    private Provider<NarratorDetailViewModel> narratorDetailViewModelProvider;

    private Provider<NewPersonalHistoryViewModel> newPersonalHistoryViewModelProvider;

    private Provider<NewTestimonialViewModel> newTestimonialViewModelProvider;

    private Provider<NewTodayViewModel> newTodayViewModelProvider;

    private Provider<NewTopicsViewModelTwo> newTopicsViewModelTwoProvider;

    private Provider<NewTopicsViewModel> newTopicsViewModelProvider;

    private Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

    private Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    private Provider<OnboardLoadingViewModel> onboardLoadingViewModelProvider;

    private Provider<PlayerRefactorViewModel> playerRefactorViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<PreviousMeditationViewModel> previousMeditationViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReminderViewModel> reminderViewModelProvider;

    private Provider<SearchRevampViewModel> searchRevampViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SeeAllBibleViewModel> seeAllBibleViewModelProvider;

    private Provider<SeeAllReadingViewModel> seeAllReadingViewModelProvider;

    private Provider<SetAlarmViewModel> setAlarmViewModelProvider;

    private Provider<SettingsPreferencesViewModel> settingsPreferencesViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SponsorViewModel> sponsorViewModelProvider;

    private Provider<StreakDashboardViewModel> streakDashboardViewModelProvider;

    private Provider<SubscribeViewModel> subscribeViewModelProvider;

    private Provider<TopicSectionViewmodel> topicSectionViewmodelProvider;

    private Provider<TopicTilesViewModel> topicTilesViewModelProvider;

    private Provider<TopicViewModel> topicViewModelProvider;

    private Provider<TrialWithNoPaymentViewModel> trialWithNoPaymentViewModelProvider;

    private Provider<UiPlayerViewModel> uiPlayerViewModelProvider;

    private Provider<BiblePlansViewModel> biblePlansViewModelProvider;

    private Provider<BookDetailViewModel> bookDetailViewModelProvider;

    private Provider<BooksViewModel> booksViewModelProvider;

    private Provider<DetailplayListViewModel> detailplayListViewModelProvider;

    private Provider<LibraryViewModel> libraryViewModelProvider;

    private Provider<PagePlanCompleteViewModel> pagePlanCompleteViewModelProvider;

    private Provider<PlanDetailViewModel> planDetailViewModelProvider;

    private Provider<PlaylistListViewModel> playlistListViewModelProvider;

    private Provider<ShareStreakViewModel> shareStreakViewModelProvider;

    private Provider<DailyMeditationViewModel> dailyMeditationViewModelProvider;

    private Provider<TodayViewModel> todayViewModelProvider;

    private Provider<QuickHelpViewModel> quickHelpViewModelProvider;

    /**
     * The parameters come from ViewModelCBuilder.build(), which has already refused a missing
     * handle or lifecycle.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Stored before the providers are set up, since cases 13, 29, 50, 53 and 54 read
      // viewModelCImpl.savedStateHandle when they build.
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates a new CommunityRepository per call, so CommunityViewModel, NewTestimonialViewModel
     * and SponsorViewModel each get their own.
     */
    private CommunityRepository communityRepository() {
      return new CommunityRepository(singletonCImpl.provideApiProvider.get());
    }

    /**
     * Same recipe as ServiceCImpl.sceneRepository(): a new object on each call. The
     * BackgroundMusic, DownloadManager, PlayerRefactor and UiPlayer view models each get a
     * separate SceneRepository.
     */
    private SceneRepository sceneRepository() {
      return new SceneRepository(singletonCImpl.provideApiProvider.get(), singletonCImpl.abideDataBase(), singletonCImpl.localFilesManager());
    }

    /**
     * Creates a new repository per call. GuidesViewModel is the only case that takes it.
     */
    private GuideRepository guideRepository() {
      return new GuideRepository(singletonCImpl.provideApiProvider.get());
    }

    /**
     * Assigns ids 0 to 28, with id 7 going to the repository rather than a ViewModel. Nothing is
     * built here; each provider only remembers its id and the three component references.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.achievementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.alarmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.backgroundMusicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bibleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chapterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.communityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      // SingleCheck caches the first result without locking. Under concurrent first calls it may
      // build more than once, but afterwards it returns one instance. Id 7 belongs to this
      // repository, so the ViewModel ids skip from 6 to 8.
      this.topicRepositoryProvider = SingleCheck.provider(new SwitchingProvider<TopicRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.completeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.contextualPromptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.debugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.devotionalSeeAllViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.donateDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.downloadManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.downloadsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.favoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.guestPassViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.guidesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.historyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.interestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.magazineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.narratorDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.newPersonalHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.newTestimonialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.newTodayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.newTopicsViewModelTwoProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.newTopicsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.notificationCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.onBoardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.onboardLoadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    }

    /**
     * Continues the id sequence from 29 to 57. The id given to each provider must equal the case
     * that builds its field's type.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.playerRefactorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.previousMeditationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.reminderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.searchRevampViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.seeAllBibleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.seeAllReadingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.setAlarmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.settingsPreferencesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.sponsorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.streakDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.subscribeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.topicSectionViewmodelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.topicTilesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.topicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.trialWithNoPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.uiPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.biblePlansViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.bookDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.booksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.detailplayListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.pagePlanCompleteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.planDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.playlistListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.shareStreakViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      // Ids 58, 59 and 60 complete the range that the switch in get() accepts.
      this.dailyMeditationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.todayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.quickHelpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keyed by the same class-name strings as getViewModelKeys. A ViewModel listed in one map
      // but not the other is either recognised but unbuildable, or buildable but not recognised.
      // Each raw (Provider) cast only changes the type parameter, so that
      // Provider<AchievementViewModel>, Provider<AlarmViewModel> and so on fit one map of
      // Provider<ViewModel>. ImmutableMap.build() rejects a duplicate key with
      // IllegalArgumentException, so one class cannot be bound twice. The 60 is a capacity hint:
      // ids 0 to 60 give 61 providers, minus TopicRepository at 7, leaving 60 entries.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(60).put(AchievementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) achievementViewModelProvider)).put(AlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) alarmViewModelProvider)).put(BackgroundMusicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) backgroundMusicViewModelProvider)).put(BiblePlansViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) biblePlansViewModelProvider)).put(BibleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bibleViewModelProvider)).put(BookDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bookDetailViewModelProvider)).put(BooksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) booksViewModelProvider)).put(ChapterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chapterViewModelProvider)).put(CommunityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) communityViewModelProvider)).put(CompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) completeViewModelProvider)).put(ContextualPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) contextualPromptViewModelProvider)).put(DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) debugViewModelProvider)).put(DetailplayListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) detailplayListViewModelProvider)).put(DevotionalSeeAllViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) devotionalSeeAllViewModelProvider)).put(DonateDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) donateDialogViewModelProvider)).put(DownloadManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) downloadManagerViewModelProvider)).put(DownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) downloadsViewModelProvider)).put(FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) favoritesViewModelProvider)).put(GuestPassViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) guestPassViewModelProvider)).put(GuidesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) guidesViewModelProvider)).put(HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) historyViewModelProvider)).put(InterestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) interestViewModelProvider)).put(LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryViewModelProvider)).put(MagazineViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) magazineViewModelProvider)).put(NarratorDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) narratorDetailViewModelProvider)).put(NewPersonalHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newPersonalHistoryViewModelProvider)).put(NewTestimonialViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newTestimonialViewModelProvider)).put(NewTodayViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newTodayViewModelProvider)).put(NewTopicsViewModelTwo_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newTopicsViewModelTwoProvider)).put(NewTopicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newTopicsViewModelProvider)).put(NotificationCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) notificationCenterViewModelProvider)).put(OnBoardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onBoardingViewModelProvider)).put(OnboardLoadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onboardLoadingViewModelProvider)).put(PagePlanCompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) pagePlanCompleteViewModelProvider)).put(PlanDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) planDetailViewModelProvider)).put(PlayerRefactorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playerRefactorViewModelProvider)).put(PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playerViewModelProvider)).put(PlaylistListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playlistListViewModelProvider)).put(PreviousMeditationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) previousMeditationViewModelProvider)).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileViewModelProvider)).put(ReminderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reminderViewModelProvider)).put(SearchRevampViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchRevampViewModelProvider)).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchViewModelProvider)).put(SeeAllBibleViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) seeAllBibleViewModelProvider)).put(SeeAllReadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) seeAllReadingViewModelProvider)).put(SetAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) setAlarmViewModelProvider)).put(SettingsPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsPreferencesViewModelProvider)).put(ShareStreakViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shareStreakViewModelProvider)).put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashViewModelProvider)).put(SponsorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sponsorViewModelProvider)).put(StreakDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) streakDashboardViewModelProvider)).put(SubscribeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) subscribeViewModelProvider)).put(TopicSectionViewmodel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) topicSectionViewmodelProvider)).put(TopicTilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) topicTilesViewModelProvider)).put(TopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) topicViewModelProvider)).put(TrialWithNoPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) trialWithNoPaymentViewModelProvider)).put(UiPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) uiPlayerViewModelProvider)).put(DailyMeditationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dailyMeditationViewModelProvider)).put(TodayViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) todayViewModelProvider)).put(QuickHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) quickHelpViewModelProvider)).build());
    }

    /**
     * Returns an empty map, so no ViewModel class is registered for assisted creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Switches over the ids 0 to 60. Each case pulls singletons through singletonCImpl and
     * per-component objects through viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The API and preferences are cached singletons, so every AchievementViewModel shares
          // them.
          case 0: // is.abide.ui.newimpl.achievement.list.AchievementViewModel 
          return (T) new AchievementViewModel(singletonCImpl.provideApiProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          // Calls singletonCImpl.reminderManager(), so each AlarmViewModel gets a new
          // ReminderManager over the shared preferences.
          case 1: // is.abide.ui.newimpl.alarm.AlarmViewModel 
          return (T) new AlarmViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.reminderManager(), singletonCImpl.provideAnalyticsProvider.get());

          // Takes seven inputs: a fresh SceneRepository, and otherwise singletons including both
          // browser managers.
          case 2: // is.abide.ui.newimpl.player.music.BackgroundMusicViewModel 
          return (T) new BackgroundMusicViewModel(singletonCImpl.provideUserPreferencesProvider.get(), viewModelCImpl.sceneRepository(), singletonCImpl.providePreferencesDataSourceProvider.get(), singletonCImpl.provideBackgroundMediaBrowserManagerProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.networkUtilProvider.get());

          case 3: // is.abide.ui.newimpl.bible.BibleViewModel 
          return (T) new BibleViewModel(singletonCImpl.bibleRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // is.abide.ui.newimpl.bible.chapter.ChapterViewModel 
          return (T) new ChapterViewModel(singletonCImpl.bibleRepositoryProvider.get());

          // Gets a fresh CommunityRepository for each view model.
          case 5: // is.abide.ui.newimpl.community.CommunityViewModel 
          return (T) new CommunityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.communityRepository(), singletonCImpl.provideUserPreferencesProvider.get());

          // Reads topicRepositoryProvider, which builds the TopicRepository (id 7) on first use in
          // this component. It also triggers AbideServices (singleton id 12) on that binding's
          // first request.
          case 6: // is.abide.ui.newimpl.completiontrack.CompleteViewModel 
          return (T) new CompleteViewModel(singletonCImpl.abideAServiceProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.accountRepositoryProvider.get(), viewModelCImpl.topicRepositoryProvider.get(), singletonCImpl.meditationRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Never placed in the ViewModel map; it is reached only through topicRepositoryProvider
          // by the cases that need it.
          case 7: // is.abide.repository.TopicRepository 
          return (T) new TopicRepository(singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideApiProvider.get());

          // Shares the InternalNavigationRepository singleton with OnBoardingViewModel.
          case 8: // is.abide.ui.newimpl.contextual.ContextualPromptViewModel 
          return (T) new ContextualPromptViewModel(singletonCImpl.internalNavigationRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 9: // is.abide.ui.newimpl.debug.DebugViewModel 
          return (T) new DebugViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.networkUtilProvider.get());

          case 10: // is.abide.ui.newimpl.devotional.DevotionalSeeAllViewModel 
          return (T) new DevotionalSeeAllViewModel(singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 11: // is.abide.ui.newimpl.donate.dialog.DonateDialogViewModel 
          return (T) new DonateDialogViewModel(singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.donationRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get());

          // Mixes the cached TrackRepository with a new SceneRepository.
          case 12: // is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel 
          return (T) new DownloadManagerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.trackRepositoryProvider.get(), viewModelCImpl.sceneRepository());

          // Reads the stored handle. Each component has its own handle, so each DownloadsViewModel
          // sees the state its own builder was given.
          case 13: // is.abide.ui.newimpl.downloads.DownloadsViewModel 
          return (T) new DownloadsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.trackRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // is.abide.ui.newimpl.favorites.FavoritesViewModel 
          return (T) new FavoritesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get());

          case 15: // is.abide.ui.newimpl.guestpass.GuestPassViewModel 
          return (T) new GuestPassViewModel(singletonCImpl.accountRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Gets the component's TopicRepository and a new GuideRepository.
          case 16: // is.abide.ui.newimpl.guides.GuidesViewModel 
          return (T) new GuidesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.topicRepositoryProvider.get(), viewModelCImpl.guideRepository());

          case 17: // is.abide.ui.newimpl.personalhistory.HistoryViewModel 
          return (T) new HistoryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          // Takes five inputs; the TopicRepository is the one scoped to this component.
          case 18: // is.abide.ui.newimpl.onboarding.simple.interest.InterestViewModel 
          return (T) new InterestViewModel(viewModelCImpl.topicRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.networkUtilProvider.get(), singletonCImpl.provideAnalyticsProvider.get());

          case 19: // is.abide.ui.newimpl.donate.free.magazine.MagazineViewModel 
          return (T) new MagazineViewModel(singletonCImpl.donationRepositoryProvider.get());

          case 20: // is.abide.presentation.narratordetail.NarratorDetailViewModel 
          return (T) new NarratorDetailViewModel(singletonCImpl.narratorRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 21: // is.abide.ui.newimpl.personalhistory.NewPersonalHistoryViewModel 
          return (T) new NewPersonalHistoryViewModel(singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideApiProvider.get());

          case 22: // is.abide.ui.newimpl.newtestimonial.NewTestimonialViewModel 
          return (T) new NewTestimonialViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.communityRepository(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          // All eleven inputs are cached singletons. On a cold start this single request can build
          // much of the singleton graph: TodayRepository first builds the API (id 8) and
          // UserPreferences (id 0), and later inputs reuse them.
          case 23: // is.abide.presentation.today.NewTodayViewModel 
          return (T) new NewTodayViewModel(singletonCImpl.todayRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.networkUtilProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get(), singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.bibleRepositoryProvider.get(), singletonCImpl.narratorRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.localNotificationRepositoryProvider.get(), singletonCImpl.provideApiProvider.get());

          // Differs from NewTopicsViewModel by not taking TrackRepository.
          case 24: // is.abide.presentation.topics.NewTopicsViewModelTwo 
          return (T) new NewTopicsViewModelTwo(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.topicRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.narratorRepositoryProvider.get(), singletonCImpl.networkUtilProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get());

          case 25: // is.abide.presentation.topics.NewTopicsViewModel 
          return (T) new NewTopicsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.topicRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.narratorRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.networkUtilProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get());

          case 26: // is.abide.ui.newimpl.notificationcenter.NotificationCenterViewModel 
          return (T) new NotificationCenterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.localNotificationRepositoryProvider.get());

          // Receives both the Application and the plain Context from the same module, plus seven
          // more bindings.
          case 27: // is.abide.ui.newimpl.onboarding.OnBoardingViewModel 
          return (T) new OnBoardingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideApiProvider.get(), viewModelCImpl.topicRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.networkUtilProvider.get(), singletonCImpl.internalNavigationRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 28: // is.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingViewModel 
          return (T) new OnboardLoadingViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          // Takes nine inputs, including the stored SavedStateHandle and a new SceneRepository;
          // everything else is a singleton.
          case 29: // is.abide.ui.newimpl.player.PlayerRefactorViewModel 
          return (T) new PlayerRefactorViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.trackRepositoryProvider.get(), viewModelCImpl.sceneRepository(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.contextualRepositoryProvider.get(), singletonCImpl.networkUtilProvider.get(), singletonCImpl.provideBackgroundMediaBrowserManagerProvider.get());

          // Takes only the Application and nothing from the graph's repositories.
          case 30: // is.abide.ui.newimpl.player.PlayerViewModel 
          return (T) new PlayerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 31: // is.abide.ui.newimpl.previousmeditation.PreviousMeditationViewModel 
          return (T) new PreviousMeditationViewModel(singletonCImpl.meditationRepositoryProvider.get());

          case 32: // is.abide.ui.newimpl.profile.ProfileViewModel 
          return (T) new ProfileViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.searchRepositoryProvider.get(), singletonCImpl.provideApiProvider.get());

          // Gets a fresh ReminderManager again, plus account, preferences, analytics and the
          // Application.
          case 33: // is.abide.ui.newimpl.reminder.ReminderViewModel 
          return (T) new ReminderViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.reminderManager(), singletonCImpl.provideAnalyticsProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 34: // is.abide.ui.search.SearchRevampViewModel 
          return (T) new SearchRevampViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.searchRepositoryProvider.get(), singletonCImpl.narratorRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get());

          case 35: // is.abide.ui.search.SearchViewModel 
          return (T) new SearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.searchRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get());

          case 36: // is.abide.ui.newimpl.bible.seeall.SeeAllBibleViewModel 
          return (T) new SeeAllBibleViewModel(singletonCImpl.bibleRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 37: // is.abide.ui.newimpl.bible.reading.SeeAllReadingViewModel 
          return (T) new SeeAllReadingViewModel(singletonCImpl.bibleRepositoryProvider.get());

          // Follows the same ReminderManager pattern, so each SetAlarmViewModel gets its own
          // manager.
          case 38: // is.abide.ui.newimpl.alarm.SetAlarmViewModel 
          return (T) new SetAlarmViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.reminderManager(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 39: // is.abide.ui.newimpl.settings.SettingsPreferencesViewModel 
          return (T) new SettingsPreferencesViewModel(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideApiProvider.get(), singletonCImpl.searchRepositoryProvider.get());

          // Shares the component-scoped TopicRepository with view models built from the same
          // component only.
          case 40: // is.abide.ui.newimpl.splash.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.topicRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 41: // is.abide.ui.newimpl.sponsorscholarship.SponsorViewModel 
          return (T) new SponsorViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.communityRepository(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 42: // is.abide.ui.streak.dashboard.StreakDashboardViewModel 
          return (T) new StreakDashboardViewModel(singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideApiProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.meditationRepositoryProvider.get());

          case 43: // is.abide.ui.newimpl.payment.SubscribeViewModel 
          return (T) new SubscribeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          // Needs only preferences.
          case 44: // is.abide.ui.newimpl.onboarding.simple.topic.TopicSectionViewmodel 
          return (T) new TopicSectionViewmodel(singletonCImpl.provideUserPreferencesProvider.get());

          // TopicTiles and Topic view models each receive the TopicRepository held by their own
          // component.
          case 45: // is.abide.presentation.topics.TopicTilesViewModel 
          return (T) new TopicTilesViewModel(viewModelCImpl.topicRepositoryProvider.get());

          case 46: // is.abide.ui.newimpl.guides.TopicViewModel 
          return (T) new TopicViewModel(viewModelCImpl.topicRepositoryProvider.get());

          case 47: // is.abide.ui.newimpl.subscribe.TrialWithNoPaymentViewModel 
          return (T) new TrialWithNoPaymentViewModel(singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get());

          // Takes fourteen inputs, the widest constructor here. It is the only view model that
          // takes MediaDownloadUtil, so on a cold start it triggers the whole Media3 chain (ids
          // 21, 22, 23 and 24).
          case 48: // is.abide.player.ui.UiPlayerViewModel 
          return (T) new UiPlayerViewModel(singletonCImpl.provideUserPreferencesProvider.get(), viewModelCImpl.sceneRepository(), singletonCImpl.provideMediaBrowserManagerProvider.get(), singletonCImpl.provideBackgroundMediaBrowserManagerProvider.get(), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.providePreferencesDataSourceProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.playerEventsProvider.get(), singletonCImpl.provideAnalyticsProvider.get(), singletonCImpl.provideMediaDownloadUtilProvider.get(), singletonCImpl.networkUtilProvider.get(), singletonCImpl.narratorRepositoryProvider.get(), singletonCImpl.provideApiProvider.get(), singletonCImpl.accountRepositoryProvider.get());

          case 49: // is.abide.ui.newimpl.bible.plans.BiblePlansViewModel 
          return (T) new BiblePlansViewModel(singletonCImpl.bibleRepositoryProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get());

          // Reads the stored handle alongside preferences and the Application.
          case 50: // is.abide.ui.newimpl.books.BookDetailViewModel 
          return (T) new BookDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get(), viewModelCImpl.savedStateHandle);

          // The only case that reads BookRepository (singleton id 27), so it is what first builds
          // the book DAOs and the file helper.
          case 51: // is.abide.ui.newimpl.books.BooksViewModel 
          return (T) new BooksViewModel(singletonCImpl.provideApiProvider.get(), singletonCImpl.contextualRepositoryProvider.get(), singletonCImpl.provideBookRepositoryProvider.get(), singletonCImpl.networkUtilProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // DetailplayList and PlaylistList view models receive the one cached PlaylistRepository.
          case 52: // is.abide.ui.newimpl.playlist.detail.DetailplayListViewModel 
          return (T) new DetailplayListViewModel(singletonCImpl.playlistRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.providePreferencesDataSourceProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get());

          case 53: // is.abide.ui.newimpl.library.LibraryViewModel 
          return (T) new LibraryViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.trackRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          // Takes the handle plus the cached TrackRepository. The matching dialog fragment is
          // injected with the same TrackRepository.
          case 54: // is.abide.ui.newimpl.bible.plandetail.PagePlanCompleteViewModel 
          return (T) new PagePlanCompleteViewModel(singletonCImpl.trackRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          // Shares PlayerEvents with UiPlayerViewModel.
          case 55: // is.abide.ui.newimpl.bible.plandetail.PlanDetailViewModel 
          return (T) new PlanDetailViewModel(singletonCImpl.bibleRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.provideMediaBrowserManagerProvider.get(), singletonCImpl.playerEventsProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 56: // is.abide.ui.newimpl.playlist.list.PlaylistListViewModel 
          return (T) new PlaylistListViewModel(singletonCImpl.playlistRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 57: // is.abide.ui.streak.share.ShareStreakViewModel 
          return (T) new ShareStreakViewModel(singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideApiProvider.get());

          case 58: // is.abide.ui.newimpl.today.dailymeditation.DailyMeditationViewModel 
          return (T) new DailyMeditationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.meditationRepositoryProvider.get());

          // Takes only the Application.
          case 59: // is.abide.ui.newimpl.today.TodayViewModel 
          return (T) new TodayViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Takes the Application plus the component-scoped TopicRepository.
          case 60: // is.abide.ui.newimpl.today.quickhelp.QuickHelpViewModel 
          return (T) new QuickHelpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.topicRepositoryProvider.get());

          // Valid ids run 0 to 60. Anything else was wired wrongly in initialize or initialize2.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
