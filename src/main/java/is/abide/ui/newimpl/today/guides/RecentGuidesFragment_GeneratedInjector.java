/*
 * Declares one entry point a component implements to inject a RecentGuidesFragment.
 */
package is.abide.ui.newimpl.today.guides;

public interface RecentGuidesFragment_GeneratedInjector {
  void injectRecentGuidesFragment(RecentGuidesFragment recentGuidesFragment);
}
