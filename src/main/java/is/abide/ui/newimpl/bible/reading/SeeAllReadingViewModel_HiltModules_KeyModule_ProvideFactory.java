/*
 * Supplies KeyModule's constant true to Dagger as the map value under SeeAllReadingViewModel's
 * class key.
 */
package is.abide.ui.newimpl.bible.reading;

import dagger.internal.Factory;

/**
 * Dagger factory for SeeAllReadingViewModel_HiltModules.KeyModule's constant flag, in the shape Hilt generates.
 */
public final class SeeAllReadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeeAllReadingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded on the first
    // create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeeAllReadingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SeeAllReadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeeAllReadingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
