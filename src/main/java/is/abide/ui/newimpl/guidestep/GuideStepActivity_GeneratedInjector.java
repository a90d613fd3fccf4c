/*
 * Declares the one method that takes a GuideStepActivity so its injected fields can be filled.
 */
package is.abide.ui.newimpl.guidestep;

public interface GuideStepActivity_GeneratedInjector {
  void injectGuideStepActivity(GuideStepActivity guideStepActivity);
}
