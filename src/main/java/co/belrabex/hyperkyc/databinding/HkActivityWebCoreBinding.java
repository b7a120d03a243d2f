/*
 * Binds the hk_activity_web_core layout to typed references: a ConstraintLayout root, a
 * FrameLayout content area, a Lottie loader animation and a WebView. Both inflate overloads build
 * the view tree and then hand it to bind, and callers with an already-inflated view can call bind
 * directly. bind resolves each child by ID and throws if any is absent, so a returned instance
 * never holds a null view.
 */
package co.belrabex.hyperkyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belrabex.hyperkyc.R;

import com.airbnb.lottie.LottieAnimationView;

public final class HkActivityWebCoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LottieAnimationView lavLoader;

  @NonNull
  public final WebView webCoreWebView;

  private HkActivityWebCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LottieAnimationView lavLoader,
      @NonNull WebView webCoreWebView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.lavLoader = lavLoader;
    this.webCoreWebView = webCoreWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkActivityWebCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkActivityWebCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; it is added by hand afterward, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.hk_activity_web_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkActivityWebCoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.lavLoader;
      LottieAnimationView lavLoader = ViewBindings.findChildViewById(rootView, id);
      if (lavLoader == null) {
        break missingId;
      }

      id = R.id.webCoreWebView;
      WebView webCoreWebView = ViewBindings.findChildViewById(rootView, id);
      if (webCoreWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new HkActivityWebCoreBinding((ConstraintLayout) rootView, flContent, lavLoader,
          webCoreWebView);
    }
    // Reached only through a break, so id still holds the ID of the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
