/*
 * Declares one method that takes a FavoritesActivity for member injection.
 */
package is.abide.ui.newimpl.favorites;

public interface FavoritesActivity_GeneratedInjector {
  void injectFavoritesActivity(FavoritesActivity favoritesActivity);
}
