/*
 * Lets a Dagger component fill the injected fields of a HelpActivity.
 */
package is.abide.ui.newimpl.settings.help;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
