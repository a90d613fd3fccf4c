/*
 * Declares one method for injecting dependencies into a HelpOtherFragment.
 */
package is.abide.ui.newimpl.community;

public interface HelpOtherFragment_GeneratedInjector {
  void injectHelpOtherFragment(HelpOtherFragment helpOtherFragment);
}
