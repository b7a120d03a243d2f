/*
 * Re-exports five style resource ids from R.style under the same names, so other code can reach
 * them through this class; the private constructor keeps it from being instantiated.
 */
package com.example.games;

/**
 * The platform's style ids under the names its dialogs use.
 */
public final class AppStyleIds {
    public static final int AppCompatAlertDialogStyle = R.style.AppCompatAlertDialogStyle;
    public static final int AppCompatAlertDialogTabletStyle = R.style.AppCompatAlertDialogTabletStyle;
    public static final int FavBottomSheetDialogTheme = R.style.FavBottomSheetDialogTheme;
    public static final int TransparentDialogTheme = R.style.TransparentDialogTheme;
    public static final int bottomsheetdialog = R.style.bottomsheetdialog;

    private AppStyleIds() {
    }
}
