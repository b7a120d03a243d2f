package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.utils.sort;

/**
 * Told which sort order the user picked, as the index of its label in SortMenu.init.
 */
public interface SortListener {
    void onSortSelected(int sortType);
}
