/*
 * Exposes KeyModule's boolean map value as a Dagger Factory. get() calls the static provide(),
 * which forwards to KeyModule.provide().
 */
package is.abide.ui.newimpl.books;

import dagger.internal.Factory;

public final class BooksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BooksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BooksViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single stateless instance is created on the first create() call, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final BooksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BooksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
