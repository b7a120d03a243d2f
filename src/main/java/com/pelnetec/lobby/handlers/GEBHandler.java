/*
 * Logs the command, has the decoder parse it, then posts to the main looper a step that adds the
 * container's GEB model to the repository's app dialogs. Parsing runs on the calling thread
 * outside any try, so a parse exception leaves handle before anything is posted.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class GEBHandler implements HandlerInt {
    private String TAG = GEBHandler.class.getSimpleName();

    public GEBHandler() {
    }

    @Override
    public UIModel handle(Command cmd) {
        DisplayUtils.getInstance().logDebug(TAG, "GEB# data: " + cmd.getData());
        final ApplicationContainer applicationContainer = ((ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer());
        LobbyDecoder.getInstance().parseGebModel(cmd.getData());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The model is read when this runs on the main thread, not when the runnable was
                // posted.
                DataRepository.INSTANCE.addAppDialog(applicationContainer.getGeBmodel());
            }
        });

        return null;
    }
}
