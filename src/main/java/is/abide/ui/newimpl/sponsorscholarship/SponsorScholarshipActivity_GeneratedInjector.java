/*
 * Hilt injects SponsorScholarshipActivity's fields through this entry-point method.
 */
package is.abide.ui.newimpl.sponsorscholarship;

public interface SponsorScholarshipActivity_GeneratedInjector {
  void injectSponsorScholarshipActivity(SponsorScholarshipActivity sponsorScholarshipActivity);
}
