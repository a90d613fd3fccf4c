/*
 * Declares one injection method taking a PreviousMeditationFragment, which an implementer fills
 * with dependencies.
 */
package is.abide.ui.newimpl.previousmeditation;

public interface PreviousMeditationFragment_GeneratedInjector {
  void injectPreviousMeditationFragment(PreviousMeditationFragment previousMeditationFragment);
}
