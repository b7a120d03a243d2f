/*
 * Decodes slide details, keeps them on the application container and schedules the SlideUIThread
 * runnable on the main thread.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.model.SlideDetailsModel;
import com.pelnetec.lobby.uithreads.SlideUIThread;

public class SlideHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        SlideDetailsModel slideDetailsModel = LobbyDecoder.getInstance().parseSlideDetails(command.getData());
        // A null decode result stops here. Nothing is stored and no UI work is posted.
        if(slideDetailsModel != null){
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // The model is stored before the runnable is posted, so it is already on the container
            // when the main thread runs SlideUIThread. A newer message replaces it.
            container.setSlideDetailsModel(slideDetailsModel);
            new Handler(Looper.getMainLooper()).post(new SlideUIThread());
        }
        return null;
    }
}
