package is.abide.ui.streak.share;

/**
 * The class-name key of KeyModule's key-set entry, with a field typed as ShareStreakViewModel so
 * the class is kept.
 */
public final class ShareStreakViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShareStreakViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.streak.share.ShareStreakViewModel";
}
