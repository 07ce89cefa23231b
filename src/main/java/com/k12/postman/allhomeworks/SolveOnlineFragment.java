/*
 * Shows a set of page bitmaps in a horizontal ViewPager2 where each page can be drawn on, saves
 * edited pages as PNG files and uploads them as a multipart homework submission. newInstance
 * stores the pages and class id in fields, and onViewCreated calls init once pages exist. init
 * wires the adapter's click listener to three actions: toggling swiping, saving one page through
 * savefile, or submitting through save. Saved pages collect in drawbitmaplist. uploadFile turns
 * them into a Volley request whose future is wrapped in an Observable, and uploadFileNetwork
 * subscribes to it through the disposable container that onDestroyView clears.
 */
package com.k12.postman.allhomeworks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.k12.postman.adapter.CustomBitmapAdapter;
import com.k12.postman.dataModel.OesStudentSubmission;
import com.k12.postman.databinding.FragmentNewOesToolBinding;
import com.k12.postman.utils.CameraUtils;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.NetworkCheck;
import com.k12.postman.utils.VolleyMultipartRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class SolveOnlineFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    FragmentNewOesToolBinding binding;
    /**
     * Each instance's own pages and class, set by newInstance and not in the arguments Bundle. The
     * instance is retained across a rotation; after the process was killed they are gone.
     */
    ArrayList<Bitmap> bitmaplist;
    /**
     * Class id sent to the server as the online_class_id form field.
     */
    int online_id;
    /**
     * Created in init and disposed in onDestroyView; it stays null when init is skipped, which is
     * why onDestroyView checks it first.
     */
    CompositeDisposable disposable;
    /**
     * The most recently saved PNG. Each successful save replaces it, and the editor's source image
     * is pointed at it.
     */
    File upload_file;
    /**
     * Saved pages waiting for upload, one entry per save, in the order savefile places them.
     * uploadFile sends these entries, and save compares their count with the number of pages.
     */
    ArrayList<OesStudentSubmission> drawbitmaplist;

    /**
     * The page list and id go straight into fields, while param1 goes into the arguments Bundle.
     */
    public static SolveOnlineFragment newInstance(String param1, ArrayList<Bitmap> bitmaplist, int online_id) {
        SolveOnlineFragment fragment = new SolveOnlineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.bitmaplist = bitmaplist;
        fragment.online_id = online_id;
        fragment.setRetainInstance(true);
        fragment.setArguments(args);
        return fragment;
    }

    public SolveOnlineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentNewOesToolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without its pages (the process was killed) the page stays empty.
        if (bitmaplist != null) init();
    }

    /**
     * Runs each time a view is created, so both the disposable container and the list of saved
     * pages start empty with every new view.
     */
    private void init() {
        disposable = new CompositeDisposable();
        drawbitmaplist = new ArrayList<>();
        CustomBitmapAdapter.OnItemClickListener onItemClickListener = new CustomBitmapAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomBitmapAdapter.MyViewHolder holder, String clickable, boolean allow_scroll, int position) {
                // The adapter reports an action tag, compared here without regard to case. For
                // "scroll", its allow_scroll flag decides whether the user can swipe between
                // pages.
                if (clickable.equalsIgnoreCase("scroll")) {
                    binding.rvBitmapList.setUserInputEnabled(allow_scroll);
                } else if (clickable.equalsIgnoreCase("save")) {
                    // Before API 23 (M) storage permission is granted at install time, so the save
                    // goes ahead without a check. From M on, a missing grant only triggers a
                    // request with code 1001, and this tap does not save; a later tap with the
                    // permission granted does.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWriteExternalStoragePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                        } else {
                            Constant.showProgressDialog(getActivity(), "Please wait");
                            savefile(holder, position);
                        }
                    } else {
                        Constant.showProgressDialog(getActivity(), "Please wait");
                        savefile(holder, position);
                    }
                } else {
                    // Any tag other than "scroll" or "save" is a submit: it goes through the same
                    // permission gate and then to save(holder).
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWriteExternalStoragePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                        } else {
                            Constant.showProgressDialog(getActivity(), "Please wait");
                            save(holder);
                        }
                    } else {
                        Constant.showProgressDialog(getActivity(), "Please wait");
                        save(holder);
                    }
                }
            }
        };


        // The adapter gets the pages and the listener; each of its view holders exposes the
        // mPhotoEditor used to save that page.
        CustomBitmapAdapter customBitmapAdapter = new CustomBitmapAdapter(getActivity(), bitmaplist, onItemClickListener);
        binding.rvBitmapList.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.rvBitmapList.setAdapter(customBitmapAdapter);
        binding.rvBitmapList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The hint appears only with more than one page, because only then must every page
                // be saved by hand before save allows a submit.
                if (bitmaplist.size() > 1) {
                    Toast.makeText(getActivity(), "Note: please save the file after editing image", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        binding.llMain.setBackgroundColor(getResources().getColor(android.R.color.white));

    }

    /**
     * PhotoEditor writes the page asynchronously to a file named from the current time in
     * milliseconds plus ".png". The progress dialog opened by the caller is closed in both
     * callbacks.
     */
    private void savefile(CustomBitmapAdapter.MyViewHolder holder, int postion) {

        File file = Constant.getFile(getActivity(), System.currentTimeMillis() + ".png");
        holder.mPhotoEditor.saveAsFile(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                // The dialog is closed on success and on failure.
                Constant.hideProgressDialog();
                upload_file = new File(imagePath);
                OesStudentSubmission oesStudentSubmission = new OesStudentSubmission();
                oesStudentSubmission.setFile(upload_file);
                // The file's bytes are read now and stored with the file, so the upload later
                // sends these stored bytes.
                oesStudentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), upload_file.getPath()));

                try {
                    // throws when nothing has been saved for this position yet
                    drawbitmaplist.get(postion);
                    // An existing index is overwritten and a missing one is appended. For example,
                    // saving page 0 and then page 1 gives [p0, p1], and saving page 0 again
                    // replaces index 0. If page 1 is saved first into an empty list, get(1) throws
                    // and the entry lands at index 0.
                    drawbitmaplist.set(postion, oesStudentSubmission);

                } catch (IndexOutOfBoundsException e) {
                    drawbitmaplist.add(oesStudentSubmission);
                }

                // The editor now shows the saved file as its source image.
                holder.binding.photoEditorView.getSource().setImageURI(Uri.fromFile((upload_file)));
                Toast.makeText(getActivity(), "file saved succesfull", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                Constant.hideProgressDialog();
                Toast.makeText(getActivity(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * With a single page, submitting saves that page first and then uploads it. With several
     * pages, nothing is saved here: the upload goes ahead only if the number of saved entries
     * equals the number of pages.
     */
    private void save(CustomBitmapAdapter.MyViewHolder holder) {
        if (bitmaplist.size() == 1) {
            File file = Constant.getFile(getActivity(), System.currentTimeMillis() + ".png");
            holder.mPhotoEditor.saveAsFile(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
                @Override
                public void onSuccess(@NonNull String imagePath) {
                    upload_file = new File(imagePath);
                    // The list is cleared so a single-page submission holds only this latest save,
                    // even after repeated submits.
                    drawbitmaplist.clear();
                    OesStudentSubmission oesStudentSubmission = new OesStudentSubmission();
                    oesStudentSubmission.setFile(upload_file);
                    oesStudentSubmission.setBytes(CameraUtils.getFileDataFromPath(getActivity(), upload_file.getPath()));
                    drawbitmaplist.add(oesStudentSubmission);
                    holder.binding.photoEditorView.getSource().setImageURI(Uri.fromFile((upload_file)));
                    // On the upload path the progress dialog stays open and is closed in
                    // uploadFileNetwork's result or error callback. Without a connection it is
                    // closed here instead.
                    if (NetworkCheck.isInternetAvailable(getActivity())) {
                        try {
                            uploadFileNetwork();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        Constant.hideProgressDialog();
                        Toast.makeText(getActivity(), "please check the internet connection", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Exception exception) {
                    Constant.hideProgressDialog();
                    Toast.makeText(getActivity(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Only counts are compared, not which pages were saved. For example, with 3 pages and
            // 2 saves the user is told to save, and the message ends with 2.
            if (drawbitmaplist.size() == bitmaplist.size()) {
                if (NetworkCheck.isInternetAvailable(getActivity())) {
                    try {
                        uploadFileNetwork();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Constant.hideProgressDialog();
                    Toast.makeText(getActivity(), "please check the internet connection", Toast.LENGTH_SHORT).show();
                }
            } else {
                Constant.hideProgressDialog();
                Toast.makeText(getActivity(), "please save the all files in tool after editing " + drawbitmaplist.size(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 1001 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                int readExternalStorageResults = grantResults[0];
            }
        }
    }

    /**
     * subscribeOn(io) makes the Observable's blocking wait on the future run off the main thread.
     * observeOn(main) delivers the result to the main thread, where the dialog and alert are
     * shown. Adding the subscription to the container lets onDestroyView stop delivery.
     */
    private void uploadFileNetwork() throws Exception {
        disposable.add(uploadFile(upload_file, online_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                            Constant.hideProgressDialog();
                            String resultResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                            Constant.AlertDialogMoveFragment(getActivity(),"Uploaded Successfully","Home Work File");
                        }, error -> {
                            Constant.hideProgressDialog();
                            // A Volley failure reaches here as the exception thrown by the future,
                            // and its cause is the VolleyError that printErrorMessage expects.
                            VolleyError volleyError = (VolleyError) error.getCause();
                            Constant.printErrorMessage(volleyError, getActivity());
                            Log.d("Error", "onErrorResponse: ERROR - " + error);
                        }
                ));
    }

    /**
     * Builds the Volley multipart request with the RequestFuture as both its success and error
     * listener, then adds it to a new request queue made for this call. The returned Observable
     * emits the single NetworkResponse once the future completes.
     */
    private Observable<NetworkResponse> uploadFile(File file, int oes_tool_id) throws ExecutionException, InterruptedException {
        String url = "https://api.example/qbox/academic/homework/?";
        // The bearer token comes from the "token" entry in default shared preferences.
        final String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("token", "");
        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();
        RetryPolicy retryPolicy;
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(url, null, future, future) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }


            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The id comes from the online_id set in newInstance.
                params.put("online_class_id", oes_tool_id + "");
                return params;
            }

            @Override
            public Map<String, List<DataPart>> getByteDataList() throws AuthFailureError {
                List<DataPart> files = new ArrayList<>();

                // Each saved entry with a file becomes one part under the "files" key, named after
                // the file, with its stored bytes and a MIME type taken from the file name.
                // Entries without a file are skipped.
                for (OesStudentSubmission oesStudentSubmission : drawbitmaplist) {
                    if (oesStudentSubmission.getFile() != null)
                        files.add(new DataPart(oesStudentSubmission.getFile().getName(), oesStudentSubmission.getBytes(), Constant.getMimeType(oesStudentSubmission.getFile().getName())));
                }

                Map<String, List<DataPart>> params = new HashMap<>();
                params.put("files", files);
                return params;
            }

        };
        // Sets the socket timeout to 600000 ms, which is 10 minutes per attempt, with Volley's
        // default retry count and backoff multiplier.
        retryPolicy = new DefaultRetryPolicy(600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        volleyMultipartRequest.setRetryPolicy(retryPolicy);
        Volley.newRequestQueue(getActivity()).add(volleyMultipartRequest);
        // fromFuture waits on the future on the io scheduler and then emits its response or error.
        return Observable.fromFuture(future, 600000L, TimeUnit.SECONDS, Schedulers.io());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing ends the upload subscription, so no result or error callback touches the views
        // after they are gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
