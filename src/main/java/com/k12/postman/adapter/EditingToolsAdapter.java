/*
 * Builds a fixed toolbar of editing tools and reports the tapped tool's type to the OnItemSelected
 * callback. The constructor decides the list once: the swipe and save tools lead it only when more
 * than one bitmap is given. A tap marks just that tool as selected and redraws every row, so its
 * label turns red and the others white.
 */
package com.k12.postman.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.databinding.RowEditingToolsBinding;
import com.k12.postman.oesnativetool.ToolType;

import java.util.ArrayList;
import java.util.List;

public class EditingToolsAdapter extends RecyclerView.Adapter<EditingToolsAdapter.ViewHolder> {

    private OnItemSelected mOnItemSelected;
    private List<ToolModel> mToolList = new ArrayList<>();

    public EditingToolsAdapter(OnItemSelected onItemSelected, List<Bitmap> bmList) {
        mOnItemSelected = onItemSelected;
        // Only the size of bmList matters here. With one bitmap Brush is at position 0; with two
        // or more the three extra tools shift it to position 3, and the list holds ten tools
        // instead of seven.
        if (bmList.size() > 1) {
            mToolList.add(new ToolModel("Enable Swipe", R.drawable.ic_swipe, false, ToolType.ENABLE));
            mToolList.add(new ToolModel("Disable Swipe", R.drawable.ic_swipe, false, ToolType.DISABLE));
            mToolList.add(new ToolModel("Save", R.drawable.ic_send, false, ToolType.SAVE));
        }
        mToolList.add(new ToolModel("Brush", R.drawable.ic_brush, false, ToolType.BRUSH));
        mToolList.add(new ToolModel("Text", R.drawable.ic_text, false, ToolType.TEXT));
        mToolList.add(new ToolModel("Dismiss Option", R.drawable.ic_fired, false, ToolType.DISMISS));
        mToolList.add(new ToolModel("Undo", R.drawable.ic_undo, false, ToolType.UNDO));
        mToolList.add(new ToolModel("Redo", R.drawable.ic_redo, false, ToolType.REDO));
        mToolList.add(new ToolModel("Reset", R.drawable.reset, false, ToolType.RESET));
        mToolList.add(new ToolModel("Submit", R.drawable.ic_send, false, ToolType.SUBMIT));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowEditingToolsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ToolModel item = mToolList.get(position);
        holder.toolsBinding.txtTool.setText(item.mToolName);
        // The selected flag sets the label colour; it changes only in the row click handler.
        holder.toolsBinding.txtTool.setTextColor(item.selected ? Color.RED : Color.WHITE);
        holder.toolsBinding.imgToolIcon.setImageResource(item.mToolIcon);
    }

    @Override
    public int getItemCount() {
        return mToolList.size();
    }

    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }

    /**
     * Per-tool row state; selected is the only field changed after construction.
     */
    class ToolModel {
        private String mToolName;
        private int mToolIcon;
        private ToolType mToolType;
        private boolean selected;

        ToolModel(String toolName, int toolIcon, boolean selected, ToolType toolType) {
            mToolName = toolName;
            mToolIcon = toolIcon;
            this.selected = selected;
            mToolType = toolType;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RowEditingToolsBinding toolsBinding;

        ViewHolder(RowEditingToolsBinding toolsBinding) {
            super(toolsBinding.getRoot());
            this.toolsBinding = toolsBinding;
            // getLayoutPosition gives the row as currently laid out; clearing every tool first
            // leaves exactly one selected, and notifyDataSetChanged rebinds all rows to repaint
            // the colours.
            toolsBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    for (ToolModel toolModel : mToolList)
                        toolModel.selected=false;

                    ToolModel item = mToolList.get(getLayoutPosition());
                    item.selected=true;
                    mOnItemSelected.onToolSelected(item.mToolType);

                    notifyDataSetChanged();
                }
            });
        }
    }
}
