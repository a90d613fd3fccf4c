/*
 * Interface with a single method that a Dagger component implements to inject a
 * PlanDetailFragment.
 */
package is.abide.ui.newimpl.bible.plandetail;

public interface PlanDetailFragment_GeneratedInjector {
  void injectPlanDetailFragment(PlanDetailFragment planDetailFragment);
}
