/*
 * Builds a support-request form whose game and subject choices come from the contact-us
 * configuration held in AppDataContainer, then submits it through the presenter. onCreate wires
 * the views and asks the presenter to load the configuration behind a progress dialog.
 * refreshSpinnersIfEmpty fills the game spinner once, and each game selection refills the subjects
 * through fillSubjects. submit checks and sends the form, and handleSubmitResponse stops the
 * progress dialog and either closes the screen or shows a retry toast.
 */
package com.a23.games.hambergermenu;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.hambergermenu.model.ContactUsDataModal;
import com.a23.games.hambergermenu.model.ContactUsSubmitResponseModel;
import com.a23.games.hambergermenu.presenters.HamburgerMenuPresenterImpl;
import com.example.games.LayoutResources;
import com.example.games.R;
import com.example.games.ViewIds;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Write-to-us form: the game and subject (from the contact-us configuration), a message and the
 * uploaded attachments, sent to support through HamburgerMenuPresenterImpl.
 */
public class ContactUsActivity extends AppCompatActivity {

    public LinearLayout childLayout;
    public Button submitButton;
    public Spinner gameSpinner;
    public Spinner subjectSpinner;
    public EditText messageField;
    public TextView filesText;
    /**
     * File URLs added by addSelectedImage, in the order added, with duplicates kept; submit sends
     * them joined by commas, so a.png then b.png become "a.png,b.png".
     */
    public final List<String> selectedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pf_contactus);
        AppDataContainer.getInstance().setTopActivity(this);
        View back = findViewById(ViewIds.a23_arrow_back_btn);
        // The layout may have no back button, so it is wired only when found.
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        childLayout = findViewById(R.id.contact_form_ll);
        submitButton = findViewById(R.id.contact_submit_btn);
        gameSpinner = findViewById(R.id.contact_game_spinner);
        subjectSpinner = findViewById(R.id.contact_subject_spinner);
        messageField = findViewById(R.id.contact_message_et);
        filesText = findViewById(R.id.contact_files_tv);
        submitButton.setOnClickListener(v -> submit());
        // Each game choice rebuilds the subject list, so the subjects offered match the selected
        // game.
        gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fillSubjects();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Shows a progress dialog while the presenter loads the contact-us configuration under the
        // "contactUs" tag.
        VersionUpdateHelper.getInstance().showProgress(this, "Loading..");
        HamburgerMenuPresenterImpl.getInstance().loadContactUsData(this, "contactUs");
    }

    public LinearLayout getChildLayout() {
        return childLayout;
    }

    public Button getSubmitButton() {
        return submitButton;
    }

    /** Fills the game list from the configuration when it is still empty. */
    public void refreshSpinnersIfEmpty(String type) {
        ContactUsDataModal data = AppDataContainer.getInstance().getContactUsData();
        // Returns early when no configuration is loaded yet or the game spinner already has
        // entries, so repeated calls never reset a filled game list or the player's choice.
        if (data == null || (gameSpinner.getAdapter() != null && gameSpinner.getAdapter().getCount() > 0)) {
            return;
        }
        // A missing game list becomes an empty one, which leaves both spinners empty.
        List<String> games = data.getGameTypesList() != null ? data.getGameTypesList() : new ArrayList<>();
        gameSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, games));
        // Subjects are rebuilt right after the new adapter is set, for whichever game the spinner
        // then reports as selected.
        fillSubjects();
    }

    /** The subjects offered for the chosen game. */
    public void fillSubjects() {
        ContactUsDataModal data = AppDataContainer.getInstance().getContactUsData();
        List<String> subjects = new ArrayList<>();
        // Subjects stay empty when there is no configuration, no subject map or no selected game.
        if (data != null && data.getGameSubjectsList() != null && gameSpinner.getSelectedItem() != null) {
            JsonElement all = data.getGameSubjectsList();
            String game = gameSpinner.getSelectedItem().toString();
            // Subjects are looked up by the game's display text: with {"A":["X","Y"]} and game "A"
            // selected, the spinner offers X and Y; a game missing from the map, or mapped to a
            // non-array, gets no subjects.
            if (all.isJsonObject() && all.getAsJsonObject().has(game) && all.getAsJsonObject().get(game).isJsonArray()) {
                JsonArray list = all.getAsJsonObject().getAsJsonArray(game);
                for (JsonElement e : list) {
                    // Each entry must be a JSON primitive; Gson's getAsString throws for an object
                    // or array entry.
                    subjects.add(e.getAsString());
                }
            }
        }
        subjectSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, subjects));
    }

    public void addSelectedImage(String fileUrl) {
        selectedFiles.add(fileUrl);
        // The label is rebuilt from the whole list each time, one file per line.
        filesText.setText(String.join("\n", selectedFiles));
    }

    public void submit() {
        // Trimmed, so a message of only spaces counts as empty.
        String message = messageField.getText().toString().trim();
        // A blank message or no selected game stops the submit with the hint toast, and nothing is
        // sent.
        if (message.isEmpty() || gameSpinner.getSelectedItem() == null) {
            AppHelper.getInstance().showToast(getString(R.string.pf_contact_message_hint));
            return;
        }
        // A missing subject is sent as an empty string instead of blocking the request.
        String subject = subjectSpinner.getSelectedItem() != null ? subjectSpinner.getSelectedItem().toString() : "";
        VersionUpdateHelper.getInstance().showProgress(this, "Loading..");
        // Attachments go as one comma-joined string, which is empty when none were added.
        HamburgerMenuPresenterImpl.getInstance().submitContactUs(gameSpinner.getSelectedItem().toString(), subject,
                String.join(",", selectedFiles), message, "contactUs");
    }

    public void handleSubmitResponse(ContactUsSubmitResponseModel response) {
        VersionUpdateHelper.getInstance().stopProgressDialog2();
        // Only status 200 counts as sent and closes the screen; any other status keeps the form
        // filled for another try.
        if (response.getStatus() == 200) {
            AppHelper.getInstance().showToast(getString(R.string.pf_contact_sent));
            finish();
        } else {
            AppHelper.getInstance().showToast("Could not send your request, please try again");
        }
    }
}
