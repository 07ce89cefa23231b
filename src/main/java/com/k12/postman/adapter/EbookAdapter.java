/*
 * Lists e-books with subject, name, description and a PDF icon, and reports taps on a row's
 * show-PDF text to the OnClickListener given at construction. The list grows and shrinks in place
 * through add, remove and clear, and addLoadingFooter appends an empty placeholder item marked by
 * a flag that getItemViewType reads. Both view types inflate the same row layout.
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

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyLog;
import com.bumptech.glide.Glide;
import com.k12.postman.R;
import com.k12.postman.model.EbookData;

import java.io.File;
import java.util.List;

public class EbookAdapter extends RecyclerView.Adapter<EbookAdapter.MyViewHolder> {

    Context context;
    private List<EbookData> ebookDataList;
    private OnClickListener monClickListener;

    private static final String APP_FOLDER = "Parent Portal";

    /**
     * View types: LOADING only for the last row while the footer flag is set, ITEM otherwise.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean isLoadingAdded = false;

    public EbookAdapter(Context context, List<EbookData> listOfData, OnClickListener monClickListener) {
        this.context = context;
        this.ebookDataList = listOfData;
        this.monClickListener = monClickListener;


    }

    @Override
    public void onBindViewHolder(EbookAdapter.MyViewHolder holder, final int position) {

        EbookData pojo = ebookDataList.get(position);

        // getSubject() is null on the loading footer. When the subject or its name is null, the row keeps
        // whatever text it had before.
        if (pojo.getSubject() != null && pojo.getSubject().getSubjectName() != null) {
            holder.tv_subject_name.setText(pojo.getSubject().getSubjectName());
        }

        holder.tv_ebook_name.setText(pojo.getEbookName());
        holder.tv_ebook_descrp.setText(pojo.getEbookDescription());

        Glide.with(context)
                .load(R.drawable.show_pdf)
                .into(holder.im_show_pdf);

        String imageURI=pojo.getEbookFileType();
        // The local copy is looked up in the Parent Portal folder by the value of
        // getEbookFileType; when it exists the PDF icon is enabled.
        File fileOnTheSD = new File(getAppDirectory() + File.separator +imageURI);

        Log.d(VolleyLog.TAG, "filepath: "+fileOnTheSD.toString());
        if (fileOnTheSD.exists()) {
            holder.im_show_pdf.setEnabled(true);
        }
        // Passes the item at the row's current adapter position when it is tapped.
        holder.tv_show_pdf.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                monClickListener.onClickListener(ebookDataList.get(currentPosition), currentPosition);
            }
        });

    }

    private File getAppDirectory() {
        String folderPath = Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER;
        File folder = new File(folderPath);
        Log.d(VolleyLog.TAG, "getAppDirectory: current path " + folder.getAbsolutePath());
        if (!folder.mkdirs()) {
            Log.e(VolleyLog.TAG, "Directory not created");
        }
        return folder;
    }

    @Override
    public EbookAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ebook_subjectwise, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Appends to the shared list and notifies only the new last position, so existing rows are not
     * rebound.
     */
    public void add(EbookData r) {
        ebookDataList.add(r);
        notifyItemInserted(ebookDataList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return ebookDataList.size();
    }

    /**
     * Finds the first element equal to r through indexOf and removes it with a matching
     * notification; an element not in the list leaves everything unchanged.
     */
    public void remove(EbookData r) {
        int position = ebookDataList.indexOf(r);
        if (position > -1) {
            ebookDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Resets the footer flag, then removes the head element repeatedly, with one notifyItemRemoved
     * each, until the list is empty.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * Only clear resets isLoadingAdded; removing the footer with remove leaves it set, so the new
     * last item would then report LOADING.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new EbookData());
    }

    public EbookData getItem(int position) {
        return ebookDataList.get(position);
    }


    // View Holder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_subject_name, tv_show_pdf, tv_ebook_name, tv_ebook_descrp;
        public ImageView im_show_pdf;

        public MyViewHolder(View view) {
            super(view);

            tv_subject_name = view.findViewById(R.id.tv_subject_names);
            tv_show_pdf = view.findViewById(R.id.tv_show_pdf);
            tv_ebook_name = view.findViewById(R.id.tv_ebook_name);
            tv_ebook_descrp = view.findViewById(R.id.ebook_descr);
            im_show_pdf = view.findViewById(R.id.im_show_pdf);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With five items and the footer added, positions 0 to 3 are ITEM and position 4 is
        // LOADING.
        return (position == ebookDataList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public interface OnClickListener {
        void onClickListener(EbookData ebookPojo, int position);
    }

}
