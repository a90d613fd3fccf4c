/*
 * Lets a Dagger component fill the injected fields of a ShareFragment.
 */
package is.abide.ui.newimpl.share;

public interface ShareFragment_GeneratedInjector {
  void injectShareFragment(ShareFragment shareFragment);
}
