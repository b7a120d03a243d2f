/*
 * Shows the player's missions in a list and reacts to the buttons on its rows. onResume asks
 * GiftVoucherPresenterImpl for the missions. The public update methods then change the list, the
 * empty text or the dialogs of the fragment held in the static field. Rows hand their button taps
 * to onItemClick, which either opens another screen through CommunicationHandler or stores the
 * mission in AppDataContainer and shows GiftVoucherDialog.
 */
package com.a23.games.a23Missions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.a23Missions.torneyticketalert.VoucherItemClickListener;
import com.a23.games.adapters.MissionsAdapter;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.a23.games.giftvouchers.models.ActivityVoucherModel;
import com.a23.games.giftvouchers.models.MissionModel;
import com.example.games.LayoutResources;
import com.example.games.R;
import com.app.games.communication.CommunicationHandler;
import com.games.dialogs.GiftVoucherDialog;
import com.games.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The player's missions: loaded through GiftVoucherPresenterImpl.fetchMissions and shown with
 * MissionsAdapter. The instance shown last is the one getInstance returns.
 */
public class MissionsFragment extends Fragment implements VoucherItemClickListener {

    /**
     * getInstance sets this when it is empty, each fragment whose view is created replaces it, and
     * it is cleared when that fragment's view is destroyed.
     */
    public static MissionsFragment instance;

    public RecyclerView missionsList;
    public TextView emptyText;
    public MissionsAdapter adapter;
    /**
     * The adapter is built with this list; updateMissions refills it in place rather than
     * replacing it.
     */
    public final ArrayList<ActivityVoucherModel> missions = new ArrayList<>();

    public static MissionsFragment getInstance() {
        if (instance == null) {
            instance = new MissionsFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers this fragment as the current one, even if getInstance created a different one
        // before.
        instance = this;
        View root = inflater.inflate(LayoutResources.pf_missions_fragment, container, false);
        missionsList = root.findViewById(R.id.missions_recycler);
        emptyText = root.findViewById(R.id.missions_empty_tv);
        missionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MissionsAdapter(getContext(), missions, "missions");
        adapter.setAlertListener(this);
        missionsList.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppDataContainer.getInstance().setCurrentTab("missions");
        // Runs on every resume, so returning to the screen reloads the missions.
        GiftVoucherPresenterImpl.getInstance().fetchMissions();
    }

    @Override
    public void onDestroyView() {
        // Only the registered fragment clears the field, so an older fragment's view going away
        // does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    public void updateMissions(MissionModel model) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        missions.clear();
        // A null model or a null voucher list leaves the list empty, and the empty text is then
        // shown.
        if (model != null && model.getActivityVouchers() != null) {
            missions.addAll(model.getActivityVouchers());
        }
        // The adapter and the text view exist only after onCreateView, so an update that arrives
        // earlier only fills the list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyText != null) {
            emptyText.setVisibility(missions.isEmpty() ? View.VISIBLE : View.GONE);
            // The text is set even while hidden: a model with the error "Server busy" and no
            // vouchers shows "Server busy", and a null model shows the default text.
            emptyText.setText(model != null && model.getError() != null ? model.getError() : "No missions right now");
        }
    }

    /**
     * A row's button that the adapter hands here: a started KYC or add-cash mission opens its screen,
     * a reward to claim (shown open, or a tourney ticket) opens the mission's voucher dialog.
     */
    @Override
    public void onItemClick(@NonNull View view, int position, @NonNull ActivityVoucherModel missionModel) {
        // A started mission opens its task: the type "kyc", in any case, goes to the KYC screen,
        // and every other type goes to add cash.
        if ("Started".equalsIgnoreCase(missionModel.getVoucherStatus())) {
            HashMap<String, String> screen = new HashMap<>();
            screen.put("Location", "kyc".equalsIgnoreCase(missionModel.getMissionType()) ? "KYC" : "openAddCash");
            CommunicationHandler.getInstance().openSelectedScreenOnAction(view.getContext(), screen, "Missions");
        } else {
            AppDataContainer.getInstance().setSelectedVoucher(missionModel);
            AppDataContainer.getInstance().showGiftVoucherDialog(new GiftVoucherDialog(view.getContext(), "missions"));
        }
    }

    /** A scratch card of a mission was scratched: the missions are loaded again. */
    public void showMissionsDialog() {
        GiftVoucherPresenterImpl.getInstance().fetchMissions();
    }

    public void showAlert(String error) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        // The tooltip needs rows to point at; with no list or no missions, the error goes out as a
        // toast instead.
        if (adapter != null && missionsList != null && !missions.isEmpty()) {
            adapter.showErrorTooltip(error, missionsList);
        } else {
            AppHelper.getInstance().showToast(error);
        }
    }

    public void refreshAdapter(String message) {
        AppHelper.getInstance().showToast(message);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showSuccessDialog(String amount) {
        // With no context the fragment is detached, and then no dialog is shown.
        if (getContext() != null) {
            AppDataContainer.getInstance().showDialog(new MessageDialog(getContext(), "Congratulations!", "You won " + amount + " bonus", "OK"));
        }
    }
}
