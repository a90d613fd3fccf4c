/*
 * Supplies the database through AbideDataBase.getDatabase. With no scope annotation, each
 * injection calls that factory again.
 */
package `is`.abide.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import `is`.abide.repository.database.AbideDataBase

@Module
object PersistenceModule {

    @Provides
    fun provideDatabase(@ApplicationContext context: Context): AbideDataBase {
        return AbideDataBase.getDatabase(context)
    }
}
