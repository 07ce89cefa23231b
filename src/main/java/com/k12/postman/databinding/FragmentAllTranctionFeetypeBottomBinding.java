/*
 * Binds the fragment_all_tranction_feetype_bottom layout, rooted at a CardView, to fields for a
 * button, a RecyclerView and a text view. inflate builds the tree, optionally adds it to a parent,
 * and delegates to bind. bind checks the three ids in order and throws with the name of the first
 * missing one. Instances exist only through bind, because the constructor is private.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAllTranctionFeetypeBottomBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final RecyclerView rvFeetypeList;

    @NonNull
    public final AppCompatTextView tvNoDataText;

    private FragmentAllTranctionFeetypeBottomBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton btnDone, @NonNull RecyclerView rvFeetypeList,
            @NonNull AppCompatTextView tvNoDataText) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.rvFeetypeList = rvFeetypeList;
        this.tvNoDataText = tvNoDataText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllTranctionFeetypeBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllTranctionFeetypeBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. A true attachToParent then adds the view by hand
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_all_tranction_feetype_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllTranctionFeetypeBottomBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.btn_done;
            AppCompatButton btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.rv_feetype_list;
            RecyclerView rvFeetypeList = rootView.findViewById(id);
            if (rvFeetypeList == null) {
                break missingId;
            }

            // The id name tv_no_data_text also appears in fragment_all_trancation. findViewById
            // searches only this root's hierarchy, so each binding gets its own view.
            id = R.id.tv_no_data_text;
            AppCompatTextView tvNoDataText = rootView.findViewById(id);
            if (tvNoDataText == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root view is a CardView.
            return new FragmentAllTranctionFeetypeBottomBinding((CardView) rootView, btnDone,
                    rvFeetypeList, tvNoDataText);
        }
        // Reached only when a lookup returned null, with id left at that lookup's value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
