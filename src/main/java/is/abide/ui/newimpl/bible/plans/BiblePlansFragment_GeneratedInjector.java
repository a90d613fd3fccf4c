/*
 * Declares the member-injection entry point Hilt calls to fill a BiblePlansFragment's injected
 * fields.
 */
package is.abide.ui.newimpl.bible.plans;

public interface BiblePlansFragment_GeneratedInjector {
  void injectBiblePlansFragment(BiblePlansFragment biblePlansFragment);
}
