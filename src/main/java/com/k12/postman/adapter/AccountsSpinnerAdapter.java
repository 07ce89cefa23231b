/*
 * Spinner adapter that shows each account's name beside its logo, using one layout for both the
 * closed spinner and its drop-down rows. When an item's logo is the text "null", the bundled logo
 * is shown. Otherwise the logo is downloaded with PRDownloader into the app's files directory, and
 * the saved file is decoded into that row's ImageView when the download completes.
 */
package com.k12.postman.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.k12.postman.R;
import com.k12.postman.model.ListitemAccountSpinner;

import java.io.File;
import java.util.ArrayList;

public class AccountsSpinnerAdapter extends ArrayAdapter<ListitemAccountSpinner> {
    private String TAG = "AccountsSpinnerAdapter";
    LayoutInflater flater;
    int resourceId;
    Context context;
    /**
     * Holds the same list reference that was given to super, so both read the same items.
     */
    ArrayList<ListitemAccountSpinner> list;

    public AccountsSpinnerAdapter(Context activity, int resource, int textViewResourceId, ArrayList<ListitemAccountSpinner> objects) {
        super(activity, resource, textViewResourceId, objects);
        flater = LayoutInflater.from(activity);
        context = activity;
        this.resourceId = resource;
        this.list = objects;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new view and ignores convertView, so every bind builds a fresh row
        // and, for a logo URL, starts a fresh download.
        final View view = flater.inflate(resourceId, parent, false);

        TextView offTypeTV = (TextView) view.findViewById(R.id.spinner_text);
        ImageView img= (ImageView) view.findViewById(R.id.spinner_logo);

        final ListitemAccountSpinner temp = list.get(position);
        // Only the exact text "null" selects the bundled logo; any other value is used as a
        // download URL.
        if (temp.getLogo().equals("null")) {
            img.setImageResource(R.drawable.k12logo);
        } else {
            PRDownloader.initialize(context);
            // Sets both connect and read timeouts to 30_000 ms, which is 30 seconds.
            initializePRdownloader();
            // The file name comes from the position: the item at position 2 is saved as
            // photo2.jpg, and later downloads for that position write to the same name.
            downloadFile(temp.getLogo(), "photo" + position + ".jpg", img);
        }

        offTypeTV.setText(temp.getName());

        return view;
    }

    private void initializePRdownloader() {
        PRDownloaderConfig config = com.downloader.PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(context, config);
    }

    private void downloadFile(String imgUrl, String imgName, final ImageView imageView) {

        Log.d(TAG, "downloadFile: " + imgUrl);
        Log.d(TAG, "downloadFile: " + imgName);
        PRDownloader.download(imgUrl, context.getFilesDir().getPath(), imgName)
                .build()
                .setOnStartOrResumeListener(() -> {
                })
                .setOnPauseListener(() -> {
                })
                .setOnCancelListener(() -> {
                })
                .setOnProgressListener((progress) -> {
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Runs after the file is fully written, so the decode below reads a
                        // complete file.
                        onDownloadCompleteSetImage(imgName,imageView);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // On failure only a toast is shown; the ImageView keeps whatever image the
                        // layout gave it.
                        Toast.makeText(context,"Could not download image",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Rebuilds the same path the download wrote to. BitmapFactory.decodeFile returns null for an
     * undecodable file, which leaves the view without an image.
     */
    void onDownloadCompleteSetImage(String imgName, ImageView imageView) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(context.getFilesDir().getPath() + File.separator+imgName));
    }
}
