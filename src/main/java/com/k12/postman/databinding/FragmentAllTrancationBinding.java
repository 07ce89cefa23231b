/*
 * Binds the fragment_all_trancation layout, whose root is a SwipeRefreshLayout, to typed fields
 * for a FrameLayout, a RecyclerView and a text view. inflate produces the view tree and bind fills
 * the fields, throwing a NullPointerException that names the first id it cannot find. The root is
 * exposed twice, through getRoot and through the public swipeRefreshLayout field.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAllTrancationBinding implements ViewBinding {
    /**
     * Holds the same object as swipeRefreshLayout, because bind passes the one root view for both.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final FrameLayout pbPaymentLoad;

    @NonNull
    public final RecyclerView rvAlltranctionlist;

    /**
     * Not looked up by id. bind fills it by casting the root, so it is always the object getRoot
     * returns.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppCompatTextView tvNoDataText;

    private FragmentAllTrancationBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull FrameLayout pbPaymentLoad, @NonNull RecyclerView rvAlltranctionlist,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull AppCompatTextView tvNoDataText) {
        this.rootView = rootView;
        this.pbPaymentLoad = pbPaymentLoad;
        this.rvAlltranctionlist = rvAlltranctionlist;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoDataText = tvNoDataText;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllTrancationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllTrancationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the layout params. Attaching is done below, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_all_trancation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllTrancationBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.pbPaymentLoad;
            FrameLayout pbPaymentLoad = rootView.findViewById(id);
            if (pbPaymentLoad == null) {
                break missingId;
            }

            id = R.id.rv_alltranctionlist;
            RecyclerView rvAlltranctionlist = rootView.findViewById(id);
            if (rvAlltranctionlist == null) {
                break missingId;
            }

            // No findViewById or null check is needed, since the root itself is the swipe layout.
            // id still holds rv_alltranctionlist here, and the next step overwrites it before any
            // break can read it.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tv_no_data_text;
            AppCompatTextView tvNoDataText = rootView.findViewById(id);
            if (tvNoDataText == null) {
                break missingId;
            }

            return new FragmentAllTrancationBinding((SwipeRefreshLayout) rootView, pbPaymentLoad,
                    rvAlltranctionlist, swipeRefreshLayout, tvNoDataText);
        }
        // id names the first missing view. For example, with pbPaymentLoad present but
        // rv_alltranctionlist absent, the message carries the second name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
