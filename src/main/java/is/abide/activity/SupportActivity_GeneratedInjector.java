package is.abide.activity;

/**
 * Entry point through which Hilt injects {@link SupportActivity}; the component that installs the
 * activity implements it.
 */
public interface SupportActivity_GeneratedInjector {
  void injectSupportActivity(SupportActivity supportActivity);
}
