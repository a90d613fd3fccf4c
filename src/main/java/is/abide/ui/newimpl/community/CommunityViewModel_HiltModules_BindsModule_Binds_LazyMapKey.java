package is.abide.ui.newimpl.community;

/**
 * Holds a reference to the view model type and the name used as its lazy class key.
 */
public final class CommunityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommunityViewModel keepFieldType;

  /**
   * Must equal CommunityViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.community.CommunityViewModel";
}
