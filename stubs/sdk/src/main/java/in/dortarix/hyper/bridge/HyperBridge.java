// Stand-in for the payment-orchestration SDK's JavaScript bridge base class (the SDK is not served); the in-tree APayBridge extends it.
package in.dortarix.hyper.bridge;

import android.content.Intent;

import in.dortarix.hyper.core.BridgeComponents;

public abstract class HyperBridge {
    protected final BridgeComponents bridgeComponents;
    protected final String interfaceName;

    public HyperBridge(BridgeComponents bridgeComponents) {
        this.bridgeComponents = bridgeComponents;
        this.interfaceName = getClass().getSimpleName();
    }

    /** Returns true when this bridge consumed the result. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void terminate() {
    }
}
