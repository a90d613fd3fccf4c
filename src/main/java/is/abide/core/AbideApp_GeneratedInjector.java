/*
 * Declares a one-method interface that takes an AbideApp instance to inject.
 */
package is.abide.core;

public interface AbideApp_GeneratedInjector {
  void injectAbideApp(AbideApp abideApp);
}
