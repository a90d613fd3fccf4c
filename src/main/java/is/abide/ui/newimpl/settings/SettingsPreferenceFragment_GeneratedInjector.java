/*
 * Lets a Dagger component fill the injected fields of a SettingsPreferenceFragment.
 */
package is.abide.ui.newimpl.settings;

public interface SettingsPreferenceFragment_GeneratedInjector {
  void injectSettingsPreferenceFragment(SettingsPreferenceFragment settingsPreferenceFragment);
}
