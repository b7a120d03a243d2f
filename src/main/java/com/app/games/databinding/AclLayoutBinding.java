/*
 * Holds typed references to the views of one inflated layout, so screens can reach them without
 * looking each view up by id. A concrete subclass supplies every view to the constructor, which
 * stores each one in a final field that never changes afterward. Three of the fields,
 * addCashLayout, bankAccountReqLayout and includedBodyLayout, are nested bindings for included
 * layouts, and their own views are reached through them. The static inflate methods are the entry
 * point. The one-argument form supplies the default binding component and hands off to the
 * two-argument form, which inflates the layout resource and returns the binding object created for
 * it.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the pf_acl_layout_v2 layout.
 */
public abstract class AclLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View firstView;
    /**
     * A nested binding for an included layout, not a single view; its child views are reached
     * through that binding's own fields. AddCashLayoutBindingImpl in this package is one concrete
     * subclass of this type.
     */
    @NonNull
    public final AddCashLimitsBinding addCashLayout;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final View secondView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final View thirdView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout fourthLinearLayout;
    @NonNull
    public final LinearLayout fifthLinearLayout;
    @NonNull
    public final LinearLayout sixthLinearLayout;
    @NonNull
    public final LinearLayout seventhLinearLayout;
    @NonNull
    public final LinearLayout eighthLinearLayout;
    @NonNull
    public final LinearLayout ninthLinearLayout;
    /**
     * Also a nested binding; code that needs one of the included layout's views goes through this
     * object, not through a field on this class.
     */
    @NonNull
    public final BankAccountReqBinding bankAccountReqLayout;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final RelativeLayout firstRelativeLayout;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView eighthTextView;
    @NonNull
    public final TextView ninthTextView;
    @NonNull
    public final TextView tenthTextView;
    @NonNull
    public final TextView eleventhTextView;
    @NonNull
    public final TextView twelfthTextView;
    @NonNull
    public final TextView thirteenthTextView;
    @NonNull
    public final RelativeLayout secondRelativeLayout;
    @NonNull
    public final LinearLayout tenthLinearLayout;
    @NonNull
    public final TextView fourteenthTextView;
    @NonNull
    public final TextView fifteenthTextView;
    @NonNull
    public final TextView sixteenthTextView;
    @NonNull
    public final TextView seventeenthTextView;
    @NonNull
    public final TextView eighteenthTextView;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final RelativeLayout thirdRelativeLayout;
    @NonNull
    public final TextView nineteenthTextView;
    @NonNull
    public final RelativeLayout fourthRelativeLayout;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final RelativeLayout fifthRelativeLayout;
    @NonNull
    public final TextView twentiethTextView;
    @NonNull
    public final LinearLayout eleventhLinearLayout;
    @NonNull
    public final LinearLayout twelfthLinearLayout;
    @NonNull
    public final LinearLayout thirteenthLinearLayout;
    @NonNull
    public final RelativeLayout sixthRelativeLayout;
    @NonNull
    public final LinearLayout fourteenthLinearLayout;
    @NonNull
    public final LinearLayout fifteenthLinearLayout;
    @NonNull
    public final LinearLayout sixteenthLinearLayout;
    @NonNull
    public final RelativeLayout seventhRelativeLayout;
    @NonNull
    public final RelativeLayout eighthRelativeLayout;
    @NonNull
    public final RelativeLayout ninthRelativeLayout;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final ScrollView firstScrollView;
    /**
     * The third nested binding. Like the other two, it is passed in already built, so this class
     * never inflates included layouts itself.
     */
    @NonNull
    public final IncludedBodyBinding includedBodyLayout;
    @NonNull
    public final ScrollView secondScrollView;
    /**
     * This is the Material Components TabLayout from com.google.android.material.tabs, so this
     * class needs that library on the classpath.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View fourthView;
    @NonNull
    public final TextView twentyFirstTextView;
    @NonNull
    public final TextView twentySecondTextView;
    @NonNull
    public final TextView twentyThirdTextView;
    @NonNull
    public final TextView twentyFourthTextView;
    @NonNull
    public final TextView twentyFifthTextView;
    @NonNull
    public final TextView twentySixthTextView;
    @NonNull
    public final TextView twentySeventhTextView;
    @NonNull
    public final TextView twentyEighthTextView;
    @NonNull
    public final TextView twentyNinthTextView;
    @NonNull
    public final TextView thirtiethTextView;
    @NonNull
    public final TextView thirtyFirstTextView;
    @NonNull
    public final TextView thirtySecondTextView;
    @NonNull
    public final TextView thirtyThirdTextView;
    @NonNull
    public final TextView thirtyFourthTextView;

    /**
     * Parameter order decides which view lands in which field, because a subclass passes its views
     * by position. Dozens of parameters share the types TextView, LinearLayout or RelativeLayout,
     * so swapping two of the same type still compiles but binds the wrong views. Any change to
     * this list must be mirrored in the subclass call.
     */
    public AclLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View firstView, AddCashLimitsBinding addCashLayout, CheckBox firstCheckBox,
                               CheckBox secondCheckBox, View secondView,
                               TextView firstTextView, TextView secondTextView, LinearLayout firstLinearLayout,
                               LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
                               View thirdView, ImageView imageView, LinearLayout fourthLinearLayout,
                               LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout,
                               LinearLayout seventhLinearLayout, LinearLayout eighthLinearLayout,
                               LinearLayout ninthLinearLayout, BankAccountReqBinding bankAccountReqLayout,
                               TextView thirdTextView, RelativeLayout firstRelativeLayout, TextView fourthTextView,
                               TextView fifthTextView, TextView sixthTextView,
                               TextView seventhTextView, TextView eighthTextView, TextView ninthTextView,
                               TextView tenthTextView, TextView eleventhTextView,
                               TextView twelfthTextView, TextView thirteenthTextView,
                               RelativeLayout secondRelativeLayout, LinearLayout tenthLinearLayout,
                               TextView fourteenthTextView, TextView fifteenthTextView, TextView sixteenthTextView,
                               TextView seventeenthTextView, TextView eighteenthTextView, Button firstButton,
                               RelativeLayout thirdRelativeLayout, TextView nineteenthTextView,
                               RelativeLayout fourthRelativeLayout, Button secondButton,
                               RelativeLayout fifthRelativeLayout, TextView twentiethTextView,
                               LinearLayout eleventhLinearLayout, LinearLayout twelfthLinearLayout,
                               LinearLayout thirteenthLinearLayout, RelativeLayout sixthRelativeLayout,
                               LinearLayout fourteenthLinearLayout, LinearLayout fifteenthLinearLayout,
                               LinearLayout sixteenthLinearLayout, RelativeLayout seventhRelativeLayout,
                               RelativeLayout eighthRelativeLayout, RelativeLayout ninthRelativeLayout,
                               Spinner spinner, ScrollView firstScrollView,
                               IncludedBodyBinding includedBodyLayout, ScrollView secondScrollView,
                               TabLayout tabLayout, View fourthView,
                               TextView twentyFirstTextView, TextView twentySecondTextView,
                               TextView twentyThirdTextView, TextView twentyFourthTextView,
                               TextView twentyFifthTextView, TextView twentySixthTextView,
                               TextView twentySeventhTextView, TextView twentyEighthTextView,
                               TextView twentyNinthTextView, TextView thirtiethTextView,
                               TextView thirtyFirstTextView, TextView thirtySecondTextView,
                               TextView thirtyThirdTextView, TextView thirtyFourthTextView) {
        // ViewDataBinding keeps the binding component, the root view and the count of observable
        // local fields it will track for change callbacks. A subclass that passes 0 tracks none.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain one-to-one copies from each parameter to the field of the same name. Nested
        // bindings are stored as given, so they remain the objects the subclass built.
        this.firstView = firstView;
        this.addCashLayout = addCashLayout;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.secondView = secondView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.thirdView = thirdView;
        this.imageView = imageView;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.sixthLinearLayout = sixthLinearLayout;
        this.seventhLinearLayout = seventhLinearLayout;
        this.eighthLinearLayout = eighthLinearLayout;
        this.ninthLinearLayout = ninthLinearLayout;
        this.bankAccountReqLayout = bankAccountReqLayout;
        this.thirdTextView = thirdTextView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.secondRelativeLayout = secondRelativeLayout;
        this.tenthLinearLayout = tenthLinearLayout;
        this.fourteenthTextView = fourteenthTextView;
        this.fifteenthTextView = fifteenthTextView;
        this.sixteenthTextView = sixteenthTextView;
        this.seventeenthTextView = seventeenthTextView;
        this.eighteenthTextView = eighteenthTextView;
        this.firstButton = firstButton;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.nineteenthTextView = nineteenthTextView;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.secondButton = secondButton;
        this.fifthRelativeLayout = fifthRelativeLayout;
        this.twentiethTextView = twentiethTextView;
        this.eleventhLinearLayout = eleventhLinearLayout;
        this.twelfthLinearLayout = twelfthLinearLayout;
        this.thirteenthLinearLayout = thirteenthLinearLayout;
        this.sixthRelativeLayout = sixthRelativeLayout;
        this.fourteenthLinearLayout = fourteenthLinearLayout;
        this.fifteenthLinearLayout = fifteenthLinearLayout;
        this.sixteenthLinearLayout = sixteenthLinearLayout;
        this.seventhRelativeLayout = seventhRelativeLayout;
        this.eighthRelativeLayout = eighthRelativeLayout;
        this.ninthRelativeLayout = ninthRelativeLayout;
        this.spinner = spinner;
        this.firstScrollView = firstScrollView;
        this.includedBodyLayout = includedBodyLayout;
        this.secondScrollView = secondScrollView;
        this.tabLayout = tabLayout;
        this.fourthView = fourthView;
        this.twentyFirstTextView = twentyFirstTextView;
        this.twentySecondTextView = twentySecondTextView;
        this.twentyThirdTextView = twentyThirdTextView;
        this.twentyFourthTextView = twentyFourthTextView;
        this.twentyFifthTextView = twentyFifthTextView;
        this.twentySixthTextView = twentySixthTextView;
        this.twentySeventhTextView = twentySeventhTextView;
        this.twentyEighthTextView = twentyEighthTextView;
        this.twentyNinthTextView = twentyNinthTextView;
        this.thirtiethTextView = thirtiethTextView;
        this.thirtyFirstTextView = thirtyFirstTextView;
        this.thirtySecondTextView = thirtySecondTextView;
        this.thirtyThirdTextView = thirtyThirdTextView;
        this.thirtyFourthTextView = thirtyFourthTextView;
    }

    /**
     * The usual way to create this binding. The layout is inflated detached from any parent, so
     * the caller must add getRoot() to a container or pass it to setContentView.
     */
    @NonNull
    public static AclLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() returns the component installed app-wide with
        // setDefaultComponent, or null if none was installed. The two-argument overload accepts
        // either, since its component is @Nullable.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet this is the method that does the inflation, because the one-argument form
     * delegates to it; removing it would break that call.
     */
    @Deprecated
    @NonNull
    public static AclLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as the parent with attachToParent false leaves the root unattached.
        // inflateInternal builds the binding class registered for pf_acl_layout_v2, and its
        // generic return type lets the result come back as AclLayoutBinding without a cast.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_acl_layout_v2, null, false, component);
    }
}
