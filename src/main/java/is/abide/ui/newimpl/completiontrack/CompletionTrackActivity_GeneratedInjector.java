/*
 * Declares one method for injecting dependencies into a CompletionTrackActivity.
 */
package is.abide.ui.newimpl.completiontrack;

public interface CompletionTrackActivity_GeneratedInjector {
  void injectCompletionTrackActivity(CompletionTrackActivity completionTrackActivity);
}
