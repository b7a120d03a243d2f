/*
 * Holds final, typed references to the FAQ screen's views and to one nested header binding, so
 * screen code can reach each widget without looking it up. A concrete subclass finds the views and
 * passes them to the single constructor. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding, then stores each reference. No field is reassigned
 * afterwards, so callers may cache them for the life of the binding.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no way to find its own views. The subclass decides where each reference comes from and
 * supplies it through the constructor.
 */
public abstract class AbstractFaqsBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout clCallUs;
    @NonNull
    public final ConstraintLayout clChatWithUs;
    @NonNull
    public final ConstraintLayout clChild;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clWriteToUs;
    @NonNull
    public final AppCompatEditText etSearchKeywords;
    @NonNull
    public final ExpandableListView expandableListView;
    /**
     * Unlike the other fields, this holds a binding object for an included layout rather than a
     * view. Nothing in this class refreshes it, so any subclass must keep it in step with its own
     * state.
     */
    @NonNull
    public final AddCashLimitsBinding commonHeader;
    @NonNull
    public final AppCompatImageButton ivBtnSearch;
    @NonNull
    public final AppCompatImageView ivCallUs;
    @NonNull
    public final AppCompatImageView ivChatWithUs;
    @NonNull
    public final AppCompatImageView ivWriteToUs;
    @NonNull
    public final LinearLayoutCompat llMailOrCall;
    @NonNull
    public final AppCompatTextView tvCallUs;
    @NonNull
    public final AppCompatTextView tvChatWithUs;
    @NonNull
    public final AppCompatTextView tvDifferentKeywords;
    @NonNull
    public final AppCompatTextView tvFaqsTitle;
    @NonNull
    public final AppCompatTextView tvNoResults;
    @NonNull
    public final AppCompatTextView tvWriteToUs;
    @NonNull
    public final View viewSpace;

    public AbstractFaqsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clCallUs
        , ConstraintLayout clChatWithUs
        , ConstraintLayout clChild
        , ConstraintLayout clRoot
        , ConstraintLayout clContent
        , ConstraintLayout clWriteToUs
        , AppCompatEditText etSearchKeywords
        , ExpandableListView expandableListView
        , AddCashLimitsBinding commonHeader
        , AppCompatImageButton ivBtnSearch
        , AppCompatImageView ivCallUs
        , AppCompatImageView ivChatWithUs
        , AppCompatImageView ivWriteToUs
        , LinearLayoutCompat llMailOrCall
        , AppCompatTextView tvCallUs
        , AppCompatTextView tvChatWithUs
        , AppCompatTextView tvDifferentKeywords
        , AppCompatTextView tvFaqsTitle
        , AppCompatTextView tvNoResults
        , AppCompatTextView tvWriteToUs
        , View viewSpace) {
        // Java requires this call first, so the base class already has the root, the component and
        // the count of observed values before any field is set.
        super(_bindingComponent, _root, _localFieldCount);

        this.clCallUs = clCallUs;
        this.clChatWithUs = clChatWithUs;
        this.clChild = clChild;
        this.clRoot = clRoot;
        this.clContent = clContent;
        this.clWriteToUs = clWriteToUs;
        this.etSearchKeywords = etSearchKeywords;
        this.expandableListView = expandableListView;
        this.commonHeader = commonHeader;
        this.ivBtnSearch = ivBtnSearch;
        this.ivCallUs = ivCallUs;
        this.ivChatWithUs = ivChatWithUs;
        this.ivWriteToUs = ivWriteToUs;
        this.llMailOrCall = llMailOrCall;
        this.tvCallUs = tvCallUs;
        this.tvChatWithUs = tvChatWithUs;
        this.tvDifferentKeywords = tvDifferentKeywords;
        this.tvFaqsTitle = tvFaqsTitle;
        this.tvNoResults = tvNoResults;
        this.tvWriteToUs = tvWriteToUs;
        this.viewSpace = viewSpace;
    }
}
