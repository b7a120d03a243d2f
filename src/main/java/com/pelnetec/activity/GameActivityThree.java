package com.pelnetec.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;

/**
 * Registers itself under the fixed key "GAME_ACTIVITY_THREE" after the base onCreate. The key is
 * removed after the base onDestroy while it still maps this instance, so at most one instance is mapped.
 */
public class GameActivityThree extends GameActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The put still runs even when the base onCreate relaunched the app.
        super.onCreate(savedInstanceState);
        CommonMethods.log("onCreate called on Game3");
        ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().put("GAME_ACTIVITY_THREE",this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.log("onDestroy called on Game3");
        if (((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().get("GAME_ACTIVITY_THREE") == this) {
            ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getActivityHashMap().remove("GAME_ACTIVITY_THREE");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonMethods.log("onPause called on Gamee");
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonMethods.log("onResume called on Gamee");
    }
}
