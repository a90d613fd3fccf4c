/*
 * Declares a single method that accepts a ConfirmAchievementDialog for injection.
 */
package is.abide.ui.newimpl.achievement.confirmation;

public interface ConfirmAchievementDialog_GeneratedInjector {
  void injectConfirmAchievementDialog(ConfirmAchievementDialog confirmAchievementDialog);
}
