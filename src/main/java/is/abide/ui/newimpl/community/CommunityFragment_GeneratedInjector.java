package is.abide.ui.newimpl.community;

/**
 * Entry point through which Hilt injects {@link CommunityFragment}.
 */
public interface CommunityFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members from the component that implements this interface.
   */
  void injectCommunityFragment(CommunityFragment communityFragment);
}
