package com.pelnetec.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelnetec.common.CommonMethods;

/**
 * The practice table (Learn Rummy, Rummy Basics, show practice). GameActivity picks its fragment
 * by the "showPracticeFrom" extra when the table starts.
 */
public class ShowPracticeActivity extends GameActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonMethods.log("onCreate called on ShowPractice");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonMethods.log("onDestroy called on ShowPractice");
    }
}
