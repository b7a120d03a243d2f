/*
 * Abstract holder for a dialog's views and four nested bindings (EditScreenBinding,
 * ProgressBinding, ThreeViewBindingBase and TitleIconBinding). The constructor sets each one once
 * in a final field. This class neither registers the nested bindings as contained nor rebinds
 * anything.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.games.dialogs.A23DialogHeader;

public abstract class DialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final A23DialogHeader dialogHeader;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditScreenBinding footerBinding;

  @NonNull
  public final ProgressBinding headerBinding;

  @NonNull
  public final ThreeViewBindingBase contentBinding;

  @NonNull
  public final TitleIconBinding sheetBinding;

  /**
   * The parameter order differs from the field order: bottom, top, submit button, header, the
   * footer and header bindings, linearLayout2, then the content and sheet bindings. Callers must
   * match by position.
   */
  public DialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, RelativeLayout topLayout, Button submitButton,
      A23DialogHeader dialogHeader, EditScreenBinding footerBinding, ProgressBinding headerBinding,
      LinearLayout linearLayout2, ThreeViewBindingBase contentBinding,
      TitleIconBinding sheetBinding) {
    // _localFieldCount passes through unchanged and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.dialogHeader = dialogHeader;
    this.linearLayout2 = linearLayout2;
    this.topLayout = topLayout;
    this.submitButton = submitButton;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.contentBinding = contentBinding;
    this.sheetBinding = sheetBinding;
  }
}
