/*
 * Holds typed references to a container layout's guideline, a transparent view, and the binding of
 * an included communication parent layout, all stored by the constructor in final fields.
 */
package com.pelnetec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CommunicationCenterContainerBinding extends ViewDataBinding {
  @NonNull
  public final Guideline ccGuideline;

  /**
   * This is a nested binding rather than a view; its root is reached with getRoot().
   */
  @NonNull
  public final CommunicationParentLayoutBinding includeCcContainer;

  @NonNull
  public final View vTransparent;

  public CommunicationCenterContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline ccGuideline,
      CommunicationParentLayoutBinding includeCcContainer, View vTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccGuideline = ccGuideline;
    this.includeCcContainer = includeCcContainer;
    this.vTransparent = vTransparent;
  }
}
