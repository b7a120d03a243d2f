package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.belrabex.hyperkyc.R;

/**
 * Binding for hk_view_divider_optional; each public field is non-null once bind succeeds.
 */
public final class HkViewDividerOptionalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hkDividerLayout;

  @NonNull
  public final TextView tvLabel;

  private HkViewDividerOptionalBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout hkDividerLayout, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.hkDividerLayout = hkDividerLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewDividerOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewDividerOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_view_divider_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewDividerOptionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hkDividerLayout;
      LinearLayout hkDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (hkDividerLayout == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new HkViewDividerOptionalBinding((FrameLayout) rootView, hkDividerLayout, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
