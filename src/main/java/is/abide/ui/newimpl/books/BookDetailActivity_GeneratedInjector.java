/*
 * Declares the member-injection entry point Hilt calls to fill a BookDetailActivity's injected
 * fields.
 */
package is.abide.ui.newimpl.books;

public interface BookDetailActivity_GeneratedInjector {
  void injectBookDetailActivity(BookDetailActivity bookDetailActivity);
}
