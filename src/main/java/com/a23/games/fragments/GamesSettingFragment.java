/*
 * Shows two checkboxes for game music and vibration whose state lives in a private
 * SharedPreferences file. Unset keys count as on. Each toggle saves the new value first, then
 * forwards it to the host's communication callback when one is registered.
 */
package com.a23.games.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.a23.games.common.AppDataContainer;
import com.a23.games.preferences.PreferenceHelper;
import com.example.games.LayoutResources;
import com.example.games.R;

/**
 * Game settings tab of the account screen: music and vibration in the games, handed to the host
 * app through the communication callback and kept in the preferences.
 */
public class GamesSettingFragment extends Fragment {

    /**
     * These keys are public, so other code can read the same settings from the same preferences
     * file.
     */
    public static final String KEY_MUSIC = "games_settings_music";
    public static final String KEY_VIBRATION = "games_settings_vibration";

    public static GamesSettingFragment newInstance() {
        return new GamesSettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.fragment_games_settings, container, false);
        // The file is named after PreferenceHelper's fully qualified class name, so any code
        // reading these keys must open that same name.
        android.content.SharedPreferences prefs = requireContext().getSharedPreferences(PreferenceHelper.class.getName(), android.content.Context.MODE_PRIVATE);
        CheckBox sound = root.findViewById(R.id.games_settings_sound);
        CheckBox vibration = root.findViewById(R.id.games_settings_vibration);
        // With no saved value, the default of true means both boxes start checked on first run.
        sound.setChecked(prefs.getBoolean(KEY_MUSIC, true));
        vibration.setChecked(prefs.getBoolean(KEY_VIBRATION, true));
        // The listeners are attached only after setChecked, so restoring the saved state does not
        // save it again or notify the host.
        sound.setOnCheckedChangeListener((b, on) -> {
            // apply() writes asynchronously, so a read right after still sees the new value in
            // memory.
            prefs.edit().putBoolean(KEY_MUSIC, on).apply();
            // Without a callback the choice is still saved; the host is told only on a later
            // toggle.
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().setMusicEnabled(on);
            }
        });
        vibration.setOnCheckedChangeListener((b, on) -> {
            prefs.edit().putBoolean(KEY_VIBRATION, on).apply();
            if (AppDataContainer.getInstance().getCommunicationCallback() != null) {
                AppDataContainer.getInstance().getCommunicationCallback().setVibrationEnabled(on);
            }
        });
        return root;
    }
}
