/*
 * Re-exports two styleable attribute arrays and their index constants from R.styleable. Each int[]
 * goes to obtainStyledAttributes, and each index constant picks a value out of the TypedArray that
 * comes back. For example, after obtainStyledAttributes(attrs, ProgressButton),
 * getBoolean(ProgressButton_loading, false) reads the loading flag.
 */
package com.example.games;

/**
 * The styleable arrays and indexes that the app's custom views read, under the names their code uses
 * (the declare-styleable entries live in res/values/attrs_platform.xml).
 */
public final class Styleables {
    /**
     * These indexes are only valid with a TypedArray obtained from this ProgressButton array.
     */
    public static final int[] ProgressButton = R.styleable.ProgressButton;
    public static final int ProgressButton_android_background = R.styleable.ProgressButton_android_background;
    public static final int ProgressButton_android_text = R.styleable.ProgressButton_android_text;
    public static final int ProgressButton_loading_text = R.styleable.ProgressButton_loading_text;
    public static final int ProgressButton_loading = R.styleable.ProgressButton_loading;
    public static final int ProgressButton_android_clickable = R.styleable.ProgressButton_android_clickable;
    public static final int ProgressButton_android_textSize = R.styleable.ProgressButton_android_textSize;
    public static final int ProgressButton_lottie_resId = R.styleable.ProgressButton_lottie_resId;

    /**
     * These indexes are only valid with a TypedArray obtained from this A23DialogHeader array.
     */
    public static final int[] A23DialogHeader = R.styleable.A23DialogHeader;
    public static final int A23DialogHeader_android_background = R.styleable.A23DialogHeader_android_background;
    public static final int A23DialogHeader_android_text = R.styleable.A23DialogHeader_android_text;
    public static final int A23DialogHeader_android_textSize = R.styleable.A23DialogHeader_android_textSize;
    public static final int A23DialogHeader_showBackButton = R.styleable.A23DialogHeader_showBackButton;
    public static final int A23DialogHeader_showCloseButton = R.styleable.A23DialogHeader_showCloseButton;

    private Styleables() {
    }
}
