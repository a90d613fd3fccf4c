/*
 * Lets a Dagger component fill the injected fields of a SettingsActivity.
 */
package is.abide.ui.newimpl.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
