/*
 * An empty abstract Dagger module that contributes no bindings to the graph.
 */
package `is`.abide.di.module

import dagger.Module

@Module
abstract class RepositoryModule {}
