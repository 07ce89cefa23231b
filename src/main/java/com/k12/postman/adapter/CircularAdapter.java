/*
 * RecyclerView adapter that draws one card per circular. Each card shows the name, the description
 * and the date part of the timestamp, plus a nested RecyclerView whose CircularMediaAdapter lists
 * that circular's media. A private helper checks the write-external-storage permission and
 * requests it from the context when it is denied.
 */
package com.k12.postman.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.R;
import com.k12.postman.dataModelCircular.Circular;
import com.k12.postman.dataModelCircular.Medium;
import com.k12.postman.utils.CustomLinearLayoutManager;

import java.util.List;

public class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.ViewHolder> {
    Context context;
    Activity activity;
    private List<Circular> circularList;
    static final String TAG = "circularAdapter";
    public CircularAdapter(Context context, List<Circular> circularList) {
        this.context = context;
        this.circularList = circularList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_circular, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Circular circular = circularList.get(i);
        List<Medium> media=circular.getMedia();
        Log.d(TAG, "onBindViewHolder: "+media);
        viewHolder.title.setText(circular.getCircularName());
        viewHolder.description.setText(circular.getDescription());
        Log.d(TAG, "onBindViewHolder: "+circular.getTimeStamp());
        Log.d(TAG, "onBindViewHolder: description"+circular.getDescription());
       // Stays null if the timestamp is null, because split then throws and the exception is
       // swallowed; setText(null) shows an empty date.
       String date = null;
        try {
            // Keeps the part before "T", so "YYYY-MM-DDThh:mm:ss" becomes "YYYY-MM-DD".
            date=circular.getTimeStamp().split("T")[0];
        } catch (Exception ignored) {

        }
        viewHolder.date.setText(date);
        // A new media adapter is built on every bind, so a recycled holder shows the current
        // circular's media.
        CircularMediaAdapter circularMediaAdapter=new CircularMediaAdapter(context,media);
        viewHolder.recyclerView.setAdapter(circularMediaAdapter);
        viewHolder.recyclerView.setHasFixedSize(true);
        // media must be non-null here; the loop only logs each file name.
        for(Medium medium:media){
            Log.d(TAG, "onBindViewHolder: "+medium.getFileName());
        }



    }
    @Override
    public int getItemCount() {
        return circularList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView date,title,description;
        private RecyclerView recyclerView;

        public ViewHolder(View view){
            super(view);
            date = view.findViewById(R.id.circularDate);
            title = view.findViewById(R.id.textViewCircularTitle);
            description = view.findViewById(R.id.textViewCircularDescription);
            recyclerView = view.findViewById(R.id.pdfCircularMediaRecycler);
            // The layout manager is set once per holder; the inner class reads the adapter's
            // context.
            recyclerView.setLayoutManager(new CustomLinearLayoutManager(context));
        }


    }
    /**
     * Returns true only when the permission is already granted. A denied check starts a request
     * and returns false; the user's answer arrives later in the activity's permission-result
     * callback, not here.
     */
    private Boolean checkWriteCondition() {
        int permissionWrite = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Log.d(TAG, "checkWriteCondition: "+permissionWrite);

        switch (permissionWrite){
            // 0 is PackageManager.PERMISSION_GRANTED.
            case 0 :
                Log.d(TAG, "checkWriteCondition: Permission present");
                return true;
            // -1 is PackageManager.PERMISSION_DENIED.
            case -1 :
                Log.d(TAG, "checkWriteCondition: In else");
                // Casts the context to Activity, so a context that is not an Activity throws here;
                // 200 is the request code the result will carry.
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        200);
                return false;
        }



        // Reached for any other result code, which is treated as not granted.
        return false;
    }

}
