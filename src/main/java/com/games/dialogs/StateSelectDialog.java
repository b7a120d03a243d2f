/*
 * Shows the list of states for the KYC flow, sorted by name, and moves the flow to the step for
 * the chosen state. The constructor calls setupViews, which closes any state dialog
 * AppDataContainer still shows, sets up the window and sizes the dropdown for tablet or phone. It
 * then fills the list from the states model in AppDataContainer and wires the row and content-area
 * taps. Picking a row shows an Updating progress dialog, passes the state name to
 * KycPresenter.navigateToStep and closes this dialog.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.adapters.StateListAdapter;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.kyc.kycpresenter.KycPresenter;
import com.a23.games.kyc.model.StateList;
import com.a23.games.kyc.model.StatesListModel;
import com.a23.games.Utils.VersionUpdateHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StateSelectDialog extends BaseDialog {
    public Context context;
    public RelativeLayout dropdownLayout;
    public AppDataContainer appState;
    public TextView statesTitle;
    public ListView stateListView;
    public RelativeLayout statesContent;
    public StateSelectDialog(@NonNull Context context) {
        super(context);
        this.context=context;
        this.appState = AppDataContainer.getInstance();
        setupViews();
    }

    private void setupViews() {
        try {
            if (appState.getStateSelectDialog() != null && appState.getStateSelectDialog().isShowing()) {
                appState.getStateSelectDialog().dismiss();
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutResources.pf_select_state);
            getWindow().setBackgroundDrawableResource(ColorResources.state_list_dialog_bg_color);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(false);
            // Back can close this dialog, but outside-touch cancel is off; the content area's
            // click listener below closes it instead.
            setCancelable(true);


            dropdownLayout = (RelativeLayout) findViewById(ViewIds.rl_dropdown_child);
            statesTitle = (TextView) findViewById(ViewIds.tv_states);
            stateListView = (ListView) findViewById(ViewIds.lvSpinnerList);
            statesContent = (RelativeLayout) findViewById(ViewIds.rl_states_content);
            FontManager.getInstance().applyFont(context,statesTitle, 2);

            // Tablets take half of the oriented size in each direction, e.g. 1200 by 1800 gives a
            // 600 by 900 dropdown; getOrientedScreenSize gets false here and true on phones.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                Point screenSize = AppHelper.getInstance().getOrientedScreenSize(context, false);
                int screenWidth = screenSize.x;
                int screenHeight = screenSize.y;

                RelativeLayout.LayoutParams llayout = (RelativeLayout.LayoutParams) dropdownLayout.getLayoutParams();
                llayout.width = (int) (screenWidth * 0.5f);
                llayout.height = (int) (screenHeight * 0.5f);
                dropdownLayout.setLayoutParams(llayout);
            }
            else {
                // Phones make the dropdown 40 percent of the width and push it down by 40 percent
                // of the height, and make the content area 60 percent of the width. On 1080 by
                // 2280 that is 432 wide, 912 down and 648 wide.
                Point screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                int screenWidth = screenSize.x;
                int screenHeight = screenSize.y;

                RelativeLayout.LayoutParams llayout = (RelativeLayout.LayoutParams) dropdownLayout.getLayoutParams();
                llayout.width = (int) (screenWidth * 0.4f);
                llayout.topMargin = (int) (screenHeight * 0.4f);
                dropdownLayout.setLayoutParams(llayout);

                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) statesContent.getLayoutParams();
                layout.width = (int) (screenWidth * 0.6f);
                statesContent.setLayoutParams(layout);
            }

            // Tapping the content area closes the dialog without choosing a state.
            statesContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            StatesListModel statesListModel = AppDataContainer.getInstance().getStatesListModel();
            // With no model in AppDataContainer no adapter is set, so the list stays empty and
            // nothing can be picked.
            if(statesListModel != null) {
                statesListModel.getStateList();
                // states are listed alphabetically
                Comparator<StateList> comparator = (o1, o2) ->
                        o1.getState().compareTo(o2.getState());
                // Collections.sort reorders the model's own list in place, and the position lookup
                // in the click handler relies on getStateList returning this sorted list again.
                // compareTo is case-sensitive, so capitalised names sort before lowercase ones. A
                // null name throws here, and the outer catch logs it before the dialog is shown.
                Collections.sort(statesListModel.getStateList(), comparator);

                // The adapter receives the sorted list and the currently selected state from
                // AppDataContainer.
                StateListAdapter stateAdapter = new StateListAdapter(context,
                        LayoutResources.pf_state_item,
                        statesListModel.getStateList(),
                        AppDataContainer.getInstance().getSelectedState());
                stateListView.setAdapter(stateAdapter);
            }

            stateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    VersionUpdateHelper.getInstance().showProgressDialog(context,"Updating...");
                    // itemValue is only logged; the state name that is actually used comes from
                    // the model list at the same position.
                    String itemValue = stateListView.getItemAtPosition(position).toString();
                    AppHelper.getInstance().logDebug("KYC",""+itemValue);
                    List<StateList> list = AppDataContainer.getInstance().getStatesListModel().getStateList();
                    String state = list.get(position).getState();
                    AppHelper.getInstance().logDebug("KYC","sate"+state);
                    // The progress dialog shown above is not closed here; navigateToStep receives
                    // the name and then this dialog closes.
                    KycPresenter.getInstance().navigateToStep(state);

                    dismiss();
                }
            });

            showDialog(this, context);
        } catch (Exception e) {
            AppHelper.getInstance().logException(context,e);
        }
    }
}
