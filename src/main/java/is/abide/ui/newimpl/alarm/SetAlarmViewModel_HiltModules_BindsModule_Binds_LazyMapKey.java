package is.abide.ui.newimpl.alarm;

/**
 * Holds a reference to the view model type and the name used as its lazy class key.
 */
public final class SetAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SetAlarmViewModel keepFieldType;

  /**
   * Must equal SetAlarmViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.alarm.SetAlarmViewModel";
}
