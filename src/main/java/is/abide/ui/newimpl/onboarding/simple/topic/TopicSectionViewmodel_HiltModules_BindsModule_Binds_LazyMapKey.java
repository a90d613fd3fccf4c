/*
 * Stores the TopicSectionViewmodel class name as the string key for the bind entry, with a field
 * of that type.
 */
package is.abide.ui.newimpl.onboarding.simple.topic;

public final class TopicSectionViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopicSectionViewmodel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.onboarding.simple.topic.TopicSectionViewmodel";
}
