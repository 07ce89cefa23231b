/*
 * Shows a list of homework files in a RecyclerView, one card per OesHomeWorkFile, labelled with
 * the last segment of the file path and the subject name passed in. Each card has three buttons.
 * Each reports the item, an action string ("attempt online", "view" or "upload") and the position
 * to the caller's OnItemClickListener, which decides what the action does. MyViewHolder sets the
 * card backgrounds once per holder, so every item looks the same.
 */
package com.k12.postman.oesnativetool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.dataModel.OesHomeWorkFile;
import com.k12.postman.databinding.AdapterHomeworkFileBinding;

import java.util.List;

public class NewHomeWorkFileAdapter extends RecyclerView.Adapter<NewHomeWorkFileAdapter.MyViewHolder> {

    private List<OesHomeWorkFile> listitems;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private String subject_name;


    /**
     * The method argument is always one of the three literal strings passed in onBindViewHolder,
     * so an implementation tells the buttons apart by comparing against those exact strings.
     */
    public interface OnItemClickListener {
        void onItemClick(OesHomeWorkFile listitem, String method, int postion);
    }

    public NewHomeWorkFileAdapter(Context context, List<OesHomeWorkFile> listitems, OnItemClickListener onItemClickListener, String subject_name) {
        this.listitems = listitems;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.subject_name = subject_name;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Lets AppCompat load vector drawables referenced by resource id, such as the backgrounds
        // set in MyViewHolder, on older Android versions. It is a global switch and is turned on
        // again at every inflation.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AdapterHomeworkFileBinding binding = AdapterHomeworkFileBinding.inflate(inflater, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OesHomeWorkFile listItem = listitems.get(position);
        // Keeps the text after the last '/'. For example, "files/hw/sheet1.pdf" has its last slash
        // at index 8, so substring(9) gives "sheet1.pdf". With no slash, lastIndexOf returns -1
        // and substring(0) keeps the whole string. A null homework path would throw here.
        String homework = listItem.getHomework().substring(listItem.getHomework().lastIndexOf('/') + 1);
        holder.binding.tvAssignmentName.setText(homework);
        holder.binding.tvTopic.setText(subject_name);
        // Each click looks up the item again at the position captured when this holder was bound
        // and passes that same position to the listener.
        holder.binding.btnAttempt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OesHomeWorkFile listItem = listitems.get(position);
                onItemClickListener.onItemClick(listItem, "attempt online", position);
            }
        });
        holder.binding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OesHomeWorkFile listItem = listitems.get(position);
                onItemClickListener.onItemClick(listItem, "view", position);
            }
        });
        holder.binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OesHomeWorkFile listItem = listitems.get(position);
                onItemClickListener.onItemClick(listItem, "upload", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listitems.size();
    }

    /**
     * Returning the position as the view type gives each row its own type, so RecyclerView never
     * hands a holder built for one position to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the buttons and text views without
     * calling findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AdapterHomeworkFileBinding binding;

        public MyViewHolder(AdapterHomeworkFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.llMain.setBackgroundResource(R.drawable.ic_card_bg_submitted);
            this.binding.flTopCorner.setBackgroundResource(R.drawable.ic_top_submission_blue);
            this.binding.btnUpload.setBackgroundResource(R.drawable.ic_view_bg_submitted);
            this.binding.btnAttempt.setBackgroundResource(R.drawable.ic_view_bg_submitted);
            this.binding.btnView.setBackgroundResource(R.drawable.ic_view_bg_submitted);
        }
    }
}
