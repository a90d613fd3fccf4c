/*
 * A static field typed as SettingsPreferencesViewModel references that class, and lazyClassKeyName
 * holds its fully qualified name.
 */
package is.abide.ui.newimpl.settings;

public final class SettingsPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
      static SettingsPreferencesViewModel keepFieldType;

      public static String lazyClassKeyName = "is.abide.ui.newimpl.settings.SettingsPreferencesViewModel";

}
