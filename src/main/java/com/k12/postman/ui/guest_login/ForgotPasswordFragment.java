/*
 * Shows a forgot-password form with one email field and two buttons, and hands both clicks to the
 * host activity. onAttach requires the host to implement OnFragmentInteractionListener, and
 * onDetach clears it, so clicks depend on the fragment being attached. The send button passes the
 * email upward only if it passes a simple check; otherwise the field shows an error and nothing is
 * sent.
 */
package com.k12.postman.ui.guest_login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.k12.postman.R;

public class ForgotPasswordFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = ForgotPasswordFragment.class.getSimpleName();
    private OnFragmentInteractionListener mListener;
    private TextInputLayout mEmail;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        mEmail = view.findViewById(R.id.til_guest_email_forgot_password);
        view.findViewById(R.id.btn_forgot_password).setOnClickListener(this);
        view.findViewById(R.id.btn_close_forgot_password).setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with a RuntimeException, not later on
        // the first click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close_forgot_password:
                mListener.onGoBackClicked();
                break;

            case R.id.btn_forgot_password:
                // The text is neither trimmed nor checked further: "a@" passes and is sent as is,
                // while "name.example" shows the error.
                if (!mEmail.getEditText().getText().toString().isEmpty() && mEmail.getEditText().getText().toString().contains("@")) {
                    mListener.onSendLinkClicked(mEmail.getEditText().getText().toString());
                } else {
                    mEmail.setError("Enter valid email id");
                }
                break;
        }
    }

    /**
     * Implemented by the hosting activity, which decides what sending a link and going back
     * actually do.
     */
    public interface OnFragmentInteractionListener {
        void onSendLinkClicked(String emailAddress);

        void onGoBackClicked();
    }
}
