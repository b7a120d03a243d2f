// Stand-in for the payment-orchestration SDK's response handler type (see in.dortarix.services.HyperServices).
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
}
