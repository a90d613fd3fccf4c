/*
 * Pairs a string naming TopicTilesViewModel with a static field typed as that class, as the binds
 * key does.
 */
package is.abide.presentation.topics;

public final class TopicTilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "is.abide.presentation.topics.TopicTilesViewModel";

  static TopicTilesViewModel keepFieldType;
}
