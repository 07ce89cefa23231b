/*
 * Opens through one of the static show methods, which put the starting text and colour into the
 * arguments so they are restored with the fragment. onViewCreated reads them back, fills the field
 * and lets the colour picker overwrite colorCode and the text colour. The Done tap passes the text
 * and the last chosen colour to the TextEditor listener.
 */
package com.k12.postman.oesnativetool;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.k12.postman.adapter.ColorPickerAdapter;
import com.k12.postman.databinding.AddTextDialogBinding;

/**
 * Dialog for the text tool of the homework editor: the text to place and its colour. Done closes
 * the dialog and hands a non-empty text to the TextEditor listener.
 */
public class TextEditorDialogFragment extends DialogFragment {
    public static final String TAG = TextEditorDialogFragment.class.getSimpleName();
    private static final String EXTRA_INPUT_TEXT = "extra_input_text";
    private static final String EXTRA_COLOR_CODE = "extra_color_code";
    private AddTextDialogBinding binding;
    /**
     * A plain field, not stored in the arguments, so it must be set with setOnTextEditorListener
     * after show. If it is not set, Done only closes the dialog.
     */
    private TextEditor textEditor;
    private int colorCode;

    public static TextEditorDialogFragment show(FragmentActivity activity) {
        // A fresh dialog starts with empty text in black.
        return show(activity, "", Color.BLACK);
    }

    public static TextEditorDialogFragment show(FragmentActivity activity, String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        this.textEditor = textEditor;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AddTextDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to black when the key is missing.
        colorCode = requireArguments().getInt(EXTRA_COLOR_CODE, Color.BLACK);
        binding.addTextEditText.setText(requireArguments().getString(EXTRA_INPUT_TEXT));
        binding.addTextEditText.setTextColor(colorCode);

        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(requireContext());
        // Each pick replaces colorCode, so Done sends the colour chosen last, or the starting one
        // if none was picked.
        colorPickerAdapter.setOnColorPickerClickListener(color -> {
            colorCode = color;
            binding.addTextEditText.setTextColor(color);
        });
        binding.addTextColorPickerRecyclerView.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.addTextColorPickerRecyclerView.setAdapter(colorPickerAdapter);

        binding.addTextDoneTv.setOnClickListener(v -> {
            // dismiss() commits the removal without running it at once, so the binding can still
            // be read on the next line.
            dismiss();
            String inputText = binding.addTextEditText.getText().toString();
            // Whitespace counts as text: "  " is handed on, while "" is not.
            if (!inputText.isEmpty() && textEditor != null) {
                textEditor.onDone(inputText, colorCode);
            }
        });
    }

    public interface TextEditor {
        void onDone(String inputText, int colorCode);
    }
}
