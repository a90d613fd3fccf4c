package is.abide.ui.newimpl.notificationcenter;

/**
 * The class-name key of KeyModule's key-set entry, with a field typed as
 * NotificationCenterViewModel so the class is kept.
 */
public final class NotificationCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NotificationCenterViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.notificationcenter.NotificationCenterViewModel";
}
