/*
 * Shows one card per newsletter, and lets the user open a newsletter's PDF or save it to local
 * storage. onBindViewHolder fills each card and attaches two click handlers. The card click starts
 * PublicationsViewPDFActivity with the file URL, title and edition. The download click goes
 * through a network check, then checkPermission, then PDFDownload, which skips files already
 * present. Otherwise FileDownload runs downloadfile's blocking Volley future on an io thread and
 * writes the bytes on the main thread. The list reference is swapped by filterList, and the
 * context must be an AppCompatActivity for the permission calls.
 */
package com.k12.postman.PublicationNewUI;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.k12.postman.R;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.InputStreamVolleyRequest;
import com.k12.postman.utils.NetworkCheck;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewslettersAdapter extends RecyclerView.Adapter<NewslettersAdapter.ViewHolder> implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Backing list for the rows; filterList replaces the reference, so positions always index the
     * most recently supplied list.
     */
    private List<NewslettersDetails> newsletterslist;
    /**
     * Last file URL passed to PDFDownload; onBindViewHolder declares its own local url, which
     * hides this field there.
     */
    String url="";
    Context context;
    /**
     * Holds the download subscription; each download tap creates a fresh instance, and
     * FileDownload adds to whichever instance is current.
     */
    CompositeDisposable disposable;
    public NewslettersAdapter(Context context,ArrayList<NewslettersDetails> vccInfoList) {
        this.context=context;
        this.newsletterslist = vccInfoList;
    }

    @NonNull
    @Override
    public NewslettersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Enable vector drawable support for older versions
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Inflate the layout for each item in the list
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsletters_view_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewslettersAdapter.ViewHolder holder, int position) {
        NewslettersDetails info = newsletterslist.get(position);
        holder.newsTitle.setText(info.getNews_title());

        // The edition text may carry an issue label and an edition joined by a comma; the two
        // branches below split or pass it through.
        String edition=info.getEdition();

        if (edition.contains(",")){
            String[] textOut;
            String dateIssue, sendSubx;
            // The limit of -1 keeps trailing empty parts, so "X," gives ["X", ""]: issue "X" and
            // an empty edition. With "X,Y,Z" only X and Y are shown.
            textOut=edition.split(",", -1);
            dateIssue=textOut[0];
            sendSubx=textOut[1];

            holder.newsEdition.setText(sendSubx);
            holder.newsIssue.setText(dateIssue);
        }
        else {
            holder.newsEdition.setText(edition);
            // Cleared explicitly so a recycled holder does not keep the issue text of an earlier
            // row.
            holder.newsIssue.setText("");
        }

        String url=info.getThumbnail_url();
        // Glide is skipped when there is no thumbnail URL, so the image view keeps whatever it
        // already held.
        if (url!=null){
            Glide.with(context).load(url).into(holder.newsThumbnail);
        }

        holder.news_card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time from the current list, using the position
                // captured when the row was bound.
                NewslettersDetails newslettersDetails = newsletterslist.get(position);
                Bundle bundle = new Bundle();
                String textedition=newslettersDetails.getEdition();
                // Only the part after the first comma goes to the viewer, matching what the card
                // shows as the edition; text without a comma is passed whole.
                if (textedition.contains(",")){
                    String[] textOut;
                    String dateIssue, sendSubx;
                    textOut=textedition.split(",", -1);
                    dateIssue=textOut[0];
                    sendSubx=textOut[1];
                    textedition=sendSubx;
                }
                Intent intent = new Intent(context, PublicationsViewPDFActivity.class);
                bundle.putString("url", newslettersDetails.getFile_url());
                bundle.putString("title", newslettersDetails.getNews_title());
                bundle.putString("edition", textedition);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.download_newsletters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewslettersDetails newslettersDetails = newsletterslist.get(position);
                disposable =new CompositeDisposable();
                // Rows without a file URL ignore the tap silently, and offline devices get a toast
                // instead of a permission prompt.
                if(newslettersDetails.getFile_url()!= null){
                    if (NetworkCheck.isInternetAvailable(context)) {

                        checkPermission(newslettersDetails);

                    } else {
                        Toast.makeText(context, "check internet connection", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Writes the bytes on the main thread because observeOn places the subscriber there, while
     * subscribeOn keeps the blocking future wait on an io thread. The file name is the URL text
     * after its last slash. Both the success path and the failure path close the progress dialog
     * that PDFDownload opened.
     */
    private void FileDownload(String fileUrl){
        disposable.add(downloadfile(fileUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bytes -> {
                    try {
                        final String fileName = fileUrl.substring(fileUrl.lastIndexOf('/')+1);
                        File file = Constant.getSDCardFile(context, fileName);
                        // An exception while writing is caught by the catch below, which closes
                        // the dialog and shows the error in a toast.
                        OutputStream output = new FileOutputStream(file);
                        output.write(bytes);
                        output.close();
                        Constant.hideProgressDialog();
                        Toast.makeText(context, "Pdf downloaded", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        System.out.println("Exception: " + e);
                        Constant.hideProgressDialog();
                        Toast.makeText(context, "Error - "+e, Toast.LENGTH_SHORT).show();
                    }

                },throwable -> {
                    Constant.hideProgressDialog();
                    Toast.makeText(context, "Error - "+throwable, Toast.LENGTH_SHORT).show();
                    Log.d("Error", "onErrorResponse: ERROR - "+throwable);
                }));


    }

    /**
     * The RequestFuture serves as both the success and the error listener, so
     * Observable.fromFuture emits the body bytes or fails with the Volley error. A new request
     * queue is created for each call. The socket timeout is 600000 ms, and the future wait is
     * capped at 600000 seconds on the io scheduler.
     */
    private Observable<byte[]> downloadfile(String fileUrl) {
        RequestFuture<byte[]> future = RequestFuture.newFuture();
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET,
                fileUrl, future,future,
                null);
        request.setRetryPolicy(new DefaultRetryPolicy(600000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.add(request);
        return Observable.fromFuture(future,
                600000,
                TimeUnit.SECONDS,
                Schedulers.io());
    }

    @Override
    public int getItemCount() {
        return newsletterslist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView newsTitle, newsEdition,newsIssue,newsRead,download_newsletters;
        ImageView newsThumbnail;
        LinearLayout news_card_ll;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            newsTitle = itemView.findViewById(R.id.newsTitle);
            newsEdition = itemView.findViewById(R.id.newsEdition);
            newsThumbnail = itemView.findViewById(R.id.newsThumbnail);
            newsIssue=itemView.findViewById(R.id.newsIssue);
            newsRead=itemView.findViewById(R.id.newsRead);
            download_newsletters=itemView.findViewById(R.id.download_newsletters);
            news_card_ll=itemView.findViewById(R.id.news_card_ll);
        }
    }


    public void filterList(ArrayList<NewslettersDetails> filteredList) {
        newsletterslist = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Adds the two permission results. PERMISSION_GRANTED is 0 and a denial is negative, so any
     * sum other than 0 means at least one permission is missing. In that case request code 1004 is
     * sent and no download starts; a later tap, once both are granted, reaches PDFDownload.
     */
    private void checkPermission(NewslettersDetails newslettersDetails) {

        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        ) != PackageManager.PERMISSION_GRANTED) {
            // The cast requires that the adapter was built with an AppCompatActivity as its
            // context.
            ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                    , 1004);
        } else {
            PDFDownload(newslettersDetails);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Matches request code 1004 from checkPermission and asks again whenever both results are
        // not granted; on success nothing is started here.
        if ((requestCode == 1004) && (grantResults.length > 0))   {
            boolean READ_STORAGE = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean WRITE_STORAGE = (grantResults[1] == PackageManager.PERMISSION_GRANTED);

            if ((WRITE_STORAGE && READ_STORAGE)==false) {
                ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                        , 1004);
            }
        }

    }

    /**
     * Derives the file name the same way FileDownload does, for example "path/to/news.pdf" gives
     * "news.pdf", and a URL without a slash keeps its whole text because lastIndexOf returns -1.
     * When the Constant check returns true, only a toast is shown; otherwise the progress dialog
     * opens before the download starts.
     */
    public void PDFDownload(NewslettersDetails newslettersDetails){
        url = newslettersDetails.getFile_url();
        final String fileName = url.substring(url.lastIndexOf('/')+1);
        boolean is_downloaded = Constant.getPDFFilePath(context,fileName);
        if(!is_downloaded){
            Constant.showProgressDialog(context, "Downloading...");
            FileDownload(url);
        }else{
            Toast.makeText(context, "Pdf already downloaded", Toast.LENGTH_LONG).show();
        }

    }
}
