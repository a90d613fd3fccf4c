/*
 * Lets a Dagger component fill the injected fields of a NewSleepFragment.
 */
package is.abide.ui.newimpl.sleep;

public interface NewSleepFragment_GeneratedInjector {
  void injectNewSleepFragment(NewSleepFragment newSleepFragment);
}
