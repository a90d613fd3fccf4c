package is.abide.ui.newimpl.guidestep;

/**
 * Entry point through which Hilt injects {@link GuideStepFragment}; the component that installs the
 * fragment implements it.
 */
public interface GuideStepFragment_GeneratedInjector {
  void injectGuideStepFragment(GuideStepFragment guideStepFragment);
}
