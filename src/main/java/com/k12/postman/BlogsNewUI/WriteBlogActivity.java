/*
 * Screen where a user writes, autosaves, drafts, submits or edits a blog post in a rich-text
 * editor, alongside the app's navigation drawer. onCreate reads the profile from default shared
 * preferences and fills the drawer header. When the intent carries a Blog extra, it loads that
 * post into the form for editing, then fetches the subject and genre lists that feed the two
 * spinners. Edits to the title, content, Others-genre text, spinners or images can start a
 * 30-second countdown that silently saves: a multipart POST creates the post, and once an id is
 * known, multipart PUTs update it. Submit, Draft and Update run the full check with visible errors
 * and send the same endpoint with the draft flag set accordingly. For parents, the header also
 * lists the stored child accounts, and choosing one rewrites the stored profile and opens the
 * daily diary.
 */
package com.k12.postman.BlogsNewUI;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chinalwb.are.AREditText;
import com.chinalwb.are.Util;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.spans.AreUrlSpan;
import com.chinalwb.are.styles.ARE_Image;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentCenter;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentLeft;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentRight;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_At;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_BackgroundColor;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Bold;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontColor;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontSize;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Hr;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Image;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Italic;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListBullet;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListNumber;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Quote;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Strikethrough;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Subscript;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Superscript;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Underline;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Video;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.k12.postman.AttendanceTab;
import com.k12.postman.BlogsNewUI.BlogUtils.BitmapUtils;
import com.k12.postman.BlogsNewUI.BlogUtils.ImageSelectAlertDialog;
import com.k12.postman.BlogsNewUI.BlogUtils.VolleyMultipartReq;
import com.k12.postman.BlogsNewUI.Models.ViewBlog;
import com.k12.postman.CircularDisplayActivity;
import com.k12.postman.CirriculumPage;
import com.k12.postman.EbookActivity;
import com.k12.postman.FeeDetailsOverview;
import com.k12.postman.GrievanceActivity;
import com.k12.postman.HomeWorkActivity;
import com.k12.postman.LoginActivity;
import com.k12.postman.MealActivity;
import com.k12.postman.NewDailyDiaryActivity;
import com.k12.postman.NewOnlineClassActivity;
import com.k12.postman.OnlineExamsActivity;
import com.k12.postman.OnlineGuestClassActivity;
import com.k12.postman.ProfileActivity;
import com.k12.postman.R;
import com.k12.postman.TimeTableTab;
import com.k12.postman.WebViewActivity;
import com.k12.postman.WeeklyExams;
import com.k12.postman.model.ParentDashboardListitem;
import com.k12.postman.model.subjects;
import com.k12.postman.ui.practice_question.PracticeSubjectsActivity;
import com.k12.postman.ui.video_of_the_day.VideoOfDay;
import com.k12.postman.utils.AppRuntimePermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own drawer-item listener and as the TextWatcher attached to the title, content and
 * Others-genre fields, so every typed change in those fields reaches afterTextChanged and can
 * start autosave.
 */
public class WriteBlogActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, TextWatcher {

