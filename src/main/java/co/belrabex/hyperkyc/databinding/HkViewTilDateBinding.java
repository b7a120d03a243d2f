/*
 * Binds layout hk_view_til_date, a TextInputLayout root holding one TextInputEditText child
 * exposed as etDate. inflate creates the tree, adds it to a parent when asked, and delegates to
 * bind. bind finds etDate once and either builds the binding or throws a NullPointerException
 * naming the missing id.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class HkViewTilDateBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText etDate;

  private HkViewTilDateBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText etDate) {
    this.rootView = rootView;
    this.etDate = etDate;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTilDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTilDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. The addView below is the one place the
    // root gets attached.
    View root = inflater.inflate(R.layout.hk_view_til_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTilDateBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // The block exits through break only when etDate is null; otherwise it returns the binding.
    // The TextInputLayout cast throws ClassCastException for any other root type.
    missingId: {
      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      return new HkViewTilDateBinding((TextInputLayout) rootView, etDate);
    }
    // The full resource name of the id goes into the message, so the failure names the etDate
    // entry precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
