/*
 * Declares one method for injecting dependencies into a TestimonialsFragment.
 */
package is.abide.ui.newimpl.community;

public interface TestimonialsFragment_GeneratedInjector {
  void injectTestimonialsFragment(TestimonialsFragment testimonialsFragment);
}
