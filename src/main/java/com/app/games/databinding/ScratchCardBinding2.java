/*
 * Keeps references to a scratch card view, a root layout and the binding of an included header,
 * set once by a subclass constructor. Callers reach the header's views through that nested
 * binding.
 */
package com.app.games.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.a23.games.scratchcard.ScratchCardView;

public abstract class ScratchCardBinding2 extends ViewDataBinding {
    @NonNull
    public final BaseScratchBinding header;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ScratchCardView scratchCardView;

    /**
     * The parameter order (header, card view, root) differs from the field order, and a subclass
     * must follow the parameters.
     */
    public ScratchCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , BaseScratchBinding header
        , ScratchCardView scratchCardView
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.rootLayout = rootLayout;
        this.scratchCardView = scratchCardView;
    }
}
