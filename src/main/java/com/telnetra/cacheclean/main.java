package com.telnetra.cacheclean;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.EmptyActivity;

/**
 * What a tap on the cache widget opens: the cleaner, through its start screen (EmptyActivity hands
 * over to MainActivity2 at once).
 */
public class main extends EmptyActivity {
}
