/*
 * Callback for a single action that takes no arguments and returns nothing.
 */
package so.plotline.insights.Listeners;

public interface ActionListener {
    void onAction();
}
