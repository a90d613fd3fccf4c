/*
 * Passes the boolean from ChapterViewModel_HiltModules.KeyModule.provide to Dagger: get boxes it
 * as a Boolean, and create returns the same stateless instance on every call.
 */
package is.abide.ui.newimpl.bible.chapter;

import dagger.internal.Factory;

/**
 * Dagger factory for ChapterViewModel_HiltModules.KeyModule's constant flag, in the shape Hilt generates.
 */
public final class ChapterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChapterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChapterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This class loads only when create first runs, so the shared instance is built lazily and
   * without locking.
   */
  private static final class InstanceHolder {
    static final ChapterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChapterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
