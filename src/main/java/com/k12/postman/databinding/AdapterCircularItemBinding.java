/*
 * Binds the circular-item layout's card, three guidelines and seven text views to typed fields,
 * alongside the root ConstraintLayout. Callers inflate through either overload or hand an existing
 * view to bind. bind checks eleven children by ID in order and builds the instance only when all
 * are found, so each field is non-null afterwards. Any missing child aborts with a
 * NullPointerException that names it.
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

public final class AdapterCircularItemBinding implements ViewBinding {

    /**
     * Same object as layoutCircularItem; both come from the view passed to bind.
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
    /**
     * Bound as an AppCompatTextView. The view the layout declares under image_item must be that
     * type, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView imageItem;
    @NonNull
    public final ConstraintLayout layoutCircularItem;
    @NonNull
    public final AppCompatTextView tvAttachment;
    @NonNull
    public final AppCompatTextView tvCircularName;
    @NonNull
    public final AppCompatTextView tvClose;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvTime;

    private AdapterCircularItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CardView cardView,
                                       @NonNull Guideline guideline10,
                                       @NonNull Guideline guideline4,
                                       @NonNull Guideline guideline9,
                                       @NonNull AppCompatTextView imageItem,
                                       @NonNull ConstraintLayout layoutCircularItem,
                                       @NonNull AppCompatTextView tvAttachment,
                                       @NonNull AppCompatTextView tvCircularName,
                                       @NonNull AppCompatTextView tvClose,
                                       @NonNull AppCompatTextView tvDate,
                                       @NonNull AppCompatTextView tvDescription,
                                       @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guideline10 = guideline10;
        this.guideline4 = guideline4;
        this.guideline9 = guideline9;
        this.imageItem = imageItem;
        this.layoutCircularItem = layoutCircularItem;
        this.tvAttachment = tvAttachment;
        this.tvCircularName = tvCircularName;
        this.tvClose = tvClose;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCircularItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root receives no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCircularItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot false keeps the return value as the item root so bind can cast it. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_circular_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCircularItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure message names the first absent view.
        // With tv_close missing, seven lookups pass (the card, three guidelines, image_item,
        // tv_attachment, tv_circular_name), the chain stops at the eighth, and the message reports
        // tv_close.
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
                        id = R.id.image_item;
                        AppCompatTextView imageItem = rootView.findViewById(id);
                        if (imageItem != null) {
                            // Taken from the root instead of looked up. A root that is not a
                            // ConstraintLayout throws ClassCastException here, after five lookups
                            // have already succeeded.
                            ConstraintLayout layoutCircularItem = (ConstraintLayout) rootView;
                            id = R.id.tv_attachment;
                            AppCompatTextView tvAttachment = rootView.findViewById(id);
                            if (tvAttachment != null) {
                                id = R.id.tv_circular_name;
                                AppCompatTextView tvCircularName = rootView.findViewById(id);
                                if (tvCircularName != null) {
                                    id = R.id.tv_close;
                                    AppCompatTextView tvClose = rootView.findViewById(id);
                                    if (tvClose != null) {
                                        id = R.id.tv_date;
                                        AppCompatTextView tvDate = rootView.findViewById(id);
                                        if (tvDate != null) {
                                            id = R.id.tv_description;
                                            AppCompatTextView tvDescription = rootView.findViewById(id);
                                            if (tvDescription != null) {
                                                id = R.id.tv_time;
                                                AppCompatTextView tvTime = rootView.findViewById(id);
                                                if (tvTime != null) {
                                                    // The root is cast a second time for the rootView
                                                    // field, giving the same object as
                                                    // layoutCircularItem.
                                                    return new AdapterCircularItemBinding((ConstraintLayout) rootView,
                                                            cardView, guideline10, guideline4, guideline9,
                                                            imageItem, layoutCircularItem, tvAttachment,
                                                            tvCircularName, tvClose, tvDate, tvDescription, tvTime);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup came back null, and id holds that lookup's ID, which
        // getResourceName turns into a readable name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
