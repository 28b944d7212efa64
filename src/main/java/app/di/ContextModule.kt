/*
 * Hilt module that makes the application Context injectable as a plain Context everywhere in the
 * singleton component.
 */
package app.di

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ContextModule {
    @Binds
    fun bindContext(@ApplicationContext impl: Context) : Context
}
