/*
 * Gives typed access to the hk_fragment_form layout: the top bar and branding blocks, the content
 * and footer containers, the title texts and the positive and negative buttons. bind finds each
 * view by id in a fixed order. The top bar and branding are included layouts, so their views are
 * handed to those layouts' own bind, which checks their children in turn. Any absent view makes
 * bind throw instead of returning a partial binding.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.belrabex.hyperkyc.R;

/**
 * Binding for hk_fragment_form; each public field is non-null once bind succeeds.
 */
public final class HkFragmentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HkLayoutTopBarBinding hkLayoutTopBar;

  @NonNull
  public final HkLayoutBrandingBinding includeBranding;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ConstraintLayout clLegacyUI;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnNegative;

  /**
   * Fields are assigned in a different order than declared; as each is final and set once, the
   * order has no effect.
   */
  private HkFragmentFormBinding(@NonNull ConstraintLayout rootView, @NonNull HkLayoutTopBarBinding hkLayoutTopBar, @NonNull HkLayoutBrandingBinding includeBranding, @NonNull LinearLayout llContent, @NonNull LinearLayout llFooter,
      @NonNull ConstraintLayout clLegacyUI, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull Button btnPositive, @NonNull Button btnNegative) {
    this.clLegacyUI = clLegacyUI;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.rootView = rootView;
    this.hkLayoutTopBar = hkLayoutTopBar;
    this.includeBranding = includeBranding;
    this.llContent = llContent;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkFragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkFragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so bind gets the fragment layout's own
    // root. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hk_fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkFragmentFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hk_layout_top_bar;
      // Found as a plain View because it is an included layout; HkLayoutTopBarBinding.bind casts
      // it to ConstraintLayout and looks up its own back and logo views.
      View hkLayoutTopBar_ = ViewBindings.findChildViewById(rootView, id);
      if (hkLayoutTopBar_ == null) {
        break missingId;
      }
      // If the top bar lacks one of its own views, the exception comes from the nested bind and
      // names that inner id, before any later view here is checked.
      HkLayoutTopBarBinding hkLayoutTopBar = HkLayoutTopBarBinding.bind(hkLayoutTopBar_);

      id = R.id.includeBranding;
      View includeBranding_ = ViewBindings.findChildViewById(rootView, id);
      if (includeBranding_ == null) {
        break missingId;
      }
      // As with the top bar, the branding root must be a FrameLayout holding llBrandingRoot and
      // tvBranding, or the nested bind throws.
      HkLayoutBrandingBinding includeBranding = HkLayoutBrandingBinding.bind(includeBranding_);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.clLegacyUI;
      ConstraintLayout clLegacyUI = ViewBindings.findChildViewById(rootView, id);
      if (clLegacyUI == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      return new HkFragmentFormBinding((ConstraintLayout) rootView, hkLayoutTopBar, includeBranding, llContent, llFooter,
          clLegacyUI, tvTitle, tvSubTitle, btnPositive, btnNegative);
    }
    // Example: if llFooter is absent, id was set to R.id.llFooter just before its lookup, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
