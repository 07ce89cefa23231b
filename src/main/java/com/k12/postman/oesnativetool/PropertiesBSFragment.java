/*
 * Bottom sheet with an opacity seek bar, a size seek bar and a horizontal color list, each
 * forwarding brush changes to the Properties listener set through setPropertiesChangeListener.
 * Both seek bars report every progress change, while picking a color closes the sheet before
 * reporting. If no listener is set, all input is ignored.
 */
package com.k12.postman.oesnativetool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.k12.postman.R;
import com.k12.postman.adapter.ColorPickerAdapter;
import com.k12.postman.databinding.FragmentBottomPropertiesDialogBinding;

public class PropertiesBSFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {
    FragmentBottomPropertiesDialogBinding dialogBinding;
    private Properties mProperties;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogBinding = FragmentBottomPropertiesDialogBinding.inflate(inflater, container, false);

        return dialogBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialogBinding.sbOpacity.setOnSeekBarChangeListener(this);
        dialogBinding.sbSize.setOnSeekBarChangeListener(this);

        LinearLayoutManager llManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dialogBinding.rvColors.setLayoutManager(llManager);
        // Declares that the list's size does not depend on its content, so RecyclerView skips that
        // remeasure work.
        dialogBinding.rvColors.setHasFixedSize(true);

        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());
        colorPickerAdapter.setOnColorPickerClickListener(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colorCode) {
                // With no listener set, a color tap does nothing and the sheet stays open.
                if (mProperties != null) {
                    dismiss();
                    mProperties.onColorChanged(colorCode);
                }
            }
        });
        dialogBinding.rvColors.setAdapter(colorPickerAdapter);
    }

    public void setPropertiesChangeListener(Properties properties) {
        mProperties = properties;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Both seek bars share this callback, so the view id decides which listener method gets
        // the raw progress value.
        switch (seekBar.getId()) {
            case R.id.sbOpacity:
                if (mProperties != null)
                    mProperties.onOpacityChanged(i);
                break;

            case R.id.sbSize:
                if (mProperties != null)
                    mProperties.onBrushSizeChanged(i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface Properties {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }

}
