/*
 * Lets a Dagger component fill the injected fields of a RevampSettingsFragment.
 */
package is.abide.ui.newimpl.settings.revamp;

public interface RevampSettingsFragment_GeneratedInjector {
  void injectRevampSettingsFragment(RevampSettingsFragment revampSettingsFragment);
}
