/*
 * Gives typed access to the hk_layout_branding layout, whose root is a FrameLayout holding a
 * LinearLayout and a branding text. Besides being inflated alone, it is bound from an existing
 * included view by the form and loading bindings. So bind must work on any view whose children
 * carry these ids.
 */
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
 * Binding for hk_layout_branding; each public field is non-null once bind succeeds.
 */
public final class HkLayoutBrandingBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the other roots here, so getRoot returns a FrameLayout and bind
   * casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBrandingRoot;

  @NonNull
  public final TextView tvBranding;

  private HkLayoutBrandingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBrandingRoot, @NonNull TextView tvBranding) {
    this.rootView = rootView;
    this.llBrandingRoot = llBrandingRoot;
    this.tvBranding = tvBranding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkLayoutBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkLayoutBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_layout_branding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkLayoutBrandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids are looked up under the given root; the first absent one ends bind with an
      // exception naming it.
      id = R.id.llBrandingRoot;
      LinearLayout llBrandingRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBrandingRoot == null) {
        break missingId;
      }

      id = R.id.tvBranding;
      TextView tvBranding = ViewBindings.findChildViewById(rootView, id);
      if (tvBranding == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new HkLayoutBrandingBinding((FrameLayout) rootView, llBrandingRoot, tvBranding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
