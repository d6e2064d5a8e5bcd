package com.lanritec.explorer;

/**
 * Favorites explorer: the records the operator marked as favorites.
 */
public interface FavoritesExplorer {

}
