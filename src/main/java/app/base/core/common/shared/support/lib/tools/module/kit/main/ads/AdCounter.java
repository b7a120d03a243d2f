package app.base.core.common.shared.support.lib.tools.module.kit.main.ads;

/**
 * Ad pacing of the process screen: ads may show while cleans have left credit (available count
 * above zero); showing one uses the credit up and counts it (shownCount).
 */
public class AdCounter {
    public static int available;
    public static int shownCount;

    public static int getAvailableCount() {
        return available;
    }

    public static synchronized void onAdShown() {
        available = 0;
        shownCount++;
    }
}
