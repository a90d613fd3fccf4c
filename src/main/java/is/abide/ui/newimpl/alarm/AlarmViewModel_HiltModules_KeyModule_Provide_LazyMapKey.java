package is.abide.ui.newimpl.alarm;

/**
 * Holds a reference to the view model type and the name used as its lazy class key.
 */
public final class AlarmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AlarmViewModel keepFieldType;

  /**
   * Must equal AlarmViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "is.abide.ui.newimpl.alarm.AlarmViewModel";
}
