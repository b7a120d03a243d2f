package com.example.games;

/**
 * The styleable arrays and indexes that the app's custom views read, under the names their code uses
 * (the declare-styleable entries live in res/values/attrs_platform.xml).
 */
public final class Styleables {
    public static final int[] ProgressButton = R.styleable.ProgressButton;
    public static final int ProgressButton_android_background = R.styleable.ProgressButton_android_background;
    public static final int ProgressButton_android_text = R.styleable.ProgressButton_android_text;
    public static final int ProgressButton_loading_text = R.styleable.ProgressButton_loading_text;
    public static final int ProgressButton_loading = R.styleable.ProgressButton_loading;
    public static final int ProgressButton_android_clickable = R.styleable.ProgressButton_android_clickable;
    public static final int ProgressButton_android_textSize = R.styleable.ProgressButton_android_textSize;
    public static final int ProgressButton_lottie_resId = R.styleable.ProgressButton_lottie_resId;

    private Styleables() {
    }
}
