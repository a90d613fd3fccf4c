/*
 * Holds the fully qualified StreakDashboardViewModel class name used as the lazy map key for the
 * BindsModule binding.
 */
package is.abide.ui.streak.dashboard;

public final class StreakDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "is.abide.ui.streak.dashboard.StreakDashboardViewModel";

  static StreakDashboardViewModel keepFieldType;
}
