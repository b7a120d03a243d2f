/*
 * Binds layout hk_view_til_dropdown, a TextInputLayout root that holds an AutoCompleteTextView
 * exposed as actvDropdown. inflate creates the tree, optionally attaches it to a parent, and hands
 * the root to bind. bind finds the dropdown once and throws a NullPointerException naming its id
 * if it is absent, so no binding exists without it.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textfield.TextInputLayout;

public final class HkViewTilDropdownBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvDropdown;

  private HkViewTilDropdownBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView actvDropdown) {
    this.rootView = rootView;
    this.actvDropdown = actvDropdown;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTilDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTilDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the parent's layout parameters. The root
    // is attached only by the addView that follows.
    View root = inflater.inflate(R.layout.hk_view_til_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTilDropdownBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // A null lookup breaks out of the block to the error path; success returns immediately. A root
    // that is not a TextInputLayout throws ClassCastException at the cast.
    missingId: {
      id = R.id.actvDropdown;
      AutoCompleteTextView actvDropdown = ViewBindings.findChildViewById(rootView, id);
      if (actvDropdown == null) {
        break missingId;
      }

      return new HkViewTilDropdownBinding((TextInputLayout) rootView, actvDropdown);
    }
    // The resource name of the id is package-qualified, so the message identifies the actvDropdown
    // entry exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
