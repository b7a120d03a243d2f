/*
 * Binds layout hk_view_textview_textblock, a lone MaterialTextView root, so the binding holds
 * nothing but that view. inflate builds it, attaches it to a parent on request, and calls bind to
 * cast and wrap it.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belrabex.hyperkyc.R;

import com.google.android.material.textview.MaterialTextView;

public final class HkViewTextviewTextblockBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private HkViewTextviewTextblockBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTextviewTextblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTextviewTextblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters. The single
    // attach is the addView that follows.
    View root = inflater.inflate(R.layout.hk_view_textview_textblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTextviewTextblockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MaterialTextView.
    return new HkViewTextviewTextblockBinding((MaterialTextView) rootView);
  }
}
