/*
 * Declares one method that takes a ContextualActivity for member injection.
 */
package is.abide.ui.newimpl.contextual;

public interface ContextualActivity_GeneratedInjector {
  void injectContextualActivity(ContextualActivity contextualActivity);
}
