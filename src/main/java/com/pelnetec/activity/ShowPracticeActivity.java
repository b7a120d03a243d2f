package com.pelnetec.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;

/**
 * The practice table (Learn Rummy, Rummy Basics, show practice). GameActivity picks its fragment
 * by the "showPracticeFrom" extra when the table starts. While it is open it is registered under
 * "GAME_SHOW_PRACTICE", which keeps a second practice table from opening.
 */
public class ShowPracticeActivity extends GameActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethods.log("onCreate called on ShowPractice");
        // The practice hand is dealt on this device: its table is made here, not by a game server.
        if (getFragmentForTable(null) != null) {
            GameDefStatus gameDef = (GameDefStatus) getIntent().getSerializableExtra("GDID");
            Table table = new Table();
            table.setTableId(getTableID());
            table.setTableName(getTableID());
            table.setGameDefStatus(gameDef);
            table.setGameType(gameDef.getGameType());
            table.setTableLocation(fromLocation);
            setCurrentActiveTable(table);
            getFragmentForTable(table).bindTable(table);
        }
        ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().put("GAME_SHOW_PRACTICE", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.log("onDestroy called on ShowPractice");
        ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().remove("GAME_SHOW_PRACTICE");
    }
}
