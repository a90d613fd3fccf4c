package is.abide.ui.newimpl.today;

/**
 * Entry point through which Hilt injects {@link NewTodayFragment}; the component that installs the
 * fragment implements it.
 */
public interface NewTodayFragment_GeneratedInjector {
  void injectNewTodayFragment(NewTodayFragment newTodayFragment);
}
