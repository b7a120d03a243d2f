/*
 * Gives typed access to the hk_layout_top_bar layout: a back image and a client logo image under a
 * ConstraintLayout root. It is inflated alone or bound from an included view by the form and
 * loading bindings. bind checks ivBack, then hkClientLogo, and throws naming the first one absent.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.belrabex.hyperkyc.R;

/**
 * Binding for hk_layout_top_bar; each public field is non-null once bind succeeds.
 */
public final class HkLayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView hkClientLogo;

  /**
   * Private, so a binding comes only from bind, and only once both images are found.
   */
  private HkLayoutTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView hkClientLogo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.hkClientLogo = hkClientLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false yields the layout's own root, which bind needs; the
    // root is added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.hk_layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkLayoutTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.hkClientLogo;
      ImageView hkClientLogo = ViewBindings.findChildViewById(rootView, id);
      if (hkClientLogo == null) {
        break missingId;
      }

      return new HkLayoutTopBarBinding((ConstraintLayout) rootView, ivBack, hkClientLogo);
    }
    // getResourceName turns the int id into its full resource name, such as package:id/ivBack when
    // the back image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
