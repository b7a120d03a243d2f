/*
 * Holds typed references to the views of the add-cash layout, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass supplies every view through the one
 * constructor. That constructor hands the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in a final field. The static inflate methods are the
 * entry point: the one-argument form picks the default binding component, and the two-argument
 * form inflates the layout resource and returns the binding that comes back. Fields marked
 * @Nullable can hold null and need a check before any use.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so instances come only from a subclass or from inflate. Every field is final, so the
 * set of views is fixed once the binding is constructed, and a rebuilt view tree needs a new
 * binding.
 */
abstract public class AddCashLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout firstLayout;

  @Nullable
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final RelativeLayout thirdLayout;

  /**
   * One of two radio buttons here, with secondRadio; nothing in this class links them, so any
   * choice between them is kept by whatever code or layout sets them.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView fourthText;

  /**
   * A nested binding rather than a view; reach the views of that nested part through this object's
   * own fields, not through fields of this class.
   */
  @NonNull
  public final BonusDetailsBindingBase includedAmount;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * Reads back as raw typed text; this class does no parsing, range check or formatting of what
   * the user enters, so callers must handle empty or non-numeric input themselves.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final RelativeLayout sixthLayout;

  @NonNull
  public final RelativeLayout seventhLayout;

  @Nullable
  public final RelativeLayout eighthLayout;

  @NonNull
  public final TextView eighthText;

  /**
   * Also a nested binding, of type AddCashLimitsBinding; its views hang off this object, and
   * replacing that type means every caller reaching through header changes too.
   */
  @NonNull
  public final AddCashLimitsBinding header;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final RelativeLayout ninthLayout;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final RelativeLayout tenthLayout;

  @NonNull
  public final RelativeLayout eleventhLayout;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final RelativeLayout twelfthLayout;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final RelativeLayout thirteenthLayout;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final ImageView fifthIcon;

  /**
   * Typed as plain View, so only View methods such as visibility or background apply; the three
   * dividers carry no text or image of their own.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final RelativeLayout fourteenthLayout;

  /**
   * A second text field, kept apart from amountInput; like it, its content is never read or
   * checked here.
   */
  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TextView fourteenthText;

  @NonNull
  public final TextView fifteenthText;

  @NonNull
  public final TextView sixteenthText;

  @NonNull
  public final TextView seventeenthText;

  @NonNull
  public final TextView eighteenthText;

  @NonNull
  public final RelativeLayout fifteenthLayout;

  @NonNull
  public final RelativeLayout sixteenthLayout;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final TextView nineteenthText;

  @NonNull
  public final TextView twentiethText;

  @NonNull
  public final TextView twentyFirstText;

  @NonNull
  public final TextView twentySecondText;

  @NonNull
  public final TextView twentyThirdText;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final RelativeLayout seventeenthLayout;

  @NonNull
  public final RelativeLayout eighteenthLayout;

  @NonNull
  public final TextView twentyFourthText;

  @NonNull
  public final TextView twentyFifthText;

  @NonNull
  public final TextView twentySixthText;

  @NonNull
  public final TextView twentySeventhText;

  @NonNull
  public final ImageView tenthIcon;

  @NonNull
  public final ImageView eleventhIcon;

  @NonNull
  public final RelativeLayout nineteenthLayout;

  @NonNull
  public final RelativeLayout twentiethLayout;

  @NonNull
  public final TextView twentyEighthText;

  @NonNull
  public final TextView twentyNinthText;

  @NonNull
  public final RelativeLayout twentyFirstLayout;

  @NonNull
  public final RelativeLayout twentySecondLayout;

  @NonNull
  public final TextView thirtiethText;

  @Nullable
  public final TextView thirtyFirstText;

  /**
   * Shows nothing until a caller sets an adapter and, unless the layout names one, a layout
   * manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final RelativeLayout twentyThirdLayout;

  /**
   * Nullable like the fields after it marked the same way; a null check guards each access to this
   * layout and to thirtySecondText, thirtyThirdText, thirtySeventhText and thirtyNinthText.
   */
  @Nullable
  public final RelativeLayout twentyFourthLayout;

  @Nullable
  public final RelativeLayout twentyFifthLayout;

  @Nullable
  public final TextView thirtySecondText;

  @Nullable
  public final TextView thirtyThirdText;

  @NonNull
  public final TextView thirtyFourthText;

  @NonNull
  public final TextView thirtyFifthText;

  @NonNull
  public final TextView thirtySixthText;

  @Nullable
  public final TextView thirtySeventhText;

  @NonNull
  public final RelativeLayout twentySixthLayout;

  @NonNull
  public final RelativeLayout twentySeventhLayout;

  @NonNull
  public final TextView thirtyEighthText;

  @Nullable
  public final TextView thirtyNinthText;

  @NonNull
  public final ImageView twelfthIcon;

  @NonNull
  public final ImageView thirteenthIcon;

  @NonNull
  public final TextView fortiethText;

  @NonNull
  public final RelativeLayout twentyEighthLayout;

  @NonNull
  public final TextView fortyFirstText;

  @NonNull
  public final TextView fortySecondText;

  @NonNull
  public final TextView fortyThirdText;

  /**
   * No click listener is attached here; whoever holds the binding must set one before the button
   * does anything.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView footerIcon;

  /**
   * Views arrive by position in exactly the order the fields are declared, and a subclass passes
   * them in that same order. Swapping two parameters of the same type, such as two TextViews,
   * still compiles but puts the wrong view in each field, so change this list and every caller
   * together.
   */
  public AddCashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, RelativeLayout firstLayout,
      RelativeLayout secondLayout, TextView thirdText, RelativeLayout thirdLayout,
      RadioButton firstRadio, Button firstButton, TextView fourthText,
      BonusDetailsBindingBase includedAmount, Button secondButton, RelativeLayout fourthLayout,
      RadioButton secondRadio, RelativeLayout fifthLayout, TextView fifthText, TextView sixthText,
      TextView seventhText, EditText amountInput, RelativeLayout sixthLayout,
      RelativeLayout seventhLayout, RelativeLayout eighthLayout, TextView eighthText,
      AddCashLimitsBinding header, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      RelativeLayout ninthLayout, TextView ninthText, RelativeLayout tenthLayout,
      RelativeLayout eleventhLayout, TextView tenthText, TextView eleventhText,
      RelativeLayout twelfthLayout, ImageView fourthIcon, RelativeLayout thirteenthLayout,
      TextView twelfthText, ImageView fifthIcon, View firstDivider, View secondDivider,
      View thirdDivider, RelativeLayout fourteenthLayout, EditText secondInput,
      TextView thirteenthText, TextView fourteenthText, TextView fifteenthText,
      TextView sixteenthText, TextView seventeenthText, TextView eighteenthText,
      RelativeLayout fifteenthLayout, RelativeLayout sixteenthLayout, ImageView sixthIcon,
      ImageView seventhIcon, TextView nineteenthText, TextView twentiethText,
      TextView twentyFirstText, TextView twentySecondText, TextView twentyThirdText,
      ImageView eighthIcon, ImageView ninthIcon, RelativeLayout seventeenthLayout,
      RelativeLayout eighteenthLayout, TextView twentyFourthText, TextView twentyFifthText,
      TextView twentySixthText, TextView twentySeventhText, ImageView tenthIcon,
      ImageView eleventhIcon, RelativeLayout nineteenthLayout, RelativeLayout twentiethLayout,
      TextView twentyEighthText, TextView twentyNinthText, RelativeLayout twentyFirstLayout,
      RelativeLayout twentySecondLayout, TextView thirtiethText, TextView thirtyFirstText,
      RecyclerView offersList, RelativeLayout twentyThirdLayout, RelativeLayout twentyFourthLayout,
      RelativeLayout twentyFifthLayout, TextView thirtySecondText, TextView thirtyThirdText,
      TextView thirtyFourthText, TextView thirtyFifthText, TextView thirtySixthText,
      TextView thirtySeventhText, RelativeLayout twentySixthLayout,
      RelativeLayout twentySeventhLayout, TextView thirtyEighthText, TextView thirtyNinthText,
      ImageView twelfthIcon, ImageView thirteenthIcon, TextView fortiethText,
      RelativeLayout twentyEighthLayout, TextView fortyFirstText, TextView fortySecondText,
      TextView fortyThirdText, Button submitButton, View footerDivider, TextView footerText,
      ImageView footerIcon) {
    // Must come first as Java requires; _localFieldCount tells ViewDataBinding how many observable
    // fields to track, and the base state is ready before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignment with no null check, so the @NonNull annotations are not enforced here: a
    // null passed in lands in the field as is.
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdText = thirdText;
    this.thirdLayout = thirdLayout;
    this.firstRadio = firstRadio;
    this.firstButton = firstButton;
    this.fourthText = fourthText;
    this.includedAmount = includedAmount;
    this.secondButton = secondButton;
    this.fourthLayout = fourthLayout;
    this.secondRadio = secondRadio;
    this.fifthLayout = fifthLayout;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.amountInput = amountInput;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.eighthText = eighthText;
    this.header = header;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.ninthLayout = ninthLayout;
    this.ninthText = ninthText;
    this.tenthLayout = tenthLayout;
    this.eleventhLayout = eleventhLayout;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthLayout = twelfthLayout;
    this.fourthIcon = fourthIcon;
    this.thirteenthLayout = thirteenthLayout;
    this.twelfthText = twelfthText;
    this.fifthIcon = fifthIcon;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourteenthLayout = fourteenthLayout;
    this.secondInput = secondInput;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.fifteenthLayout = fifteenthLayout;
    this.sixteenthLayout = sixteenthLayout;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.twentyFirstText = twentyFirstText;
    this.twentySecondText = twentySecondText;
    this.twentyThirdText = twentyThirdText;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.seventeenthLayout = seventeenthLayout;
    this.eighteenthLayout = eighteenthLayout;
    this.twentyFourthText = twentyFourthText;
    this.twentyFifthText = twentyFifthText;
    this.twentySixthText = twentySixthText;
    this.twentySeventhText = twentySeventhText;
    this.tenthIcon = tenthIcon;
    this.eleventhIcon = eleventhIcon;
    this.nineteenthLayout = nineteenthLayout;
    this.twentiethLayout = twentiethLayout;
    this.twentyEighthText = twentyEighthText;
    this.twentyNinthText = twentyNinthText;
    this.twentyFirstLayout = twentyFirstLayout;
    this.twentySecondLayout = twentySecondLayout;
    this.thirtiethText = thirtiethText;
    this.thirtyFirstText = thirtyFirstText;
    this.offersList = offersList;
    this.twentyThirdLayout = twentyThirdLayout;
    this.twentyFourthLayout = twentyFourthLayout;
    this.twentyFifthLayout = twentyFifthLayout;
    this.thirtySecondText = thirtySecondText;
    this.thirtyThirdText = thirtyThirdText;
    this.thirtyFourthText = thirtyFourthText;
    this.thirtyFifthText = thirtyFifthText;
    this.thirtySixthText = thirtySixthText;
    this.thirtySeventhText = thirtySeventhText;
    this.twentySixthLayout = twentySixthLayout;
    this.twentySeventhLayout = twentySeventhLayout;
    this.thirtyEighthText = thirtyEighthText;
    this.thirtyNinthText = thirtyNinthText;
    this.twelfthIcon = twelfthIcon;
    this.thirteenthIcon = thirteenthIcon;
    this.fortiethText = fortiethText;
    this.twentyEighthLayout = twentyEighthLayout;
    this.fortyFirstText = fortyFirstText;
    this.fortySecondText = fortySecondText;
    this.fortyThirdText = fortyThirdText;
    this.submitButton = submitButton;
    this.footerDivider = footerDivider;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
  }

  /**
   * Delegates to the two-argument form with DataBindingUtil.getDefaultComponent() as the
   * component; each call inflates a fresh view tree and returns a new binding for it.
   */
  @NonNull
  public static AddCashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddCashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false. The returned root is therefore in no
    // view hierarchy and gets no layout params from a parent, and the caller must add
    // binding.getRoot() where it belongs.
    return ViewDataBinding.<AddCashLayoutBinding>inflateInternal(inflater, com.example.games.LayoutResources.pf_addcash_layout_v2, null, false, component);
  }
}
