package is.abide.ui.newimpl.newtestimonial;

/**
 * Entry point through which Hilt injects {@link NewTestimonialActivity}; the component that
 * installs the activity implements it.
 */
public interface NewTestimonialActivity_GeneratedInjector {
  void injectNewTestimonialActivity(NewTestimonialActivity newTestimonialActivity);
}
