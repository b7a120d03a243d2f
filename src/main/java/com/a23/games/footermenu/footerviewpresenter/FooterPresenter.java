/*
 * Fetches the footer menu and stores it in shared app state. loadFooter builds a request carrying
 * the configured channel, reads the saved token, and creates a FooterService for the base URL plus
 * "lobby_call/". It registers this presenter as the callback and enqueues the call. On a
 * successful response the service calls saveFooterData, which puts the body into AppDataContainer
 * and asks it to refresh the footer. Exceptions in either step are printed, not rethrown.
 */
package com.a23.games.footermenu.footerviewpresenter;

import com.a23.games.common.AppDataContainer;
import com.a23.games.footermenu.model.FooterDataModel;
import com.a23.games.footermenu.model.FooterDataRequestModel;
import com.a23.games.footermenu.service.FooterService;

public class FooterPresenter implements FooterView2 {

    public static FooterPresenter instance;
    public AppDataContainer appData;


    public FooterPresenter() {
        appData = AppDataContainer.getInstance();
    }


    /**
     * Creates the shared presenter on first use, checking again inside the class lock so racing
     * threads end up with the same object.
     */
    public static FooterPresenter getInstance() {
        if(instance == null) {
            synchronized (FooterPresenter.class) {
                if(instance == null)
                    instance = new FooterPresenter();
            }
        }
        return instance;
    }

    @Override
    public void loadFooter() {
        try {
            FooterDataRequestModel   model = new FooterDataRequestModel();
            model.setChannel(appData.getAppConfig().channel);
            String token=com.a23.games.preferences.PreferenceHelper.getInstance().getToken();

            String url = appData.getAppConfig().baseUrl + "lobby_call/";
            FooterService service = new FooterService(model,url, token);
            service.setCallback(this, "getHomeFooter");
            service.execute();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void saveFooterData(FooterDataModel body) {

        try{

            AppDataContainer.getInstance().setFooterData(body);
            AppDataContainer.getInstance().refreshFooter();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


}
