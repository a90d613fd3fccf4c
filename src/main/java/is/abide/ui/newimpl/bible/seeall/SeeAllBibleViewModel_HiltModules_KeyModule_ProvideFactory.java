/*
 * Provides to Dagger the constant true that KeyModule binds under SeeAllBibleViewModel's class
 * key.
 */
package is.abide.ui.newimpl.bible.seeall;

import dagger.internal.Factory;

/**
 * Dagger factory for SeeAllBibleViewModel_HiltModules.KeyModule's constant flag, in the shape Hilt generates.
 */
public final class SeeAllBibleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeeAllBibleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create() returns the same lazily made instance held in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeeAllBibleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SeeAllBibleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeeAllBibleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
