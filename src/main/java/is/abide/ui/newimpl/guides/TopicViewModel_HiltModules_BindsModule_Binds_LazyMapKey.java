package is.abide.ui.newimpl.guides;

/**
 * The class-name key of BindsModule's ViewModel map entry, with a field typed as TopicViewModel so
 * the class is kept.
 */
public final class TopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TopicViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.guides.TopicViewModel";
}
