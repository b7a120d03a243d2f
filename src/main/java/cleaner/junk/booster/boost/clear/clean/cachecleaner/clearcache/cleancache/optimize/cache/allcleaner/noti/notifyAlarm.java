package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.noti;

/**
 * Cache size figures of the cache reminders.
 */
public class notifyAlarm {

    /** A running total of cache bytes, added to from the size callbacks. */
    public static class CacheSizeHolder {
        public long total;
    }
}
