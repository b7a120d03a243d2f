package com.pelnetec.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;

/**
 * Registers itself under the fixed key "GAME_ACTIVITY_TWO" after the base onCreate. The key is
 * removed after the base onDestroy only while it still maps to this instance, so at most one
 * instance is mapped.
 */
public class GameActivityTwo extends GameActivity{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The put still runs even when the base onCreate relaunched the app.
        super.onCreate(savedInstanceState);
        CommonMethods.log("onCreate called on Game2");
        ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().put("GAME_ACTIVITY_TWO",this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.log("onDestroy called on Game2");
        if (((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().get("GAME_ACTIVITY_TWO") == this) {
            ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().remove("GAME_ACTIVITY_TWO");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonMethods.log("onPause called on Game2");
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonMethods.log("onResume called on Game2");
    }
}
