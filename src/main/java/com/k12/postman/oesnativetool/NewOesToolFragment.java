/*
 * Lets the student draw on one or more page images in a horizontal ViewPager2 and then upload the
 * edited pages as homework for an online class. newInstance passes in the pages and the class id,
 * and the retained instance keeps them. init wires up a CustomBitmapAdapter, whose callbacks ask
 * to toggle swiping, save one page, or submit. A save writes the edited page to a PNG and records
 * it in drawbitmaplist. A submit needs every page saved first, except that a single page is saved
 * by the submit itself. uploadFileNetwork then sends all saved files in one multipart Volley
 * request, wrapped as an RxJava Observable.
 */
package com.k12.postman.oesnativetool;

import android.Manifest;
import android.Manifest.permission;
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

public class NewOesToolFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    FragmentNewOesToolBinding binding;

    /**
     * Each instance's own pages and class, not Bundle arguments. The instance is retained across a
     * rotation; after the process was killed they are gone.
     */
    ArrayList<Bitmap> bitmaplist;

    /**
     * Sent as the "online_class_id" form field of the upload.
     */
    int online_id;

    /**
     * Filled by savefile, which replaces the entry at the page's position if one exists and
     * otherwise appends, and by save for a single page. save compares its size with bitmaplist's
     * before submitting.
     */
    ArrayList<OesStudentSubmission> drawbitmaplist;

    /**
     * The PNG most recently written by savefile or save; uploadFileNetwork passes it to
     * uploadFile.
     */
    File upload_file;

    /**
     * Created in init and disposed in onDestroyView, so an upload result that arrives after the
     * view is gone is not delivered to its callbacks.
     */
    CompositeDisposable disposable;

    public NewOesToolFragment() {
        // Required empty public constructor
    }

    /**
     * list and onlineId go into the fragment's fields; only param1 is in the arguments Bundle.
     */
    public static NewOesToolFragment newInstance(String param1, ArrayList<Bitmap> list,int onlineId) {
        NewOesToolFragment fragment = new NewOesToolFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.bitmaplist = list;
        fragment.online_id = onlineId;
        fragment.setRetainInstance(true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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
     * Runs on every view creation. It makes a new CompositeDisposable and an empty drawbitmaplist,
     * so pages saved in an earlier view are dropped and must be saved again after a rotation.
     */
    private void init() {
        disposable = new CompositeDisposable();
        drawbitmaplist = new ArrayList<>();
        CustomBitmapAdapter.OnItemClickListener onItemClickListener = new CustomBitmapAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomBitmapAdapter.MyViewHolder holder, String type, boolean value, int postion) {
                // value comes straight from the adapter and turns swiping between pages off or on.
                if (type.equalsIgnoreCase("scroll")) {
                    binding.rvBitmapList.setUserInputEnabled(value);
                } else if (type.equalsIgnoreCase("save")) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (getActivity().checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                    new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE}, 1001);
                        } else {
                            Constant.showProgressDialog(getActivity(), "Please wait");
                            savefile(holder, postion);
                        }
                    } else {
                        Constant.showProgressDialog(getActivity(), "Please wait");
                        savefile(holder, postion);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (getActivity().checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                    new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE}, 1001);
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
        CustomBitmapAdapter adapter = new CustomBitmapAdapter(getActivity(), bitmaplist, onItemClickListener);
        binding.rvBitmapList.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.rvBitmapList.setAdapter(adapter);
        binding.rvBitmapList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With more than one page, each page change reminds the user to save, because save
                // refuses to submit until every page has an entry.
                if (bitmaplist.size() > 1) {
                    Toast.makeText(getActivity(), "Note: please save the file after editing image", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        binding.llMain.setBackgroundColor(getResources().getColor( android.R.color.white ));
    }


    /**
     * Writes the edited page to a new PNG named from System.currentTimeMillis(). On success it
     * hides the progress dialog, builds a submission holding the file and its bytes, stores it for
     * this page and shows the saved file in the editor.
     */
    private void savefile(CustomBitmapAdapter.MyViewHolder holder, int postion) {
        File file = Constant.getFile(getActivity(), System.currentTimeMillis() + ".png");
        holder.mPhotoEditor.saveAsFile(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(@NonNull String imagePath) {
                Constant.hideProgressDialog();
                upload_file = new File(imagePath);
                OesStudentSubmission submission = new OesStudentSubmission();
                submission.setFile(upload_file);
                submission.setBytes(CameraUtils.getFileDataFromPath(getActivity(),
                        upload_file.getPath()));
                // The get exists only to throw for a position not filled yet, in which case the
                // submission is appended. For example, with one entry, saving page 0 replaces it,
                // while saving page 1 makes get(1) throw, so add puts it at index 1.
                try {
                    OesStudentSubmission oesSubmission = drawbitmaplist.get(postion);
                    drawbitmaplist.set(postion, submission);
                } catch (IndexOutOfBoundsException exception) {
                    drawbitmaplist.add(submission);
                }
                // Shows the saved PNG as the editor's source image, so the view now displays the
                // file that will be uploaded.
                holder.binding.photoEditorView.getSource().setImageURI(Uri.fromFile(upload_file));
                Toast.makeText(getActivity(), "file saved succesfull", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                Toast.makeText(getActivity(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submit path. With a single page, it saves that page first and then uploads. With several
     * pages, it uploads only when drawbitmaplist has as many entries as there are pages. For
     * example, with 3 pages and 2 saved it hides the dialog and the toast reports 2.
     */
    private void save(CustomBitmapAdapter.MyViewHolder holder) {
        if (bitmaplist.size() == 1) {
            File file = Constant.getFile(getActivity(), System.currentTimeMillis() + ".png");
            holder.mPhotoEditor.saveAsFile(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
                @Override
                public void onSuccess(@NonNull String imagePath) {
                    upload_file = new File(imagePath);
                    // Cleared first so repeated submits of a single page leave exactly one
                    // submission in the list.
                    drawbitmaplist.clear();
                    OesStudentSubmission submission = new OesStudentSubmission();
                    submission.setFile(upload_file);
                    submission.setBytes(CameraUtils.getFileDataFromPath(getActivity(),
                            upload_file.getPath()));
                    drawbitmaplist.add(submission);
                    holder.binding.photoEditorView.getSource().setImageURI(Uri.fromFile(upload_file));
                    // Uploads only when NetworkCheck reports a connection. Otherwise it hides the
                    // dialog that the click handler opened and tells the user.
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
                }

                @Override
                public void onFailure(@NonNull Exception exception) {
                    Toast.makeText(getActivity(), exception.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1001) {
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                int resultSTorage = grantResults[0];
            }
        }
    }

    /**
     * Runs the upload on the io scheduler and delivers the result on the main thread. Both the
     * success and error callbacks hide the progress dialog. Adding the subscription to disposable
     * ties its delivery to the view's lifetime.
     */
    private void uploadFileNetwork() throws Exception {
        disposable.add(
                uploadFile(upload_file,online_id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> {
                            Constant.hideProgressDialog();
                            // Decodes the body with the charset named in the response headers,
                            // falling back to Volley's default when none is given.
                            String resultResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    Constant.AlertDialogMoveFragment(getActivity(), "Uploaded Successfully", "Home Work File");
                        },
                        throwable -> {
                            Constant.hideProgressDialog();
                            // fromFuture reports a failed request as an ExecutionException whose
                            // cause is the VolleyError handed to the future, hence getCause().
                            Constant.printErrorMessage((VolleyError) throwable.getCause(), getActivity());
                            Log.d("Error", "onErrorResponse: ERROR - " + throwable);
                        })
        );
    }

    /**
     * Builds the multipart request. It carries a Bearer token header, the class id as a form field
     * and every saved submission file. The RequestFuture is both its response and error listener,
     * so the future completes with the NetworkResponse or fails with the VolleyError.
     */
    private Observable<NetworkResponse> uploadFile(File selectedImageBitmap,int id) throws ExecutionException, InterruptedException {
        // Read when the upload starts; a missing "token" preference gives an empty string, so the
        // header becomes "Bearer " with nothing after it.
        String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("token", "");
        RequestFuture<NetworkResponse> future = RequestFuture.newFuture();
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest("https://api.example/qbox/academic/homework/?", null, future, future) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // For example, an id of 42 is sent as the string "42".
                params.put("online_class_id", ""+id);
                return params;
            }

            // every saved submission file goes under the "files" part
            @Override
            public Map<String, List<DataPart>> getByteDataList() throws AuthFailureError {
                Map<String, List<DataPart>> data = new HashMap<>();
                List<DataPart> dataPartList = new ArrayList<>();
                for (OesStudentSubmission submission : drawbitmaplist) {
                    if (submission.getFile() != null) {
                        dataPartList.add(new DataPart(submission.getFile().getName(), submission.getBytes(), Constant.getMimeType(submission.getFile().getName())));
                    }
                }
                data.put("files", dataPartList);
                return data;
            }
        };
        // 600 * 1000 ms allows 10 minutes per attempt, with Volley's default retry count and
        // backoff multiplier.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(600 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //adding the request to volley
        Volley.newRequestQueue(getActivity()).add(multipartRequest);
        // The request is already queued. fromFuture only blocks an io thread until the future
        // completes or the wait elapses, so subscribing does not send the request again.
        return Observable.fromFuture(future, 600000L, TimeUnit.SECONDS, Schedulers.io());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // disposable is null when init never ran because there were no pages, hence the null
        // check.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
