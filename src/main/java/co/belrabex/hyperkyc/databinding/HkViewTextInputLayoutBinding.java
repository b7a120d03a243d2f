/*
 * Binds layout hk_view_text_input_layout, whose root is a material TextInputLayout holding one
 * IMEAwareTextInputEditText child. inflate creates the tree, optionally attaches it, and hands the
 * root to bind. bind finds that child once and stores it in the textInputEditText field, so
 * callers never look it up again. If the child is absent, bind throws instead of building a
 * binding.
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
import co.belrabex.hyperkyc.ui.custom.IMEAwareTextInputEditText;

import com.google.android.material.textfield.TextInputLayout;

public final class HkViewTextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final IMEAwareTextInputEditText textInputEditText;

  private HkViewTextInputLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull IMEAwareTextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout parameters without attaching. The root
    // is then added exactly once by the addView below.
    View root = inflater.inflate(R.layout.hk_view_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTextInputLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // The labeled block is left through break only when the child lookup returns null; on success
    // it returns from inside the block, so the throw below runs only for a missing view.
    missingId: {
      id = R.id.textInputEditText;
      IMEAwareTextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      return new HkViewTextInputLayoutBinding((TextInputLayout) rootView, textInputEditText);
    }
    // The message carries the full resource name of the missing id, for example the
    // package-qualified textInputEditText id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
