/*
 * Dagger factory for KeyModule's constant Boolean. get and provide both delegate to
 * PlanDetailViewModel_HiltModules.KeyModule.provide.
 */
package is.abide.ui.newimpl.bible.plandetail;

import dagger.internal.Factory;

public final class PlanDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlanDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is created when InstanceHolder is first loaded; sharing is possible
    // because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlanDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
