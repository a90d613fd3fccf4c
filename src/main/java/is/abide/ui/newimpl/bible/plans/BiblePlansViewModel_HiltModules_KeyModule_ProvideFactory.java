/*
 * Supplies KeyModule's boolean map value as a Dagger Factory. get() delegates to the static
 * provide(), which forwards to KeyModule.provide().
 */
package is.abide.ui.newimpl.bible.plans;

import dagger.internal.Factory;

public final class BiblePlansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BiblePlansViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BiblePlansViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single stateless instance is built on the first create() call, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final BiblePlansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiblePlansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
