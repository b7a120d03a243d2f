package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads;

/**
 * Decides when the cleaner screens may show an interstitial: every clean adds one to the state,
 * and an ad may show while it is above zero; showing one sets it back to zero and counts the ads
 * shown so far. MainActivity2 starts the state at -2, so the first ad waits for the third clean.
 * The screens read the shown count under several names (showIndex, eventSuffix, shownCount,
 * showCount, counterSuffix) and the steps under several names; all of them are this one counter.
 */
public class AdCounter {
    public static int state;
    public static int showIndex;
    public static int eventSuffix;
    public static int shownCount;
    public static int showCount;
    public static int counterSuffix;

    /** One more clean done. */
    public static synchronized void increment() {
        state++;
    }

    public static void advance() {
        increment();
    }

    public static int getState() {
        return state;
    }

    public static int getCount() {
        return state;
    }

    public static int available() {
        return state;
    }

    /** An interstitial is being shown: the clean credit is used up and the ad is counted. */
    public static synchronized void markShown() {
        state = 0;
        showIndex++;
        eventSuffix = showIndex;
        shownCount = showIndex;
        showCount = showIndex;
        counterSuffix = showIndex;
    }

    public static void consume() {
        markShown();
    }

    public static void onAdShown() {
        markShown();
    }

    public static void reset() {
        markShown();
    }
}
