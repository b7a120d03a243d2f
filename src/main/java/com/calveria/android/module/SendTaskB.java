/*
 * A BaseTask run once configuration is loaded. A non-empty errorMessage becomes an
 * unexpected-error failure on the callback. Otherwise the session, device and click fields go with
 * the event name and parameters to ShieldTaskFactory.dispatchEvent, whose result call returns.
 */
package com.calveria.android.module;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.BaseTask;

import java.util.HashMap;

/*
 * Forwards an event to the ShieldTaskFactory once the configuration is loaded, or reports the
 * stored error to the callback.
 * */
final class SendTaskB extends BaseTask {

    private String key;
    private HashMap params;
    private ShieldTaskFactory owner;
    private ShieldCallback callback;

    public SendTaskB(ShieldTaskFactory owner, ShieldCallback callback,
                     String key, HashMap params) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
        this.params = params;
    }

    @Override
    public final Object call() throws Exception {
        if (errorMessage != null && errorMessage.length() > 0) {
            if (callback != null) {
                // Without a callback the stored error is not reported anywhere, and call returns
                // null.
                callback.onFailure(ShieldException.unexpectedError(new Throwable(errorMessage)));
            }
            return null;
        } else {
            return ShieldTaskFactory.dispatchEvent(owner, sessionId, deviceId, dontSendClickId, storedClickId, key, params, callback);
        }
    }
}
