/*
 * Shows each bitmap in its own photo-editor row with a horizontal strip of editing tools, and
 * reports user actions to the host through OnItemClickListener. Every bind puts a fresh properties
 * sheet, tool callback, tool adapter and PhotoEditor on the holder, so a row's tools always act on
 * that row's editor. Tool choices switch brush drawing on or off, undo, redo, reset or add text.
 * They then pass an action string of "scroll", "save" or "submit" with a flag saying whether list
 * scrolling should be enabled. The callbacks read holder.mPhotoEditor only when the user acts,
 * after the bind has assigned it.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.databinding.CustomBitmapListBinding;
import com.k12.postman.oesnativetool.PropertiesBSFragment;
import com.k12.postman.oesnativetool.TextEditorDialogFragment;
import com.k12.postman.oesnativetool.ToolType;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.List;

public class CustomBitmapAdapter extends RecyclerView.Adapter<CustomBitmapAdapter.MyViewHolder> {

    private final List<Bitmap> listitems;
    private final Context context;

    private final OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * action is "scroll", "save" or "submit" in this adapter. enabeleScroll is false while the
         * user is drawing or editing and true once they leave that mode.
         */
        void onItemClick(MyViewHolder holder, String action, boolean enabeleScroll, int position);
    }

    public CustomBitmapAdapter(Context context, List<Bitmap> listitems, OnItemClickListener onItemClickListener) {
        this.listitems = listitems;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        CustomBitmapListBinding binding = CustomBitmapListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // With a null list the row's views are left unbound.
        if (listitems != null) {

            final Bitmap imagePosition = listitems.get(position);

            holder.binding.photoEditorView.getSource().setImageBitmap(imagePosition);

            // A new sheet is made per bind, so a reused holder never keeps the sheet or listener
            // of an earlier position.
            holder.mPropertiesBSFragment = new PropertiesBSFragment();

            // Each brush property change is applied to this row's editor, and scrolling is
            // reported disabled so the list stays still while the user draws.
            holder.mPropertiesBSFragment.setPropertiesChangeListener(new PropertiesBSFragment.Properties() {
                @Override
                public void onColorChanged(int colorCode) {
                    holder.mPhotoEditor.setBrushColor(colorCode);
                    onItemClickListener.onItemClick(holder, "scroll", false, position);
                }

                @Override
                public void onOpacityChanged(int opacity) {
                    holder.mPhotoEditor.setOpacity(opacity);
                    onItemClickListener.onItemClick(holder, "scroll", false, position);
                }

                @Override
                public void onBrushSizeChanged(int brushSize) {
                    holder.mPhotoEditor.setBrushSize(brushSize);
                    onItemClickListener.onItemClick(holder, "scroll", false, position);
                }
            });
            // The position captured here is the one from this bind, so every action reports the
            // row that was bound.
            holder.onItemSelected = new EditingToolsAdapter.OnItemSelected() {
                @Override
                public void onToolSelected(ToolType toolType) {
                    switch (toolType) {
                        case BRUSH:
                            holder.mPhotoEditor.setBrushDrawingMode(true);
                            // context must be a FragmentActivity, since both dialogs are shown
                            // through its fragment manager.
                            holder.mPropertiesBSFragment.show(((FragmentActivity)context).getSupportFragmentManager(), holder.mPropertiesBSFragment.getTag());
                            break;
                        case TEXT:
                            // The text is added only when the dialog reports done, and scrolling
                            // is reported off at that moment.
                            TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show((FragmentActivity) context);
                            textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                                @Override
                                public void onDone(String inputText, int colorCode) {
                                    onItemClickListener.onItemClick(holder, "scroll", false, position);
                                    TextStyleBuilder styleBuilder = new TextStyleBuilder();
                                    styleBuilder.withTextColor(colorCode);

                                    holder.mPhotoEditor.addText(inputText, styleBuilder);
                                }
                            });
                            break;
                        // ENABLE and DISMISS both report scrolling on. DISMISS also leaves brush
                        // mode, while ENABLE keeps it as it is.
                        case ENABLE:
                            onItemClickListener.onItemClick(holder, "scroll", true, position);
                            break;
                        // Brush mode ends before "save" is reported, so no more strokes are drawn
                        // while the host handles the save.
                        case SAVE:
                            holder.mPhotoEditor.setBrushDrawingMode(false);
                            onItemClickListener.onItemClick(holder, "save", true, position);
                            break;
                        // DISABLE reports scrolling off first and then leaves brush mode.
                        case DISABLE:
                            onItemClickListener.onItemClick(holder, "scroll", false, position);
                            holder.mPhotoEditor.setBrushDrawingMode(false);
                            break;
                        case DISMISS:
                            holder.mPhotoEditor.setBrushDrawingMode(false);
                            onItemClickListener.onItemClick(holder, "scroll", true, position);
                            break;
                        case UNDO:
                            holder.mPhotoEditor.undo();
                            break;
                        case REDO:
                            holder.mPhotoEditor.redo();
                            break;
                        // Clears every added stroke and text and reloads the unedited bitmap from
                        // the list at this position. Scrolling is then reported on.
                        case RESET:
                            holder.mPhotoEditor.setBrushDrawingMode(false);
                            holder.mPhotoEditor.clearAllViews();
                            Bitmap submit_bitmap = listitems.get(position);
                            holder.binding.photoEditorView.getSource().setImageBitmap(submit_bitmap);
                            onItemClickListener.onItemClick(holder, "scroll", true, position);
                            break;
                        // SUBMIT leaves brush mode as it is and only reports "submit" with
                        // scrolling on.
                        case SUBMIT:
                            onItemClickListener.onItemClick(holder, "submit", true, position);
                            break;
                    }
                }
            };

            // The tool adapter receives the whole bitmap list as well as the callback.
            holder.editingToolsAdapter = new EditingToolsAdapter(holder.onItemSelected, listitems);

            // The tool strip scrolls horizontally and is not reversed.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.binding.rvConstraintTools.setLayoutManager(linearLayoutManager);
            holder.binding.rvConstraintTools.setAdapter(holder.editingToolsAdapter);

            // Built after the listeners above, which is safe because they read holder.mPhotoEditor
            // only on later user events. Pinch scaling of text is turned on.
            holder.mPhotoEditor = new PhotoEditor.Builder(context, holder.binding.photoEditorView)
                    .setPinchTextScalable(true)
                    .build();

            holder.mPhotoEditor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
                @Override
                public void onEditTextChangeListener(final View rootView, String text, int colorCode) {
                    // Tapping existing text reopens the dialog filled with that text and colour.
                    // On done, the same view is replaced in place rather than a new one being
                    // added.
                    TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show((FragmentActivity) context, text, colorCode);
                    textEditorDialogFragment.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
                        @Override
                        public void onDone(String inputText, int colorCode) {
                            TextStyleBuilder styleBuilder = new TextStyleBuilder();
                            styleBuilder.withTextColor(colorCode);

                            holder.mPhotoEditor.editText(rootView, inputText, styleBuilder);
                        }
                    });
                }

                @Override
                public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
                    // The add, remove and change callbacks below only log. They do not alter
                    // editor or list state.
                    Log.d(holder.TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
                }

                @Override
                public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
                    Log.d(holder.TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
                }

                @Override
                public void onStartViewChangeListener(ViewType viewType) {
                    Log.d(holder.TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
                }

                @Override
                public void onStopViewChangeListener(ViewType viewType) {
                    Log.d(holder.TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");

                }
            });
        }

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The log tag is the outer adapter's simple name, shared by all holders.
         */
        private final String TAG = CustomBitmapAdapter.class.getSimpleName();

        public CustomBitmapListBinding binding;

        public PhotoEditor mPhotoEditor;

        EditingToolsAdapter.OnItemSelected onItemSelected;
        EditingToolsAdapter editingToolsAdapter;
        PropertiesBSFragment mPropertiesBSFragment;

        public MyViewHolder(CustomBitmapListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // FIT_XY stretches the source bitmap to fill the view on both axes, so its aspect
            // ratio is not kept.
            this.binding.photoEditorView.getSource().setScaleType(ImageView.ScaleType.FIT_XY);

        }
    }

    @Override
    public int getItemCount() {

        // For an empty list this returns 0, the same value size() gives.
        if (listitems.size() > 0) {
            return listitems.size();
        }
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position. For example, position 3 has type 3 and never receives a holder built for
        // position 2.
        return position;
    }


}
