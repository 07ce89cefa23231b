/*
 * Opens one homework file and hands it as a list of bitmaps to SolveOnlineFragment in
 * fragment_saveOnline. The intent's "BUNDLE" supplies "file_type", "url" and "online_classid". An
 * image is loaded through Glide into one screen-sized bitmap. Any other type is downloaded with
 * Volley, saved to a file and rendered page by page; on API 23+ this waits for storage permission,
 * and onRequestPermissionsResult resumes it once granted. Background work runs on the io scheduler
 * and results arrive on the main thread, with subscriptions kept in a CompositeDisposable that
 * onDestroy disposes. Each load shows a progress dialog through Constant and hides it on success
 * or failure.
 */
package com.k12.postman.allhomeworks;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.k12.postman.R;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.InputStreamVolleyRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.vudroid.core.DecodeServiceBase;
import org.vudroid.core.codec.CodecPage;
import org.vudroid.pdfdroid.codec.PdfContext;

public class SaveOnlineActivity extends AppCompatActivity {

    CircleImageView cv_smallprofileimage;
    /**
     * Filled in onCreate with the window size, and used as the target size for an image file.
     */
    DisplayMetrics displayMetrics;
    /**
     * Created in onCreate only when an intent is present; loadpdf and loadBitmapPdf add to it, so
     * they must run after that point.
     */
    CompositeDisposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_online);
        // All setup runs in one try block. A missing bundle or "file_type" throws here, is
        // printed, and leaves only the toolbar on screen.
        try {
            cv_smallprofileimage = findViewById(R.id.cv_smallprofileimage);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            String pimage = settings.getString("PhotoUrl", "");
            // Falls back to ic_profile_user whenever Glide cannot load the stored photo.
            Glide.with(SaveOnlineActivity.this).load(pimage).error(R.drawable.ic_profile_user).into(cv_smallprofileimage);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getBundleExtra("BUNDLE");
                displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                disposable = new CompositeDisposable();
                // Only "image", in any letter case, takes the Glide path; every other type is
                // treated as a PDF.
                if (bundle.getString("file_type").equalsIgnoreCase("image")) {

                    // Disk and memory caching are both off, so the file is fetched from the URL on
                    // every open.
                    Glide.with(this).asBitmap().load(bundle.getString("url"))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Constant.hideProgressDialog();
                            ArrayList<Bitmap> arrayList = new ArrayList<>();
                            // Stretched to exactly the display's width and height without keeping
                            // the aspect ratio, and with filtering off.
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, displayMetrics.widthPixels, displayMetrics.heightPixels, false);
                            arrayList.add(bitmap);
                            // The single bitmap is wrapped in a list so the fragment receives the
                            // same shape as a multi-page PDF.
                            showFragment(SolveOnlineFragment.newInstance("Oes Tool", arrayList, bundle.getInt("online_classid")));
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            Constant.showProgressDialog(SaveOnlineActivity.this, "Please wait");
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure the dialog is hidden and no fragment is shown.
                            Constant.hideProgressDialog();
                        }

                        // Nothing to release, because the bitmap was already handed to the
                        // fragment in onResourceReady.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

                } else {
                    // Runtime permission checks exist only from API 23; below that, the download
                    // starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1001 is the value onRequestPermissionsResult matches
                            // before resuming the download.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                        } else {
                            Constant.showProgressDialog(this, "Please wait");
                            try {
                                loadpdf(bundle.getString("url"), bundle.getInt("online_classid"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Constant.showProgressDialog(this, "Please wait");
                        try {
                            loadpdf(bundle.getString("url"), bundle.getInt("online_classid"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_saveOnline, fragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the write permission, is checked. If it is denied, nothing loads
        // and no dialog is shown.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Bundle bundle = getIntent().getBundleExtra("BUNDLE");
            Constant.showProgressDialog(this, "Please wait");
            try {
                loadpdf(bundle.getString("url"), bundle.getInt("online_classid"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Downloads the file, writes it under the last path segment of the URL, then renders it. For
     * example, "a/b/sheet.pdf" is saved as "sheet.pdf", and a URL with no '/' uses the whole
     * string. pos is the online_classid, passed through to the fragment.
     */
    private void loadpdf(final String url, final int pos) throws Exception {
        disposable.add(downloadfile(url).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bytes -> {
                    try {
                        File folder = Constant.getFile(this, url.substring(url.lastIndexOf('/') + 1));
                        OutputStream mOutput;
                        mOutput = new FileOutputStream(folder);
                        mOutput.write(bytes);
                        mOutput.close();
                        loadBitmapPdf(folder, pos);
                    } catch (Exception e) {
                        System.out.println("Exception: " + e);
                        Constant.hideProgressDialog();
                        Toast.makeText(getApplicationContext(), "Error - " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Constant.hideProgressDialog();
                    // A failed Volley request makes the future throw an ExecutionException whose
                    // cause is the VolleyError; the cast relies on that wrapping.
                    Constant.printErrorMessage((VolleyError) throwable.getCause(), this);
                    Log.d("Error", "onErrorResponse: ERROR - " + throwable);
                }));
    }


    /**
     * The request is queued as soon as this method is called, not when the Observable is
     * subscribed. fromFuture then blocks an io thread on the result. The retry policy gives 60 *
     * 10000 = 600000 ms, or ten minutes, per attempt with one retry. The fromFuture wait is 600000
     * seconds, so in practice the Volley timeouts end the wait first.
     */
    private Observable<byte[]> downloadfile(String url) throws ExecutionException, InterruptedException {
        RequestFuture<byte[]> completableFuture = RequestFuture.newFuture();
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, url, completableFuture, completableFuture, null);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(60 * 10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        // A new RequestQueue is created for each download.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
        return Observable.fromFuture(completableFuture, 60 * 10000, TimeUnit.SECONDS, Schedulers.io());
    }

    private void loadBitmapPdf(File file, int pos) {
        // open(file) renders every page when it is called and only wraps the finished list with
        // Observable.just. The call is deferred so the rendering runs on the io scheduler.
        disposable.add(Observable.defer(() -> open(file)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(arrayList -> {
                    Constant.hideProgressDialog();
                    // The PDF path passes the same online_classid as the image path, but a
                    // different title string.
                    showFragment(SolveOnlineFragment.newInstance("hi", arrayList, pos));
                }, (Throwable throwable) -> {
                    Constant.hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "Error - " + throwable, Toast.LENGTH_SHORT).show();
                    Log.d("Error", "onErrorResponse: ERROR - " + throwable);
                }));

    }

    /**
     * All pages are held in memory as bitmaps at the same time; pages that don't fit end in the
     * error toast.
     */
    private Observable<ArrayList<Bitmap>> open(File file) {
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                int pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    // densityDpi / 144 is integer division done before the multiply. At 480 dpi it
                    // gives 3, so a 612-point-wide page becomes 1836 px. At 320 dpi it gives 2,
                    // and at 160 dpi it gives 1. Below 144 dpi it gives 0, and createBitmap
                    // rejects a zero size.
                    int width = getResources().getDisplayMetrics().densityDpi / 144 * page.getWidth();
                    int height = getResources().getDisplayMetrics().densityDpi / 144 * page.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Null clip and null transform render the whole page into the whole bitmap; 1
                    // is PdfRenderer.RENDER_MODE_FOR_DISPLAY.
                    page.render(bitmap, null, null, 1);
                    arrayList.add(bitmap);
                    page.close();
                }
                renderer.close();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                return Observable.error(e);
            }
        } else {
            // Below API 21 the vudroid decoder is used instead. Exceptions thrown here are not
            // caught, so they reach loadBitmapPdf's error handler through defer.
            DecodeServiceBase decodeServiceBase = new DecodeServiceBase(new PdfContext());
            decodeServiceBase.setContentResolver(getContentResolver());
            decodeServiceBase.open(Uri.fromFile(file));
            int pageCount = decodeServiceBase.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                CodecPage page = decodeServiceBase.getPage(i);
                // The unit rectangle from (0,0) to (1,1) asks for the whole page.
                RectF rectF = new RectF(0, 0, 1, 1);
                int width = getResources().getDisplayMetrics().densityDpi / 144 * page.getWidth();
                int height = getResources().getDisplayMetrics().densityDpi / 144 * page.getHeight();
                Bitmap bitmap = page.renderBitmap(width, height, rectF);
                arrayList.add(bitmap);
            }
        }
        // The list is already complete here; just only wraps it for the caller's chain.
        return Observable.just(arrayList);
    }

}
