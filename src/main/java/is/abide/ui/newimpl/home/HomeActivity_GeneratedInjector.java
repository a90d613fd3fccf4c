package is.abide.ui.newimpl.home;

/**
 * Entry point through which Hilt injects {@link HomeActivity}; the component that installs the
 * activity implements it.
 */
public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
