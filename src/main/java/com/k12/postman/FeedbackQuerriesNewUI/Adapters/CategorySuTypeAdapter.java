/*
 * Lists service sub-types as rows of a name and a checkbox, and keeps the selection in
 * FeedbackQuerriesFragment's static grievance_sub_type collection rather than in the adapter. On
 * each bind the box is ticked exactly when that collection holds the row's id, so ticks survive
 * view recycling. Ticking adds the id and unticking removes it, so the fragment reads the chosen
 * ids straight from that collection.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.FeedbackQuerriesNewUI.FeedbackQuerriesFragment;
import com.k12.postman.FeedbackQuerriesNewUI.Models.servicesubtype_set;
import com.k12.postman.R;

import java.util.ArrayList;
import java.util.List;

public class CategorySuTypeAdapter extends RecyclerView.Adapter<CategorySuTypeAdapter.ViewHolder> {

    Context context;
    private List<servicesubtype_set> servicesubtypeSetList;
    int categoryPos = 1;

    public CategorySuTypeAdapter(Context context, ArrayList<servicesubtype_set> servicesubtypeSetList) {
        this.context = context;
        this.servicesubtypeSetList = servicesubtypeSetList;
    }

    @Override
    public CategorySuTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mInflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.query_subcategory_list, parent, false);
        CategorySuTypeAdapter.ViewHolder viewHolder = new CategorySuTypeAdapter.ViewHolder(mInflater);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CategorySuTypeAdapter.ViewHolder holder, final int position) {
        final servicesubtype_set details = servicesubtypeSetList.get(position);

        holder.subCat.setText(details.getSub_type_name());

        // Cleared first because a recycled holder still carries the previous row's listener;
        // otherwise the setChecked below would fire it and add or remove that other row's id.
        holder.subCat_checkbox.setOnCheckedChangeListener(null);
        // For example, a row with id 7 shows ticked only if 7 is already in the collection.
        holder.subCat_checkbox.setChecked(FeedbackQuerriesFragment.grievance_sub_type.contains(details.getId()));

        holder.subCat_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The listener fires only on a real change, and a box shows unticked only when
                    // its id is absent, so each tick adds one copy.
                    FeedbackQuerriesFragment.grievance_sub_type.add(details.getId());
                } else {
                    // boxed so the id is removed as a value, not as an index
                    FeedbackQuerriesFragment.grievance_sub_type.remove(Integer.valueOf(details.getId()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return servicesubtypeSetList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox subCat_checkbox;
        TextView subCat;

        public ViewHolder(View itemView) {
            super(itemView);
            subCat_checkbox = itemView.findViewById(R.id.subCat_checkbox);
            subCat = itemView.findViewById(R.id.subCat);
        }
    }
}
