/*
 * Binds the lucky-bonus card. mapBindings places the root RelativeLayout at slot 0 and thirteen
 * id-tagged views at slots 1 to 13, and all of them go to the base class in the order its
 * constructor declares. Nothing is observed (local field count 0), so the dirty flag only records
 * whether the single scheduled rebind has run.
 */
package com.app.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LuckyBonusBinding extends LuckyBonusBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.example.games.ViewIds.pk_rl_gv_cardlayout, 1);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_anim_bg, 2);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_gv_sparkle_anim, 3);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_gv_congrats_anim, 4);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_winnings_details_ll, 5);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_youGetTV, 6);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_amount_details_rel, 7);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_rupee_TV, 8);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_winnings_amount_TV, 9);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_shine, 10);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_bal_add_msg, 11);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_winnings_claim_rel, 12);
    sViewsWithIds.put(com.example.games.ViewIds.pk_lb_winnings_claim_btn, 13);
  }

  public long mDirtyFlags = -1L;

  public LuckyBonusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: one root plus the 13 ids registered above. Adding an id requires
    // raising it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public LuckyBonusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order, so slot 0 (the root) is passed
    // sixth. Each cast must match the view type found at its slot, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[11]
        , (LottieAnimationView) bindings[4]
        , (LottieAnimationView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[8]
        , (View) bindings[10]
        , (TextView) bindings[9]
        , (Button) bindings[13]
        , (RelativeLayout) bindings[12]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[1]
        );
    // rootLayout is declared in a superclass. Clearing its tag removes the marker that inflation
    // left for mapBindings.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
