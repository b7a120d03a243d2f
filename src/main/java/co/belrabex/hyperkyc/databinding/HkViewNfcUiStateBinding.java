/*
 * Wraps the view tree inflated from layout hk_view_nfc_ui_state so callers can reach its status
 * image, progress wheel and status text through typed fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which finds the three children once and passes them to the
 * private constructor. As a result, an instance only exists when all of its children were found. A
 * missing child makes bind throw instead of returning a partly filled binding.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belrabex.hyperkyc.R;
import co.belrabex.hyperkyc.ui.nfc.HKNFCProgressWheel;

public final class HkViewNfcUiStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final HKNFCProgressWheel statusProgress;

  @NonNull
  public final TextView statusText;

  private HkViewNfcUiStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusImage,
      @NonNull HKNFCProgressWheel statusProgress, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.statusProgress = statusProgress;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewNfcUiStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewNfcUiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. Attaching is left to the
    // explicit addView below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.hk_view_nfc_ui_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewNfcUiStateBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup, in the order image, progress, text. If several children
    // are absent, the message names the first one: with status_image and status_text both gone, it
    // reports status_image.
    missingId: {
      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_progress;
      HKNFCProgressWheel statusProgress = ViewBindings.findChildViewById(rootView, id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new HkViewNfcUiStateBinding((LinearLayout) rootView, statusImage, statusProgress,
          statusText);
    }
    // getResourceName returns the full package:type/entry name of the id, so the exception points
    // at the exact child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
