/*
 * Binds magazine entries to cards showing title, edition and thumbnail, and handles two actions
 * per card. Tapping the card opens PublicationsViewPDFActivity with the file URL, title and
 * edition; tapping the download button checks for a file URL and a network connection, then for
 * storage permissions, and hands off to PDFDownload. PDFDownload skips files that Constant reports
 * as present, otherwise shows a progress dialog and starts FileDownload. FileDownload fetches the
 * bytes through a Volley future wrapped in an RxJava Observable and writes them to a file.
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

public class MagazineAdapter extends RecyclerView.Adapter<MagazineAdapter.ViewHolder> implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Replaced as a whole by filterList; every position passed to the callbacks indexes into this
     * list.
     */
    private List<MagazineDetails> magazinelist;
    Context context;
    CompositeDisposable disposable;

    /**
     * url is overwritten with the file URL of the most recent PDFDownload call.
     */
    String url = "", fileName = "";

    public MagazineAdapter(Context context, ArrayList<MagazineDetails> magazinelist) {

        this.context = context;
        this.magazinelist = magazinelist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Turns on loading of vector drawables from resources in compat widgets for the whole app;
        // setting the same flag again for each new holder leaves it on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.magazine_view_list, parent, false);
        return new MagazineAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final MagazineDetails magazine = magazinelist.get(position);

        holder.magTitle.setText(magazine.getMagz_title());

        holder.magEdition.setText(magazine.getEdition());

        String thumbnail_url = magazine.getThumbnail_url();
        // A null thumbnail URL skips the Glide load.
        if (thumbnail_url != null) {
            Glide.with(context)
                    .load(thumbnail_url)
                    .into(holder.magThumbnail);
        }
        holder.mag_card_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final MagazineDetails magazine = magazinelist.get(position);
                Bundle bundle = new Bundle();
                Intent intent = new Intent(MagazineAdapter.this.context, PublicationsViewPDFActivity.class);
                bundle.putString("url", magazine.getFile_url());
                bundle.putString("title", magazine.getMagz_title());
                bundle.putString("edition", magazine.getEdition());

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.download_magazine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final MagazineDetails magazine = magazinelist.get(position);
                // Created on each download tap, before any check, so FileDownload reached from
                // this click has a container to add its subscription to.
                disposable = new CompositeDisposable();
                // An entry without a file URL ignores the tap.
                if (magazine.getFile_url() != null) {
                    if (NetworkCheck.isInternetAvailable(context)) {
                        checkPermission(magazine);
                    } else {
                        Toast.makeText(context, "check internet connection", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Subscribes on an io thread and delivers the downloaded bytes on the main thread, where they
     * are written to a file named after the last path segment of the URL. Every outcome hides the
     * progress dialog that PDFDownload showed.
     */
    private void FileDownload(String s) {
        disposable.add(downloadfile(s)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    try {
                        String stringUrl = s;
                        String fileName = stringUrl.substring(stringUrl.lastIndexOf('/') + 1);
                        File file = Constant.getSDCardFile(context, fileName);
                        OutputStream outputStream = new FileOutputStream(file);
                        outputStream.write(result);
                        outputStream.close();
                        Constant.hideProgressDialog();
                        Toast.makeText(context, "Pdf downloaded", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        Constant.hideProgressDialog();
                        Toast.makeText(context, "Exception" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Constant.hideProgressDialog();
                    Toast.makeText(context, "Error - " + throwable, Toast.LENGTH_SHORT).show();
                    Log.d("Error", "onErrorResponse: ERROR - " + throwable);
                })
        );
    }

    /**
     * The RequestFuture serves as both listener and error listener, so it completes with the
     * response bytes or fails with the Volley error. The request timeout is
     * TimeUnit.SECONDS.toMillis(600), that is 600000 ms, with Volley's default retry count and
     * backoff. fromFuture blocks an io thread on the future until it completes or its timeout
     * passes.
     */
    private Observable<byte[]> downloadfile(String stringUrl) {
        RequestFuture<byte[]> future = RequestFuture.newFuture();
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, stringUrl, future, future, null);
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(600), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(request);
        return Observable.fromFuture(future, 600000L, TimeUnit.SECONDS, Schedulers.io());
    }

    @Override
    public int getItemCount() {
        return magazinelist.size();
    }

    /**
     * Swaps in the given list reference, with no copy, and redraws every row.
     */
    public void filterList(ArrayList<MagazineDetails> filteredList) {
        magazinelist = filteredList;
        notifyDataSetChanged();
    }

    private void checkPermission(MagazineDetails magazine) {
        // Check if all permissions are granted
        boolean Writepermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (Writepermission) { // We already have permission, so proceed further
            PDFDownload(magazine);

        } else { // We do not have all the required permissions, so request them now

            // Casts context to AppCompatActivity, so the adapter must have been created with an
            // activity; request code 1004 is the one onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1004);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1004) {
            if (grantResults.length > 0) {
                boolean Write_permission = grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED;
                boolean Read_permission = grantResults[1] ==
                        PackageManager.PERMISSION_GRANTED;
                if (!Write_permission || !Read_permission) {

                    ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1004);
                }
            }
        }
    }

    public void PDFDownload(MagazineDetails magazine) {

        url = magazine.getFile_url();

        String stringUrl = url;
        // The name is the text after the last '/', for example issue7.pdf from
        // .../files/issue7.pdf; a URL with no '/' gives the whole string, since lastIndexOf
        // returns -1 and -1 + 1 = 0.
        String fileName = stringUrl.substring(stringUrl.lastIndexOf('/') + 1);
        // When Constant.getPDFFilePath returns true for that name, no request is sent.
        if (!Constant.getPDFFilePath(context, fileName)) {
            Constant.showProgressDialog(context, "Downloading...");
            FileDownload(url);
        } else {
            Toast.makeText(context, "Pdf already downloaded", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holds the views of one magazine_view_list row, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView magTitle, magEdition, download_magazine;
        ImageView magThumbnail;
        LinearLayout mag_card_ll;

        public ViewHolder(View view) {

            super(view);
            magTitle = view.findViewById(R.id.magTitle);
            magEdition = view.findViewById(R.id.magEdition);
            magThumbnail = view.findViewById(R.id.magThumbnail);
            download_magazine = view.findViewById(R.id.download_magazine);
            mag_card_ll = view.findViewById(R.id.mag_card_ll);

        }
    }
}
