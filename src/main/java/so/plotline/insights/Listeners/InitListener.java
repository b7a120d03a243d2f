/*
 * Callback that reports either successful initialization or a failure with a message.
 */
package so.plotline.insights.Listeners;

public interface InitListener {
    void onInitialized();

    void onFailure(String errorMessage);
}
