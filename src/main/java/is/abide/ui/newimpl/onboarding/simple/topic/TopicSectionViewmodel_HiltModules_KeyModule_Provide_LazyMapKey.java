/*
 * Stores the TopicSectionViewmodel class name as the string key for the key module entry, with a
 * field of that type.
 */
package is.abide.ui.newimpl.onboarding.simple.topic;

public final class TopicSectionViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TopicSectionViewmodel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.onboarding.simple.topic.TopicSectionViewmodel";
}
