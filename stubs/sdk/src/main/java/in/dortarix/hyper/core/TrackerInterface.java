// Stand-in for the payment-orchestration SDK's event tracker (see BridgeComponents).
package in.dortarix.hyper.core;

public interface TrackerInterface {
    void trackAndLogException(String tag, String category, String subcategory, String label, String description, Throwable throwable);

    void trackLifecycle(String tag, String level, String category, String label, Object value);
}
