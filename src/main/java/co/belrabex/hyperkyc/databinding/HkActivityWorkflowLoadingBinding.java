/*
 * Gives typed access to the hk_activity_workflow_loading layout: the cancel and retry buttons, the
 * loader animation, the retry title and the content root. bind finds the four child views by id in
 * a fixed order and stops at the first one absent. The content root is the layout root itself.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for hk_activity_workflow_loading; each public field is non-null once bind succeeds.
 */
public final class HkActivityWorkflowLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LottieAnimationView lavWorkflowLoader;

  @NonNull
  public final TextView tvRetryTitle;

  @NonNull
  public final ConstraintLayout workflowLoadingContent;

  private HkActivityWorkflowLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnRetry,
      @NonNull LottieAnimationView lavWorkflowLoader, @NonNull TextView tvRetryTitle,
      @NonNull ConstraintLayout workflowLoadingContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.lavWorkflowLoader = lavWorkflowLoader;
    this.tvRetryTitle = tvRetryTitle;
    this.workflowLoadingContent = workflowLoadingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkActivityWorkflowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkActivityWorkflowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than parent, which is what
    // bind needs; addView then attaches it.
    View root = inflater.inflate(R.layout.hk_activity_workflow_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkActivityWorkflowLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With several ids in a row, the first absent one ends the search: if btnRetry and
    // tvRetryTitle were both absent, the message would name only btnRetry.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.lavWorkflowLoader;
      LottieAnimationView lavWorkflowLoader = ViewBindings.findChildViewById(rootView, id);
      if (lavWorkflowLoader == null) {
        break missingId;
      }

      id = R.id.tvRetryTitle;
      TextView tvRetryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryTitle == null) {
        break missingId;
      }

      // No lookup is needed: this field and rootView are the same object, so both read the same
      // view.
      ConstraintLayout workflowLoadingContent = (ConstraintLayout) rootView;

      return new HkActivityWorkflowLoadingBinding((ConstraintLayout) rootView, btnCancel, btnRetry,
          lavWorkflowLoader, tvRetryTitle, workflowLoadingContent);
    }
    // getResourceName gives the full name of the id, in the form package:type/entry, so the
    // message names the absent view and not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
