/*
 * Callback that receives a single boolean result through onResult.
 */
package so.plotline.insights.Listeners;

public interface BoolListener {
    void onResult(boolean value);
}
