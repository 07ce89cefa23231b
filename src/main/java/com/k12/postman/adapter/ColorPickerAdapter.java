/*
 * Shows a fixed list of ten colours as swatches in a RecyclerView and passes the colour of a
 * tapped swatch to one optional listener. Each position indexes COLORS directly and getItemCount
 * returns its length, so the two always agree. The listener is read at tap time, so it can be set
 * or changed after the rows are bound.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.databinding.ColorPickerItemListBinding;

/**
 * A row of colour swatches for the drawing and text tools; a tap reports the swatch's colour.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {
    /**
     * The order here is the order on screen, and adding or removing an entry changes the item
     * count with no other edit.
     */
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED,
            Color.rgb(255, 140, 0), Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    private final LayoutInflater inflater;
    private OnColorPickerClickListener onColorPickerClickListener;

    public ColorPickerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ColorPickerItemListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The colour is captured at each bind, so a recycled holder reports the colour of its
        // current position; for example, position 3 reports Color.RED.
        int color = COLORS[position];
        holder.binding.colorPickerView.setBackgroundColor(color);
        holder.binding.getRoot().setOnClickListener(v -> {
            // Taps made before any listener is set are ignored.
            if (onColorPickerClickListener != null) {
                onColorPickerClickListener.onColorPickerClickListener(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ColorPickerItemListBinding binding;

        ViewHolder(ColorPickerItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colorCode);
    }
}
