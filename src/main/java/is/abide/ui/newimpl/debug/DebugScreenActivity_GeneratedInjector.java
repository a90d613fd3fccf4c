/*
 * Declares one method that takes a DebugScreenActivity for member injection.
 */
package is.abide.ui.newimpl.debug;

public interface DebugScreenActivity_GeneratedInjector {
  void injectDebugScreenActivity(DebugScreenActivity debugScreenActivity);
}
