// Stand-in for the payment-orchestration SDK's activity-launch hook (see BridgeComponents).
package in.dortarix.hyper.core;

import android.content.Intent;
import android.os.Bundle;

public interface FragmentHooks {
    void startActivityForResult(Intent intent, int requestCode, Bundle options);
}
