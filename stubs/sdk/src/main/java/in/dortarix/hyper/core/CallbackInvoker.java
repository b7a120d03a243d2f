// Stand-in for the payment-orchestration SDK's web-view callback channel (see BridgeComponents).
package in.dortarix.hyper.core;

public interface CallbackInvoker {
    void invokeCallbackInDUIWebview(String callback, String data);
}
