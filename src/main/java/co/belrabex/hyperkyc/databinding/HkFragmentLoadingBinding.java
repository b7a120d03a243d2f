/*
 * Gives typed access to the hk_fragment_loading layout: the included top bar and branding blocks,
 * a Lottie animation, and the title and description texts. bind checks the included blocks first,
 * each through its own binding, then the three plain views. The first absent view aborts bind with
 * an exception naming its id.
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
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for hk_fragment_loading; each public field is non-null once bind succeeds.
 */
public final class HkFragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HkLayoutTopBarBinding hkLayoutTopBar;

  @NonNull
  public final HkLayoutBrandingBinding includeBranding;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so none of the fields
   * is null.
   */
  private HkFragmentLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull HkLayoutTopBarBinding hkLayoutTopBar, @NonNull HkLayoutBrandingBinding includeBranding, @NonNull LottieAnimationView lottieAnimView, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hkLayoutTopBar = hkLayoutTopBar;
    this.includeBranding = includeBranding;
    this.lottieAnimView = lottieAnimView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself;
    // with no parent, the root's layout_ attributes have nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hk_fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkFragmentLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hk_layout_top_bar;
      // findChildViewById returns null rather than throwing, and the null check turns that into a
      // jump out of the labeled block.
      View hkLayoutTopBar_ = ViewBindings.findChildViewById(rootView, id);
      if (hkLayoutTopBar_ == null) {
        break missingId;
      }
      // The included top bar must itself hold ivBack and hkClientLogo, or
      // HkLayoutTopBarBinding.bind throws here with that inner id.
      HkLayoutTopBarBinding hkLayoutTopBar = HkLayoutTopBarBinding.bind(hkLayoutTopBar_);

      id = R.id.includeBranding;
      View includeBranding_ = ViewBindings.findChildViewById(rootView, id);
      if (includeBranding_ == null) {
        break missingId;
      }
      HkLayoutBrandingBinding includeBranding = HkLayoutBrandingBinding.bind(includeBranding_);

      id = R.id.lottieAnimView;
      LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, after every lookup: a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view exception.
      return new HkFragmentLoadingBinding((ConstraintLayout) rootView, hkLayoutTopBar, includeBranding, lottieAnimView, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