    //<-------------------------------Global Variables Start------------------------------------->
    public static final String HTTP = "http://";
    /**
     * HTTPS prefixes every request URL built here. insertLink checks both this prefix and HTTP,
     * and puts HTTP in front of a link that starts with neither.
     */
    public static final String HTTPS = "https://";
    private static final int PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE = 2;
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 1;
    private static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 3;
    private static final String TAG = "WriteBlogActivity";
    /**
     * Activity-result codes: the camera and gallery codes pick the post's thumbnail, and
     * BLOG_IMAGE_REQ returns an image to embed in the content. They reuse numbers of the
     * permission codes above, but permission results arrive on a separate callback, so the two
     * never meet.
     */
    private static final int GALLERY_REQUEST = 2;
    private static final int BLOG_IMAGE_REQ = 1001;
    private static final int CAMERA_REQUEST = 1;
    // Data Holder
    CountDownTimer cdt;
    private ArrayAdapter<String> genreAdapter;
    /**
     * Server id of the post being written. Zero means nothing has been created yet, so Submit and
     * Draft take the POST path. It is set from the create response, or from the opened post when
     * editing.
     */
    long createdBlogId;
    private SharedPreferences.Editor pref;
    /**
     * True when the intent carried a Blog extra. It switches the visible button rows and makes the
     * first autosave an update of that post instead of a create.
     */
    boolean isFromViewBlog;
    /**
     * Counts finished subject and genre fetches, whether they succeed or fail; the progress bar
     * hides when the count reaches 2.
     */
    int spinnerLoadcount;
    ProgressBar progressBar;
    TextView mTxtName, mTextGradeHdr, mTextSchool, mTextErp;
    CircleImageView studentImageView;
    String token;
    View header;
    /**
     * Guards against starting a second countdown. It is cleared when the countdown finishes with
     * an invalid form, or when stopTimer cancels it.
     */
    boolean isTimerRunning;
    RequestQueue requestQueue;
    /**
     * thumbnailUrl holds the existing post's thumbnail address in edit mode. Preview uses it when
     * no new local image is set, and removeThumbNail clears it.
     */
    String grade, fileName, thumbnailUrl;
    AppCompatTextView tv_title;
    /**
     * Uri of the picked or camera-captured thumbnail. takePhoto sets it before launching the
     * camera, so onActivityResult can read the full photo back from it.
     */
    Uri imageUri;
    /**
     * Thumbnail bitmap sent as the multipart thumbnail part. When it is null, the create and
     * update requests send an empty thumbnail text field instead.
     */
    Bitmap bitmap;
    CircleImageView cv_smallprofileimage;
    Context context;
    private LinearLayout writeBlogLinear;
    /**
     * Whether the formatting toolbar is scrolled to its right end; the arrow's tap handler reads
     * it to choose a scroll direction.
     */
    private boolean scrollerAtEnd;
    private TextInputLayout txt_blogTitle, txt_genre;
    private TextInputEditText blog_Title, genre_Title;
    private Spinner spinner_subjectList, spinner_blogGenreList;
    private Button btn_Submit, btn_Draft, btn_Preview;
    private TextInputEditText btn_uploadImage;
    private ImageView img_display, remove_img;
    // Constraint variables for View Blog
    private ConstraintLayout constraint_update;
    private LinearLayout linearBtn, Blog_ll;
    private Button btn_update, btn_updated_preview;
    private AREditText mEditText;
    private IARE_Toolbar mToolbar;
    private SharedPreferences mPreferences;
    private String role = "students";
    /**
     * subjectList and subjectIdList are parallel: index i holds a subject's name and its mapping
     * id, and both have a placeholder at index 0. This lets a spinner position map straight to an
     * id.
     */
    private List<String> subjectList = new ArrayList<>();
    private List<String> subjectIdList = new ArrayList<>();
    /**
     * Genre names with the Select Genre placeholder at index 0. A genre's index in this list is
     * what the save requests send as genre_id.
     */
    private List<String> genreList = new ArrayList<>();
    /**
     * True until the first autosave fires. The first autosave creates the post, or adopts the
     * opened post's id; later ones update. A failed silent create sets it back to true.
     */
    boolean isFirstTimerCount;
    private JSONObject js = new JSONObject();
    String currentRole = "";
    NavigationView navigationView;
    ImageView areImageView;
    ARE_Image are_image;
    ViewBlog blog;
    Intent intent;
    FrameLayout headerExtraAccountFrame;
    TextView headerExtraAccountText;
    ImageView secondaryFirstImageView;
    ImageView secondarySecondImageView;
    /**
     * Parent accounts' raw JSON keyed Student1..StudentN, filled in onCreate from the Students
     * preferences.
     */
    private HashMap<String, String> studentDetails;
    int totalNoOFAccount = 0;
    /**
     * Whether the account list in the drawer header is showing; the main menu group is hidden
     * while it is.
     */
    boolean IS_LIST_OPEN = false;
    /**
     * The parent's child accounts in the order stored under accounts1..accountsN; the header code
     * indexes avatars and taps into this list.
     */
    ArrayList<ParentDashboardListitem> list = new ArrayList<>();
    String branchId = "";
    String gradeid = "";
    String acade_branch_grade_id = "";
    String message = "";
    String imgString = "";
    /**
     * Read when the create request's fields are built, so it must be set before sendToServer is
     * called: Draft sets it true, Submit false. A silent create sends whatever value it holds at
     * that moment.
     */
    boolean Is_drafted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_blog);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Write a Blog");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        // Must run before widgetInitialize, because that method adds a text watcher to mEditText,
        // the editor this call looks up.
        initRichEditorToolbar();
        requestQueue = Volley.newRequestQueue(this);
        currentRole = (PreferenceManager.getDefaultSharedPreferences(this)).getString("role", "");

        // Finds navigationView and the form views. The header setup below needs navigationView to
        // be set by this call.
        widgetInitialize();

        header = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);
        mTxtName = header.findViewById(R.id.txt_name);
        mTextGradeHdr = header.findViewById(R.id.txt_gradeHdr);
        mTextSchool = header.findViewById(R.id.txt_school);
        mTextErp = header.findViewById(R.id.txt_erp);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        studentImageView = header.findViewById(R.id.profile_image);
        // The drawer avatar is decoded from photo.jpg in app-private storage; decodeFile returns
        // null when the file is missing or unreadable, leaving the avatar empty.
        studentImageView.setImageBitmap(BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath()
                + File.separator + "photo.jpg"));

        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "");
        String erp = mPreferences.getString("ERP Code", "");
        message = mPreferences.getString("Name", "");
        grade = mPreferences.getString("Grade", "");
        String branch = mPreferences.getString("Branch", "");
        String section = mPreferences.getString("Section", "");
        // These three ids become the query parameters of the subject fetch, so stale values here
        // change which subjects the spinner offers.
        acade_branch_grade_id = PreferenceManager.getDefaultSharedPreferences(this).getString("acade_branch_grade_id", "");
        Log.e(TAG, acade_branch_grade_id);
        gradeid = mPreferences.getString("gradeId", "");
        branchId = PreferenceManager.getDefaultSharedPreferences(this).getString("branchId", "");

        // Sessions whose lowercase role key is GuestStudent keep the optional drawer items hidden.
        // Otherwise, the switches below reveal items by branch id and grade id.
        if (!(PreferenceManager.getDefaultSharedPreferences(this).getString("role", "")).equals("GuestStudent")) {
            // The meal item shows only for the listed branch ids; every case falls through to the
            // single showItem call.
            switch (branchId.trim()) {
                case "24":
                case "8":
                case "12":
                case "19":
                    showItem(navigationView, "meal");
            }

            // Fee details show only for the listed branch ids, matched against the untrimmed
            // value.
            switch (branchId) {
                case "19":
                case "24":
                case "66":
                case "67":
                case "69":
                case "41":
                    showItem(navigationView, "feeDetails");

            }

            // Show Practice Questions only for these grade ids
            switch (PreferenceManager.getDefaultSharedPreferences(this).getString("gradeId", "")) {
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
                    navigationView.getMenu().findItem(R.id.nav_practice_questions).setVisible(true);
                    break;
            }
        }
        //For Parent DashBoard!
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("Role", "").equalsIgnoreCase("parent")) {
            role = "parent";
            studentDetails = new HashMap<>();
            SharedPreferences sp = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
            // Accounts are stored 1-based as accounts1..accountsN, with the count under length.
            // For example, a length of 3 reads accounts1, accounts2 and accounts3. A missing
            // length gives -1, and the loop is skipped.
            for (int i = 0; i < sp.getInt("length", -1); i++) {
                list.add(new Gson().fromJson(sp.getString("accounts" + (i + 1), "N/A"), ParentDashboardListitem.class));
                studentDetails.put("Student" + (i + 1), sp.getString("accounts" + (i + 1), ""));
            }
            Log.d(TAG, "onCreate: LIST IN DAILY -- " + sp.getInt("length", -1));
            showAccount(navigationView, list);

            // setUpNavHeader parses ERP codes as longs and indexes into the list. Any exception it
            // throws is logged here, so the screen still opens without the extra avatars.
            try {
                setUpNavHeader();

            } catch (Exception e) {
                Log.e(TAG, "getData: ", e);
            }
        }
        mTextErp.setText(erp);
        mTxtName.setText(message);
        mTextGradeHdr.setText(grade);
        mTextSchool.setText(branch);
        // The header shows grade and section as "grade - section".
        mTextGradeHdr.append(" - ");
        mTextGradeHdr.append(section);

        //<-------------------------------onCreate Code Start---------------------------------->
        context = this;
        // A second call re-finds the same views and attaches the text watchers to the same fields
        // again; the listeners below are set after it.
        widgetInitialize();

        // First genre listener: it shows the free-text genre field for any item starting with
        // Others or others. setUpGenreSpinner replaces it once the genre list arrives.
        spinner_blogGenreList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                String item = adapterView.getItemAtPosition(position).toString();
                if (item.startsWith("Others") || item.startsWith("others")) {
                    genre_Title.setVisibility(View.VISIBLE);
                } else {
                    genre_Title.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Runs the full validation with visible errors, then stops autosave so a timed save cannot
        // fire during this send. With no id yet the post is created; otherwise the known id is
        // updated with is_drafted False.
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean validFields = validateFormFields();
                if (validFields) {
                    long contentLength = checkContentLength();
                    if (validateContentLength(contentLength)) {
                        stopTimer();
                        Is_drafted = false;
                        if (createdBlogId == 0) {
                            sendToServer(bitmap, true);
                        } else {
                            sendEditToServer(bitmap, true, false, "submit");
                        }
                    } else {
                        showContentLengthErrorMessage(contentLength);
                    }
                }
            }
        });

        // Same flow as Submit, but the post is marked drafted. Is_drafted is set before
        // sendToServer because the create request's field map reads it.
        btn_Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean validFields = validateFormFields();
                if (validFields) {
                    long contentLength = checkContentLength();
                    if (validateContentLength(contentLength)) {
                        stopTimer();
                        Is_drafted = true;
                        if (createdBlogId == 0) {
                            sendToServer(bitmap, true);
                        } else {
                            sendEditToServer(bitmap, true, true, "draft");
                        }
                    } else {
                        showContentLengthErrorMessage(contentLength);
                    }
                }
            }
        });

        btn_Preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current title, author name and editor HTML. A newly picked thumbnail
                // goes as its local Uri only when both imageUri and bitmap exist; otherwise the
                // stored thumbnailUrl is sent, which may be null.
                Intent intent = new Intent(WriteBlogActivity.this, PreviewActivity.class);
                intent.putExtra("BlogTitle", blog_Title.getText().toString());
                intent.putExtra("Author", message);
                intent.putExtra("Content", mEditText.getHtml());
                if (imageUri != null && bitmap != null)
                    intent.putExtra("Thumbnail", imageUri.toString());
                else
                    intent.putExtra("ThumbnailUrl", thumbnailUrl);
                intent.putExtra("Activity", "WriteBlogActivity");
                startActivity(intent);
            }
        });

        btn_uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadThumbnailPopUp();
            }
        });

        remove_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeThumbNail();
            }
        });

        // A Blog extra switches the screen to edit mode: the ViewBlog fills the title, the
        // Others-genre text, the HTML content and the thumbnail.
        intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("Blog")) {
                isFromViewBlog = true;
                tv_title.setText("Edit a Blog");
                if (intent.getSerializableExtra("Blog") != null) {
                    try {
                        blog = (ViewBlog) intent.getSerializableExtra("Blog");
                        blog_Title.setText(blog.getTitle());
                        if (blog.getGenre_subtype() != null && !blog.getGenre_subtype().isEmpty()) {
                            genre_Title.setText(blog.getGenre_subtype());
                            genre_Title.setVisibility(View.VISIBLE);
                        } else
                            genre_Title.setVisibility(View.GONE);
                        String content = blog.getContent();

                        if (content != null) {
                            try {
                                // A parse failure in the stored HTML is only logged, and the rest
                                // of the form still loads.
                                mEditText.fromHtml(content);
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                        thumbnailUrl = blog.getThumbnail();
                        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
                            progressBar.setVisibility(View.VISIBLE);
                            // The existing thumbnail loads into img_display and its bitmap is kept
                            // in bitmap, so an edit re-uploads it as the thumbnail part. On
                            // failure bitmap is null and saves send an empty thumbnail field.
                            Glide.with(this)
                                    .load(thumbnailUrl)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            progressBar.setVisibility(View.GONE);
                                            img_display.setVisibility(View.GONE);
                                            remove_img.setVisibility(View.GONE);
                                            bitmap = null;
                                            // Returning false lets Glide continue its own failure
                                            // handling for the target.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            progressBar.setVisibility(View.GONE);
                                            img_display.setVisibility(View.VISIBLE);
                                            remove_img.setVisibility(View.VISIBLE);
                                            // The cast requires the decoded resource to be a
                                            // BitmapDrawable; its bitmap becomes the thumbnail
                                            // that later saves upload.
                                            BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                            bitmap = bitmapDrawable.getBitmap();
                                            return false;
                                        }
                                    })
                                    .into(img_display);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            } else {
                isFromViewBlog = false;
            }
        }

        // Edit mode shows Update and Preview and hides the create row. The hidden row uses
        // INVISIBLE, so it keeps its space in the layout.
        setConstraintUpdateVisibility(isFromViewBlog);
        updateOptionsOnClick();

        // The progress bar stays up until both list fetches report, as counted by
        // spinnerLoadcount.
        progressBar.setVisibility(View.VISIBLE);
        fetchSubjects();
        fetchGenre();
        // Set after the fetches are queued, so the first autosave takes the create-or-adopt branch
        // whenever it fires.
        isFirstTimerCount = true;
    }

    /**
     * Fills the secondary avatars in the drawer header with accounts other than the selected one,
     * and wires taps that switch account. The selected account is the ERP saved as a long under
     * SELECTED_ACCOUNT_PREF_KEY, or 0 when none is saved. Non-numeric ERP codes make parseLong
     * throw.
     */
    private void setUpNavHeader() {

        int noOfAccounts = list.size();
        totalNoOFAccount = noOfAccounts;
        long selectedErp = PreferenceManager.getDefaultSharedPreferences(this).getLong("SELECTED_ACCOUNT_PREF_KEY", 0);
        Log.d(TAG, "setUpNavHeader: selected ERP " + selectedErp);

        // Two or three accounts get one avatar per other account; more than three get one avatar
        // plus a count badge. With zero or one account, only totalNoOFAccount is set.
        if (noOfAccounts <= 3) {
            //Here no necessity of extra account variable.
            if (noOfAccounts == 2) {
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                //first one is logged in so display second list variable

                //checking which account is selected.
                int indexToDisplayFirst = 0;

                // Two accounts: show the one that is not selected. If the saved ERP equals
                // list[0]'s, list[1] is shown; any other value, including 0, shows list[0].
                if (selectedErp == Long.parseLong(list.get(0).getErp())) {
                    indexToDisplayFirst = 1;
                } else {
                    indexToDisplayFirst = 0;
                }

                Log.d(TAG, "setUpNavHeader: next index " + indexToDisplayFirst);

                Log.d(TAG, "setUpNavHeader: selectedERP " + selectedErp);
                Log.d(TAG, "setUpNavHeader: " + list.get(indexToDisplayFirst).getStudentPhoto());
                Glide.with(getBaseContext())
                        .load(list.get(indexToDisplayFirst).getStudentPhoto())
                        .into(secondaryFirstImageView);

                ConstraintLayout accountLayout;
                accountLayout = header.findViewById(R.id.account_layout);

                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                // Copied into an effectively final local so the lambda below can capture it.
                int finalIndexToDisplayFirst = indexToDisplayFirst;
                // Tapping the account row toggles the dropdown and turns its arrow 180 degrees
                // while the list is open.
                accountLayout.setOnClickListener(s -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);
                    }
                });

                secondaryFirstImageView.setOnClickListener(v -> {
                    loadSelectedAccount(Long.parseLong(list.get(finalIndexToDisplayFirst).getErp()), finalIndexToDisplayFirst);

                });

            } else if (noOfAccounts == 3) {
                //first one is logged in so display second and third list variable
                secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
                secondarySecondImageView = header.findViewById(R.id.secondary_second_imageView);
                secondaryFirstImageView.setVisibility(View.VISIBLE);
                secondarySecondImageView.setVisibility(View.VISIBLE);
                //checking which account is selected.

                int firstIndex = selectedErp == 0 || selectedErp == Long.parseLong(list.get(0).getErp()) ? 1 : 0;
                // Picks the two unselected accounts. Traces: selecting list[0] (or nothing saved)
                // gives 1 and 2; selecting list[1] gives 0 and 2; selecting list[2] gives 0 and 1.
                // The three Glide branches load those same pairs, and the tap handlers switch to
                // these indices.
                int secondIndex = firstIndex == 0 && selectedErp != Long.parseLong(list.get(1).getErp()) ? 1 : 2;
                if (firstIndex == 1) {
                    Glide.with(getBaseContext())
                            .load(list.get(1).getStudentPhoto())
                            .into(secondaryFirstImageView);
                    Glide.with(getBaseContext())
                            .load(list.get(2).getStudentPhoto())
                            .into(secondarySecondImageView);
                } else if (secondIndex == 2) {
                    Glide.with(getBaseContext())
                            .load(list.get(0).getStudentPhoto())
                            .into(secondaryFirstImageView);
                    Glide.with(getBaseContext())
                            .load(list.get(2).getStudentPhoto())
                            .into(secondarySecondImageView);
                } else {
                    Glide.with(getBaseContext())
                            .load(list.get(0).getStudentPhoto())
                            .into(secondaryFirstImageView);
                    Glide.with(getBaseContext())
                            .load(list.get(1).getStudentPhoto())
                            .into(secondarySecondImageView);
                }

                ConstraintLayout accountLayout;
                accountLayout = header.findViewById(R.id.account_layout);

                header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
                accountLayout.setOnClickListener(s -> {
                    if (IS_LIST_OPEN) {
                        header.findViewById(R.id.drop_down_list).setRotation(0);
                        hideDynamicList();
                    } else {
                        header.findViewById(R.id.drop_down_list).setRotation(180);
                        showDynamicList(totalNoOFAccount);

                    }
                });
                secondaryFirstImageView.setOnClickListener(v -> {
                    loadSelectedAccount(Long.parseLong(list.get(firstIndex).getErp()), firstIndex);

                });
                secondarySecondImageView.setOnClickListener(v -> {
                    loadSelectedAccount(Long.parseLong(list.get(secondIndex).getErp()), secondIndex);

                });
            }
        } else {
            secondaryFirstImageView = header.findViewById(R.id.secondary_first_imageView);
            headerExtraAccountFrame = header.findViewById(R.id.nav_header_extra_frame);
            headerExtraAccountText = header.findViewById(R.id.nav_header_extra_text);

            secondaryFirstImageView.setVisibility(View.VISIBLE);
            headerExtraAccountFrame.setVisibility(View.VISIBLE);
            // More than three accounts: the single avatar shows list[0] when any ERP is saved and
            // list[1] when none is.
            int indexToDisplayFirst = 0;
            if (selectedErp != 0) {
                indexToDisplayFirst = 0;
            } else {
                indexToDisplayFirst = 1;
            }

            Glide.with(getBaseContext())
                    .load(list.get(indexToDisplayFirst).getStudentPhoto())
                    .into(secondaryFirstImageView);

            // The badge counts accounts beyond the two already represented, so five accounts read
            // +3.
            headerExtraAccountText.setText("+" + (noOfAccounts - 2));
            ConstraintLayout accountLayout;
            accountLayout = header.findViewById(R.id.account_layout);
            header.findViewById(R.id.drop_down_list).setVisibility(View.VISIBLE);
            accountLayout.setOnClickListener(s -> {
                if (IS_LIST_OPEN) {
                    header.findViewById(R.id.drop_down_list).setRotation(0);
                    hideDynamicList();
                } else {
                    header.findViewById(R.id.drop_down_list).setRotation(180);
                    showDynamicList(totalNoOFAccount);

                }
            });
            // The badge only opens the list; the account row closes it.
            headerExtraAccountFrame.setOnClickListener(s -> {
                if (!IS_LIST_OPEN) {
                    showDynamicList(totalNoOFAccount);
                }
            });
        }

    }

    /**
     * Closes the account list and removes its rows. showDynamicList relies on this, because it
     * addresses the new rows by child index starting at 0. The main menu group becomes visible
     * again.
     */
    private void hideDynamicList() {

        IS_LIST_OPEN = false;
        header.findViewById(R.id.account_list).setVisibility(View.GONE);
        ((ViewGroup) header.findViewById(R.id.account_list)).removeAllViews();
        navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, true);

    }

    /**
     * Hides the main menu group and adds one row per account showing its ERP, first name and
     * photo. Rows are read back with getChildAt(i), so the container must be empty when this
     * starts; hideDynamicList ensures that.
     */
    private void showDynamicList(int noOfAccounts) {
        IS_LIST_OPEN = true;
        if (navigationView != null) {
            navigationView.getMenu().setGroupVisible(R.id.navigation_drawer_main_group, false);
        }

        LinearLayout dynamicAccountList; // this is the linear Layout
        dynamicAccountList = header.findViewById(R.id.account_list);
        dynamicAccountList.setVisibility(View.VISIBLE);

        for (int i = 0; i < noOfAccounts; i++) {
            View accountView = getLayoutInflater().inflate(R.layout.layout_account_info, null);
            dynamicAccountList.addView(accountView);

            TextView accountErp;
            TextView accountName;
            accountErp = dynamicAccountList.getChildAt(i).findViewById(R.id.account_erp);
            accountName = dynamicAccountList.getChildAt(i).findViewById(R.id.account_name);

            accountErp.setText(list.get(i).getErp());
            accountName.setText(list.get(i).getPersonalInfo().getFirstName());

            ImageView accountImage;
            accountImage = dynamicAccountList.getChildAt(i).findViewById(R.id.account_thumbnail);

            Glide.with(this)
                    .load(list.get(i).getStudentPhoto())
                    .into(accountImage);

            int position = i;
            // Tapping a row closes the list, points the avatars at accounts other than the chosen
            // one, then switches to the chosen account.
            dynamicAccountList.getChildAt(i).setOnClickListener(s -> {

                hideDynamicList();

                // Two accounts: 1 - position gives the other account, so choosing 0 shows list[1].
                if (totalNoOFAccount == 2) {
                    Glide.with(getBaseContext())
                            .load(list.get(1 - position).getStudentPhoto())
                            .into(secondaryFirstImageView);
                } else if (totalNoOFAccount == 3) {
                    // Three accounts: choosing 1 shows 0 and 2, choosing 2 shows 0 and 1, and
                    // choosing 0 shows 1 and 2.
                    if (position == 1) {
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(secondaryFirstImageView);
                        Glide.with(getBaseContext())
                                .load(list.get(2).getStudentPhoto())
                                .into(secondarySecondImageView);
                    } else if (position == 2) {
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(secondaryFirstImageView);
                        Glide.with(getBaseContext())
                                .load(list.get(1).getStudentPhoto())
                                .into(secondarySecondImageView);
                    } else {
                        Glide.with(getBaseContext())
                                .load(list.get(1).getStudentPhoto())
                                .into(secondaryFirstImageView);
                        Glide.with(getBaseContext())
                                .load(list.get(2).getStudentPhoto())
                                .into(secondarySecondImageView);
                    }

                } else if (totalNoOFAccount > 3) {
                    //check for what index user chooses to change
                    if (position == noOfAccounts - 1) {
                        // More than three accounts: choosing the last wraps to list[0], and any
                        // other choice shows the next account. With five accounts, choosing 4
                        // shows 0 and choosing 1 shows 2.
                        Glide.with(getBaseContext())
                                .load(list.get(0).getStudentPhoto())
                                .into(secondaryFirstImageView);
                    } else {
                        Glide.with(getBaseContext())
                                .load(list.get(position + 1).getStudentPhoto())
                                .into(secondaryFirstImageView);
                    }
                }
                loadSelectedAccount(Long.parseLong(list.get(position).getErp()), position);
            });
        }

    }

    /**
     * Switches account: stores the chosen ERP, copies that account's profile into default
     * preferences, rebuilds the header, and rewrites the Students store before opening the daily
     * diary. storeInLocal must run before the new screen starts, so that screen reads the new
     * token and ids.
     */
    private void loadSelectedAccount(long selectedErp, int index) {
        pref.putLong("SELECTED_ACCOUNT_PREF_KEY", selectedErp).apply();
        // A fresh local map filled by goToMainActivity; the studentDetails field is left as it
        // was.
        HashMap<String, String> studentDetails = new HashMap<>();
        storeInLocal(list.get(index));
        // Re-running the header setup re-picks avatars from the newly saved ERP and attaches new
        // click listeners.
        setUpNavHeader();
        goToMainActivity(list, studentDetails);
    }

    /**
     * Rewrites the Students store in the 1-based layout that onCreate reads, then starts the daily
     * diary screen.
     */
    private void goToMainActivity(ArrayList<ParentDashboardListitem> list, HashMap<String, String> studentDetails) {
        SharedPreferences sp = getApplicationContext().getSharedPreferences("Students", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("length", list.size()).apply();

        for (ListIterator<ParentDashboardListitem> iterator = list.listIterator(); iterator.hasNext(); ) {
            ParentDashboardListitem listitem = iterator.next();
            // Called after next(), nextIndex is one past the item's position, so keys start at
            // accounts1; three accounts write accounts1, accounts2 and accounts3.
            int index = iterator.nextIndex();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(new Gson().toJson(listitem));
                studentDetails.put("accounts" + (index), jsonObject.toString());
                // commit writes each entry synchronously; the apply after the loop flushes
                // anything left in the editor.
                editor.putString("accounts" + (index), jsonObject.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
        startActivity(new Intent(this, NewDailyDiaryActivity.class));
    }

    /**
     * Copies one account's profile into default preferences under the keys the rest of the app
     * reads: token, names, ids, grade, section, branch and parent contacts. It sets Role to
     * parent, replaces the pref field with a fresh editor, and finally marks the session logged
     * in.
     */
    private void storeInLocal(ParentDashboardListitem listitem) {
        pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        pref.putString("token", listitem.getPersonalInfo().getToken());
        pref.putString("Name", listitem.getPersonalInfo().getFirstName());
        pref.putString("userid", listitem.getPersonalInfo().getUserId() + "");
        pref.putString("email", listitem.getPersonalInfo().getEmail());
        pref.putString("gradeId", listitem.getGradeId() + "");
        pref.putString("branchId", listitem.getBranchId() + "");
        listitem.getBranchId();
        pref.putString("secondname", listitem.getPersonalInfo().getSecondName());
        pref.putString("sectionId", listitem.getSectionId() + "");
        pref.putString("Grade", listitem.getGradeName());
        pref.putString("Section", listitem.getSectionName());
        pref.putString("Branch", listitem.getBranchName());
        pref.putString("SectionMapping", listitem.getSectionMappingId() + "");
        pref.putString("ERP Code", listitem.getErp());
        //studentPhoto
        pref.putString("PhotoUrl", listitem.getStudentPhoto());

        pref.putString("fatherName", listitem.getPersonalInfo().getFatherName());
        pref.putString("fatherMobile", listitem.getPersonalInfo().getFatherMobile());
        pref.putString("motherName", listitem.getPersonalInfo().getMotherName());
        pref.putString("motherMobile", listitem.getPersonalInfo().getMotherMobile());
        pref.putString("guardianName", listitem.getPersonalInfo().getGuardianName());
        pref.putString("guardianMobile", listitem.getPersonalInfo().getGuardianMobile());
        pref.putString("StudentId", listitem.getStudentId() + "");
        Log.d(TAG, "postVolleyData: student id" + listitem.getStudentId());
        pref.putString("AcadSessionId", listitem.getAcademicSessionId() + "");
        Log.d(TAG, "onResponse: acad session id " + listitem.getAcademicSessionId());
        pref.putString("RoleId", listitem.getPersonalInfo().getRoleId() + "");
        Log.d(TAG, "onResponse: role id " + listitem.getPersonalInfo());
        pref.putString("Role", "parent");
        pref.putString("UserId", listitem.getPersonalInfo().getUserId() + "");
        Log.d(TAG, "onResponse: student id " + listitem.getPersonalInfo().getUserId());
        Log.d(TAG, "onResponse: " + listitem.getStudentPhoto());

        // Each subject goes through Gson into JSON so its subject_id and subject_name fields can
        // be read by name below.
        JSONArray js = new JSONArray();
        for (subjects subject : listitem.getSubjects()) {
            JSONObject jObj = new JSONObject();
            try {
                jObj = new JSONObject(new Gson().toJson(subject));


                Log.d(TAG, "storeInLocal: " + jObj);
                js.put(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringBuilder subjectIds = new StringBuilder();
        StringBuilder subjectsNames = new StringBuilder();
        try {
            for (int i = 0; i < js.length(); i++) {
                JSONObject jsonObject = js.getJSONObject(i);
                Log.d(TAG, "storeInLocal:  - 4");
                Log.d(TAG, "storeInLocal: JSON OBJECT ID --"+jsonObject.getString("subject_id"));
                // Ids and names are each joined with a trailing comma, and the last comma is then
                // cut, so subject ids 3 and 7 become "3,7". With no subjects, both strings stay
                // empty and are stored empty.
                subjectIds.append(jsonObject.getString("subject_id")).append(',');
                Log.d(TAG, "storeInLocal:  - 5");
                subjectsNames.append(jsonObject.getString("subject_name")).append(",");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (subjectIds.length() > 0) {
            Log.d(TAG, "storeInLocal:  - 6");
            Log.d(TAG, "storeInLocal: STRING ERROORRRRR -- "+ subjectIds);
            subjectIds.deleteCharAt(subjectIds.length() - 1);
            if (subjectsNames.length() > 0) subjectsNames.deleteCharAt(subjectsNames.length() - 1);
        }
        pref.putString("subjectId", String.valueOf(subjectIds));
        pref.putString("subjectName", String.valueOf(subjectsNames));
        pref.apply();
        // A separate editor marks the session logged in once the profile has been queued.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("logged", true).apply();
    }

    /**
     * Full check run by Submit, Draft and Update. It shows an error on each failing field and
     * returns false if any fails. It requires a title, a real subject and genre rather than the
     * Select placeholders, Others text when that field is visible, and non-empty editor HTML and
     * plain text.
     */
    private boolean validateFormFields() {
        boolean validFields = true;
        boolean isBlogTitleEmpty = blog_Title.getText().toString().isEmpty();
        if (isBlogTitleEmpty) {
            blog_Title.setError("Please enter a title");
            validFields = false;
        }
        // A placeholder selection is flagged by overwriting the spinner's shown text in red, for
        // example "Select Subject"; setError with a non-null message adds the error marker.
        if (spinner_subjectList.getSelectedItem().toString().startsWith("Select") || spinner_blogGenreList.getSelectedItem().toString().startsWith("Select")) {
            if (spinner_subjectList.getSelectedItem().toString().startsWith("Select") && spinner_blogGenreList.getSelectedItem().toString().startsWith("Select")) {
                // getSelectedView is cast to TextView, which the simple_spinner_item layout used
                // by both adapters supplies.
                TextView subErrorText = (TextView) spinner_subjectList.getSelectedView();
                subErrorText.setError("");
                subErrorText.setTextColor(Color.RED);
                subErrorText.setText("Select Subject");
                TextView genErrorText = (TextView) spinner_blogGenreList.getSelectedView();
                genErrorText.setError("");
                genErrorText.setTextColor(Color.RED);
                genErrorText.setText("Select Genre");
                validFields = false;
            } else if (spinner_subjectList.getSelectedItem().toString().startsWith("Select")) {
                TextView errorText = (TextView) spinner_subjectList.getSelectedView();
                errorText.setError("");
                errorText.setTextColor(Color.RED);
                errorText.setText("Select Subject");
                validFields = false;
            } else if (spinner_blogGenreList.getSelectedItem().toString().startsWith("Select")) {
                TextView errorText = (TextView) spinner_blogGenreList.getSelectedView();
                errorText.setError("");
                errorText.setTextColor(Color.RED);
                errorText.setText("Select Genre");
                validFields = false;
            }
        }

        if (genre_Title.getVisibility() == View.VISIBLE) {
            boolean isGenreTitleEmpty = genre_Title.getText().toString().isEmpty();
            if (isGenreTitleEmpty) {
                genre_Title.setError("Please enter others Genre.");
                validFields = false;
            }
        }
        // An empty editor can serialise to the bare html/body wrapper, so that exact wrapper also
        // counts as empty content.
        if (mEditText.getHtml().isEmpty() || mEditText.getHtml() == null || mEditText.getHtml().equalsIgnoreCase("<html><body></body></html>")) {
            mEditText.setError("Please enter blog content.");
            validFields = false;
        }
        // Also requires non-empty plain text in the editor, and shows the same message when it is
        // missing.
        if (mEditText.getText() == null || mEditText.getText().toString().isEmpty()) {
            mEditText.setError("Please enter blog content.");
            validFields = false;
        }
        return validFields;
    }

    /**
     * Finds the form and header views, sets the default title and the small avatar, and attaches
     * this activity as TextWatcher to the title, content and Others fields. mEditText must already
     * exist, so initRichEditorToolbar has to run first.
     */
    private void widgetInitialize() {

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        currentRole = (PreferenceManager.getDefaultSharedPreferences(this)).getString("role", "");

        blog_Title = findViewById(R.id.blog_Title);
        genre_Title = findViewById(R.id.genre_Title);
        spinner_subjectList = findViewById(R.id.spinner_subjectList);
        spinner_blogGenreList = findViewById(R.id.spinner_blogGenreList);
        btn_Submit = findViewById(R.id.btn_Submit);
        btn_Draft = findViewById(R.id.btn_Draft);
        btn_Preview = findViewById(R.id.btn_Preview);
        btn_uploadImage = findViewById(R.id.btn_uploadImage);
        img_display = findViewById(R.id.img_display);
        remove_img = findViewById(R.id.remove_img);
        progressBar = findViewById(R.id.progressBar);
        constraint_update = findViewById(R.id.constraint_update);
        linearBtn = findViewById(R.id.linearBtn);
        btn_update = findViewById(R.id.btn_update);
        btn_updated_preview = findViewById(R.id.btn_updated_preview);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Write a Blog");
        cv_smallprofileimage = findViewById(R.id.cv_smallprofileimage);
        cv_smallprofileimage.setImageBitmap(BitmapFactory.decodeFile(getApplicationContext().getFilesDir().getPath()
                + File.separator + "photo.jpg"));
        writeBlogLinear = findViewById(R.id.writeBlogLinear);
        Blog_ll = findViewById(R.id.Blog_ll);

        blog_Title.addTextChangedListener(this);
        mEditText.addTextChangedListener(this);
        genre_Title.addTextChangedListener(this);

    }

    /**
     * GETs the subjects mapped to the stored branch-grade, branch and grade ids with the bearer
     * token. It rebuilds the parallel name and id lists with placeholders at index 0, then
     * rebuilds the subject spinner. Entries missing either field are skipped with a log.
     */
    private void fetchSubjects() {
        String subjects_list_url = HTTPS + "erp.blogportal.example/qbox/activity_app/v2/subjectmapping/?acad_branch_grade_mapping_id=" + acade_branch_grade_id + "&branch_id=" + branchId + "&grade_id=" + gradeid;
        Log.e(TAG, subjects_list_url);
        JsonArrayRequest jsonArrayreq = new JsonArrayRequest(Request.Method.GET, subjects_list_url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, "onResponse: " + response);
                subjectList.clear();
                subjectIdList.clear();
                subjectList.add("Select Subject");
                subjectIdList.add("Select Subject");
                // Counted before parsing, so the progress bar hides as soon as both fetches have
                // reported.
                spinnerLoadcount++;
                if (spinnerLoadcount == 2)
                    progressBar.setVisibility(View.GONE);
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject data = response.getJSONObject(i);
                        subjectList.add(data.getString("subject_name"));
                        subjectIdList.add(data.getString("subject_mapping_id"));
                    } catch (JSONException e) {
                        Log.e(TAG, "onResponse: ", e);
                    }
                }
                setUpSubjectSpinner();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: ", error);
                spinnerLoadcount++;
                if (spinnerLoadcount == 2)
                    progressBar.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }
        };

        // 10-second timeout with Volley's default retry count and backoff multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Queued on a new request queue built for this call.
        Volley.newRequestQueue(getApplicationContext()).add(jsonArrayreq).setRetryPolicy(policy);

    }

    /**
     * GETs the genre names with the bearer token, rebuilds genreList with the Select Genre
     * placeholder first, and sets up the genre spinner. It uses an 18-second timeout with default
     * retries.
     */
    private void fetchGenre() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = HTTPS + "erp.blogportal.example/qbox/academic/blog/genre_type/";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                spinnerLoadcount++;
                if (spinnerLoadcount == 2)
                    progressBar.setVisibility(View.GONE);
                Log.d(TAG, "onResponse: " + response);
                genreList.clear();
                genreList.add("Select Genre");
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject data = response.getJSONObject(i);
                        genreList.add(data.getString("genre"));
                    } catch (JSONException e) {
                        Log.e(TAG, "onResponse: ", e);
                    }
                }
                setUpGenreSpinner();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: ", error);
                spinnerLoadcount++;
                if (spinnerLoadcount == 2)
                    progressBar.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);
                return params;
            }
        };
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(18000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(context).add(jsonArrayRequest);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Binds subjectList to the spinner, with position 0 as a grey, unselectable hint. It restores
     * an edited post's subject and attaches a listener that restyles the selection and may start
     * autosave.
     */
    private void setUpSubjectSpinner() {
        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subjectList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;

                // Greys the hint row in the open drop-down; selectable rows are black.
                if (position == 0) {
                    // Set the hint text color gray
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
        };
        subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_subjectList.setAdapter(subjectAdapter);

        if (blog != null) {
            try {
                // Restores the edited post's subject: its mapping id is found in subjectIdList,
                // and since the lists are parallel, that index is also the spinner position. With
                // ids [Select Subject, 11, 14], a post with mapping 14 selects position 2.
                int subValueId = subjectIdList.indexOf(blog.getSubjectmapping());
                int subIndex = subjectList.indexOf(subValueId);
                spinner_subjectList.setSelection(subValueId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        spinner_subjectList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    // Restyles the closed spinner's shown text (child 0) in the fixed colour at
                    // size 14. The try block means a styling failure is only logged.
                    view.setBackgroundColor(Color.TRANSPARENT);
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#042955"));
                    ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                    // Any selection can start autosave, but only when no countdown is running and
                    // the silent check passes.
                    if (!isTimerRunning) {
                        boolean isvalid = validateEditFormFields();
                        if (isvalid) {
                            runTimer();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Binds genreList to the genre spinner with an unselectable hint at position 0 and restores an
     * edited post's genre by name. It replaces the listener set in onCreate with one that keeps
     * the Others toggle and also starts autosave.
     */
    private void setUpGenreSpinner() {

        genreAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genreList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;

                // Both branches use the same colour, so the hint row looks like the others;
                // isEnabled still keeps it unselectable.
                if (position == 0) {
                    // Hint item uses the same color as the others
                    mTextView.setTextColor(Color.parseColor("#042955"));
                } else {
                    mTextView.setTextColor(Color.parseColor("#042955"));
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
        };
        genreAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_blogGenreList.setAdapter(genreAdapter);
        if (blog != null) {
            try {
                // Restored by name, because genres here have no separate id; the genre_id sent on
                // save is this same list index.
                int genreValue = genreList.indexOf(blog.getGenre());
                spinner_blogGenreList.setSelection(genreValue);
                //check if Others
                if (blog.getGenre().startsWith("Others") || blog.getGenre().startsWith("others")) {
                    genre_Title.setVisibility(View.VISIBLE);
                } else {
                    genre_Title.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        spinner_blogGenreList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                    ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                    //check if Others
                    if (genreList.get(position).startsWith("Others") || genreList.get(position).startsWith("others")) {
                        genre_Title.setVisibility(View.VISIBLE);
                    } else {
                        genre_Title.setVisibility(View.GONE);
                    }
                    if (!isTimerRunning) {
                        boolean isvalid = validateEditFormFields();
                        if (isvalid) {
                            runTimer();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Reveals an optional drawer item by key, either meal or feeDetails; any other key changes
     * nothing.
     */
    private void showItem(NavigationView navigationView, String s) {
        Menu menu = navigationView.getMenu();
        switch (s) {
            case "meal":
                menu.findItem(R.id.nav_meal).setVisible(true);
                break;
            case "feeDetails":
                menu.findItem(R.id.nav_feeDetails).setVisible(true);
                break;
        }

    }

    /**
     * Only looks up the menu and changes nothing in it.
     */
    private void showAccount(NavigationView navigationView, ArrayList<ParentDashboardListitem> list) {
        Menu menu = navigationView.getMenu();


    }

    /**
     * Most drawer entries start their screen and finish this one, and onStop then cancels the
     * countdown. Write Blog only closes the drawer, and View Blog opens the list on top without
     * finishing. The drawer is closed at the end for every entry.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        int id = menuItem.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (id == R.id.nav_profile) {
            Intent i = new Intent(this, ProfileActivity.class);
            startActivity(i);
            finish();
        } else if (id == R.id.nav_feeDetails) {
            Intent intent = new Intent(this, FeeDetailsOverview.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_online_Exams) {
            Intent intent = new Intent(this, OnlineExamsActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_time_table) {
            Intent intent = new Intent(this, TimeTableTab.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_daily_diary) {
            Intent intent = new Intent(this, NewDailyDiaryActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_attendance) {
            Intent intent = new Intent(this, AttendanceTab.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_logout) {
            // Logout clears the logged flag, ends every activity in this task, then opens login.
            SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
            pref.putBoolean("logged", false).apply();
            pref.apply();
            Intent intent = new Intent(this, LoginActivity.class);
            finishAffinity();
            startActivity(intent);
        } else if (id == R.id.nav_academic_video) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.youtube.com/channel/UCexampleChannel0000000000");
            intent.putExtra("loggedIn", "Yes");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_video_of_day) {
            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "video_of_day");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_lms) {
            Intent intent = new Intent(this, VideoOfDay.class);
            intent.putExtra("which", "lms");
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_weekly_test) {
            Intent i = new Intent(this, WeeklyExams.class);
            startActivity(i);
            finish();
        } else if (id == R.id.nav_practice_questions) {
            Intent intent = new Intent(this, PracticeSubjectsActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_online_class) {
            Log.d(TAG, "onNavigationItemSelected: asdfasdf ");

            // Guest students get the guest class screen, chosen by the lowercase role preference.
            if ((PreferenceManager.getDefaultSharedPreferences(this)).getString("role", "").equals("GuestStudent")) {
                Intent i = new Intent(this, OnlineGuestClassActivity.class);
                startActivity(i);
            } else {
                Intent i = new Intent(this, NewOnlineClassActivity.class);
                startActivity(i);
            }
            finish();
        } else if (id == R.id.nav_grievance) {
            Intent intent = new Intent(this, GrievanceActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_circular) {
            Intent intent = new Intent(this, CircularDisplayActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_meal) {
            Intent i = new Intent(getApplicationContext(), MealActivity.class);
            startActivity(i);
            finish();
        } else if (id == R.id.nav_ebooks) {
            Intent intent = new Intent(this, EbookActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_curriculum) {
            Intent intent = new Intent(this, CirriculumPage.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_homeWork) {
            Intent intent = new Intent(this, HomeWorkActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_orchido_radio) {
            // Radio and downloads reuse the online-class screen and are told apart by the radio
            // extra.
            Intent i = new Intent(this, NewOnlineClassActivity.class);
            i.putExtra("radio", "hi");
            startActivity(i);
            finish();
        } else if (id == R.id.nav_downloads) {
            Intent i = new Intent(this, NewOnlineClassActivity.class);
            i.putExtra("radio", "download");
            startActivity(i);
            finish();
        } else if (id == R.id.nav_writeBlog) {

            drawer.closeDrawer(GravityCompat.START);
        } else if (id == R.id.nav_viewBlog) {
            Intent i = new Intent(this, ViewBlogNewUIActivity.class);
            startActivity(i);
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    //-------------------------------Methods Start---------------------------------

    //-------------------------------CAMERA AND GALLERY IMAGE***********************************************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, String.valueOf(requestCode));
        // Handles the three picker results; any result other than RESULT_OK is ignored, so the
        // current thumbnail and content stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    try {
                        // Reads the full photo the camera wrote to imageUri, which takePhoto
                        // created before launching the camera.
                        Bitmap b = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        bitmap = b;
                        // The bitmap is resized through BitmapUtils before it is shown and later
                        // uploaded as the thumbnail.
                        bitmap = BitmapUtils.resizeBitmap(bitmap, 1000);
                        img_display.setVisibility(View.VISIBLE);
                        remove_img.setVisibility(View.VISIBLE);
                        img_display.setImageBitmap(bitmap);
                        // A new thumbnail can start autosave on the same terms as typing.
                        if (!isTimerRunning) {
                            boolean isvalid = validateEditFormFields();
                            if (isvalid) {
                                runTimer();
                            }
                        }
                    } catch (Exception e) {
                        Log.i("TAG", "Some exception " + e);
                        Toast.makeText(this, "Image is too large. Choose other.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case GALLERY_REQUEST:
                    try {
                        // Gallery results carry the chosen image's Uri in the intent. It replaces
                        // imageUri, so Preview shows this picture.
                        imageUri = data.getData();
                        Bitmap b = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageUri);
                        bitmap = BitmapUtils.resizeBitmap(b, 1000);
                        img_display.setVisibility(View.VISIBLE);
                        remove_img.setVisibility(View.VISIBLE);
                        img_display.setImageBitmap(bitmap);
                        if (!isTimerRunning) {
                            boolean isvalid = validateEditFormFields();
                            if (isvalid) {
                                runTimer();
                            }
                        }
                    } catch (Exception e) {
                        Log.i("TAG", "Some exception " + e);
                        Toast.makeText(this, "Image is too large. Choose other.", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case BLOG_IMAGE_REQ:
                    try {
                        // A body image is uploaded first; attachImageToBlogContent then inserts it
                        // by the URL the server returns. Any failure in reading or resizing shows
                        // the size toast.
                        Uri blogAttachment = data.getData();
                        Bitmap blogAttachmentBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), blogAttachment);
                        blogAttachmentBitmap = BitmapUtils.resizeBitmap(blogAttachmentBitmap, 1000);
                        if (blogAttachmentBitmap != null) {
                            attachImageToBlogContent(blogAttachmentBitmap);
                        }
                        if (!isTimerRunning) {
                            boolean isvalid = validateEditFormFields();
                            if (isvalid) {
                                runTimer();
                            }
                        }
                    } catch (Exception e) {
                        Log.i("TAG", "Some exception " + e);
                        Toast.makeText(this, "Image is too large. Choose other.", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Dialog anchored to the bottom of the screen offering camera, gallery or cancel for the
     * thumbnail; each choice dismisses it.
     */
    private void uploadThumbnailPopUp() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view1 = getLayoutInflater().inflate(R.layout.upload_thumbnail_popup_element, null);

        AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setView(view1, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        TextView button_camera = view1.findViewById(R.id.button_camera);
        button_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without camera permission, this call requests it, and the photo is taken later
                // from onRequestPermissionsResult.
                if (checkCameraPermissions()) {
                    takePhoto();
                }
                dialog.dismiss();
            }
        });
        TextView button_gallery = view1.findViewById(R.id.button_gallery);
        button_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFromGallery();
                dialog.dismiss();
            }
        });
        TextView button_cancel = view1.findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setView(view1);
        dialog.show();

    }

    /**
     * Opens any app that can return an image; the result comes back under GALLERY_REQUEST.
     */
    private void chooseFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY_REQUEST);
    }

    /**
     * Encodes a bitmap as PNG bytes for a multipart file part; PNG is lossless, so the quality
     * argument has no effect.
     */
    private byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Creates the post with a multipart POST. When bool is true (a button press), the buttons lock
     * and the progress bar shows; success toasts, clears the form and leaves the screen. When bool
     * is false (silent autosave), a failure resets the create state for the next cycle. Either
     * way, a 200 response stores the returned id so later saves update instead of creating.
     */
    private void sendToServer(Bitmap thumbNailBitmap, boolean bool) {
        try {
            Log.e(TAG, "Inside send create data");
            if (bool) {
                disableButtons(true);
                progressBar.setVisibility(View.VISIBLE);
            }
            // genre_id is the selected item's index in genreList, placeholder included. With
            // genres [Select Genre, Poem, Story], choosing Story sends 2.
            int genreIntValue = genreList.indexOf(spinner_blogGenreList.getSelectedItem().toString());
            // The subject's position indexes the parallel id list; if that lookup throws, an empty
            // subjectmapping_id is sent.
            int subIndex = subjectList.indexOf(spinner_subjectList.getSelectedItem().toString());
            String subValue;
            try {
             subValue = subjectIdList.get(subIndex);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
                subValue = "";
            }
            Log.e(TAG, "subject:" + subValue);
            Log.e(TAG, "Genre:" + String.valueOf(genreIntValue));
            String finalSubValue = subValue;
            String url_blog_create = HTTPS + "erp.blogportal.example/qbox/academic/blog/create_blog/";
            VolleyMultipartReq volleyMultipartReq = new VolleyMultipartReq(Request.Method.POST,
                    url_blog_create,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            progressBar.setVisibility(View.GONE);
                            disableButtons(false);
                            // Only status 200 counts as saved; any other success code just unlocks
                            // the UI.
                            if (response.statusCode == 200) {
                                String jsonResponse;
                                try {
                                    jsonResponse = new String(response.data);
                                    final JSONObject dataObject = new JSONObject(jsonResponse);
                                    // The status key must be present: if it is missing, getString
                                    // throws before the id is read, and createdBlogId keeps its
                                    // old value.
                                    String status = dataObject.getString("status");
                                    createdBlogId = dataObject.getLong("id");
                                    Log.e(TAG, "Blog submitted");
                                    if (bool) {
                                        createOrDraftMessage(Is_drafted);
                                        resetViews();
                                        onBackPressed();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e(TAG, error.toString());
                            if (bool) {
                                progressBar.setVisibility(View.GONE);
                                disableButtons(false);
                                printErrorMessage(error);
                            } else {
                                // A failed silent create restores the first-run state, so the next
                                // countdown tries to create again.
                                isFirstTimerCount = true;
                                createdBlogId = 0;
                            }
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer " + token);
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("title", blog_Title.getText().toString());
                    params.put("subjectmapping_id", finalSubValue);
                    params.put("content", mEditText.getHtml());
                    if (Is_drafted) {
                        params.put("is_drafted", "True");
                    } else {
                        params.put("is_drafted", "False");
                    }
                    params.put("genre_id", String.valueOf(genreIntValue));
                    if (genre_Title.getVisibility() == View.VISIBLE) {
                        String genre_value = genre_Title.getText().toString().trim();
                        params.put("genre_type", genre_value);
                    }
                    // Without a bitmap, the thumbnail goes as an empty text field. With one, it
                    // goes as the file part below, named after the current time in milliseconds.
                    if (thumbNailBitmap == null) {
                        params.put("thumbnail", "");
                    }
                    Log.e(TAG, params.toString());
                    return params;
                }

                @Override
                protected Map<String, VolleyMultipartReq.DataPart> getByteData() {
                    Map<String, VolleyMultipartReq.DataPart> data = new HashMap<>();
                    long imageName = System.currentTimeMillis();
                    if (thumbNailBitmap != null){
                        data.put("thumbnail", new VolleyMultipartReq.DataPart(imageName + ".png", getFileDataFromDrawable(thumbNailBitmap)));
                    }
                    return data;
                }
            };
            // 30-second timeout with default retries. The request is sent through a new, untagged
            // queue, so runTimer's cancelAll does not reach it.
            volleyMultipartReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.newRequestQueue(this).add(volleyMultipartReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts only when the trimmed editor HTML is non-empty and the counted length is not
     * negative; an exception while reading the editor rejects the content.
     */
    public boolean validateContentLength(long contentLength) {
        String content;
        try {
            content = mEditText.getHtml().trim();
            if (content.isEmpty()) {
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return false;
        }
        if (contentLength < 0) {
            return false;
        }
        return true;
    }

    /**
     * Counts whitespace-separated tokens in the trimmed HTML, tags included, so "<p>two words</p>"
     * gives 2. Any exception returns 0.
     */
    private long checkContentLength() {
        String content;
        int contentAsNumber;
        try {
            content = mEditText.getHtml().trim();
            contentAsNumber = content.split("\\s+").length;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return 0;
        }
        return contentAsNumber;
    }

    private void showContentLengthErrorMessage(long contentLength) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Your content can't be empty.\nPlease enter blog content.",
                Snackbar.LENGTH_LONG);
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        // Raises the line limit so the two-line message shows in full.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        snackbar.show();
    }

    /**
     * Returns true only when CAMERA is already granted (0 is PERMISSION_GRANTED). Otherwise, on
     * API 23 and up, it requests storage and camera together under code 1003 and returns false;
     * the photo then waits for the permission callback.
     */
    private boolean checkCameraPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
            }
        }
        return false;
    }

    /**
     * For code 1003, it takes the photo once AppRuntimePermissions confirms camera and storage,
     * and otherwise asks the user to grant them; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        switch (i) {
            case 1003:
                if (AppRuntimePermissions.checkCameraAndStoragePermission(this)) {
                    takePhoto();
                } else {
                    Toast.makeText(this, "Please make sure to provide camera permissions", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Inserts an empty MediaStore image entry and asks the camera to write into it, so the
     * full-size photo lands at imageUri; failures are only logged.
     */
    private void takePhoto() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            imageUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CAMERA_REQUEST);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Maps a Volley failure type to a short toast. The if/else chain after the ClientError check
     * can overwrite its message when a later type also matches.
     */
    private void printErrorMessage(VolleyError error) {
        String errMsg = null;
        if (error instanceof ClientError) {
            errMsg = "Client error...Please try again after sometime!!";
        }
        if (error instanceof NetworkError) {
            errMsg = "Network error...Please check your connection!";
        } else if (error instanceof ServerError) {
            errMsg = "The server couldn't be found. Please try again after sometime!!";
        } else if (error instanceof AuthFailureError) {
            errMsg = "Authorization failed...Please check your connection!";
        } else if (error instanceof ParseError) {
            errMsg = "Parsing error! Please try again after sometime!!";
        } else if (error instanceof NoConnectionError) {
            errMsg = "No connection error...Please check your connection!";
        } else if (error instanceof TimeoutError) {
            errMsg = "Connection TimeOut! Please check your internet connection!";
        }
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears all three thumbnail sources, so Preview gets a null URL and saves send an empty
     * thumbnail field.
     */
    private void removeThumbNail() {
        bitmap = null;
        imageUri = null;
        thumbnailUrl = null;
        img_display.setVisibility(View.GONE);
        remove_img.setVisibility(View.GONE);
    }

    /**
     * Clears the form after a successful create. Spinners reset only when they have child views;
     * the thumbnail bitmap is cleared, but imageUri and thumbnailUrl keep their values.
     */
    private void resetViews() {
        blog_Title.setText("");
        if (spinner_subjectList.getChildCount() > 0) {
            spinner_subjectList.setSelection(0);
        }
        if (spinner_blogGenreList.getChildCount() > 0) {
            spinner_blogGenreList.setSelection(0);
        }
        genre_Title.setText("");
        genre_Title.setVisibility(View.GONE);
        mEditText.setText("");
        bitmap = null;
        img_display.setVisibility(View.GONE);
        remove_img.setVisibility(View.GONE);
    }

    /**
     * Locks or unlocks Submit, Draft and Preview around a foreground request; the edit-mode Update
     * and Preview buttons are left as they are.
     */
    private void disableButtons(boolean disable) {
        if (disable) {
            btn_Submit.setEnabled(false);
            btn_Submit.setClickable(false);
            btn_Draft.setEnabled(false);
            btn_Draft.setClickable(false);
            btn_Preview.setEnabled(false);
            btn_Preview.setClickable(false);
        } else {
            btn_Submit.setEnabled(true);
            btn_Submit.setClickable(true);
            btn_Draft.setEnabled(true);
            btn_Draft.setClickable(true);
            btn_Preview.setEnabled(true);
            btn_Preview.setClickable(true);
        }
    }

    private void createOrDraftMessage(boolean isDraft) {
        if (isDraft) {
            Toast.makeText(this, "Blog drafted successfully.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Blog submitted successfully.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a 30-second countdown with one-second ticks that are only logged, and autosaves when
     * it finishes. The first save creates the post or, in edit mode, adopts the opened post's id
     * and updates it as a draft. Later saves update only once an id exists. The countdown restarts
     * after each save attempt, so saving repeats every 30 seconds until stopTimer.
     */
    public void runTimer() {
        isTimerRunning = true;
        // 30 sec -> 30000
        cdt = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                Log.i(TAG, millisUntilFinished + " millis left");
            }

            public void onFinish() {
                Log.i(TAG, "Timer finished");
                isTimerRunning = false;
                // If the form is now invalid, saving stops and isTimerRunning stays false, so the
                // next edit or selection starts a new countdown.
                boolean isvalid = validateEditFormFields();
                if (isvalid) {
                    isTimerRunning = true;
                    if (isFirstTimerCount) {
                        if (isFromViewBlog) {
                            // Drops an update still waiting in the shared queue before sending a
                            // newer one, so timed saves do not pile up.
                            requestQueue.cancelAll("blog update");
                            createdBlogId = Long.parseLong(blog.getId());
                            // Autosaves of an edited post always go out with is_drafted True and
                            // show no toast.
                            sendEditToServer(bitmap, false, true, "");
                            cdt.start();
                        } else {
                            // Silent create: success sets createdBlogId, and failure resets
                            // isFirstTimerCount so a later cycle tries again.
                            sendToServer(bitmap, false);
                            cdt.start();
                        }

                    } else {
                        if (createdBlogId != 0) {
                            requestQueue.cancelAll("blog update");
                            sendEditToServer(bitmap, false, true, "");
                            cdt.start();
                        } else {
                            cdt.start();
                        }
                    }
                    // Cleared before the create answers; that create's error handler may set it
                    // back to true.
                    isFirstTimerCount = false;
                }
            }
        }.start();
    }

    /**
     * Cancels the countdown. isTimerRunning is cleared only when a countdown has been created at
     * some point.
     */
    private void stopTimer() {
        if (cdt != null) {
            cdt.cancel();
            isTimerRunning = false;
        }
    }

    /**
     * Updates the post with id createdBlogId through a multipart PUT to the create endpoint, using
     * the same fields plus id. When bool is true, the buttons lock, and a 200 response toasts
     * according to submitOrDraft (submit, draft, anything else means updated) and leaves the
     * screen. When bool is false, errors are only logged. isDrafted sets is_drafted.
     */
    private void sendEditToServer(Bitmap thumbNailBitmap, boolean bool, boolean isDrafted, String submitOrDraft) {
        Log.e(TAG, "Inside send edit data");
        if (bool) {
            progressBar.setVisibility(View.VISIBLE);
            disableButtons(true);
        }
        int genreIntValue = genreList.indexOf(spinner_blogGenreList.getSelectedItem().toString());
        int subIndex = subjectList.indexOf(spinner_subjectList.getSelectedItem().toString());
        // Position 0 is the placeholder and is sent as "0"; any other position maps to the
        // parallel id list.
        String subValueId = subIndex != 0 ? subjectIdList.get(subIndex) : "0";
        String url_blog_edit = HTTPS + "erp.blogportal.example/qbox/academic/blog/create_blog/";
        VolleyMultipartReq volleyMultipartReq = new VolleyMultipartReq(Request.Method.PUT,
                url_blog_edit,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressBar.setVisibility(View.GONE);
                        disableButtons(false);
                        if (response.statusCode == 200) {
                            String jsonResponse;
                            try {
                                jsonResponse = new String(response.data);
                                final JSONObject dataObject = new JSONObject(jsonResponse);
                                String status = dataObject.getString("status");
                                Log.e(TAG, "Blog updated");
                                if (bool) {
                                    if (submitOrDraft.equalsIgnoreCase("submit")) {
                                        Toast.makeText(WriteBlogActivity.this, "Blog submitted successfully", Toast.LENGTH_SHORT).show();
                                    } else if (submitOrDraft.equalsIgnoreCase("draft")) {
                                        Toast.makeText(WriteBlogActivity.this, "Blog drafted successfully", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(WriteBlogActivity.this, "Blog updated successfully", Toast.LENGTH_SHORT).show();
                                    }
                                    onBackPressed();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.toString());
                        if (bool) {
                            progressBar.setVisibility(View.GONE);
                            disableButtons(false);
                            printErrorMessage(error);
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("title", blog_Title.getText().toString());
                params.put("subjectmapping_id", subValueId);
                params.put("content", mEditText.getHtml());
                if (isDrafted) {
                    params.put("is_drafted", "True");
                } else {
                    params.put("is_drafted", "False");
                }
                params.put("genre_id", String.valueOf(genreIntValue));
                if (genre_Title.getVisibility() == View.VISIBLE) {
                    String genre_value = genre_Title.getText().toString().trim();
                    params.put("genre_type", genre_value);
                }
                if (thumbNailBitmap == null) {
                    params.put("thumbnail", "");
                }
                params.put("id", String.valueOf(createdBlogId));
                Log.e(TAG, params.toString());
                return params;
            }

            @Override
            protected Map<String, VolleyMultipartReq.DataPart> getByteData() {
                Map<String, VolleyMultipartReq.DataPart> data = new HashMap<>();
                long imageName = System.currentTimeMillis();
                if (thumbNailBitmap != null) {
                    data.put("thumbnail", new VolleyMultipartReq.DataPart(imageName + ".png", getFileDataFromDrawable(thumbNailBitmap)));
                }
                return data;
            }
        };
        // Tagged and queued on the shared requestQueue, where runTimer's cancelAll looks for a
        // still-pending update.
        volleyMultipartReq.setTag("blog update");
        volleyMultipartReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(volleyMultipartReq);
    }
    /**
     * Silent version of validateFormFields used to gate autosave. It applies the same title,
     * spinner, Others-text and HTML rules, but shows no errors and skips the plain-text check.
     */
    private boolean validateEditFormFields() {
        boolean validFields = true;
        boolean isBlogTitleEmpty = blog_Title.getText().toString().isEmpty();
        if (isBlogTitleEmpty) {
            validFields = false;
        }
        if (spinner_subjectList.getSelectedItem().toString().startsWith("Select") || spinner_blogGenreList.getSelectedItem().toString().startsWith("Select")) {
            if (spinner_subjectList.getSelectedItem().toString().startsWith("Select") && spinner_blogGenreList.getSelectedItem().toString().startsWith("Select")) {
                validFields = false;
            } else if (spinner_subjectList.getSelectedItem().toString().startsWith("Select")) {
                validFields = false;
            } else if (spinner_blogGenreList.getSelectedItem().toString().startsWith("Select")) {
                validFields = false;
            }
        }

        if (genre_Title.getVisibility() == View.VISIBLE) {
            boolean isGenreTitleEmpty = genre_Title.getText().toString().isEmpty();
            if (isGenreTitleEmpty) {
                validFields = false;
            }
        }
        if (mEditText.getHtml().isEmpty() || mEditText.getHtml() == null || mEditText.getHtml().equalsIgnoreCase("<html><body></body></html>")) {
            validFields = false;
        }
        return validFields;
    }

    //************************************************   Text Watcher for check Text Changes  ********************************************
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Any edit in a watched field starts autosave if no countdown is running and the silent check
     * passes.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (!isTimerRunning) {
            boolean isvalid = validateEditFormFields();
            if (isvalid) {
                runTimer();
            }
        }
    }
    //------------------------------------------------- OnBackPressed --------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Stops autosave before leaving, so the countdown cannot fire a save after the screen
        // closes.
        stopTimer();
        super.onBackPressed();
    }

    // on stop
    @Override
    protected void onStop() {
        super.onStop();
        // Also stops the countdown when the screen is hidden; it restarts only on the next edit,
        // selection or image.
        stopTimer();
    }

    /**
     * Returns the plain text of an HTML string through Html.fromHtml; null input gives an empty
     * string.
     */
    private String parseHtml(String html) {
        String text = "";
        if (html != null) {
            text = Html.fromHtml(html).toString();
        }
        return text;
    }

    private void setConstraintUpdateVisibility(boolean isFromViewBlog) {
        if (isFromViewBlog) {
            constraint_update.setVisibility(View.VISIBLE);
            linearBtn.setVisibility(View.INVISIBLE);
        } else {
            constraint_update.setVisibility(View.INVISIBLE);
            linearBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Edit-mode buttons: Update runs the full check and sends the opened post as not drafted, with
     * an "updated" toast; this Preview matches the create-mode Preview.
     */
    private void updateOptionsOnClick() {
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean validFields = validateFormFields();
                if (validFields) {
                    // The id is taken from the opened post on every press, the same way the first
                    // autosave does.
                    createdBlogId = Long.parseLong(blog.getId());
                    sendEditToServer(bitmap, true, false, "update");
                }
            }
        });

        btn_updated_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteBlogActivity.this, PreviewActivity.class);
                intent.putExtra("BlogTitle", blog_Title.getText().toString());
                intent.putExtra("Author", message);
                intent.putExtra("Content", mEditText.getHtml());
                if (imageUri != null && bitmap != null)
                    intent.putExtra("Thumbnail", imageUri.toString());
                else
                    intent.putExtra("ThumbnailUrl", thumbnailUrl);
                intent.putExtra("Activity", "WriteBlogActivity");
                startActivity(intent);
            }
        });
    }

    //================== Methods for Rich Editor  ========================================
    private void initRichEditorToolbar() {

        // Builds the formatting toolbar, binds it to the AREditText, and gives the image and link
        // items this screen's own click handlers. Font colour and size are added only on API 21
        // and up. This must run before widgetInitialize, which needs mEditText.
        mToolbar = (IARE_Toolbar) findViewById(R.id.arv_toolbar);

        ARE_ToolItem_Bold mToolItem_bold = new ARE_ToolItem_Bold();
        ARE_ToolItem_Italic mToolItem_italic = new ARE_ToolItem_Italic();
        ARE_ToolItem_Underline mToolItem_underline = new ARE_ToolItem_Underline();
        ARE_ToolItem_Strikethrough mToolItem_strikethrough = new ARE_ToolItem_Strikethrough();
        ARE_ToolItem_Quote mToolItem_quote = new ARE_ToolItem_Quote();
        ARE_ToolItem_ListNumber mToolItem_listNumber = new ARE_ToolItem_ListNumber();
        ARE_ToolItem_ListBullet mToolItem_listBullet = new ARE_ToolItem_ListBullet();
        ARE_ToolItem_Hr mToolItem_hr = new ARE_ToolItem_Hr();
        IARE_ToolItem mToolItem_link = new ARE_ToolItem_Link();
        ARE_ToolItem_Subscript mToolItem_subscript = new ARE_ToolItem_Subscript();
        ARE_ToolItem_Superscript mToolItem_superscript = new ARE_ToolItem_Superscript();
        ARE_ToolItem_AlignmentLeft mToolItem_alignmentLeft = new ARE_ToolItem_AlignmentLeft();
        ARE_ToolItem_AlignmentCenter mToolItem_alignmentCenter = new ARE_ToolItem_AlignmentCenter();
        ARE_ToolItem_AlignmentRight mToolItem_alignmentRight = new ARE_ToolItem_AlignmentRight();
        IARE_ToolItem mToolItem_image = new ARE_ToolItem_Image();
        IARE_ToolItem mToolItem_video = new ARE_ToolItem_Video();
        ARE_ToolItem_At mToolItem_at = new ARE_ToolItem_At();
        ARE_ToolItem_BackgroundColor mToolItem_bgColor = new ARE_ToolItem_BackgroundColor();
        ARE_ToolItem_FontColor mToolItem_fontColor = new ARE_ToolItem_FontColor();
        ARE_ToolItem_FontSize mToolItem_fontSize = new ARE_ToolItem_FontSize();

        mToolbar.addToolbarItem(mToolItem_bold);
        mToolbar.addToolbarItem(mToolItem_italic);
        mToolbar.addToolbarItem(mToolItem_alignmentLeft);
        mToolbar.addToolbarItem(mToolItem_alignmentCenter);
        mToolbar.addToolbarItem(mToolItem_alignmentRight);
        mToolbar.addToolbarItem(mToolItem_image);
        mToolbar.addToolbarItem(mToolItem_link);
        mToolbar.addToolbarItem(mToolItem_listNumber);
        mToolbar.addToolbarItem(mToolItem_listBullet);
        mToolbar.addToolbarItem(mToolItem_underline);
        mToolbar.addToolbarItem(mToolItem_strikethrough);
        mToolbar.addToolbarItem(mToolItem_quote);
        mToolbar.addToolbarItem(mToolItem_bgColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.addToolbarItem(mToolItem_fontColor);
            mToolbar.addToolbarItem(mToolItem_fontSize);
        }
        mToolbar.addToolbarItem(mToolItem_hr);
        mToolbar.addToolbarItem(mToolItem_subscript);
        mToolbar.addToolbarItem(mToolItem_superscript);
        mToolbar.addToolbarItem(mToolItem_at);

        mEditText = (AREditText) findViewById(R.id.areTextBlogContent);
        mEditText.setToolbar(mToolbar);
        // A detached ImageView backs the ARE_Image helper; insertImg later uses it to put uploaded
        // images into the editor.
        areImageView = new ImageView(this);
        are_image = new ARE_Image(areImageView);
        are_image.setEditText(mEditText);

        // The image item opens ImageSelectAlertDialog with BLOG_IMAGE_REQ, so the pick comes back
        // through onActivityResult and is uploaded before insertion.
        mToolItem_image.getView(this).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSelectAlertDialog alertDialog = new ImageSelectAlertDialog(WriteBlogActivity.this, are_image, BLOG_IMAGE_REQ);
                alertDialog.show();
            }
        });

        // The link item goes through openLinkDialog, which adds an http scheme when the entered
        // text has none.
        mToolItem_link.getView(this).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLinkDialog();
            }
        });

        initToolbarArrow();
    }

    /**
     * Keeps the arrow beside the horizontally scrolling toolbar in step with the toolbar's scroll
     * position, and scrolls to either end when the arrow is tapped.
     */
    private void initToolbarArrow() {
        final ImageView arrow = findViewById(R.id.arrow);

        if (mToolbar instanceof ARE_ToolbarDefault) {
            ((ARE_ToolbarDefault) mToolbar).getViewTreeObserver().addOnScrollChangedListener(
                    new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            // More content remains to the right while scrollX plus the visible
                            // width is below the content width. With width 400, content 1000 and
                            // scrollX 500, 900 < 1000, so the right arrow shows.
                            if ((((ARE_ToolbarDefault) mToolbar).getScrollX() + ((ARE_ToolbarDefault) mToolbar).getWidth()) < ((ARE_ToolbarDefault) mToolbar).getChildAt(0).getWidth()) {
                                arrow.setImageResource(R.drawable.ic_baseline_arrow_right_24);
                                scrollerAtEnd = false;
                            } else {
                                arrow.setImageResource(R.drawable.ic_baseline_arrow_left_24);
                                scrollerAtEnd = true;
                            }
                        }
                    }
            );
        }
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the right end, scrolling by -Integer.MAX_VALUE is clamped to the left edge.
                if (scrollerAtEnd) {
                    ((ARE_ToolbarDefault) mToolbar).smoothScrollBy(-Integer.MAX_VALUE, 0);
                    scrollerAtEnd = false;
                } else {
                    // Scrolling right by the full content width is also clamped, so it stops at
                    // the right edge.
                    int scrollX = ((ARE_ToolbarDefault) mToolbar).getChildAt(0).getWidth();
                    ((ARE_ToolbarDefault) mToolbar).smoothScrollBy(scrollX, 0);
                    scrollerAtEnd = true;
                }
            }
        });
    }
    /**
     * Uploads a body image as a PNG file part named files, with no text fields, and locks the
     * buttons meanwhile. A 200 response body is taken as the image URL, with its JSON string
     * quotes removed, and inserted into the editor.
     */
    private void attachImageToBlogContent(Bitmap blogAttachmentBitmap) {
        progressBar.setVisibility(View.VISIBLE);
        disableButtons(true);
        String url_blog_attachment = HTTPS + "erp.blogportal.example/qbox/academic/upload_jpg_file/";
        VolleyMultipartReq volleyMultipartReq = new VolleyMultipartReq(Request.Method.POST,
                url_blog_attachment,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        progressBar.setVisibility(View.GONE);
                        disableButtons(false);
                        if (response.statusCode == 200) {
                            String jsonResponse;
                            try {
                                jsonResponse = new String(response.data);
                                Log.e(TAG, jsonResponse);
                                //Image URL are in "" -- Remove
                                String imageUrl = getUnQuotedString(jsonResponse);
                                // Only a URL that passes insertImg's prefix and extension check
                                // reaches the editor.
                                insertImg(imageUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
                printErrorMessage(error);
                progressBar.setVisibility(View.GONE);
                disableButtons(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            protected Map<String, VolleyMultipartReq.DataPart> getByteData() {
                Map<String, VolleyMultipartReq.DataPart> data = new HashMap<>();
                long imageName = System.currentTimeMillis();
                data.put("files", new VolleyMultipartReq.DataPart(imageName + ".png", getFileDataFromDrawable(blogAttachmentBitmap)));
                return data;
            }
        };
        volleyMultipartReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(volleyMultipartReq);
    }

    /**
     * Inserts only URLs that start with http (which also covers https) and end in png, jpg or
     * jpeg. A URL ending in .gif, or a bare relative path, is rejected with a toast.
     */
    private void insertImg(String imageUrl) {
        if ((imageUrl.startsWith("http") || imageUrl.startsWith("https"))
                && (imageUrl.endsWith("png") || imageUrl.endsWith("jpg") || imageUrl.endsWith("jpeg"))) {
            are_image.insertImage(imageUrl, AreImageSpan.ImageType.URL);
        } else {
            Util.toast(this, "Not a valid image");
        }
    }

    /**
     * Strips one double quote from each end where present, so "a.png" in quotes becomes a.png and
     * a lone leading quote is dropped; anything else is returned unchanged.
     */
    private String getUnQuotedString(String jsonResponse) {
        String outputStr = jsonResponse;
        if (jsonResponse.startsWith("\"") && jsonResponse.endsWith("\"")) {
            outputStr = jsonResponse.substring(1, jsonResponse.length() - 1);
        } else if (jsonResponse.startsWith("\"") && !jsonResponse.endsWith("\"")) {
            outputStr = jsonResponse.substring(1, jsonResponse.length());
        } else if (!jsonResponse.startsWith("\"") && jsonResponse.endsWith("\"")) {
            outputStr = jsonResponse.substring(0, jsonResponse.length() - 1);
        }
        return outputStr;
    }

    /**
     * Asks for a URL in a dialog; an empty entry closes the dialog without changes, and anything
     * else goes to insertLink.
     */
    private void openLinkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.are_link_title);
        View contentView = getLayoutInflater().inflate(R.layout.are_link_insert, null);
        final EditText editText = contentView.findViewById(R.id.are_insert_link_edit);
        editText.setTextColor(getResources().getColor(R.color.black));
        editText.requestFocus();

        builder.setView(contentView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = editText.getText().toString();
                        if (TextUtils.isEmpty(url)) {
                            dialog.dismiss();
                            return;
                        }
                        insertLink(url);
                    }
                });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void insertLink(String str) {
        if (TextUtils.isEmpty(str))
            return;

        if (!str.startsWith(HTTP) && !str.startsWith(HTTPS)) {
            str = HTTP + str;
        }

        if (mEditText != null) {
            Editable editable = mEditText.getEditableText();
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            if (start == end) {
                editable.insert(start, str);
                end += str.length();
            }
            editable.setSpan(new AreUrlSpan(str), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Looks up the file-path column for a media Uri and returns the first row's value;
     * managedQuery ties the cursor to this activity's lifecycle.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * The toolbar's up arrow behaves like Back, so autosave stops here as well.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
