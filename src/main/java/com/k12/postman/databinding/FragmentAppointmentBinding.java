/*
 * Binds the fragment_appointment layout, rooted at a RelativeLayout, to eleven typed fields: three
 * edit texts, two spinners, one image view and five text views. inflate creates the view tree and
 * passes it to bind. bind walks the ids one by one, keeps each view in a local, and leaves the
 * labeled block at the first null. It calls the private constructor only when all eleven are
 * found, so a binding never holds a null field.
 */
package com.k12.postman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.k12.postman.R;

public final class FragmentAppointmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as AppCompatTextView despite the name. bind assigns the view found under
     * btnAppointment to this type, so a view of another class under that id makes the assignment
     * throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView btnAppointment;

    @NonNull
    public final AppCompatEditText etDateAppointment;

    @NonNull
    public final AppCompatEditText etDescriptionAppointment;

    @NonNull
    public final AppCompatEditText etTimeAppointment;

    @NonNull
    public final AppCompatImageView ivBackAppointment;

    /**
     * Both spinner fields are AppCompatSpinner, and each is resolved by its own id,
     * spTypeAppointment or spTypeLinkAppointment.
     */
    @NonNull
    public final AppCompatSpinner spTypeAppointment;

    @NonNull
    public final AppCompatSpinner spTypeLinkAppointment;

    @NonNull
    public final AppCompatTextView tvLength;

    @NonNull
    public final AppCompatTextView tvLengthMax;

    @NonNull
    public final AppCompatTextView tvLengthMin;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private and reached only from bind, after every argument has passed its null check, so the
     * fields copy non-null views in the same order as the parameters.
     */
    private FragmentAppointmentBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView btnAppointment, @NonNull AppCompatEditText etDateAppointment,
            @NonNull AppCompatEditText etDescriptionAppointment,
            @NonNull AppCompatEditText etTimeAppointment,
            @NonNull AppCompatImageView ivBackAppointment,
            @NonNull AppCompatSpinner spTypeAppointment,
            @NonNull AppCompatSpinner spTypeLinkAppointment, @NonNull AppCompatTextView tvLength,
            @NonNull AppCompatTextView tvLengthMax, @NonNull AppCompatTextView tvLengthMin,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnAppointment = btnAppointment;
        this.etDateAppointment = etDateAppointment;
        this.etDescriptionAppointment = etDescriptionAppointment;
        this.etTimeAppointment = etTimeAppointment;
        this.ivBackAppointment = ivBackAppointment;
        this.spTypeAppointment = spTypeAppointment;
        this.spTypeLinkAppointment = spTypeLinkAppointment;
        this.tvLength = tvLength;
        this.tvLengthMax = tvLengthMax;
        this.tvLengthMin = tvLengthMin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and has no container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attachToRoot to false keeps the parent's layout params without adding the view.
        // The manual add below runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called in both branches, so a layout that lacks any required id fails at inflation time.
        return bind(root);
    }

    @NonNull
    public static FragmentAppointmentBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            // This order only decides which id gets reported when several are missing. For
            // example, if etDateAppointment and tvLength are both absent, the exception names
            // etDateAppointment.
            id = R.id.btnAppointment;
            AppCompatTextView btnAppointment = rootView.findViewById(id);
            if (btnAppointment == null) {
                break missingId;
            }

            id = R.id.etDateAppointment;
            AppCompatEditText etDateAppointment = rootView.findViewById(id);
            if (etDateAppointment == null) {
                break missingId;
            }

            id = R.id.etDescriptionAppointment;
            AppCompatEditText etDescriptionAppointment = rootView.findViewById(id);
            if (etDescriptionAppointment == null) {
                break missingId;
            }

            id = R.id.etTimeAppointment;
            AppCompatEditText etTimeAppointment = rootView.findViewById(id);
            if (etTimeAppointment == null) {
                break missingId;
            }

            id = R.id.ivBackAppointment;
            AppCompatImageView ivBackAppointment = rootView.findViewById(id);
            if (ivBackAppointment == null) {
                break missingId;
            }

            id = R.id.spTypeAppointment;
            AppCompatSpinner spTypeAppointment = rootView.findViewById(id);
            if (spTypeAppointment == null) {
                break missingId;
            }

            id = R.id.spTypeLinkAppointment;
            AppCompatSpinner spTypeLinkAppointment = rootView.findViewById(id);
            if (spTypeLinkAppointment == null) {
                break missingId;
            }

            id = R.id.tvLength;
            AppCompatTextView tvLength = rootView.findViewById(id);
            if (tvLength == null) {
                break missingId;
            }

            id = R.id.tvLengthMax;
            AppCompatTextView tvLengthMax = rootView.findViewById(id);
            if (tvLengthMax == null) {
                break missingId;
            }

            id = R.id.tvLengthMin;
            AppCompatTextView tvLengthMin = rootView.findViewById(id);
            if (tvLengthMin == null) {
                break missingId;
            }

            // This one id is snake_case while the rest here are camelCase. The R.id field name
            // follows the XML id exactly, so renaming it in the layout requires the same change
            // here.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Otherwise the cast throws ClassCastException
            // after all eleven lookups have succeeded.
            return new FragmentAppointmentBinding((RelativeLayout) rootView, btnAppointment,
                    etDateAppointment, etDescriptionAppointment, etTimeAppointment,
                    ivBackAppointment, spTypeAppointment, spTypeLinkAppointment, tvLength,
                    tvLengthMax, tvLengthMin, tvTitle);
        }
        // Turns the numeric id left by the failed lookup into its package:type/entry resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
