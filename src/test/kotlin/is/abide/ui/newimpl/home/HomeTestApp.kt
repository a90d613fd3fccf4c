package `is`.abide.ui.newimpl.home

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import com.squareup.picasso.Picasso
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import `is`.abide.analytics.Analytics
import `is`.abide.appconfig.AppUrls
import `is`.abide.core.AbideServices
import `is`.abide.download.LocalFilesManager
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.presentation.today.NewTodayViewModel
import `is`.abide.presentation.topics.NewTopicsViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.BibleRepository
import `is`.abide.repository.LocalNotificationRepository
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.TodayRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.ui.newimpl.sleep.NewSleepFragment
import `is`.abide.ui.newimpl.sleep.NewSleepFragment_GeneratedInjector
import `is`.abide.ui.newimpl.today.NewTodayFragment
import `is`.abide.ui.newimpl.today.NewTodayFragment_GeneratedInjector
import `is`.abide.ui.newimpl.topics.BaseTopicsFragment
import `is`.abide.ui.newimpl.topics.NewTopicsFragment
import `is`.abide.ui.newimpl.topics.NewTopicsFragment_GeneratedInjector
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Test application for the home screen: it hands HomeActivity, its tab fragments and their view
 * models what the app's component gives them, with the API pointed at the backend stand-in (whose
 * address the test stores before the activity starts).
 */
class HomeTestApp : Application(), GeneratedComponentManager<Any> {
    val preferences by lazy { UserPreferences(this) }
    private val api by lazy {
        AppUrls.load(this)
        Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
    }
    private val database by lazy { Room.inMemoryDatabaseBuilder(this, AbideDataBase::class.java).allowMainThreadQueries().build() }
    private val networkUtil by lazy { NetworkUtil(getSystemService(ConnectivityManager::class.java), preferences, this) }
    private val mediaBrowserManager by lazy { MediaBrowserManager(this) }
    private val accountRepository by lazy { AccountRepository(api, preferences, this) }
    private val narratorRepository by lazy { NarratorRepository(api, preferences) }
    private val trackRepository by lazy {
        TrackRepository(api, database, LocalFilesManager(getSystemService(DownloadManager::class.java)))
    }

    override fun onCreate() {
        super.onCreate()
        AbideServices.initialize(this, preferences)
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(this).build()) }
    }

    private val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
        NewTodayViewModel::class.java to Provider {
            NewTodayViewModel(
                TodayRepository(api, preferences), preferences, networkUtil, mediaBrowserManager,
                MeditationRepository(api), trackRepository, BibleRepository(api), narratorRepository,
                accountRepository, LocalNotificationRepository(database), api,
            )
        },
        NewTopicsViewModel::class.java to Provider {
            NewTopicsViewModel(
                this, TopicRepository(preferences, api), accountRepository, narratorRepository,
                trackRepository, networkUtil, mediaBrowserManager,
            )
        },
    )

    private val factoryFactory
        get() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModels.mapValues { true },
            object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
                    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                    override fun getHiltViewModelMap() = viewModels
                    override fun getHiltViewModelAssistedMap() = emptyMap<Class<*>, Any>()
                }
            }
        )

    private inner class FragmentC : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        NewTodayFragment_GeneratedInjector, NewTopicsFragment_GeneratedInjector, NewSleepFragment_GeneratedInjector {
        override fun getHiltInternalFactoryFactory() = factoryFactory
        override fun injectNewTodayFragment(newTodayFragment: NewTodayFragment) {
            newTodayFragment.preferences = preferences
            newTodayFragment.networkUtil = networkUtil
            newTodayFragment.analytics = Analytics.getInstance()
        }
        override fun injectNewTopicsFragment(newTopicsFragment: NewTopicsFragment) = injectTopics(newTopicsFragment)
        override fun injectNewSleepFragment(newSleepFragment: NewSleepFragment) = injectTopics(newSleepFragment)
        private fun injectTopics(fragment: BaseTopicsFragment) {
            fragment.preferences = preferences
        }
    }

    private inner class ActivityC : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, HomeActivity_GeneratedInjector {
        override fun getHiltInternalFactoryFactory() = factoryFactory
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = FragmentC()
        }
        override fun injectHomeActivity(homeActivity: HomeActivity) {
            homeActivity.prefereces = preferences
            homeActivity.playbackBrowserManager = mediaBrowserManager
            homeActivity.backgroundBrowserManager = BackgroundBrowserManager(this@HomeTestApp)
            homeActivity.networkUtil = networkUtil
            homeActivity.analytics = Analytics.getInstance()
        }
    }

    private val component = object : GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = object : ActivityRetainedComponent, GeneratedComponent,
                ActivityComponentManager.ActivityComponentBuilderEntryPoint,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
                private val lifecycle = RetainedLifecycleImpl()
                override fun getActivityRetainedLifecycle() = lifecycle
                override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                    override fun activity(activity: Activity) = this
                    override fun build(): ActivityComponent = ActivityC()
                }
            }
        }
    }

    override fun generatedComponent(): Any = component
}
