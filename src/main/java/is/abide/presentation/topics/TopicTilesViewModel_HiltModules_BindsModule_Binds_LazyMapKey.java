/*
 * Records TopicTilesViewModel's fully qualified class name as a string, beside a static field of
 * that type.
 */
package is.abide.presentation.topics;

public final class TopicTilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopicTilesViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.presentation.topics.TopicTilesViewModel";
}
