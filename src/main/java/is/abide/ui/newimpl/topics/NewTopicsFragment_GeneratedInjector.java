package is.abide.ui.newimpl.topics;

/**
 * Entry point through which Hilt injects {@link NewTopicsFragment}; the component that installs the
 * fragment implements it.
 */
public interface NewTopicsFragment_GeneratedInjector {
  void injectNewTopicsFragment(NewTopicsFragment newTopicsFragment);
}
