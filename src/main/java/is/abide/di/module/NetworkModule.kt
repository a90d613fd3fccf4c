package `is`.abide.di.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import `is`.abide.api.AbideApiNonCachingImpl
import `is`.abide.appconfig.AppUrls
import `is`.abide.core.AbideServices
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.interceptor.ApiInterceptor
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Builds a new client on every call from the base URL stored at that moment, so
     * AbideApp.resetNetwork() can call it again after the base URL changes. The "AbideApiBaseUrl"
     * setting wins, then the debug screen's "override_base_url", then the production host.
     */
    @Provides
    @Singleton
    fun provideApi(application: Application): Endpoints {
        AppUrls.load(application)
        @Suppress("DEPRECATION")
        val baseUrl = application.getSharedPreferences(AbideServices.PREFERENCE_FILENAME, Context.MODE_PRIVATE)
            .getString(AbideApiNonCachingImpl.API_BASE_URL, null) ?: AppUrls.apiBaseUrl()
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiInterceptor(AbideServices.get()))
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Endpoints::class.java)
    }
}
