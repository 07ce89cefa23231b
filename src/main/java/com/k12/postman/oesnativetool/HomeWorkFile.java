/*
 * Shows the files of one homework item in a list and lets the student open them or upload answer
 * files. The homework pager, handed in through newInstance, delivers data to the MainModel
 * callback that init registers, and each delivery rebuilds the list. Tapping a row does one of
 * three things: it opens a viewer activity, it opens the upload dialog, or it downloads the file.
 * Images load through Glide, and PDFs are saved and rendered to bitmaps on the io scheduler; both
 * end in NewOesToolFragment. Picks made in the upload dialog build up in studentSubmissions
 * through onActivityResult and are sent as one multipart request, while every Rx subscription sits
 * in disposable until onDestroyView.
 */
package com.k12.postman.oesnativetool;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.k12.postman.R;
import com.k12.postman.adapter.SubmissionFileAdapter;
import com.k12.postman.dataModel.MainOesModel;
import com.k12.postman.dataModel.OesHomeWorkFile;
import com.k12.postman.dataModel.OesStudentSubmission;
import com.k12.postman.databinding.DialogChoosefileBinding;
import com.k12.postman.databinding.FragmentHomeWorkFileBinding;
import com.k12.postman.utils.CameraUtils;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.FileExtension;
import com.k12.postman.utils.InputStreamVolleyRequest;
import com.k12.postman.utils.NetworkCheck;
import com.k12.postman.utils.VolleyMultipartRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.vudroid.core.DecodeServiceBase;
import org.vudroid.core.codec.CodecPage;
import org.vudroid.pdfdroid.codec.PdfContext;

/**
 * The pager, class id and subject live in static fields, so newInstance must have run in the
 * process before the view is created. Otherwise init dereferences a null oesHomeWorkViewPager.
 */
public class HomeWorkFile extends Fragment {
    /**
     * Set in onCreateView and read by checkdapter and the model callback to show either the list
     * or the no-data text.
     */
    FragmentHomeWorkFileBinding binding;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Backing list of the homework adapter; the model callback replaces it on every delivery.
     */
    List<OesHomeWorkFile> homeWorkFiles;
    NewHomeWorkFileAdapter homeWorkFileAdapter;
    NewHomeWorkFileAdapter.OnItemClickListener clickListener;
    /**
     * Holds the download, render and upload subscriptions. init creates a new one each time the
     * view is created, because onDestroyView disposes the old one.
     */
    CompositeDisposable disposable;
    /**
     * Static, so every instance uses the pager from the latest newInstance call; init registers
     * the model on it and a successful upload calls its callApi.
     */
    static OesHomeWorkViewPager oesHomeWorkViewPager;
    /**
     * Screen size in pixels, filled in init and used to stretch downloaded images to full-screen
     * bitmaps.
     */
    DisplayMetrics displayMetrics;
    MainModel model;
    /**
     * Static like the pager; sent both as the upload form field and to NewOesToolFragment.
     */
    static int online_classid;
    /**
     * Output location handed to the camera app by opencamera. The capture result is read back from
     * here, not from the result Intent.
     */
    private Uri mHighQualityImageUri;
    /**
     * The five request codes route picker results to their branches in onActivityResult.
     */
    private static final int REQUEST_CODE_GALLERY = 100;
    private static final int REQUEST_CODE_VIDEO = 101;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 102;
    private static final int REQUEST_CODE_FILES = 103;
    private static final int REQUEST_CODE_AUDIO = 104;
    Intent intent;
    /**
     * Binding of the upload dialog opened most recently; onActivityResult refreshes it after every
     * successful pick.
     */
    DialogChoosefileBinding choosefileBinding;
    /**
     * Picks waiting for upload. openUpload replaces it with an empty list each time the dialog
     * opens, so earlier picks are dropped.
     */
    List<OesStudentSubmission> studentSubmissions;
    ProgressDialog progressDialog;
   /**
    * Static; handed to NewHomeWorkFileAdapter each time the model rebuilds the list.
    */
   static String subject_name;
    /**
     * Adapter over studentSubmissions in the upload dialog; checkfiledapter asks it to redraw
     * after each change.
     */
    SubmissionFileAdapter fileAdapter;

    public HomeWorkFile() {
        // Required empty public constructor
    }

    /**
     * Callback that the pager invokes with the loaded data; the implementation lives in init.
     */
    public interface MainModel {
        void onItemClick(MainOesModel mainOesModel);
    }

