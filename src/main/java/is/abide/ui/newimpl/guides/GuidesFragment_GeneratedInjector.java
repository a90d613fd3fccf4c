package is.abide.ui.newimpl.guides;

/**
 * Entry point through which Hilt injects {@link GuidesFragment}; the component that installs the
 * fragment implements it.
 */
public interface GuidesFragment_GeneratedInjector {
  void injectGuidesFragment(GuidesFragment guidesFragment);
}
