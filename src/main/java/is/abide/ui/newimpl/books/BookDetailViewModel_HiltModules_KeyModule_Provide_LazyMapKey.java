/*
 * Pairs the class-key string for KeyModule's map entry with a field typed as BookDetailViewModel.
 */
package is.abide.ui.newimpl.books;

public final class BookDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BookDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "is.abide.ui.newimpl.books.BookDetailViewModel";
}
