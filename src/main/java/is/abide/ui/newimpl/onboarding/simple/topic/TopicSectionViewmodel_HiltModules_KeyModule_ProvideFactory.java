/*
 * Supplies KeyModule's constant true as a Dagger Factory<Boolean>, with get and provide both
 * delegating to TopicSectionViewmodel_HiltModules.KeyModule.provide. create always returns one
 * shared instance kept in a nested holder class, which the JVM initializes only when it is first
 * accessed.
 */
package is.abide.ui.newimpl.onboarding.simple.topic;

import dagger.internal.Factory;

public final class TopicSectionViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopicSectionViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopicSectionViewmodel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopicSectionViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicSectionViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
