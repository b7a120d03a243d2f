package com.pelnetec.lobby.uithreads;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.model.SlideDetailsModel;

/**
 * UI-thread task that queues the slider stored in the container as an app dialog; the visible
 * lobby or game screen shows it.
 */
public class SlideUIThread implements Runnable {

    @Override
    public void run() {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        SlideDetailsModel model = container.getSlideDetailsModel();
        if (model != null) {
            DataRepository.INSTANCE.addAppDialog(model);
        }
    }
}