    /**
     * param1 goes into the arguments Bundle, but the class id, pager and subject go into static
     * fields, so a later call overwrites them for every instance.
     */
    public static HomeWorkFile newInstance(String param1,
                                           int online_class_id,
                                           OesHomeWorkViewPager oesHomeWorkViewPager1,
                                           String subject) {
        HomeWorkFile fragment = new HomeWorkFile();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        online_classid = online_class_id;
        oesHomeWorkViewPager = oesHomeWorkViewPager1;
        subject_name = subject;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeWorkFileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Builds a full-screen, untitled dialog for choosing and uploading answer files. It must be
     * opened before any picker result arrives, because onActivityResult adds to the list created
     * here.
     */
    private void openUpload() {
        choosefileBinding = DialogChoosefileBinding.inflate(getLayoutInflater());
        Dialog builder = new Dialog(getActivity(), R.style.DialogSlideAnim);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(null);
        builder.setContentView(choosefileBinding.getRoot());

        // The window's attributes are widened to MATCH_PARENT in both directions, so the dialog
        // covers the screen.
        WindowManager.LayoutParams layoutParams = builder.getWindow().getAttributes();
        Window window = builder.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;

        builder.show();

        // A fresh list for each dialog, bound to the grid at once so the dialog opens in its empty
        // state.
        studentSubmissions = new ArrayList<>();
        checkuploadAdapter(choosefileBinding, studentSubmissions);

        // The dialog closes before the network check, so offline the picks stay in the list only
        // until the next openUpload replaces it.
        choosefileBinding.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                if (NetworkCheck.isInternetAvailable(getActivity())) {
                    try {
                        // The progress dialog shown here is hidden by either callback in
                        // uploadFileNetwork.
                        Constant.showProgressDialog(getActivity(), "Please wait");
                        uploadFileNetwork();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "check internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        choosefileBinding.ivBtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int style;
                // Above API 19 the custom alert style is used; style 0 makes AlertDialog fall back
                // to the theme's default.
                if(Build.VERSION.SDK_INT > 19 ) {
                    style = R.style.MyAlertDialogStyle;
                } else {
                    style = 0;
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(getActivity(),style);
                final String message = "Supported file formats:" + "\n"
                        + "1. Image files: .png, .jpg, .jpeg" + "\n"
                        + "2. Audio files: .waw, .mp3" + "\n"
                        + "3. Video files: .mp4, .mkv" + "\n"
                        + "4. Other files: .pdf";
                builder.setMessage(message).setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        choosefileBinding.ivBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });

        choosefileBinding.btnAddFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The order of items fixes the which index in the handler below: 0 camera, 1
                // gallery, 2 audio, 3 video, 4 files.
                final String[] items = {"Camera", "Gallery", "Audio", "Video", "Files"};
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle);
                builder.setTitle("Select From");
                builder.setCancelable(false);
                // -1 preselects nothing. Tapping an entry launches that picker at once and then
                // closes the chooser.
                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            opencamera();
                        } else if (which == 1) {
                            opengallery();
                        } else if (which == 2) {
                            openaudio();
                        } else if (which == 3) {
                            openvideo();
                        } else if (which == 4) {
                            openfiles();
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    /**
     * Binds the submissions grid in two columns. The delete callback removes by adapter position,
     * so the adapter's positions must match indexes in studentSubmissions.
     */
    private void checkuploadAdapter(DialogChoosefileBinding binding, List<OesStudentSubmission> studentSubmissions) {

        SubmissionFileAdapter.OnItemClickListener itemClickListener =
                new SubmissionFileAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(OesStudentSubmission oesStudentSubmission, String type, int position) {
                        // Removal shifts later items down one index; the whole adapter is then
                        // redrawn, so no position-based notify is needed.
                        studentSubmissions.remove(position);
                        checkfiledapter(studentSubmissions, binding);
                    }
                };
        fileAdapter = new SubmissionFileAdapter(getContext(), studentSubmissions, itemClickListener);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        binding.rvFiles.setLayoutManager(manager);
        binding.rvFiles.setAdapter(fileAdapter);

        checkfiledapter(studentSubmissions, binding);
    }

    /**
     * A non-empty list shows the grid and the upload button. An empty list hides both and shows
     * the no-files text and image, so upload cannot be pressed with nothing to send.
     */
    private void checkfiledapter(List<OesStudentSubmission> studentSubmissions,
                                 DialogChoosefileBinding binding) {
        if (studentSubmissions.size() > 0) {
            binding.uploadButton.setVisibility(View.VISIBLE);
            binding.tvNoFiles.setVisibility(View.GONE);
            binding.ivNoFileBag.setVisibility(View.GONE);
            binding.rvFiles.setVisibility(View.VISIBLE);
            // Only the non-empty branch redraws; in the empty branch the grid is hidden, so stale
            // rows are never seen.
            fileAdapter.notifyDataSetChanged();
        } else {
            binding.uploadButton.setVisibility(View.GONE);
            binding.tvNoFiles.setVisibility(View.VISIBLE);
            binding.ivNoFileBag.setVisibility(View.VISIBLE);
            binding.rvFiles.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every onViewCreated. It builds the row-click handler and the data callback, then
     * registers the callback on the pager.
     */
    private void init() {
        displayMetrics = new DisplayMetrics();
        // Metrics of the default display; widthPixels and heightPixels later set the size of
        // annotated images.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        disposable = new CompositeDisposable();

        clickListener = new NewHomeWorkFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OesHomeWorkFile homeworkfile, String type, int position) {
                // Types are compared ignoring case. View passes the file's URL to ViewFileActvity
                // under the url extra.
                if(type.equalsIgnoreCase("view")){
                    Intent intent = new Intent(getActivity(), ViewFileActvity.class);
                    intent.putExtra("url",homeworkfile.getHomework());
                    startActivity(intent);
                }else if(type.equalsIgnoreCase("upload")){
                    openUpload();
                } else {
                    // Any type other than view or upload downloads the file to open it in
                    // NewOesToolFragment, which covers only images and PDFs.
                    String imgUrl = homeworkfile.getHomework();
                    // The MIME type guessed from the URL picks the path, e.g. a type containing
                    // image goes to Glide and one containing pdf goes to loadpdf.
                    if (Constant.getMimeType(imgUrl).contains("image")) {
                        // Disk and memory caches are both skipped, so every tap fetches the image
                        // from the network again.
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        Constant.hideProgressDialog();
                                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                                        // Scaled to the exact screen size with no regard to aspect
                                        // ratio and no filtering. For example, an 800x600 photo on
                                        // a 1080x2340 screen becomes a 1080x2340 bitmap.
                                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, displayMetrics.widthPixels, displayMetrics.heightPixels, false);
                                        bitmaps.add(bitmap);
                                        // A single-page list, the same shape that loadBitmapPdf
                                        // passes for a multi-page PDF.
                                        showFragment(NewOesToolFragment.newInstance("Oes Tool", bitmaps, online_classid));
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void onLoadStarted(@Nullable Drawable placeholder) {
                                        super.onLoadStarted(placeholder);
                                        // The progress dialog appears when Glide starts and is
                                        // hidden by either the ready or the failed callback.
                                        Constant.showProgressDialog(getActivity(), "Please wait");
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        Constant.hideProgressDialog();
                                    }
                                });
                    } else if (Constant.getMimeType(imgUrl).contains("pdf")) {
                        // From API 23, storage permission is checked first. When it is missing,
                        // only the request is made and nothing loads, so the row must be tapped
                        // again after granting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]
                                                {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                         1001);                           // code fro permission can be any integer number
                            } else {
                                // loadpdf hides this dialog on download or write failure; on
                                // success it stays up until loadBitmapPdf finishes rendering.
                                Constant.showProgressDialog(getActivity(), "Please wait");
                                try {
                                    loadpdf(imgUrl);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Constant.showProgressDialog(getActivity(), "Please wait");
                            try {
                                loadpdf(imgUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "this format of file is not Supported", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // Each delivery builds a new list and adapter and attaches them to the recycler, so the
        // rows always match the latest data.
        model = new MainModel() {
            @Override
            public void onItemClick(MainOesModel mainOesModel) {
                homeWorkFiles = new ArrayList<>();
                homeWorkFileAdapter = new NewHomeWorkFileAdapter(getContext(),
                        homeWorkFiles, clickListener, subject_name);
                LinearLayoutManager manager =
                        new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                binding.rvHomework.setLayoutManager(manager);
                binding.rvHomework.setAdapter(homeWorkFileAdapter);

                // Takes only the first homework entry's file list; an empty homework list makes
                // get(0) throw IndexOutOfBoundsException.
                List<OesHomeWorkFile> homeworkfiles =
                        mainOesModel.getData().getHomework().get(0).getHomeworkfile();

                homeWorkFiles.addAll(homeworkfiles);
                // Toggles between the list and the no-data text, depending on whether the first
                // entry had any files.
                checkdapter(homeWorkFiles);
            }
        };
        // Registration runs once per created view; from then on the pager drives all list content.
        oesHomeWorkViewPager.setHomeworkModel(model);
    }

    /**
     * downloadfile enqueues the Volley request as soon as it is called. Subscribing here only
     * waits for the result on an io thread and handles it on the main thread.
     */
    private void loadpdf(String imgUrl) throws Exception {
        disposable.add(downloadfile(imgUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bytes -> {
                            try {
                                // The local name is everything after the last slash, e.g. a URL
                                // ending in /hw/week3.pdf gives week3.pdf. With no slash,
                                // lastIndexOf gives -1, and +1 makes it the whole string.
                                String file_url = imgUrl.substring(imgUrl.lastIndexOf('/') + 1);
                                File file =
                                        Constant.getFile(getActivity(), file_url);
                                // Runs on the main thread, because observeOn places the callbacks
                                // there; any failure in the write or the render setup ends in the
                                // toast below.
                                OutputStream outputStream = new FileOutputStream(file);
                                outputStream.write(bytes);
                                outputStream.close();
                                loadBitmapPdf(file);

                            } catch (Exception ex) {
                                System.out.println("Exception: " + ex);
                                Constant.hideProgressDialog();
                                Toast.makeText(getActivity(),
                                        "Error - " + ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            Constant.hideProgressDialog();
                            // RequestFuture reports failures as an ExecutionException, whose cause
                            // is the VolleyError, hence getCause before printing.
                            Constant.printErrorMessage(((VolleyError) throwable.getCause()),
                                    getActivity());
                            Log.d("Error", "onErrorResponse: ERROR - " + throwable);
                        }
                ));
    }

    /**
     * Renders the saved PDF off the main thread; on success it hides the progress dialog and opens
     * every page in NewOesToolFragment.
     */
    private void loadBitmapPdf(File file) {
        disposable.add(open(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bitmaps -> {
                            Constant.hideProgressDialog();
                            showFragment(NewOesToolFragment.newInstance("hi", bitmaps, online_classid));
                        },
                        throwable -> {
                            Constant.hideProgressDialog();
                            Toast.makeText(getActivity(),
                                    "Error - " + throwable, Toast.LENGTH_SHORT).show();
                            Log.d("Error", "onErrorResponse: ERROR - " + throwable);
                        }
                ));
    }

    /**
     * Pages are rendered inside fromCallable, so the work runs when loadBitmapPdf subscribes,
     * on the io scheduler, not on the thread that calls open(). Pages that don't fit in memory
     * end in the error toast.
     */
    private Observable<ArrayList<Bitmap>> open(File file) {
        return Observable.fromCallable(() -> {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // API 21 and up use the platform PdfRenderer; older devices use the vudroid decoder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The file is opened read-only; the renderer reads pages straight from the
                // descriptor.
                PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                final int pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    // The scale factor uses integer division. For example, densityDpi 480 gives 3,
                    // so a 612x792 page becomes a 1836x2376 bitmap, and densityDpi 420 also gives
                    // 2.
                    Bitmap bitmap = Bitmap.createBitmap(
                            (getResources().getDisplayMetrics().densityDpi / 144) * page.getWidth(),
                            (getResources().getDisplayMetrics().densityDpi / 144) * page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps.add(bitmap);
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the next openPage.
                    page.close();
                }
                renderer.close();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                throw new Exception(e);
            }
        } else {
            // This branch has no catch, so a decoder failure goes straight to loadBitmapPdf's
            // error callback.
            final DecodeServiceBase service = new DecodeServiceBase(new PdfContext());
            service.setContentResolver(getActivity().getContentResolver());
            service.open(Uri.fromFile(file));
            final int pageCount = service.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                final CodecPage codecPage = service.getPage(i);
                final RectF rectF = new RectF(0, 0, 1, 1);
                // The same integer-division scale factor as the PdfRenderer branch, applied to the
                // codec page's size.
                Bitmap bitmap = codecPage.renderBitmap((getResources().getDisplayMetrics().densityDpi / 144) * codecPage.getWidth(),
                        (getResources().getDisplayMetrics().densityDpi / 144) * codecPage.getHeight(), rectF);
                bitmaps.add(bitmap);
            }
        }
        return bitmaps;
        });
    }

    /**
     * The future serves as both the success and the error listener, so the body bytes or the
     * VolleyError finish it.
     */
    private Observable<byte[]> downloadfile(String url1) throws ExecutionException, InterruptedException {
        RequestFuture<byte[]> future = RequestFuture.newFuture();
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(com.android.volley.Request.Method.GET
                , url1, future, future, null);
        // The first attempt gets 600000 ms and one retry is allowed. A multiplier of 1 doubles the
        // timeout, so the retry gets 1200000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(600000, 1, 1f));
        // A new request queue is made for every download rather than sharing one.
        Volley.newRequestQueue(getActivity()).add(request);
        // fromFuture blocks an io thread on future.get with this limit; if the limit runs out, it
        // emits a TimeoutException instead of a VolleyError.
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io());
    }

    /**
     * Replaces whatever sits in the activity's fragment_content container and adds it to the back
     * stack, so Back returns. executePendingTransactions applies the commit at once.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.fragment_content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Shows the list and redraws the adapter when there are files; otherwise it hides the list
     * behind the no-data text.
     */
    private void checkdapter(List<OesHomeWorkFile> homeWorkFiles) {
        if (homeWorkFiles.size() > 0) {
            binding.nodatatext.setVisibility(View.GONE);
            binding.rvHomework.setVisibility(View.VISIBLE);
            homeWorkFileAdapter.notifyDataSetChanged();
        } else {
            binding.nodatatext.setVisibility(View.VISIBLE);
            binding.rvHomework.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 1001 comes from storage-only requests (PDF viewing, files, audio, gallery) and 1003
        // from requests that include CAMERA (camera, video); each case reads only the first
        // result.
        switch (requestCode) {
            case 1001: {
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    int grants = grantResults[0];
                }
                break;
            }
            case 1003: {
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    int grants = grantResults[0];
                }
                break;
            }
        }
    }

    /**
     * Relies on openUpload having run, since it adds to studentSubmissions and refreshes
     * choosefileBinding from that dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including cancelling a picker, only shows a toast and
        // leaves the picks as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY: {
                    // A multi-select returns ClipData; a single pick comes back as getData. Both
                    // paths accept only image or video files.
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            // CameraUtils.getPath turns the content Uri into a file path; a null
                            // path is reported with the same unsupported-type toast.
                            String path = CameraUtils.getPath(getActivity(), uri);
                            if (path != null) {
                                if (FileExtension.isImageFile(path) || FileExtension.isVideoFile(path)) {
                                    File file = new File(path);
                                    OesStudentSubmission studentSubmission = new OesStudentSubmission();
                                    studentSubmission.setFile(file);
                                    // The whole file is read into memory now, so every pick holds
                                    // its bytes until the upload is built from them.
                                    studentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), path));
                                    // The submission string is only the fixed prefix plus the file
                                    // name; the upload request itself uses getFile and getBytes.
                                    studentSubmission.setSubmission("https://oes-files.example/accept_request_save/" + file.getName());
                                    studentSubmissions.add(studentSubmission);
                                } else {
                                    Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Uri uri = data.getData();
                        String path = CameraUtils.getPath(getActivity(), uri);
                        if (path != null) {
                            if (FileExtension.isImageFile(path) || FileExtension.isVideoFile(path)) {
                                File file = new File(path);
                                OesStudentSubmission studentSubmission = new OesStudentSubmission();
                                studentSubmission.setFile(file);
                                studentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), path));
                                studentSubmission.setSubmission("https://oes-files.example/accept_request_save/" + file.getName());
                                studentSubmissions.add(studentSubmission);
                            } else {
                                Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                // Video capture returns its result Uri in data, since openvideo sets no output
                // location; only video extensions are accepted.
                case REQUEST_CODE_VIDEO: {
                    Uri uri = data.getData();
                    String path = CameraUtils.getPath(getActivity(), uri);
                    if (path != null) {
                        if (FileExtension.isVideoFile(path)) {
                            File file = new File(path);
                            OesStudentSubmission studentSubmission = new OesStudentSubmission();
                            studentSubmission.setFile(file);
                            studentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), path));
                            studentSubmission.setSubmission("https://oes-files.example/accept_request_save/" + file.getName());
                            studentSubmissions.add(studentSubmission);
                        } else {
                            Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // No Intent data is read here, because the camera wrote to the Uri that opencamera
                // stored.
                case REQUEST_CODE_IMAGE_CAPTURE: {
                    try {
                        // If anything in this block throws, such as a null stored Uri or a failed
                        // read, the only result is the too-large toast.
                        String path = new File(mHighQualityImageUri.getPath()).getPath();
                        if (path != null) {
                            if (FileExtension.isImageFile(path)) {
                                File file = new File(path);
                                OesStudentSubmission studentSubmission = new OesStudentSubmission();
                                studentSubmission.setFile(file);
                                studentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), path));
                                studentSubmission.setSubmission("https://oes-files.example/accept_request_save/" + file.getName());
                                studentSubmissions.add(studentSubmission);
                            } else {
                                Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "Image is too large. Choose other", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // PDF picks are checked with FileExtension.isFile. An exception stops the rest of
                // the loop, but picks already added stay in the list.
                case REQUEST_CODE_FILES: {
                    if (data.getClipData() != null) {
                        try {
                            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                Uri uri = data.getClipData().getItemAt(i).getUri();
                                String path = CameraUtils.getPath(getActivity(), uri);
                                if (path != null) {
                                    if (FileExtension.isFile(path)) {
                                        File file = new File(path);
                                        OesStudentSubmission studentSubmission = new OesStudentSubmission();
                                        studentSubmission.setFile(file);
                                        studentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), path));
                                        studentSubmission.setSubmission("https://oes-files.example/accept_request_save/" + file.getName());
                                        studentSubmissions.add(studentSubmission);
                                    } else {
                                        Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Uri uri = data.getData();
                            String path = CameraUtils.getPath(getActivity(), uri);
                            if (path != null) {
                                if (FileExtension.isFile(path)) {
                                    File file = new File(path);
                                    OesStudentSubmission studentSubmission = new OesStudentSubmission();
                                    studentSubmission.setFile(file);
                                    studentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), path));
                                    studentSubmission.setSubmission("https://oes-files.example/accept_request_save/" + file.getName());
                                    studentSubmissions.add(studentSubmission);
                                } else {
                                    Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                // Same flow as the gallery, but only audio extensions pass.
                case REQUEST_CODE_AUDIO: {
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            String path = CameraUtils.getPath(getActivity(), uri);
                            if (path != null) {
                                if (FileExtension.isAudioFile(path)) {
                                    File file = new File(path);
                                    OesStudentSubmission studentSubmission = new OesStudentSubmission();
                                    studentSubmission.setFile(file);
                                    studentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), path));
                                    studentSubmission.setSubmission("https://oes-files.example/accept_request_save/" + file.getName());
                                    studentSubmissions.add(studentSubmission);
                                } else {
                                    Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Uri uri = data.getData();
                        String path = CameraUtils.getPath(getActivity(), uri);
                        if (path != null) {
                            if (FileExtension.isAudioFile(path)) {
                                File file = new File(path);
                                OesStudentSubmission studentSubmission = new OesStudentSubmission();
                                studentSubmission.setFile(file);
                                studentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), path));
                                studentSubmission.setSubmission("https://oes-files.example/accept_request_save/" + file.getName());
                                studentSubmissions.add(studentSubmission);
                            } else {
                                Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "This type of file is not supported", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
            // Refreshes the dialog after every successful result, even when every pick was
            // rejected, so the upload button follows the list size.
            checkfiledapter(studentSubmissions, choosefileBinding);
        } else {
            Toast.makeText(getActivity(), "This action is cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends all current picks in one request. On success the pager's callApi runs, and its own
     * exceptions are only printed.
     */
    private void uploadFileNetwork() throws Exception {
        disposable.add(uploadFile(studentSubmissions, online_classid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(networkResponse -> {
                    Constant.hideProgressDialog();
                    // The response body is decoded with the charset named in its headers.
                    String resultResponse = new String(networkResponse.data,
                            HttpHeaderParser.parseCharset(networkResponse.headers));
                    Toast.makeText(getActivity(), "Files are uploaded succesfully", Toast.LENGTH_SHORT).show();
                    try {
                        oesHomeWorkViewPager.callApi();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    Constant.hideProgressDialog();
                    // As in loadpdf, the VolleyError arrives as the cause of the future's
                    // ExecutionException.
                    Constant.printErrorMessage(((VolleyError) throwable.getCause()), getActivity());
                    Log.d("Error", "onErrorResponse: ERROR - " + throwable);
                }));
    }

    /**
     * Opens the system content picker for PDFs, allowing several at once; the result comes back
     * under REQUEST_CODE_FILES.
     */
    private void openfiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        1001);                           // code fro permission can be any integer number
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.putExtra(intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, REQUEST_CODE_FILES);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            intent.putExtra(intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, REQUEST_CODE_FILES);
        }
    }

    /**
     * Only CAMERA is checked before the recorder starts, though the request asks for storage as
     * well.
     */
    private void openvideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]
                                {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        1003);                           // code fro permission can be any integer number
            } else {
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(intent, REQUEST_CODE_VIDEO);
            }
        } else {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            startActivityForResult(intent, REQUEST_CODE_VIDEO);
        }
    }

    /**
     * Picks any audio type with multi-select; onActivityResult then keeps only files whose
     * extension FileExtension accepts as audio.
     */
    private void openaudio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        1001);                           // code fro permission can be any integer number
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.putExtra(intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, REQUEST_CODE_AUDIO);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.putExtra(intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, REQUEST_CODE_AUDIO);
        }
    }

    /**
     * The PICK intent allows multi-select; results go to the gallery branch, which accepts images
     * and videos.
     */
    private void opengallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        1001);                           // code fro permission can be any integer number
            } else {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/* video/*");
                intent.putExtra(intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent, REQUEST_CODE_GALLERY);
            }
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/* video/*");
            intent.putExtra(intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, REQUEST_CODE_GALLERY);
        }
    }

    /**
     * The request is enqueued inside this method, so it is sent even before anyone subscribes to
     * the returned Observable.
     */
    private Observable<NetworkResponse> uploadFile
            (List<OesStudentSubmission> studentSubmissions,
             int online_class_id) throws ExecutionException, InterruptedException {

        // The token is read from default shared preferences; when none is saved, the header
        // carries Bearer followed by an empty string.
        String token =
                PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("token", "");
        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();
        VolleyMultipartRequest volleyMultipartRequest =
                new VolleyMultipartRequest("https://school-portal.example/qbox/academic/homework/?",
                        null, future, future) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Authorization", "Bearer " + token);
                        return params;
                    }

                    @Override
                    public Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        // The class id is sent as a plain form field beside the file parts.
                        params.put("online_class_id", "" + online_class_id);
                        return params;
                    }

                    @Override
                    public Map<String, List<DataPart>> getByteDataList() {
                        List<DataPart> files = new ArrayList<>();
                        for (OesStudentSubmission studentSubmission : studentSubmissions) {
                            // Entries without a File are skipped. The rest all go under the one
                            // files key, each named after its file and typed by
                            // Constant.getMimeType.
                            if (studentSubmission.getFile() != null) {
                                files.add(new DataPart(studentSubmission.getFile().getName(), studentSubmission.getBytes(), Constant.getMimeType(studentSubmission.getFile().getName())));
                            }
                        }
                        Map<String, List<DataPart>> Param1 = new HashMap<>();
                        Param1.put("files", files);
                        return Param1;
                    }
                };
        // Same timeouts as downloadfile: one retry, with the timeout doubled from 600000 ms to
        // 1200000 ms.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 1, 1f));
        Volley.newRequestQueue(getActivity()).add(volleyMultipartRequest);
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io());
    }

    /**
     * Launches the camera to write a full-size photo into a new timestamped Uri, which the result
     * branch then reads back.
     */
    private void opencamera() {
        // A VmPolicy built with no detections replaces the current one. If the generated Uri is a
        // file Uri, handing it to the camera then raises no FileUriExposedException on API 24 and
        // up.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]
                                {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        1003);                           // code fro permission can be any integer number
            } else {
                // Stored before launch, because onActivityResult takes the photo path from this
                // field and not from the result Intent.
                mHighQualityImageUri = CameraUtils.generateTimeStampPhotoFileUri(getActivity());
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mHighQualityImageUri);
                startActivityForResult(intent, REQUEST_CODE_IMAGE_CAPTURE);
            }
        } else {
            mHighQualityImageUri = CameraUtils.generateTimeStampPhotoFileUri(getActivity());
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mHighQualityImageUri);
            startActivityForResult(intent, REQUEST_CODE_IMAGE_CAPTURE);
        }
    }

    /**
     * Disposing drops every pending download, render and upload callback, so none of them touches
     * this view's bindings after it is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
