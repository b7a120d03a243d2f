/*
 * Binds layout hk_view_text_blocks, whose root is a BlocksView, and exposes no child views, so the
 * binding only holds that root. inflate creates the view, adds it to a parent when asked, and
 * passes it to bind, which casts it.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.belrabex.hyperkyc.R;
import co.belrabex.hyperkyc.ui.custom.blocks.BlocksView;

public final class HkViewTextBlocksBinding implements ViewBinding {
  @NonNull
  private final BlocksView rootView;

  private HkViewTextBlocksBinding(@NonNull BlocksView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BlocksView getRoot() {
    return rootView;
  }

  @NonNull
  public static HkViewTextBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkViewTextBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens in the addView below, so bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.hk_view_text_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkViewTextBlocksBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type than BlocksView fails here with a ClassCastException.
    return new HkViewTextBlocksBinding((BlocksView) rootView);
  }
}
