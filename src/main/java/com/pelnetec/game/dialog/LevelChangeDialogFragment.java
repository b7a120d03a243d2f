package com.pelnetec.game.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetec.databinding.LevelupgradedialogBinding;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.uiutils.PopUpElementType;

/**
 * Tells the player that the tourney moved to a new level (shown under the tag
 * "LevelChangeDialogFragment"; the tourney end dialog closes it).
 */
public class LevelChangeDialogFragment extends GameImmersiveDialogFragment {

    private String message;

    /**
     * The fragment manager re-creates a shown dialog (rotation, restore) with this constructor;
     * onCreate then takes back the message that the other constructor put in the arguments. The
     * table can't go in a Bundle: a re-created dialog stands in no table's list.
     */
    public LevelChangeDialogFragment() {
    }

    public LevelChangeDialogFragment(Context context, Table table, String message) {
        super(context, table, PopUpElementType.PopUps);
        this.message = message;
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog re-created by the fragment manager has only its arguments.
        if (message == null && getArguments() != null) {
            message = getArguments().getString("message");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LevelupgradedialogBinding binding = LevelupgradedialogBinding.inflate(inflater, container, false);
        ViewGroup root = (ViewGroup) binding.getRoot();
        TextView text = new TextView(requireContext());
        text.setText(message);
        root.addView(text);
        root.setOnClickListener(v -> dismiss());
        return root;
    }

    public String getMessage() {
        return message;
    }
}
