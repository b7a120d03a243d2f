/*
 * Lays out the rummy school completion panel for a given display size. The panel is full width, a
 * quarter of the height tall and centred vertically, with the message centred in white. An OK
 * button is sized from the display, aligned right and given a green background. msg, displaySize
 * and dialog must be set before run. Errors, including OutOfMemoryError, are printed and stop the
 * remaining layout steps.
 */
package com.pelnetec.game.dialog;

import android.graphics.Point;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.pelnetec.R;

class RummySchoolCompleteLayoutRunnable implements Runnable {
	String msg;
	Point displaySize;
	RummySchoolCompleteDialog dialog;

	public void run() {

		try {

			RelativeLayout.LayoutParams comp_params = (RelativeLayout.LayoutParams) dialog.getCompleteParent(dialog).getLayoutParams();
			comp_params.width = displaySize.x;
			comp_params.height = (int) (displaySize.y * 0.25f);
			comp_params.addRule(RelativeLayout.CENTER_VERTICAL);
			dialog.getCompleteParent(dialog).setGravity(Gravity.CENTER);
			dialog.getCompleteParent(dialog).setLayoutParams(comp_params);

			RelativeLayout.LayoutParams complte_msg_params = (RelativeLayout.LayoutParams) dialog.getCompMsgView(dialog).getLayoutParams();
			complte_msg_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			complte_msg_params.addRule(RelativeLayout.CENTER_VERTICAL);
			dialog.getCompMsgView(dialog).setGravity(Gravity.CENTER);
			dialog.getCompMsgView(dialog).setLayoutParams(complte_msg_params);
			dialog.getCompMsgView(dialog).setTextColor(
					dialog.context.getResources().getColor(R.color.whitecolor));
			// Concatenating with "" turns a null msg into the text "null" instead of throwing.
			dialog.getCompMsgView(dialog).setText(msg + "");

			RelativeLayout.LayoutParams complte_ok_params = (RelativeLayout.LayoutParams) dialog.getOkButton(dialog).getLayoutParams();
			// For 1920x1080 the button is 172x97 px with a 153 px right margin, since each product
			// is truncated (1920 * 0.09 = 172.8).
			complte_ok_params.width = (int) (displaySize.x * 0.09f);
			complte_ok_params.height = (int) (displaySize.y * 0.09f);
			complte_ok_params.rightMargin = (int) (displaySize.x * 0.08f);
			complte_ok_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			complte_ok_params.addRule(RelativeLayout.CENTER_VERTICAL);
			dialog.getOkButton(dialog).setGravity(Gravity.CENTER);
			dialog.getOkButton(dialog).setLayoutParams(complte_ok_params);
			dialog.getOkButton(dialog).setBackgroundResource(
					R.drawable.confirm_green_button_selector);
			// The label comes from the superclass dialog's own context, while the colour above
			// comes from the context field.
			dialog.getOkButton(dialog).setText(
					dialog.getContext().getResources()
							.getString(R.string.btnOkLabel));
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
