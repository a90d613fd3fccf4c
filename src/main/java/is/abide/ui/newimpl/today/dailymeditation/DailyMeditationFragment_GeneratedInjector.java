/*
 * Declares one entry point a component implements to inject a DailyMeditationFragment.
 */
package is.abide.ui.newimpl.today.dailymeditation;

public interface DailyMeditationFragment_GeneratedInjector {
  void injectDailyMeditationFragment(DailyMeditationFragment dailyMeditationFragment);
}
