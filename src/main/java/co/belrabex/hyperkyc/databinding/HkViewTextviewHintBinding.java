/*
 * Binds layout hk_view_textview_hint, a LinearLayout root containing a MaterialTextView label
 * exposed as tvHintLabel. inflate creates the tree, attaches it to a parent if requested, and
 * calls bind. bind looks the label up once and fails with a NullPointerException naming its id if
 * the label is absent, so no binding is created without it.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textview.MaterialTextView;

public final class HkViewTextviewHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvHintLabel;

  private HkViewTextviewHintBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvHintLabel) {
    this.rootView = rootView;
    this.tvHintLabel = tvHintLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTextviewHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTextviewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; addView below performs the single attach so
    // bind sees the layout root.
    View root = inflater.inflate(R.layout.hk_view_textview_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTextviewHintBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // On a null lookup, control breaks out of the block to build the error message; on success it
    // returns directly. The LinearLayout cast on return throws ClassCastException if the root is a
    // different type.
    missingId: {
      id = R.id.tvHintLabel;
      MaterialTextView tvHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLabel == null) {
        break missingId;
      }

      return new HkViewTextviewHintBinding((LinearLayout) rootView, tvHintLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
