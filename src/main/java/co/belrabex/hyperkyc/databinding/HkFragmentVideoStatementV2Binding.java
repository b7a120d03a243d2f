/*
 * Gives typed access to the hk_fragment_video_statement_v2 layout, holding only a secondary button
 * and a title text besides the root. inflate builds the tree and passes it to bind. bind checks
 * btnSecondary, then tvTitle, and throws naming the first one absent.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.belrabex.hyperkyc.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for hk_fragment_video_statement_v2; each public field is non-null once bind succeeds.
 */
public final class HkFragmentVideoStatementV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final TextView tvTitle;

  private HkFragmentVideoStatementV2Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSecondary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSecondary = btnSecondary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkFragmentVideoStatementV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkFragmentVideoStatementV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_fragment_video_statement_v2, parent, false);
    // The root is attached only after inflating, so the binding's root stays the layout root;
    // passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkFragmentVideoStatementV2Binding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves the whole block, skipping the constructor, and falls through to the
    // exception below with id still set.
    missingId: {
      id = R.id.btnSecondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The returned binding holds the views found at bind time; as the fields are final, they
      // keep those views even if the layout's children are later replaced.
      return new HkFragmentVideoStatementV2Binding((ConstraintLayout) rootView, btnSecondary, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
