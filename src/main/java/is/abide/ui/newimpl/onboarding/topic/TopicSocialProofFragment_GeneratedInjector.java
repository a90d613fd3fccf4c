package is.abide.ui.newimpl.onboarding.topic;

/**
 * Dagger implements this to inject TopicSocialProofFragment's preferences field.
 */
public interface TopicSocialProofFragment_GeneratedInjector {
  void injectTopicSocialProofFragment(TopicSocialProofFragment topicSocialProofFragment);
}
