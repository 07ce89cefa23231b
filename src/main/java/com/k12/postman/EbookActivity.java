/*
 * Shows a paged list of general e-books for the signed-in student, filtered by a subject picked
 * from a spinner, inside a navigation drawer that also lets a parent switch between linked student
 * accounts. On creation it reads branch, grade and token from default preferences, loads the
 * subject list with a bearer-token request, and each spinner selection resets to page 1 and
 * fetches book pages that accumulate in one list as the user scrolls. Tapping a book checks
 * storage permission and then a local Room table: a saved copy opens straight in PDFViewActivity,
 * otherwise a bottom sheet offers online viewing or a download. Downloads are fetched through
 * Volley, written to a file, opened, and recorded in Room. Picking another account rewrites the
 * stored profile preferences and opens NewDailyDiaryActivity.
 */
package com.k12.postman;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.k12.postman.BlogsNewUI.WriteBlogActivity;
import com.k12.postman.adapter.EbookAdapter;
import com.k12.postman.adapter.SubjectDetailAdapter;
import com.k12.postman.databaseHandlerPackage.RoomEbookModel;
import com.k12.postman.databaseHandlerPackage.StudentDatabase;
import com.k12.postman.databinding.ActivityEbookPageBinding;
import com.k12.postman.databinding.AppBarEbookPageBinding;
import com.k12.postman.databinding.ContentEbookPageBinding;
import com.k12.postman.databinding.NavHeaderProfileBinding;
import com.k12.postman.model.EbookData;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.SubjectDetail;
import com.k12.postman.model.subjects;
import com.k12.postman.offlinestorage.EbookViewPDFBottomSheetFragment;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.InputStreamVolleyRequest;
import com.k12.postman.utils.PaginationScrollListener;
import com.k12.postman.utils.UnsubscribeFromTopic;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EbookActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, EbookViewPDFBottomSheetFragment.ViewPDFItemClickListener {

    /**
     * Room database handle used by getCount, getSingleData and insertroomdb; onDestroy tears down
     * the shared instance.
     */
    StudentDatabase databaseClient;

    ActivityEbookPageBinding binding;
    AppBarEbookPageBinding appBarEbookPageBinding;
    ContentEbookPageBinding contentEbookPageBinding;
    private NavHeaderProfileBinding navHeaderBinding;
    private View header;
    /**
     * Editor on default preferences, first assigned in getData and replaced in storeInLocal;
     * loadSelectedAccount writes the chosen ERP code through it, so getData must have run before
     * an account is switched.
     */
    private SharedPreferences.Editor pref;
    /**
     * Used as both the extra key and the extra value passed to PDFViewActivity by
     * openPdfViewActivity and filepath.
     */
    String DISABLE_DOWNLOAD = "disable_Download";
    /**
     * Folder name appended to the external storage root by getAppDirectory.
     */
    private final static String APP_FOLDER = "Parent Portal";


    /**
     * Linked student accounts deserialized by getData; positions in this list decide which photos
     * the header shows and which account a tap selects.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    /**
     * Starts as the stored TOTAL_ACCOUNT_PREF_KEY count in getData, then setUpNavHeader overwrites
     * it with the number of accounts actually parsed.
     */
    int totalNoOFAccount = 0;


    /**
     * True while the account drop-down is expanded; showDynamicList sets it, hideDynamicList
     * clears it, and the header click handlers read it to toggle between the two.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * Read from preferences in widgetInitialize and pasted into every page query, so
     * widgetInitialize has to run before getEbookData.
     */
    private String branchId;
    private String gradeId;
    /**
     * Bearer token read in onCreate and sent as the Authorization header by both JSON requests.
     */
    private String token = "";
    private String TAG = "EbookActivity";

    /**
     * Subject chosen in the spinner; its id becomes subject_id in each page query, so getEbookData
     * runs only after a selection.
     */
    private SubjectDetail selectedSubject;
    /**
     * Filled once from the subject response and handed to the spinner adapter.
     */
    private ArrayList<SubjectDetail> subjectDetails = new ArrayList<>();
    /**
     * All books loaded so far for the current subject; cleared when the subject changes, appended
     * by every page response, and passed whole to each new EbookAdapter.
     */
    private ArrayList<EbookData> ebookDataList = new ArrayList<>();
    private String ebookSubjectsUrl = "https://erp.school-portal.example/qbox/academic/ebook_subjects/?ebook_type=General";
    /**
     * Ends with "?" so getEbookData can append its query parameters directly.
     */
    private String ebookDataUrl = "https://erp.school-portal.example/qbox/academic/ebook/?";


    /**
     * Holds the Room subscriptions so onDestroy can dispose them together.
     */
    CompositeDisposable disposable;
    /**
     * User id from preferences; together with the book id and the type "ebook" it keys the
     * saved-file records.
     */
    String userid;


    //pagination
    private boolean isLoading = false;
    /**
     * Set when a page returns fewer than the 10 items requested as page_size, e.g. 7 items means
     * no further page; a final page of exactly 10 leaves it false, so one more request follows and
     * returns an empty array. isLoading, just above, stays true from scheduling a page until its
     * response or error.
     */
    private boolean isLastPage = false;

    /**
     * Fixed value reported to the scroll listener through getTotalPageCount; no response changes
     * it.
     */
    private int TOTAL_PAGES = 10;
    /**
     * One-based page number sent as page_no; set back to 1 on a subject change and raised by one
     * in loadMoreItems.
     */
    private int currentPage = 1;


    /**
     * Replaced by a new adapter on every setAdapter call.
     */
    private EbookAdapter ebookAdapter = null;
    /**
     * Bottom sheet opened by openViewPdfBottomSheetFragment; onItemClick dismisses it, so that
     * method must have run before a choice arrives.
     */
    EbookViewPDFBottomSheetFragment dialogFragment;

    /**
     * Book tap handler built in onCreate and passed to every EbookAdapter that setAdapter creates.
     */
    private EbookAdapter.OnClickListener onClickListener = null;

    /**
     * Book tapped last; getCount, getSingleData, onItemClick, checkSize and the download all read
     * it.
     */
    private EbookData item;

    /**
     * Both storage permissions are requested together under request code 1001.
     */
    String[] permissions = new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The root binding is inflated first; the app bar and content bindings are taken from it
        // as nested bindings before any view is touched.
        super.onCreate(savedInstanceState);

        binding = ActivityEbookPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appBarEbookPageBinding = binding.appBarEbookPage;
        contentEbookPageBinding = appBarEbookPageBinding.contentEbookPage;

        // Must come before getData, which needs header and navHeaderBinding, and before
        // getSubjectDetails, since branchId and gradeId are loaded here.
        widgetInitialize();

        // Only a parent role loads the linked accounts; the value is lower-cased first, so
        // "Parent" matches too, while a missing value gives "" and skips it.
        String roleTXT = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getString("Role", "");
        if (roleTXT.toLowerCase().equals("parent")) {
            getData();
        }


        // Queues the subject request; the spinner and the first page of books follow from its
        // response.
        getSubjectDetails();

        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        // Stores the tapped book, then on API 23 and above requests storage permissions when write
        // access is not yet granted; getCount runs only when access is already granted or the
        // device is below API 23.
        onClickListener = (item, position) -> {
            this.item = item;

            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1001);
                } else {
                    getCount();
                }
            } else {
                getCount();
            }


        };


    }

    /**
     * Shows the online/offline choice; the picked option comes back through onItemClick.
     */
    private void openViewPdfBottomSheetFragment() {
        dialogFragment = new EbookViewPDFBottomSheetFragment();
        dialogFragment.show(getSupportFragmentManager(), "EbookViewPDFBottomSheet");
    }

    /**
     * Fetches the subject list, turns each entry of "subject_details" into a SubjectDetail with
     * Gson, appends it to subjectDetails and builds the spinner. A missing "subject_details" key
     * raises JSONException, which is only printed, leaving the spinner without an adapter.
     */
    private void getSubjectDetails() {
        Log.d(TAG, ebookSubjectsUrl);

        contentEbookPageBinding.progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ebookSubjectsUrl, null, response -> {
            Log.d(TAG, response.toString());
            // The progress bar is hidden in both the success and error paths so it never stays on
            // after a reply.
            contentEbookPageBinding.progressBar.setVisibility(View.GONE);
            try {
                JSONArray jsonArray = response.getJSONArray("subject_details");
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SubjectDetail subjectDetail = gson.fromJson(jsonObject.toString(), SubjectDetail.class);
                    subjectDetails.add(subjectDetail);
                }

                setSubjectAdapter(subjectDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            Log.e(TAG, error.toString());
            contentEbookPageBinding.progressBar.setVisibility(View.GONE);
            printErrorMessage(error);
        }) {
            // Each request sends "Bearer " plus the token read from preferences as its
            // Authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // A new request queue is created per call; add returns the request, on which a 60-second
        // timeout with one retry is then set.
        Volley.newRequestQueue(this)
                .add(jsonObjectRequest)
                .setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }


    /**
     * With at least one subject the spinner gets an adapter whose selection drives the book list;
     * with none, the chooser and list are hidden and only the "no books" text is shown.
     */
    private void setSubjectAdapter(ArrayList<SubjectDetail> subjectDetails) {
        if (subjectDetails.size() > 0) {
            SubjectDetailAdapter subjectDetailAdapter = new SubjectDetailAdapter(getApplicationContext(), 0, subjectDetails);
            subjectDetailAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            contentEbookPageBinding.spinner.setAdapter(subjectDetailAdapter);
            contentEbookPageBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Clearing first keeps books of the previous subject out of the list, and
                    // resetting currentPage starts the new subject at page 1.
                    ebookDataList.clear();
                    selectedSubject = subjectDetailAdapter.getItem(i);
                    currentPage = 1;
                    getEbookData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // Shown when the spinner reports that no subject is selected.
                    Toast.makeText(getApplicationContext(), "Please select the Type", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            contentEbookPageBinding.textViewChooseSubject.setVisibility(View.GONE);
            contentEbookPageBinding.cardViewSpinner.setVisibility(View.GONE);
            contentEbookPageBinding.recyclerview.setVisibility(View.GONE);
            contentEbookPageBinding.tvNoBooks.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the page query from the current state: for page 2, branch "24", grade "7" and subject
     * 3 it appends page_size=10&page_no=2&branch_id=24&grade_id=7&subject_id=3&ebook_type=General.
     * Needs selectedSubject to be set.
     */
    private void getEbookData() {
        contentEbookPageBinding.progressBar.setVisibility(View.VISIBLE);
        String ebookData = ebookDataUrl + "page_size=10&page_no=" + currentPage + "&branch_id=" + branchId + "&grade_id=" + gradeId + "&subject_id=" + selectedSubject.getId() + "&ebook_type=General";
        Log.d(TAG, ebookData);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ebookData, null, response -> {
            Log.d(TAG, response.toString());
            contentEbookPageBinding.progressBar.setVisibility(View.GONE);
            // isLoading is cleared before parsing, so a parse failure still lets scrolling request
            // again.
            isLoading = false;
            try {
                JSONArray jsonArray = response.getJSONArray("data");
                isLastPage = jsonArray.length() < 10;
                Log.d(TAG, "getJSONVOlleyRequest: " + response.toString());

                // Each entry is parsed inside its own try, so one malformed book is logged and
                // skipped without losing the rest of the page.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Gson gson = new Gson();
                        EbookData data = gson.fromJson(jsonObject.toString(), EbookData.class);
                        ebookDataList.add(data);
                    } catch (Exception ex) {
                        Log.d(TAG, "Error" + ex.toString());
                    }

                }

                // The whole accumulated list is passed, so the rebuilt adapter shows every page
                // loaded so far.
                setAdapter(ebookDataList);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            Log.e(TAG, error.toString());
            contentEbookPageBinding.progressBar.setVisibility(View.GONE);
            // Clearing isLoading on error lets the scroll listener trigger loadMoreItems again.
            isLoading = false;
            printErrorMessage(error);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Volley.newRequestQueue(this)
                .add(jsonObjectRequest)
                .setRetryPolicy(new DefaultRetryPolicy(60000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    /**
     * Builds a new adapter, vertical layout manager and item animator around the accumulated list
     * and attaches paging callbacks that read the fields above.
     */
    private void setAdapter(ArrayList<EbookData> ebookDataList) {
        // An empty list swaps the list for the "no books" text and keeps the chooser visible.
        if (ebookDataList.size() > 0) {
            contentEbookPageBinding.recyclerview.setVisibility(View.VISIBLE);
            contentEbookPageBinding.tvNoBooks.setVisibility(View.GONE);
            ebookAdapter = new EbookAdapter(EbookActivity.this, ebookDataList, onClickListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            contentEbookPageBinding.recyclerview.setLayoutManager(linearLayoutManager);
            contentEbookPageBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
            contentEbookPageBinding.recyclerview.setAdapter(ebookAdapter);

            // The overrides give the scroll listener its paging state: isLoading and isLastPage
            // come from the fields, and the page total is the fixed TOTAL_PAGES.
            contentEbookPageBinding.recyclerview.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    // Set at once so isLoading reports true during the two-second delay before the
                    // next request.
                    isLoading = true;
                    //load the next page as the user scrolls
                    currentPage += 1;
                    // The Handler posts to the main thread; after 2000 ms the next page is
                    // requested, and notifyDataSetChanged runs as soon as the request is queued,
                    // before its response arrives.
                    new Handler().postDelayed(() -> {
                        getEbookData();
                        ebookAdapter.notifyDataSetChanged();
                    }, 2000);
                }

                @Override
                public int getTotalPageCount() {
                    return TOTAL_PAGES;
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });

        } else {
            contentEbookPageBinding.textViewChooseSubject.setVisibility(View.VISIBLE);
            contentEbookPageBinding.cardViewSpinner.setVisibility(View.VISIBLE);
            contentEbookPageBinding.recyclerview.setVisibility(View.GONE);
            contentEbookPageBinding.tvNoBooks.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the viewer from the text after the last dot of the file URL: "…/book.pdf" gives
     * "pdf" and opens PDFViewActivity with a "url" extra, while "…/notes.docx" goes to an external
     * ACTION_VIEW. The check is case-sensitive, so "PDF" takes the external path.
     */
    private void openPdfViewActivity(EbookData ebookData) {

        String filename = ebookData.getEbookFileType();
        File mfile = new File(filename);
        // The extension taken here from the File name is used only in the "no app" dialog text.
        String extention = getFileExtension(mfile);
        String[] name = ebookData.getEbookFileType().split("\\.");
        String validation = name[name.length - 1];
        if (validation.equals("pdf")) {

            Intent pdf = new Intent(EbookActivity.this, PDFViewActivity.class);
            pdf.putExtra("url", ebookData.getEbookFileType());
            pdf.putExtra("activity", this.getClass().getSimpleName());
            Log.e("ActivityName", this.getClass().getSimpleName());
            pdf.putExtra(DISABLE_DOWNLOAD, "disable_Download");
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in a new task if one is needed.
            pdf.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(pdf);
        } else {
            //Open the file with an external viewer
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                final Uri uri;
                // Both branches parse the same URL; on API 24 and above a read-grant flag is also
                // added to the intent.
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = Uri.parse(ebookData.getEbookFileType());
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.parse(ebookData.getEbookFileType());
                }
                String mimeType = null;
                MimeTypeMap myMime = MimeTypeMap.getSingleton();
                if (myMime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))) {
                    mimeType = myMime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
                } else {
                    mimeType = "*/*";
                }

                intent.setDataAndType(uri, mimeType);
                // Checks for a matching activity before starting; if none resolves, the install
                // dialog is shown, and ActivityNotFoundException from startActivity leads to the
                // same dialog.
                if (isIntentAvailable(intent)) {
                    Log.d(TAG, "onClick: available inini");
                    startActivity(intent);
                } else {
                    Log.d(TAG, "onClick: not inini");
                    showDialogToInstallApp(extention);
                }

            } catch (ActivityNotFoundException activityNotFoundException) {
                Log.e(TAG, "onClick: ", activityNotFoundException);
                showDialogToInstallApp(extention);
            }
        }

    }

    /**
     * The argument is a bare extension, e.g. "docx" gives "No app available to open .docx file";
     * above KitKat the custom dialog style is used, otherwise theme 0 leaves the builder's
     * default.
     */
    private void showDialogToInstallApp(String pdf) {
        int theme = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? R.style.MyAlertDialogStyle : 0;
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, theme);
        alertDialogBuilder.setTitle("No App available")
                .setMessage("No app available to open ." + pdf + " file")
                .setPositiveButton("OK", (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY, the same filter
     * startActivity applies for implicit intents.
     */
    private boolean isIntentAvailable(Intent intent) {
        final PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Returns the text after the last dot: "a.b.pdf" gives "pdf"; with no dot lastIndexOf is -1,
     * so the whole name comes back.
     */
    private String getFileExtension(File file) {
        String name = file.getName();
        return name.substring(name.lastIndexOf(".") + 1);
    }

    /**
     * This method is used to get directory of app, if not present it will create path to directory.
     *
     * @return File Object of directory path
     */
    private File getAppDirectory() {

        // mkdirs also returns false when the folder already exists, so the log line appears then
        // too; the path is returned either way.
        final File appFolderPath = new File(Environment.getExternalStorageDirectory() + File.separator + APP_FOLDER);

        Log.d(TAG, "getAppDirectory: current path " + appFolderPath.getAbsolutePath());

        if (!appFolderPath.mkdirs()) {
            Log.e(TAG, "Directory not created");
        }

        return appFolderPath;
    }

    /**
     * Picks a toast text from the Volley error subclass, checking the branches in order; an error
     * of any other type shows no toast.
     */
    private void printErrorMessage(VolleyError error) {
        String message = null;
        if (error instanceof NetworkError) {
            message = "Network error...Please check your connection!";
        } else if (error instanceof ServerError) {
            message = "The server could not be found. Please try again after some time!!";
        } else if (error instanceof AuthFailureError) {
            message = "Authorization Failed...Please check your connection!";
        } else if (error instanceof ParseError) {
            message = "Parsing error! Please try again after some time!!";
        } else if (error instanceof NoConnectionError) {
            message = "No Connection error...Please check your connection!";
        } else if (error instanceof TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection.";
        }
        if (message != null)
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the stored account count, then parses "accounts1" to "accountsN" from the "Students"
     * preferences into list; a missing key yields "N/A", and any parse failure ends the loop and
     * keeps the accounts already read.
     */
    private void getData() {

        // Kept in the field so loadSelectedAccount can later save the chosen ERP code.
        pref = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).edit();
        totalNoOFAccount = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getInt("TOTAL_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "getData: before " + list.size());
        SharedPreferences Student1 = getApplicationContext().getSharedPreferences("Students", 0);
        try {
            for (int i = 0; i < totalNoOFAccount; i++) {
                list.add(new Gson().fromJson(Student1.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
            }
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }

        Log.d(TAG, "getData: after " + list.size());
        Log.d(TAG, "getData: " + (list.isEmpty() ? null : list.get(0)));
        // setUpNavHeader indexes list and parses ERP codes as numbers, so its failures are caught
        // and logged here instead of stopping onCreate.
        try {
            setUpNavHeader();
        } catch (Exception e) {
            Log.e(TAG, "getData: ", e);
        }


    }

    /**
     * Picks which other accounts appear as small photos beside the header, using the account count
     * and the stored SELECTED_ACCOUNT_PREF_KEY (0 when none is stored); with zero or one account
     * nothing is set. ERP codes must be numeric strings for Long.parseLong.
     */
    private void setUpNavHeader() {

        totalNoOFAccount = list.size();

        long selectedERP = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedERP);
        if (totalNoOFAccount <= 3) {
            // Two accounts show the one not selected: with ERP codes 111 and 222, a stored 111
            // gives index 1 and a stored 222 gives index 0; a stored 0 also differs from entry 0's
            // code, so it gives index 0.
            if (totalNoOFAccount == 2) {

                navHeaderBinding.secondaryFirstImageView.setVisibility(View.VISIBLE);
                int index = 1;
                if (selectedERP != Long.parseLong(list.get(0).getErp())) {
                    index = 0;
                }
                Log.d(TAG, "setUpNavHeader: next index " + index);
                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedERP);

                Log.d(TAG, "setUpNavHeader: " + list.get(index).getStudentPhoto());
                Glide.with(getBaseContext())
                        .load(list.get(index).getStudentPhoto())
                        .into(navHeaderBinding.secondaryFirstImageView);

                // Tapping the account row toggles the drop-down; the arrow turns 180 degrees when
                // open and back to 0 when closed.
                ConstraintLayout layout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                layout.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                // The index is copied into an effectively final local so the lambda can capture
                // it.
                int finalIndex = index;
                navHeaderBinding.secondaryFirstImageView.setOnClickListener(view -> {
                    // Tapping the small photo switches to that account through
                    // loadSelectedAccount.
                    loadSelectedAccount(Long.parseLong(list.get(finalIndex).getErp()), finalIndex);
                });

            } else if (totalNoOFAccount == 3) {

                navHeaderBinding.secondaryFirstImageView.setVisibility(View.VISIBLE);
                navHeaderBinding.secondarySecondImageView.setVisibility(View.VISIBLE);


                // With three accounts, selectedERP is compared against the ERP codes of entries 0
                // and 1. 0 (nothing stored) or entry 0's shows entries 1 and 2, entry 1's shows
                // entries 0 and 2, and any other value shows entries 0 and 1.
                long firstERP = Long.parseLong(list.get(0).getErp());
                long secondERP = Long.parseLong(list.get(1).getErp());
                // With ERP codes 111, 222 and 333: a stored 222 gives indexes 0 and 2, a stored
                // 333 gives 0 and 1, and 0 or 111 gives 1 and 2; these match the photos chosen
                // below, so each tap selects the account pictured.
                int firstIndex = selectedERP == 0 || selectedERP == firstERP ? 1 : 0;
                int secondIndex = selectedERP == 0 || selectedERP == firstERP || selectedERP == secondERP ? 2 : 1;
                if (selectedERP == 0 || selectedERP == firstERP) {
                    Glide.with(getBaseContext())
                            .load(list.get(1).getStudentPhoto())
                            .into(navHeaderBinding.secondaryFirstImageView);

                    Glide.with(getBaseContext())
                            .load(list.get(2).getStudentPhoto())
                            .into(navHeaderBinding.secondarySecondImageView);

                } else if (selectedERP == secondERP) {
                    Glide.with(getBaseContext())
                            .load(list.get(0).getStudentPhoto())
                            .into(navHeaderBinding.secondaryFirstImageView);

                    Glide.with(getBaseContext())
                            .load(list.get(2).getStudentPhoto())
                            .into(navHeaderBinding.secondarySecondImageView);
                } else {
                    Glide.with(getBaseContext())
                            .load(list.get(0).getStudentPhoto())
                            .into(navHeaderBinding.secondaryFirstImageView);

                    Glide.with(getBaseContext())
                            .load(list.get(1).getStudentPhoto())
                            .into(navHeaderBinding.secondarySecondImageView);
                }

                ConstraintLayout layout = header.findViewById(R.id.account_layout);
                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                layout.setOnClickListener(view -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                navHeaderBinding.secondaryFirstImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex);
                });

                navHeaderBinding.secondarySecondImageView.setOnClickListener(view -> {
                    loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex);
                });

            }
        } else {

            // Beyond three accounts only one small photo is shown, next to a frame with a count of
            // the others.
            navHeaderBinding.secondaryFirstImageView.setVisibility(View.VISIBLE);
            navHeaderBinding.navHeaderExtraFrame.setVisibility(View.VISIBLE);

            int index = 0;
            // With more than three accounts, one small image is shown. It is entry 1 when
            // selectedERP is 0 or entry 0's ERP code and entry 0 otherwise, and the frame counts the rest.
            if (selectedERP == 0 || selectedERP == Long.parseLong(list.get(0).getErp())) {
                index = 1;
            }

            Glide.with(getBaseContext())
                    .load(list.get(index).getStudentPhoto())
                    .into(navHeaderBinding.secondaryFirstImageView);
            // Counts the accounts not shown as the main or small photo, e.g. 5 accounts give "+3".
            navHeaderBinding.navHeaderExtraText.setText("+" + (totalNoOFAccount - 2));

            ConstraintLayout layout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            layout.setOnClickListener(view -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);
                }
            });

            // The frame only opens the list; it does nothing when the list is already open.
            navHeaderBinding.navHeaderExtraFrame.setOnClickListener(view -> {
                if (!IS_LIST_OPEN) {
                    showDynamicList(totalNoOFAccount);
                }
            });
        }
    }

    /**
     * Hides the drawer's main menu group and fills account_list with one inflated row per account
     * showing ERP code, first name and photo. Rows are found with getChildAt(i), so the container
     * must start empty; hideDynamicList empties it after each use.
     */
    private void showDynamicList(int totalNoOFAccount) {
        IS_LIST_OPEN = true;
        if (binding.navView != null) {
            binding.navView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        }
        LinearLayout layout = header.findViewById(R.id.account_list);
        layout.setVisibility(View.VISIBLE);
        for (int i = 0; i < totalNoOFAccount; i++) {
            // Inflating with a null parent lets addView apply the container's default layout
            // params.
            layout.addView(getLayoutInflater()
                    .inflate(R.layout.layout_account_info, null));
            TextView textViewName, textViewERPCode;

            textViewERPCode = layout.getChildAt(i).findViewById(R.id.account_erp);
            textViewName = layout.getChildAt(i).findViewById(R.id.account_name);
            textViewERPCode.setText(list.get(i).getErp());
            textViewName.setText(list.get(i).getPersonalInfo().getFirstName());

            ImageView image = layout.getChildAt(i).findViewById(R.id.account_thumbnail);
            Glide.with(this)
                    .load(list.get(i).getStudentPhoto())
                    .into(image);


            int finalI = i;
            // A row tap closes the list, sets the small photos to the accounts other than the
            // chosen one, then switches to the chosen account.
            layout.getChildAt(i).setOnClickListener(view -> {
                //Call to change child
                hideDynamicList();
                // this.totalNoOFAccount is the field, since the parameter shadows it; with two
                // accounts 1 - finalI picks the other one, 0 giving 1 and 1 giving 0.
                if (this.totalNoOFAccount == 2) {
                    Glide.with(getBaseContext())
                            .load(list.get(1 - finalI).getStudentPhoto())
                            .into(navHeaderBinding.secondaryFirstImageView);
                } else if (this.totalNoOFAccount == 3) {
                    // With three accounts the two photos show the two entries other than the
                    // tapped one.
                    if (finalI == 1) {
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(navHeaderBinding.secondaryFirstImageView);

                        Glide.with(getBaseContext())
                                .load(list.get(2).getStudentPhoto())
                                .into(navHeaderBinding.secondarySecondImageView);
                    } else if (finalI == 2) {
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(navHeaderBinding.secondaryFirstImageView);

                        Glide.with(getBaseContext())
                                .load(list.get(1).getStudentPhoto())
                                .into(navHeaderBinding.secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext())
                                .load(list.get(1).getStudentPhoto())
                                .into(navHeaderBinding.secondaryFirstImageView);

                        Glide.with(getBaseContext())
                                .load(list.get(2).getStudentPhoto())
                                .into(navHeaderBinding.secondarySecondImageView);
                    }
                } else if (this.totalNoOFAccount > 3) {
                    // Beyond three accounts the single photo shows the entry after the tapped one,
                    // wrapping to entry 0: with 5 accounts, tapping entry 4 shows entry 0 and
                    // tapping entry 2 shows entry 3.
                    if (finalI == totalNoOFAccount - 1) {
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(navHeaderBinding.secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext())
                                .load(list.get(finalI + 1).getStudentPhoto())
                                .into(navHeaderBinding.secondaryFirstImageView);
                    }
                }
                loadSelectedAccount(Long.parseLong(list.get(finalI).getErp()), finalI);
            });
        }
    }

    /**
     * Saves the chosen ERP code, copies that account's fields into the default preferences,
     * redraws the header, then rewrites the stored accounts and opens NewDailyDiaryActivity;
     * webBased is the account's index in list.
     */
    private void loadSelectedAccount(long erp, int webBased) {
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", erp).apply();
        HashMap<String, String> hashMap = new HashMap<>();
        // storeInLocal replaces pref with a fresh editor, so the ERP code above is applied first.
        storeInLocal(list.get(webBased));
        setUpNavHeader();
        goToMainActivity(list, hashMap);
    }

    /**
     * Writes "length" and "accounts1" to "accountsN" as Gson JSON into "Students", the same keys
     * getData and widgetInitialize read back, then starts NewDailyDiaryActivity without clearing
     * this activity from the back stack.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> hashMap) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("Students", 0).edit();
        editor.putInt("length", list.size()).apply();
        for (int i = 0; i < list.size(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(new Gson().toJson(list.get(i)));
                hashMap.put("accounts" + (i + 1), jsonObject.toString());
                // commit writes each entry synchronously before the next one is serialized.
                editor.putString("accounts" + (i + 1), jsonObject.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        editor.apply();
        Intent intent = new Intent(EbookActivity.this, NewDailyDiaryActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1001 && grantResults.length > 0 && permissions[0].equals(WRITE_EXTERNAL_STORAGE)) {
            int FirstPremission = grantResults[0];
        }

    }

    /**
     * Copies the selected account into the default preferences under the keys the rest of this
     * activity reads (token, userid, gradeId, branchId, ERP Code and others); numeric ids are
     * stored as strings through "" + value, and Role is always set to "parent".
     */
    private void storeInLocal(ParentDashboardListitem neededData) {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", neededData.getPersonalInfo().getToken());
        String token = neededData.getPersonalInfo().getToken();
        Log.d(TAG, "onResponse: token Data" + (token != null ? " received" : " missing"));
        pref.putString("Name", neededData.getPersonalInfo().getFirstName());
        pref.putString("userid", "" + neededData.getPersonalInfo().getUserId());
        pref.putString("email", neededData.getPersonalInfo().getEmail());
        pref.putString("gradeId", "" + neededData.getGradeId());
        pref.putString("branchId", "" + neededData.getBranchId());
        pref.putString("secondname", neededData.getPersonalInfo().getSecondName());
        pref.putString("sectionId", "" + neededData.getSectionId());
        pref.putString("Grade", neededData.getGradeName());
        pref.putString("Section", neededData.getSectionName());
        pref.putString("Branch", neededData.getBranchName());
        pref.putString("SectionMapping", "" + neededData.getSectionMappingId());
        pref.putString("ERP Code", neededData.getErp());
        pref.putString("PhotoUrl", neededData.getStudentPhoto());
        pref.putString("fatherName", neededData.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", neededData.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", neededData.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", neededData.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", neededData.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", neededData.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", "" + neededData.getStudentId());
        Log.d(TAG, "postVolleyData: student id" + neededData.getStudentId());
        pref.putString("AcadSessionId", "" + neededData.getAcademicSessionId());
        Log.d(TAG, "onResponse: acad session id " + neededData.getAcademicSessionId());
        pref.putString("RoleId", "" + neededData.getPersonalInfo().getRoleId());
        Log.d(TAG, "onResponse: role id " + neededData.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", "" + neededData.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: student id " + neededData.getPersonalInfo().getUserId());

        Log.d(TAG, "onResponse: " + neededData.getStudentPhoto());

        // Each subject is serialized with Gson and read back as JSON; a failed conversion is
        // printed and that subject is left out.
        JSONArray jsonArray = new JSONArray();
        for (subjects subjectss : neededData.getSubjects()) {
            try {
                JSONObject jsonObject = new JSONObject(new Gson().toJson(subjectss));
                Log.d(TAG, "storeInLocal: " + jsonObject);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringBuilder subjectID = new StringBuilder();
        StringBuilder subjectNames = new StringBuilder();

        try {
            // subject_id and subject_name must be the names those JSON objects carry; a missing
            // key throws, ending the loop with the ids and names gathered so far.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --" + jsonObject.getString("subject_id"));
                // Builds comma lists with a trailing comma, e.g. ids 4 and 9 give "4,9," until the
                // trim below.
                subjectID.append(jsonObject.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subjectNames.append(jsonObject.getString("subject_name")).append(",");

            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        // The trailing comma is dropped only when something was appended, avoiding
        // deleteCharAt(-1) on an empty builder; ids 4 and 9 end as "4,9".
        if (subjectID.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- " + subjectID);
            subjectID.deleteCharAt(subjectID.length() - 1);
            if (subjectNames.length() > 0) subjectNames.deleteCharAt(subjectNames.length() - 1);
        }
        pref.putString("subjectId", String.valueOf(subjectID));
        pref.putString("subjectName", String.valueOf(subjectNames));

        // apply saves every value put above in one asynchronous write.
        pref.apply();

        SharedPreferences keN = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this);
        SharedPreferences.Editor edito = keN.edit();
        // A separate editor marks the user as logged in.
        edito.putBoolean("logged", true).apply();

    }

    /**
     * Clears the open flag, hides and empties account_list so the next showDynamicList rebuilds
     * rows from index 0, and brings the main menu group back.
     */
    private void hideDynamicList() {
        IS_LIST_OPEN = false;
        navHeaderBinding.accountList.setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        binding.navView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);
    }

    /**
     * Sets up the toolbar and drawer, opens the Room database, binds the drawer header, fills it
     * from preferences and reveals menu items that depend on branch, role and grade; also loads
     * branchId and gradeId for the book queries.
     */
    private void widgetInitialize() {

        setSupportActionBar(appBarEbookPageBinding.toolbar);
        // setBlogMenuTextColor also builds its own drawer toggle and sets this activity as the
        // navigation listener.
        setBlogMenuTextColor(appBarEbookPageBinding.toolbar);

        disposable = new CompositeDisposable();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, appBarEbookPageBinding.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        userid = PreferenceManager.getDefaultSharedPreferences(this).getString("userid", "");
        databaseClient = StudentDatabase.getDatabase(getApplicationContext());

        header = binding.navView.getHeaderView(0);
        navHeaderBinding = NavHeaderProfileBinding.bind(header);

        // decodeFile returns null when photo.jpg cannot be read, which leaves the header image
        // empty.
        Bitmap bitmap = BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath() + File.separator + "photo.jpg");
        navHeaderBinding.imageView.setImageBitmap(bitmap);

        String studentERP = PreferenceManager.getDefaultSharedPreferences(this).getString("ERP Code", "");
        String studentName = PreferenceManager.getDefaultSharedPreferences(this).getString("Name", "");
        gradeId = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
        String studentSchool = PreferenceManager.getDefaultSharedPreferences(this).getString("Branch", "");
        String studentSection = PreferenceManager.getDefaultSharedPreferences(this).getString("Section", "");
        branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");

        // The fee details item is made visible only for the listed branch ids, matched as exact
        // strings.
        switch (branchId) {
            case "24":
            case "19":
            case "66":
            case "67":
            case "69":
            case "41":
                showItem(binding.navView, "feeDetails");
        }


        // Reads the lowercase "role" key, a different preference from the "Role" key checked in
        // onCreate; the meal item then depends on the trimmed branch id.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {


            switch (PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "").trim()) {
                case "24":
                case "8":
                case "12":
                case "19":
                    showItem(binding.navView, "meal");
                    break;
                default:
                    break;
            }

        }
        if (!PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getString("role", "").equals("GuestStudent")) {

            String gradeFrom = PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "");
            // Grade ids "5" to "14" reveal practice questions; any other value keeps the item's
            // default visibility.
            switch (gradeFrom) {
                case "5":
                case "6":
                case "7":
                case "8":
                case "9":
                case "10":
                case "11":
                case "12":
                case "13":
                case "14":
                    binding.navView.getMenu().findItem(R.id.nav_practice_questions).setVisible(true);
            }

        }

        if (PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getString("Role", "").equalsIgnoreCase("parent")) {

            ArrayList<ParentDashboardListitem> list = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            SharedPreferences Student1 = getApplicationContext().getSharedPreferences("Students", 0);
            // getInt with a default of -1 makes the loop run zero times when "length" was never
            // stored.
            for (int i = 0; i < Student1.getInt("length", -1); i++) {
                list.add(new Gson().fromJson(Student1.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                hashMap.put("Student" + (i + 1), Student1.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + Student1.getInt("length", -1));
        }
        navHeaderBinding.erp.setText(studentERP);
        navHeaderBinding.name.setText(studentName);
        navHeaderBinding.gradeTextView.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("Grade", ""));
        navHeaderBinding.schoolTextView.setText(studentSchool);
        // The grade line ends up as grade, " - ", section.
        navHeaderBinding.gradeTextView.append(" - ");
        navHeaderBinding.gradeTextView.append(studentSection);
    }

    /**
     * Reveals the menu item for a known key, "meal" or "feeDetails"; any other key changes
     * nothing.
     */
    private void showItem(NavigationView navigationView, String mId) {
        Menu nav_menu = navigationView.getMenu();

        switch (mId) {
            case "meal":
                nav_menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails":
                nav_menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile, menu);
        return true;
    }

    /**
     * Logout keeps saveLogin, the password and either ParentERP with Role for a parent or ERP Code
     * for other roles, and clears every other default preference before opening LoginActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_logout) {

            UnsubscribeFromTopic.now(EbookActivity.this);

            SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this);
            SharedPreferences.Editor editor = prefss.edit();
            boolean savePassword = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getBoolean("saveLogin", false);
            String parentERP = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getString("ParentERP", "");
            String StudentERP = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getString("ERP Code", "");
            String password = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getString("Password", "");
            // Editor.clear only takes effect on apply, so Role read just below still returns the
            // stored value.
            editor.clear();
            String ROLE = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this).getString("Role", "");
            editor.putBoolean("saveLogin", savePassword);
            // This apply already commits the clear, saveLogin and logged; the puts after it are
            // saved by the final apply.
            editor.putBoolean("logged", false).apply();
            editor.putString("Password", password);
            if (ROLE.equals("parent")) {
                editor.putString("ParentERP", parentERP);
                editor.putString("Role", "parent");
            } else {
                editor.putString("ERP Code", StudentERP);
            }
            editor.apply();
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            startActivity(i);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back first closes an open drawer; otherwise it opens NewDailyDiaryActivity in a cleared task
     * and finishes this one.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        else {
            Intent dashboardIntent = new Intent(EbookActivity.this, NewDailyDiaryActivity.class);
            dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboardIntent);
            finish();
        }
    }

    /**
     * Starts the screen for the tapped drawer item and usually finishes this one; guest roles get
     * guest screens for some items, the ebooks item only closes the drawer, write-blog keeps this
     * activity, and logout marks the user logged out and finishes the whole task. Returning true
     * marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_profile) {
            Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_grievance) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                Intent intent = new Intent(getApplicationContext(), GuestComplaintActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), GrievanceActivity.class);
                startActivity(intent);
            }
            finish();
        } else if (id == R.id.nav_online_Exams) {
            Intent intent = new Intent(getApplicationContext(), OnlineExamsActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_time_table) {
            Intent intent = new Intent(getApplicationContext(), TimeTableTab.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_daily_diary) {
            Intent intent = new Intent(getApplicationContext(), NewDailyDiaryActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_meal) {
            Intent intent = new Intent(getApplicationContext(), MealActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_online_class) {
            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                Intent intentStudent = new Intent(this, OnlineGuestClassActivity.class);
                startActivity(intentStudent);
            } else {
                Intent intent = new Intent(getApplicationContext(), NewOnlineClassActivity.class);
                startActivity(intent);
            }

            finish();
        } else if (id == R.id.nav_academic_video) {
            Intent intent = new Intent(EbookActivity.this, WebViewActivity.class);
            intent.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER");
            intent.putExtra("loggedIn", "Yes");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_video_of_day) {
            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "video_of_day");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_lms) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("role", "").equals("GuestStudent")) {
                Intent intent = new Intent(this, LmsGuestActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, VideoOfDay.class);
                intent.putExtra("which", "lms");
                startActivity(intent);
            }

            finish();
        } else if (id == R.id.nav_logout) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(EbookActivity.this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("logged", false).apply();
            editor.apply();

            Intent intent = new Intent(EbookActivity.this, LoginActivity.class);
            finishAffinity();
            startActivity(intent);
        } else if (id == R.id.nav_attendance) {
            Intent intent = new Intent(getApplicationContext(), AttendanceTab.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_weekly_test) {
            Intent intent = new Intent(getApplicationContext(), WeeklyExams.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_circular) {
            Intent intent = new Intent(getApplicationContext(), CircularDisplayActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_homeWork) {
            Intent intent = new Intent(getApplicationContext(), HomeWorkActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_feeDetails) {
            Intent intent = new Intent(getApplicationContext(), FeeDetailsOverview.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_ebooks) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_curriculum) {
            Intent intent = new Intent(getApplicationContext(), CirriculumPage.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_practice_questions) {
            Intent intent = new Intent(getApplicationContext(), PracticeSubjectsActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_orchido_radio) {
            Intent intent = new Intent(getApplicationContext(), NewOnlineClassActivity.class);
            intent.putExtra("radio", "hi");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_downloads) {
            Intent intent = new Intent(getApplicationContext(), NewOnlineClassActivity.class);
            intent.putExtra("radio", "download");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_writeBlog) {
            Intent intent = new Intent(this, WriteBlogActivity.class);
            startActivity(intent);

        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }

        return true;
    }

    /**
     * Receives the bottom sheet choice: "Online" opens the book from its URL, "Offline" checks
     * free space and downloads; both dismiss the sheet and need storage permission first, and any
     * other string is ignored.
     */
    @Override
    public void onItemClick(String type) {

        switch (type) {
            case "Online":
                dialogFragment.dismiss();
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(EbookActivity.this, WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(EbookActivity.this, permissions, 1001);
                    } else {
                        openPdfViewActivity(item);
                    }
                } else {
                    openPdfViewActivity(item);
                }

                break;
            case "Offline":
                dialogFragment.dismiss();

                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(EbookActivity.this, WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(EbookActivity.this, permissions, 1001);
                    } else {
                        checkSize();
                    }
                } else {
                    checkSize();
                }

                break;
        }
    }


    /**
     * Counts saved records for the tapped book's id, userid and type "ebook" on the io scheduler;
     * defaultIfEmpty(0) turns an empty result into zero. A positive count opens the saved copy,
     * zero shows the online/offline choice, and a failure shows its message.
     */
    private void getCount() {
        disposable.add(databaseClient.studentDaoFile().getCount(item.getId(), userid, "ebook").defaultIfEmpty(0).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        integer -> {
                            if (integer > 0) {
                                getSingleData();
                            } else {
                                openViewPdfBottomSheetFragment();
                            }
                        },
                        throwable -> Toast.makeText(EbookActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show()
                )
        );
    }

    /**
     * Loads the saved record for the tapped book and opens its stored file path in the viewer.
     */
    private void getSingleData() {
        disposable.add(databaseClient.studentDaoFile()
                .getStudentFile(item.getId(), userid, "ebook")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        studentDaoModel -> {


                            File pathh = new File(studentDaoModel.getPath());
                            filepath(pathh.getPath());


                        },
                        throwable -> Toast.makeText(EbookActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show()
                )
        );

    }

    /**
     * Free space is taken in whole mebibytes: a 4096-byte block size with 1000 free blocks gives
     * 4,096,000 bytes, which divides by 1048576 to 3. Only at least 1 MiB free is required; the
     * book's size is not compared.
     */
    private void checkSize() {

        long megAvailable = 0;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = 0;
        // From API 18 the long getters are used; older devices multiply the int values after
        // casting to long so large disks do not overflow.
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long) stat.getBlockSize()
                    * (long) stat.getAvailableBlocks();
        }
        megAvailable = bytesAvailable / 1048576;

        if (megAvailable > 0) {
            try {

                // The progress dialog is hidden in both the success and error callbacks of
                // getFileSize.
                Constant.showProgressDialog(EbookActivity.this, "Please wait");
                getFileSize(item);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "No storage", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Downloads the whole book, writes it to a file named after the last URL segment
     * (".../files/book1.pdf" gives "book1.pdf"), opens it, then stores a Room record with its path
     * so later taps find it through getCount.
     */
    private void getFileSize(EbookData item) throws Exception {
        downloadfile(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        bytes -> {
                            Constant.hideProgressDialog();
                            try {

                                String name = item.getEbookFileType().substring(item.getEbookFileType().lastIndexOf("/") + 1);
                                File mfile = Constant.getFile(EbookActivity.this, name);
                                // Any exception while writing or building the record is caught and
                                // printed, and then no record is stored.
                                OutputStream mOutput = new FileOutputStream(mfile);
                                mOutput.write(bytes);
                                mOutput.close();
                                // The viewer is started before the Room record is inserted.
                                filepath(mfile.getPath());

                                RoomEbookModel model = new RoomEbookModel();
                                model.setEid(item.getId());
                                model.setEbook_name(item.getEbookName());
                                model.setEbook_description(item.getEbookDescription());
                                model.setSubject_name(item.getSubject().getSubjectName());
                                model.setUserid(userid);
                                model.setPath(mfile.getPath());
                                model.setType("ebook");
                                model.setThumbnail(item.getEbook_thumbnail());
                                model.setUsername(item.getAddedBy().getFirstName());

                                insertroomdb(model);


                            } catch (Exception ex) {
                                System.out.println("Exception: " + ex);
                            }

                        },
                        error -> {
                            Constant.hideProgressDialog();
                            Toast.makeText(EbookActivity.this, "Error - " + error, Toast.LENGTH_SHORT).show();
                            Log.d("Error", "onErrorResponse: ERROR - " + error);


                        }
                );

    }

    /**
     * Inserts the saved-book record off the main thread and reports success or the failure message
     * in a toast.
     */
    private void insertroomdb(RoomEbookModel studentDaoModel) {
        disposable.add(databaseClient.studentDaoFile()
                .insertFile(studentDaoModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Toast.makeText(EbookActivity.this, "Downloaded Successfully", Toast.LENGTH_SHORT).show(),
                        throwable -> Toast.makeText(EbookActivity.this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show()
                )
        );

    }

    /**
     * Opens PDFViewActivity with a local "path" extra, where openPdfViewActivity passes a remote
     * "url" instead.
     */
    private void filepath(String getpath) {

        Intent intent = new Intent(this, PDFViewActivity.class);
        intent.putExtra("activity", this.getClass().getSimpleName());
        intent.putExtra("path", getpath);
        Log.e("ActivityName", this.getClass().getSimpleName());
        intent.putExtra(DISABLE_DOWNLOAD, "disable_Download");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);


    }

    /**
     * Queues the request at once, before anyone subscribes, with the RequestFuture as both success
     * and error listener; each attempt may take 600000 ms with the default retry count, and
     * fromFuture waits on the io scheduler using 600000 with TimeUnit.SECONDS.
     */
    private Observable<byte[]> downloadfile(EbookData item) throws ExecutionException, InterruptedException {

        RequestFuture<byte[]> future = RequestFuture.newFuture();
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, item.getEbookFileType(), future, future, null);
        request.setRetryPolicy(new DefaultRetryPolicy(600000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io());

    }

    /**
     * Disposes the Room subscriptions and tears down the database instance only when the container
     * was not already disposed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null

                && !disposable.isDisposed()) {
            disposable.dispose();
            StudentDatabase.destroyInstanc();
        }
    }


    /**
     * Wires a drawer toggle and navigation listener, then applies the navigation_style text
     * appearance across the whole title of the blog menu item.
     */
    private void setBlogMenuTextColor(Toolbar toolbar) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        MenuItem navBlog = navigationView.getMenu().findItem(R.id.nav_blog);
        SpannableString spannableString = new SpannableString(navBlog.getTitle());
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.navigation_style), 0, spannableString.length(), 0);

        navBlog.setTitle(spannableString);
    }
}
