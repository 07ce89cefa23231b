/*
 * Gives typed access to the twelve child views of the fragment_add_photo_dialog layout under its
 * LinearLayoutCompat root. inflate builds the layout and calls bind, which resolves every child by
 * ID in a fixed order. bind throws a NullPointerException naming the first absent view; otherwise
 * it returns a holder whose final fields are all set. The holder puts no state on the views, so
 * reading toggle states or text is left to its callers.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public final class FragmentAddPhotoDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot as LinearLayoutCompat; bind's cast requires the root to be that class or
     * a subclass.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ToggleButton btnContinue;

    @NonNull
    public final ToggleButton btnFather;

    @NonNull
    public final ToggleButton btnGuardian;

    @NonNull
    public final ToggleButton btnMother;

    @NonNull
    public final ToggleButton btnStudent;

    /**
     * etTitle and etTitleDocument are separate required views of different types,
     * TextInputEditText and AppCompatEditText, each looked up under its own ID.
     */
    @NonNull
    public final TextInputEditText etTitle;

    @NonNull
    public final AppCompatEditText etTitleDocument;

    /**
     * Guidelines are views too, so they are looked up and required like the others; a layout
     * without guideline_left fails binding.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final TextInputLayout tilTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Declared as plain View, so a view of any class under the ID view passes bind without a type
     * check.
     */
    @NonNull
    public final View view;

    private FragmentAddPhotoDialogBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ToggleButton btnContinue, @NonNull ToggleButton btnFather,
            @NonNull ToggleButton btnGuardian, @NonNull ToggleButton btnMother,
            @NonNull ToggleButton btnStudent, @NonNull TextInputEditText etTitle,
            @NonNull AppCompatEditText etTitleDocument, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull TextInputLayout tilTitle,
            @NonNull AppCompatTextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnFather = btnFather;
        this.btnGuardian = btnGuardian;
        this.btnMother = btnMother;
        this.btnStudent = btnStudent;
        this.etTitle = etTitle;
        this.etTitleDocument = etTitleDocument;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.tilTitle = tilTitle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-based layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, which bind
        // needs. When attachToParent is true the root is then added with addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_photo_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddPhotoDialogBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any lookup leave the whole sequence with one break, with id left on the
        // ID that failed. Typed locals also cast the found view, so a wrong class raises
        // ClassCastException.
        missingId: {
            id = R.id.btn_continue;
            ToggleButton btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_father;
            ToggleButton btnFather = rootView.findViewById(id);
            if (btnFather == null) {
                break missingId;
            }

            id = R.id.btn_guardian;
            ToggleButton btnGuardian = rootView.findViewById(id);
            if (btnGuardian == null) {
                break missingId;
            }

            id = R.id.btn_mother;
            ToggleButton btnMother = rootView.findViewById(id);
            if (btnMother == null) {
                break missingId;
            }

            id = R.id.btn_student;
            ToggleButton btnStudent = rootView.findViewById(id);
            if (btnStudent == null) {
                break missingId;
            }

            id = R.id.etTitle;
            TextInputEditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.etTitleDocument;
            AppCompatEditText etTitleDocument = rootView.findViewById(id);
            if (etTitleDocument == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = rootView.findViewById(id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = rootView.findViewById(id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.tilTitle;
            TextInputLayout tilTitle = rootView.findViewById(id);
            if (tilTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Arguments are positional, and the five ToggleButtons share one type, so swapping two
            // of them here would compile but bind fields to the wrong views.
            return new FragmentAddPhotoDialogBinding((LinearLayoutCompat) rootView, btnContinue,
                    btnFather, btnGuardian, btnMother, btnStudent, etTitle, etTitleDocument,
                    guidelineLeft, guidelineRight, tilTitle, tvTitle, view);
        }
        // For instance, if tilTitle exists but tvTitle does not, id is R.id.tvTitle here and the
        // message ends with its resource name, of the form package:id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
