/*
 * Abstract data-binding base for a username edit screen. It exposes ten views: the current
 * username and its sub-line, an edit field with its error text, a suggestions block holding a
 * recycler of suggested names, and a note. A concrete subclass maps the layout and passes each
 * view to the protected constructor in the order of its parameters. Callers get an instance
 * through inflate or bind, which pass this layout id to ViewDataBinding so it can create the
 * matching subclass.
 */
package com.app.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pf_username_edit_screen layout; PfUsernameEditScreenBinding fills its views from the mapped bindings.
 */
public abstract class EditScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView changeUsernameError;

    @NonNull
    public final android.widget.EditText changeUsernameEt;

    @NonNull
    public final android.widget.RelativeLayout changeUsernameRl;

    @NonNull
    public final android.widget.RelativeLayout oldUsernameRl;

    @NonNull
    public final android.widget.TextView oldUsernameSubTv;

    @NonNull
    public final android.widget.TextView oldUsernameTv;

    /**
     * Only the view reference is held here; this binding sets no adapter or items on the recycler.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView suggestedNamesRv;

    @NonNull
    public final android.widget.TextView suggestedTv;

    @NonNull
    public final android.widget.LinearLayout suggestionsLl;

    @NonNull
    public final android.widget.TextView usernameNoteTv;

    /**
     * The parameter order is the contract with the subclass: each argument must be the view of the
     * matching type and role, or the fields point at the wrong views.
     */
    protected EditScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView changeUsernameError, android.widget.EditText changeUsernameEt, android.widget.RelativeLayout changeUsernameRl, android.widget.RelativeLayout oldUsernameRl, android.widget.TextView oldUsernameSubTv, android.widget.TextView oldUsernameTv, androidx.recyclerview.widget.RecyclerView suggestedNamesRv, android.widget.TextView suggestedTv, android.widget.LinearLayout suggestionsLl, android.widget.TextView usernameNoteTv) {
        super(bindingComponent, root, localFieldCount);
        this.changeUsernameError = changeUsernameError;
        this.changeUsernameEt = changeUsernameEt;
        this.changeUsernameRl = changeUsernameRl;
        this.oldUsernameRl = oldUsernameRl;
        this.oldUsernameSubTv = oldUsernameSubTv;
        this.oldUsernameTv = oldUsernameTv;
        this.suggestedNamesRv = suggestedNamesRv;
        this.suggestedTv = suggestedTv;
        this.suggestionsLl = suggestionsLl;
        this.usernameNoteTv = usernameNoteTv;
    }

    @NonNull
    public static EditScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given but attachToRoot is false, root is used only to resolve the layout
        // parameters of the inflated root view.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_username_edit_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached instance with no parent, so the caller decides where the root view
        // is added.
        return ViewDataBinding.inflateInternal(inflater, com.example.games.LayoutResources.pf_username_edit_screen, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static EditScreenBinding bind(@NonNull View view) {
        // Looks up an existing binding for a view that is already inflated instead of inflating a
        // new one; the view should be this layout's root.
        return (EditScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.example.games.LayoutResources.pf_username_edit_screen);
    }
}
