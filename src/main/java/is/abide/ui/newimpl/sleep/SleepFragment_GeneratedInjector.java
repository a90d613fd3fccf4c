/*
 * Declares one injection entry point that fills the injectable members of a SleepFragment.
 */
package is.abide.ui.newimpl.sleep;

public interface SleepFragment_GeneratedInjector {
  void injectSleepFragment(SleepFragment sleepFragment);
}
