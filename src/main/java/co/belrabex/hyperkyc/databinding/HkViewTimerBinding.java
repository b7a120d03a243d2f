/*
 * Binds layout hk_view_timer, whose root is a single MaterialTextView and which exposes no
 * children, so the binding only wraps that root. inflate builds it, attaches it to a parent when
 * asked, and calls bind to cast it.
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

public final class HkViewTimerBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private HkViewTimerBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; the addView below does the single attach.
    View root = inflater.inflate(R.layout.hk_view_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of a type other than MaterialTextView fails here with a ClassCastException.
    return new HkViewTimerBinding((MaterialTextView) rootView);
  }
}
