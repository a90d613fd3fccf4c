package is.abide.ui.newimpl.narratordetail;

/**
 * Entry point through which Hilt injects {@link NarratorDetailFragment}; the component that
 * installs the fragment implements it.
 */
public interface NarratorDetailFragment_GeneratedInjector {
  void injectNarratorDetailFragment(NarratorDetailFragment narratorDetailFragment);
}
