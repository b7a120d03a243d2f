/*
 * Loads the player's language and WhatsApp preferences through UserPreferencesPresenter and saves
 * the edited values back. On create the screen registers itself in AppDataContainer and asks for
 * the stored preferences; applyResponse fills the spinner and checkbox from an answer. Save builds
 * a request from the current choices, and showMessageAndRefresh shows the service's reply and
 * fetches the preferences again so the view matches what was stored.
 */
package com.a23.games.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.userpreferences.models.UserPreferencesResponse;
import com.a23.games.userpreferences.presenters.UserPreferencesPresenter;
import com.example.games.LayoutResources;
import com.example.games.R;
import com.example.games.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Communication preferences: the player's language and WhatsApp updates, loaded from and saved to
 * the user preferences service through UserPreferencesPresenter.
 */
public class PreferencesActivity extends AppCompatActivity {

    public Spinner languageSpinner;
    public CheckBox whatsappCheck;
    public TextView messageText;
    public UserPreferencesResponse preferences;
    public final List<String> languages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.preferences_activity);
        // Registered so code holding AppDataContainer can reach this screen; onDestroy clears the
        // slot only while it still holds this instance.
        AppDataContainer.getInstance().setPreferencesActivity(this);
        AppDataContainer.getInstance().setTopActivity(this);
        TextView title = findViewById(ViewIds.a23_header_title_tv);
        if (title != null) {
            // Any non-null PersonalisationConsent extra switches the title; its value is not read.
            title.setText(getIntent().getStringExtra("PersonalisationConsent") != null ? "Personalisation" : "Preferences");
        }
        View back = findViewById(ViewIds.a23_arrow_back_btn);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        languageSpinner = findViewById(R.id.pref_language_spinner);
        whatsappCheck = findViewById(R.id.pref_whatsapp_switch);
        messageText = findViewById(R.id.pref_message_tv);
        Button save = findViewById(R.id.pref_save_btn);
        save.setOnClickListener(v -> savePreferences());
        // Until an answer is applied the spinner has no items and the checkbox stays as laid out.
        UserPreferencesPresenter.getInstance().fetchPreferences(AppDataContainer.getInstance().getAuthToken());
    }

    @Override
    protected void onDestroy() {
        if (AppDataContainer.getInstance().getPreferencesActivity() == this) {
            AppDataContainer.getInstance().setPreferencesActivity(null);
        }
        super.onDestroy();
    }

    public void savePreferences() {
        UserPreferencesResponse request = new UserPreferencesResponse();
        request.setToken(AppDataContainer.getInstance().getAuthToken());
        // With no languages loaded nothing is selected, and the request goes without a preferred
        // language.
        if (languageSpinner.getSelectedItem() != null) {
            request.setPreferredLanguage(languageSpinner.getSelectedItem().toString());
        }
        request.setWhatsappFlag(whatsappCheck.isChecked());
        // Marks the pending action as a language change before the update goes out.
        AppDataContainer.getInstance().setPendingAction("lang");
        UserPreferencesPresenter.getInstance().updatePreferences(request, AppDataContainer.getInstance().getAuthToken());
    }

    /** Shows the preferences the service holds. */
    public void applyResponse(UserPreferencesResponse response) {
        preferences = response;
        languages.clear();
        // A null language list leaves only the preferred language, if there is one.
        if (response.listOfLanguages != null) {
            languages.addAll(response.listOfLanguages);
        }
        // The preferred language is put first when the service's list lacks it, so the indexOf
        // below always finds it; for example list [English, Hindi] with preferred Tamil becomes
        // [Tamil, English, Hindi] and selects position 0.
        if (response.getPreferredLanguage() != null && !languages.contains(response.getPreferredLanguage())) {
            languages.add(0, response.getPreferredLanguage());
        }
        languageSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, languages));
        if (response.getPreferredLanguage() != null) {
            languageSpinner.setSelection(languages.indexOf(response.getPreferredLanguage()));
        }
        // A null flag counts as false and leaves the box unchecked.
        whatsappCheck.setChecked(Boolean.TRUE.equals(response.getWhatsappFlag()));
    }

    /** After a save: shows the service's message and loads the stored preferences again. */
    public void showMessageAndRefresh(String message) {
        // A null message clears the text rather than showing "null".
        messageText.setText(message == null ? "" : message);
        UserPreferencesPresenter.getInstance().fetchPreferences(AppDataContainer.getInstance().getAuthToken());
    }

    public void showSavedMessage() {
        messageText.setText(getString(R.string.pf_pref_saved));
    }
}
