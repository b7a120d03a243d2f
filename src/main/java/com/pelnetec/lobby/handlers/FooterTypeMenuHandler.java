/*
 * Parses the JSON after the first '#' into a dynamic footer model, stores it on the shared
 * application container, and only then asks the footer utility to refresh, so the refresh runs
 * after the new model is in place. Failures are printed and shown as an error.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.google.gson.Gson;
import com.pelnetec.ClientApplication;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.model.DynamicFooterModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.FooterUtil;

public class FooterTypeMenuHandler implements HandlerInt {

    private String TAG = FooterTypeMenuHandler.class.getSimpleName();

    @Override
    public UIModel handle(Command command) {
        try {
            String[] split = command.getData().split("#");
            DynamicFooterModel dynamicFooterModel = new Gson().fromJson(split[1], DynamicFooterModel.class);
            // An empty payload makes Gson return null, so this log line throws and nothing is
            // stored or refreshed.
            DisplayUtils.getInstance().logDebug(TAG, "Dynamic Footer Data" + dynamicFooterModel.toString());
            ((ApplicationContainer) ApplicationContext.getInstance()
                    .getAbstractContainer())
                    .setDynamicFooterModel(dynamicFooterModel);

            new FooterUtil().refreshFooter();

        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().showError(ClientApplication.getContext(), e);
        }
        return null;
    }
}
