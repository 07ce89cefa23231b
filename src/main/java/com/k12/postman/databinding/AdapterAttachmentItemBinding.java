/*
 * Binds the attachment-item layout's child views to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already-inflated view straight to bind. bind looks up the card,
 * three guidelines and two text views by resource ID. Only a complete set reaches the private
 * constructor, so every public field is non-null once an instance exists.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class AdapterAttachmentItemBinding implements ViewBinding {

    /**
     * The layout's top-level view, returned by getRoot. bind casts whatever view it receives to
     * ConstraintLayout only after all six lookups succeed, so a root of another type fails with
     * ClassCastException at that last step.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final Guideline guideline10;
    @NonNull
    public final Guideline guideline4;
    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final AppCompatTextView tvFileName;
    @NonNull
    public final AppCompatTextView tvView;

    private AdapterAttachmentItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull CardView cardView,
                                         @NonNull Guideline guideline10,
                                         @NonNull Guideline guideline4,
                                         @NonNull Guideline guideline9,
                                         @NonNull AppCompatTextView tvFileName,
                                         @NonNull AppCompatTextView tvView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guideline10 = guideline10;
        this.guideline4 = guideline4;
        this.guideline9 = guideline9;
        this.tvFileName = tvFileName;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, which is what bind needs to search and cast. The parent is still passed so
        // layout parameters fit it. When attachToParent is true, parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.adapter_attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAttachmentItemBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a lookup returns null it still holds that
        // view's ID. For example, if guideline4 is absent, card_view and guideline10 were found,
        // the chain stops there, and id equals R.id.guideline4.
        int id = R.id.card_view;
        CardView cardView = rootView.findViewById(id);
        if (cardView != null) {
            id = R.id.guideline10;
            Guideline guideline10 = rootView.findViewById(id);
            if (guideline10 != null) {
                id = R.id.guideline4;
                Guideline guideline4 = rootView.findViewById(id);
                if (guideline4 != null) {
                    id = R.id.guideline9;
                    Guideline guideline9 = rootView.findViewById(id);
                    if (guideline9 != null) {
                        id = R.id.tv_file_name;
                        AppCompatTextView tvFileName = rootView.findViewById(id);
                        if (tvFileName != null) {
                            id = R.id.tv_view;
                            AppCompatTextView tvView = rootView.findViewById(id);
                            if (tvView != null) {
                                return new AdapterAttachmentItemBinding((ConstraintLayout) rootView,
                                        cardView, guideline10, guideline4, guideline9, tvFileName, tvView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored integer ID
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
