package com.pelnetec.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;

/**
 * Registers itself under the fixed key "GAME_ACTIVITY_ONE" after the base onCreate. The key is
 * removed after the base onDestroy if it still maps to this instance, so at most one instance is
 * mapped at a time.
 */
public class GameActivityOne extends GameActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The put still runs even when the base onCreate relaunched the app.
        super.onCreate(savedInstanceState);
        CommonMethods.log("onCreate called on Game1");
        ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().put("GAME_ACTIVITY_ONE",this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.log("OnDestory called on Game1");
        if (((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().get("GAME_ACTIVITY_ONE") == this) {
            ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().remove("GAME_ACTIVITY_ONE");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonMethods.log("onPause called on Game1");
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonMethods.log("onResume called on Game1");
    }
}
