/*
 * Supplies app-wide singletons for book data. The two DAOs come from the shared Room database, and
 * BookFileHelper and BookRepository are built from those DAOs plus NetworkUtil and the application
 * context. Hilt resolves them in dependency order, so the helper exists before the repository that
 * takes it.
 */
package `is`.abide.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import `is`.abide.repository.BookRepository
import `is`.abide.repository.database.AbideDataBase
import `is`.abide.repository.database.dao.BookDao
import `is`.abide.repository.database.dao.BookmarkDao
import `is`.abide.utils.BookFileHelper
import `is`.abide.utils.NetworkUtil

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BookModule {

    @Provides
    @Singleton
    fun provideBookDao(database: AbideDataBase): BookDao = database.bookDao()

    @Provides
    @Singleton
    fun provideBookmarkDao(database: AbideDataBase): BookmarkDao = database.bookmarkDao()

    @Provides
    @Singleton
    fun provideBookFileHelper(
        networkUtil: NetworkUtil,
        @ApplicationContext context: Context
    ): BookFileHelper = BookFileHelper(networkUtil, context)

    /**
     * Receives the same BookFileHelper and NetworkUtil singletons that are injected elsewhere, so
     * the repository shares one instance of each with the rest of the app.
     */
    @Provides
    @Singleton
    fun provideBookRepository(
        bookDao: BookDao,
        bookmarkDao: BookmarkDao,
        networkUtil: NetworkUtil,
        bookFileHelper: BookFileHelper,
        @ApplicationContext context: Context
    ): BookRepository =
        BookRepository(bookDao, bookmarkDao, networkUtil, bookFileHelper, context)
}
