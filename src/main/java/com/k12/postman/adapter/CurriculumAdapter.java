/*
 * Binds ebook records to list rows showing subject, ebook name, description and a PDF icon, and
 * hands a tap on the show label to the caller's listener with the record and its position. The
 * adapter changes the caller's list in place through add, addAll, remove and clear, sending
 * RecyclerView a notification for each insert or removal. It also checks the shared Parent Portal
 * folder on external storage for a local file named from the record's file type field, and enables
 * the icon when that file exists.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyLog;
import com.bumptech.glide.Glide;
import com.k12.postman.R;
import com.k12.postman.model.EbookData;

import java.io.File;
import java.util.List;

public class CurriculumAdapter extends RecyclerView.Adapter<CurriculumAdapter.MyViewHolder> {

    String DISABLE_DOWNLOAD = "disable_Download";
    private static final String APP_FOLDER = "Parent Portal";
    private OnClickListener monClickListener;
    /**
     * View type codes; LOADING is returned only for the last row while isLoadingAdded is true.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean isLoadingAdded = false;
    Context context ;

    private List<EbookData> ebookDataList;

    public CurriculumAdapter(Context context, List<EbookData> ebookDataList, OnClickListener mclickListener) {
        this.context = context;
        this.ebookDataList = ebookDataList;
        this.monClickListener=mclickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_subject_name, tv_show_pdf, tv_ebook_name, tv_ebook_descrp;
        public ImageView im_show_pdf;
        OnClickListener onClickListener;

        public MyViewHolder(View view,OnClickListener onClickListener) {
            super(view);
            tv_subject_name = (TextView) view.findViewById(R.id.tv_subject_names);
            tv_show_pdf= (TextView) view.findViewById(R.id.tv_show_pdf);
            tv_ebook_name=(TextView) view.findViewById(R.id.tv_ebook_name);
            tv_ebook_descrp=(TextView) view.findViewById(R.id.ebook_descr);
            im_show_pdf=(ImageView)view.findViewById(R.id.im_show_pdf);
            this.onClickListener=onClickListener;
        }
    }

    /**
     * Receives the tapped record and the position it had when bound.
     */
    public interface OnClickListener {

        void onClickListener(EbookData ebookData,int position);
    }

    /**
     * mkdirs returns false when the folder already exists as well as when it cannot be made, so
     * the error log also appears for an existing folder.
     */
    private File getAppDirectory() {
        String filepath = Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER;
        File dir = new File(filepath);
        Log.d(VolleyLog.TAG, "getAppDirectory: current path " + dir.getAbsolutePath());
        boolean isDirCreated = dir.mkdirs();

        if (!isDirCreated) Log.e(VolleyLog.TAG, "Directory not created");
        return dir;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_curriculum, parent, false);
        return new MyViewHolder(itemView,monClickListener);
    }


    // Add a list of items
    public void addAll(List<EbookData> mc) {
        // Each item is added and announced separately, so three items give three insert
        // notifications.
        for (EbookData result : mc) {
            add(result);
        }
    }

    public void add(EbookData r) {
        ebookDataList.add(r);
        notifyItemInserted(ebookDataList.size() - 1);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getSubject() must be non-null; only the subject's name is checked for null and replaced
        // with an empty string.
        final  EbookData userData = ebookDataList.get(position);

        //---- to set the subject names
        if(userData.getSubject().getSubjectName() != null)
        holder.tv_subject_name.setText(userData.getSubject().getSubjectName());
        else
        holder.tv_subject_name.setText("");

        //--- to set the ebook name
        holder.tv_ebook_name.setText(userData.getEbookName());

        //--- to set the ebook description
        holder.tv_ebook_descrp.setText(userData.getEbookDescription());

        //--- to load the pdf icon into the imageview
        Glide.with(context).load(R.drawable.show_pdf).into(holder.im_show_pdf);


        // The local file name comes from the record's file type field, not its ebook name.
        File file = new File( getAppDirectory() + File.separator + userData.getEbookFileType());

        Log.d(VolleyLog.TAG, "filepath: "+file.toString());


        if (file.exists()) // If the file exists enable the view file button
            holder.im_show_pdf.setEnabled(true);

        // The position passed is the one captured when this row was bound.
        holder.tv_show_pdf.setOnClickListener(v -> {
            //----to open a pdf
            monClickListener.onClickListener(userData,position);
        });
    }

    @Override
    public int getItemCount() {
        return ebookDataList.size();
    }

    public void clear() {
        isLoadingAdded = false;
        // Always removes the head item, each with its own removal notification, until the list is
        // empty.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void remove(EbookData r) {
        // indexOf relies on EbookData equality and removes only the first match; an item not in
        // the list is ignored.
        int position = ebookDataList.indexOf(r);
        if (position > -1) {
            ebookDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public EbookData getItem(int position) {
        return ebookDataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return (position == ebookDataList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

}
