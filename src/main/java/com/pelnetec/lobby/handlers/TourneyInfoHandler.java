/*
 * Handles tourney info. The JSON after the first '#' is read with Gson into a TourneyInfoModel,
 * and its server address is saved on the player as sharding details under the tourney id. On the
 * main thread, the lobby tourneys fragment is then asked to show the stake tourney dialog for it.
 * The decoded model is also returned to the caller.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.google.gson.Gson;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.lobby.domain.ShardingServerDetails;
import com.pelnetec.lobby.model.TourneyInfoModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class TourneyInfoHandler implements HandlerInt {
    private String TAG = this.getClass().getSimpleName();

    @Override
    public UIModel handle(Command command){
        final ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        final String s = command.getData();
        // The limit of 2 keeps any '#' inside the JSON, so "X#{"a":"b#c"}" splits into "X" and the
        // full JSON. A message with no '#' throws here, outside any try.
        String[] ss = s.split("#", 2);
        final TourneyInfoModel tourneyInfoModel = new Gson().fromJson(ss[1],TourneyInfoModel.class);
        DisplayUtils.getInstance().log(TAG,"tourneydata"+tourneyInfoModel);

        // Failures while building the sharding details are printed and swallowed, so the dialog
        // step below still runs. If Gson produced null, the first getter throws here and is
        // caught.
        try {
            ShardingServerDetails shardingServerDetails = new ShardingServerDetails();
            shardingServerDetails.setTourneyID(tourneyInfoModel.getTourneyID());
            String tourneyServerIp = tourneyInfoModel.getTourneyServerIp();
            int tourneyPortNo = tourneyInfoModel.getTourneyPortNo();

            // The IP is set only when it is non-empty and not "NA" in any case. Otherwise the
            // details keep the IP they had on construction.
            if (tourneyServerIp != null && !tourneyServerIp.isEmpty() && !tourneyServerIp.equalsIgnoreCase("NA")) {
                shardingServerDetails.setIp(tourneyInfoModel.getTourneyServerIp());
            }

            // A port of 0 is treated as absent and left unset.
            if (tourneyPortNo != 0) {
                shardingServerDetails.setPort(tourneyInfoModel.getTourneyPortNo());
            }

            // Replaces any earlier sharding details stored for the same tourney id.
            container.getPlayer().getShardingServerDetailsHashMap().put(tourneyInfoModel.getTourneyID(), shardingServerDetails);

            DisplayUtils.getInstance().log(TAG,"ShardingServerDetails"+shardingServerDetails);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null model skips the dialog but is still returned to the caller.
        if(tourneyInfoModel != null){
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            if(container.getLobbyTourneysComposeFragment() != null) {
                                container.getLobbyTourneysComposeFragment().showStakeTourneyDialog(tourneyInfoModel);
                            }
                        }
                    });

        }
        return tourneyInfoModel;
    }
}
