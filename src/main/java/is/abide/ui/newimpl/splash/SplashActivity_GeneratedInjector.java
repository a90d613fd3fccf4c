/*
 * Lets a Dagger component fill the injected fields of a SplashActivity.
 */
package is.abide.ui.newimpl.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
