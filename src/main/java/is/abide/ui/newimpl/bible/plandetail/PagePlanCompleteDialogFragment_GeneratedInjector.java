/*
 * Interface with a single method that a Dagger component implements to inject a
 * PagePlanCompleteDialogFragment.
 */
package is.abide.ui.newimpl.bible.plandetail;

public interface PagePlanCompleteDialogFragment_GeneratedInjector {
  void injectPagePlanCompleteDialogFragment(
      PagePlanCompleteDialogFragment pagePlanCompleteDialogFragment);
}
