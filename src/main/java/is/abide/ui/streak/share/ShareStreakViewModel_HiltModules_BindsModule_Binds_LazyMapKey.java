package is.abide.ui.streak.share;

/**
 * The class-name key of BindsModule's ViewModel map entry, with a field typed as
 * ShareStreakViewModel so the class is kept.
 */
public final class ShareStreakViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ShareStreakViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.streak.share.ShareStreakViewModel";
}
