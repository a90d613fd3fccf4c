/*
 * Declares one entry point a component implements to inject a QuickHelpFragment.
 */
package is.abide.ui.newimpl.today.quickhelp;

public interface QuickHelpFragment_GeneratedInjector {
  void injectQuickHelpFragment(QuickHelpFragment quickHelpFragment);
}
