/*
 * Declares one injection method taking a ProfileFragment, which an implementer fills with
 * dependencies.
 */
package is.abide.ui.newimpl.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
