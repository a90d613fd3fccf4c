/*
 * Declares one injection entry point that fills the injectable members of a
 * PreviousMeditationActivity.
 */
package is.abide.ui.newimpl.previousmeditation;

public interface PreviousMeditationActivity_GeneratedInjector {
  void injectPreviousMeditationActivity(
      PreviousMeditationActivity previousMeditationActivity);
}
