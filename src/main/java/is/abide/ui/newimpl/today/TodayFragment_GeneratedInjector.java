/*
 * Declares one entry point a component implements to inject a TodayFragment.
 */
package is.abide.ui.newimpl.today;

public interface TodayFragment_GeneratedInjector {
  void injectTodayFragment(TodayFragment todayFragment);
}
