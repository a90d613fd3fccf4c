/*
 * Interface with a single method that a Dagger component implements to inject a
 * BiblePlanDetailFragment.
 */
package is.abide.ui.newimpl.bible.plandetail;

public interface BiblePlanDetailFragment_GeneratedInjector {
  void injectBiblePlanDetailFragment(BiblePlanDetailFragment biblePlanDetailFragment);
}
