/*
 * Pairs the class-key string for KeyModule's map entry with a field typed as BooksViewModel.
 */
package is.abide.ui.newimpl.books;

public final class BooksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BooksViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.books.BooksViewModel";
}
