/*
 * Result-dialog footer that can reduce the footer to a single confirming button.
 */
package com.pelnetec.game.result;

import android.content.Context;
import android.view.View;

import com.pelnetec.game.dialog.ResultDialogFragment;
import com.pelnetec.game.domain.Table;

/**
 * @description: Result footer view that shows only an Ok button
 */

public class ResultFooterViewManagerPlay extends ResultFooterViewManager {
    public ResultFooterViewManagerPlay(Table table, ResultDialogFragment parentFragment, Context mContext, ResultFooterViewManager.Communication communication){
        super(table, parentFragment, mContext, communication);
    }

    public void setupDefaultFooter() {
    }

    /**
     * Hides the no button and shows the yes button relabelled Ok, leaving one visible button.
     */
    public void showOkButtonOnly() {
        noButton.setVisibility(View.GONE);
        yesButton.setVisibility(View.VISIBLE);
        yesButton.setText("Ok");
    }
}
