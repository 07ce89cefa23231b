/*
 * Shows unpublished blog entries for one chosen day, fetched page by page from a JSON endpoint
 * through Volley with a bearer token taken from default shared preferences. Several controls all
 * end in one of three loaders that differ only in their query flags: the date label with its
 * picker, one-day back and forward arrows, a drafted/deleted choice applied from a filter panel,
 * and four pager icons. Each loader empties the shared viewBlogList, cancels earlier requests
 * tagged with TAG and sends a new one. On reply it rebuilds ViewBlog, Blog_fk and RemarkRating
 * objects into that list and notifies ViewBlogAdapter. The loaders share four pieces of state:
 * mDate (the yyyy-MM-dd query date), the two mode flags that choose the loader, and pageNumber and
 * totalPages from each reply, which decide which pager clicks send a request. onCreateView must
 * bind the views and build the adapter before any loader runs, and onResume then loads page 1 of
 * the default list.
 */
package com.k12.postman.BlogsNewUI;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.k12.postman.BlogsNewUI.Adapters.ViewBlogAdapter;
import com.k12.postman.BlogsNewUI.Models.Blog_fk;
import com.k12.postman.BlogsNewUI.Models.RemarkRating;
import com.k12.postman.BlogsNewUI.Models.ViewBlog;
import com.k12.postman.R;
import com.k12.postman.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the four pager icons share the switch in onClick; every other
 * widget gets its own anonymous listener inside onCreateView.
 */
public class MyBlogsFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = MyBlogsFragment.class.getSimpleName();
    Context context;


    /**
     * Built in onCreateView over viewBlogList; every loader calls notifyDataSetChanged on it, so a
     * loader must not run before onCreateView has assigned it.
     */
    ViewBlogAdapter viewBlogAdapter;

    /**
     * Empty-state view: each loader hides it when a load starts and shows it through
     * hideRecyclerView when a reply carries no rows.
     */
    LinearLayout noDataDiaryText;

    /**
     * btn_filter's current image doubles as the panel state: while it shows ic_group_3824 the date
     * row and content are visible, and while it shows ic_group_3796 the viewBlogs_list panel is.
     */
    AppCompatImageView btn_filter, iv_lastindex, btn_cancel;

    /**
     * viewBlogs_list is made visible exactly when selectDate_ll and relativeLayoutContent are
     * gone; the filter, clear and apply handlers always flip all three together.
     */
    LinearLayout viewBlogs_list, selectDate_ll;
    RelativeLayout relativeLayoutContent;

    /**
     * drafted_Switch and deletedBlogs behave as a two-way choice: the chosen one gets
     * ic_component_13 and the other ic_component_14, while clear_filter sets both to
     * ic_component_14.
     */
    Button drafted_Switch, deletedBlogs, clear_filter, apply_filter;

    /**
     * Read from default shared preferences under "token" and sent as "Bearer " plus this value in
     * the Authorization header of every list request.
     */
    String token;
    AppCompatImageView writeBlog, btn_search;
    EditText search_blog;

    private Calendar calendar;

    TextView blog_date;
    /**
     * Query date in yyyy-MM-dd form, sent as the date parameter of every request; it starts as
     * today and is changed by the picker and by the two arrows.
     */
    private String mDate = "";
    /**
     * The picked date as dd/MM/yyyy; only the picker writes it, just before putting it on the date
     * label.
     */
    private String mBlogDate = "";
    /**
     * mYear, mMonth and mDay are refilled from today's Calendar each time the picker opens, so the
     * dialog starts on today rather than on mDate; mMonth is zero-based as Calendar returns it.
     */
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private DatePickerDialog datePickerDialog;
    ArrayList<com.k12.postman.BlogsNewUI.Models.ViewBlog> viewBlogList = new ArrayList<>();
    ArrayList<com.k12.postman.BlogsNewUI.Models.ViewBlog> viewBlogOrigList = new ArrayList<>();

    /**
     * At most one of these is true: the drafted and deleted handlers set one and clear the other,
     * and clear_filter clears both. Every reload tests drafted first, then deleted, and otherwise
     * uses the default loader.
     */
    boolean isDraftedClicked = false, isDeletedClicked = false;

    /**
     * Holds the "Name" preference; each parsed row gets it as its author name instead of a value
     * from the reply.
     */
    String message = "";
    private SharedPreferences mPreferences;
    private RequestQueue requestQueue;
    private DisplayMetrics displayMetrics;
    /**
     * Current page as reported by the last successful reply; onClick derives first, previous, next
     * and last targets from it and totalPages.
     */
    private int pageNumber = 1;
    /**
     * Total page count from the last reply; pager clicks need it above zero, so with a reply of 0
     * pages no pager icon sends a request.
     */
    private int totalPages = 1;
    /**
     * The request URLs write 10 as page_size directly; this field is only set to 10 again after a
     * nonzero reply.
     */
    private int pageSize = 10;
    /**
     * Page shown in the "x of y" label; unlike pageNumber it is updated only when the reply's
     * total_pages is nonzero.
     */
    private int currentPage = 1;
    /**
     * Display density, the dp-to-pixel factor, read once in onCreateView to size the pager icons.
     */
    private float scale = 0;
    AppCompatImageView leftArrow, rightArrow, iv_firstindex, iv_previousindex, iv_nextindex;
    AppCompatTextView tv_page;
    ProgressBar myBlogs_Pb;
    RecyclerView myBlogs_rv;

    /**
     * Returns a new fragment; nothing is put into its arguments and both parameters go unused by
     * the body.
     */
    public static MyBlogsFragment newInstance(String param1, String param2) {
        MyBlogsFragment fragment = new MyBlogsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets AppCompat widgets load vector drawables from resources on older platform versions,
        // which the image buttons below rely on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned
        // view. widgetInitialize must run next because every later statement uses the fields it
        // binds.
        View view = inflater.inflate(R.layout.fragment_my_blogs, container, false);
        widgetInitialize(view);

        final Date date = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // mDate and the label start on today: the same Date goes out as yyyy-MM-dd for queries and
        // through ConvertDate as dd/MM/yyyy for display.
        mDate = dateFormat.format(date);
        blog_date.setText(ConvertDate(dateFormat.format(date)));

        mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The token and name are read once here, so a change to these preferences is seen only
        // when the view is created again.
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");
        message = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("Name", "");

        // Ensures the list starts empty before the adapter is bound; loaders later fill this same
        // list object and then notify the adapter.
        viewBlogList.clear();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        myBlogs_rv.setLayoutManager(manager);
        // The adapter is built over viewBlogList; search results reach it separately through
        // filterList.
        viewBlogAdapter = new ViewBlogAdapter(getActivity(), viewBlogList, token);
        myBlogs_rv.setAdapter(viewBlogAdapter);

        displayMetrics = new DisplayMetrics();
        // Fills displayMetrics for the default display so its density can convert the dp sizes
        // below into pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        scale = displayMetrics.density;
        // With density 2.0, width is 30 × 2.0 = 60 px and height is 20 × 2.0 = 40 px; the int cast
        // truncates fractional densities, so 1.5 gives 45 and 30.
        int width = (int) (30 * scale);
        int height = (int) (20 * scale);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, width);
        // These 30 dp params are replaced a few lines down, where all four pager icons get the 20
        // dp params, so previous and next end at 20 dp too.
        iv_previousindex.setLayoutParams(imageParams);
        iv_nextindex.setLayoutParams(imageParams);

        // One LayoutParams object, 20 dp square with 10 dp left, top and bottom margins, is shared
        // by all four pager icons, so changing it changes all four.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);
        layoutParams.leftMargin = (int) (10 * scale);
        layoutParams.topMargin = (int) (10 * scale);
        layoutParams.bottomMargin = (int) (10 * scale);
        iv_firstindex.setLayoutParams(layoutParams);
        iv_previousindex.setLayoutParams(layoutParams);
        iv_lastindex.setLayoutParams(layoutParams);
        iv_nextindex.setLayoutParams(layoutParams);

        // The four pager icons route to this fragment's onClick, where the view id selects the
        // page to request.
        iv_firstindex.setOnClickListener(this);
        iv_lastindex.setOnClickListener(this);
        iv_previousindex.setOnClickListener(this);
        iv_nextindex.setOnClickListener(this);


        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search runs only on tap, not on each keystroke; the keyboard is hidden first so
                // the filtered list is not covered.
                dismissKeyboard();

                // An empty query only hides the cancel icon and leaves the list as it is; a
                // nonempty query shows cancel and filters the current page's rows by title.
                if (search_blog.getText().toString().isEmpty()) {
                    btn_cancel.setVisibility(View.GONE);
                } else {
                    btn_cancel.setVisibility(View.VISIBLE);
                    filter(search_blog.getText().toString());
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissKeyboard();
                // Clearing the field and then filtering with the empty string restores every row,
                // since every title contains "".
                search_blog.getText().clear();
                btn_cancel.setVisibility(View.GONE);
                filter(search_blog.getText().toString());
            }
        });

        writeBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor as a new activity; when the user returns, onResume reloads page
                // 1 of the default list.
                startActivity(new Intent(getActivity(), WriteBlogActivity.class));
            }
        });

        blog_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                int date_picker_theme = 0;
                // Above API 19 the dialog uses DatePickerDialogTheme; otherwise theme id 0 leaves
                // it on the default dialog theme from the activity.
                if (Build.VERSION.SDK_INT > 19)
                    date_picker_theme = R.style.DatePickerDialogTheme;

                datePickerDialog = new DatePickerDialog(getActivity(), date_picker_theme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        String monthStr = "", dayofMonthStr = String.valueOf(dayOfMonth);
                        // DatePicker months are zero-based, so one is added. For month < 10 the
                        // value is built as "0" + month, parsed back to an int, given +1 and
                        // padded to two digits: month 2 becomes "02", then 3, then "03"; month 9
                        // becomes "09", then 10, then "10". Months 10 and 11 skip the branch and
                        // keep "11" and "12" from the line above.
                        String monthOfdate = String.valueOf(month + 1);

                        if (month < 10) {
                            monthOfdate = "0" + month;
                            monthOfdate = String.format("%02d", Integer.parseInt(monthOfdate) + 1);
                        }

                        // Pads single-digit days, so day 7 becomes "07"; with the two-digit month
                        // this keeps mDate in the yyyy-MM-dd form the arrows parse.
                        if (dayOfMonth < 10) {
                            dayofMonthStr = "0" + dayOfMonth;
                        }

                        monthStr = monthOfdate;

                        // mDate drives the query while mBlogDate only feeds the label; both hold
                        // the same picked day.
                        mDate = year + "-" + monthStr + "-" + dayofMonthStr;
                        mBlogDate = dayofMonthStr + "/" + monthStr + "/" + year;

                        blog_date.setText(mBlogDate);

                        // A new date always restarts at page 1 in the current mode: the list is
                        // emptied and the spinner shown before the request, so old rows never
                        // appear under the new date.
                        if (isDraftedClicked) {
                            viewBlogList.clear();
                            viewBlogAdapter.notifyDataSetChanged();
                            noDataDiaryText.setVisibility(View.GONE);
                            myBlogs_Pb.setVisibility(View.VISIBLE);
                            getDateDraftedBlogList(1);
                        } else if (isDeletedClicked) {
                            viewBlogList.clear();
                            viewBlogAdapter.notifyDataSetChanged();
                            noDataDiaryText.setVisibility(View.GONE);
                            myBlogs_Pb.setVisibility(View.VISIBLE);
                            getDateDeletedBlogList(1);
                        } else {
                            viewBlogList.clear();
                            viewBlogAdapter.notifyDataSetChanged();
                            noDataDiaryText.setVisibility(View.GONE);
                            myBlogs_Pb.setVisibility(View.VISIBLE);
                            getDateBlogList(1);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date1 = null;

                try {
                    // mDate is parsed back with the same yyyy-MM-dd pattern; if that fails, date1
                    // stays null and the step below starts from the current time instead.
                    date1 = dateFormat.parse(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar calendar1 = Calendar.getInstance();

                if (date1 != null) {
                    calendar1.setTime(date1);
                }

                // Calendar.add rolls across month and year ends, so one day back from the first of
                // a month lands on the previous month's last day.
                calendar1.add(Calendar.DATE, -1);
                mDate = dateFormat.format(calendar1.getTime());
                blog_date.setText(ConvertDate(mDate));

                if (isDraftedClicked) {
                    viewBlogList.clear();
                    viewBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    getDateDraftedBlogList(1);
                } else if (isDeletedClicked) {
                    viewBlogList.clear();
                    viewBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    getDateDeletedBlogList(1);
                } else {
                    viewBlogList.clear();
                    viewBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    getDateBlogList(1);
                }
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date1 = null;

                try {
                    // Same parse as the back arrow; here the result goes straight into setTime
                    // without a null check.
                    date1 = dateFormat.parse(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date1);

                // Moves the query date one day forward, rolling over month and year ends like the
                // back arrow, then reloads page 1 in the current mode.
                calendar1.add(Calendar.DATE, 1);
                mDate = dateFormat.format(calendar1.getTime());
                blog_date.setText(ConvertDate(mDate));

                if (isDraftedClicked) {
                    viewBlogList.clear();
                    viewBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    getDateDraftedBlogList(1);
                } else if (isDeletedClicked) {
                    viewBlogList.clear();
                    viewBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    getDateDeletedBlogList(1);
                } else {
                    viewBlogList.clear();
                    viewBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    getDateBlogList(1);
                }
            }
        });

        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel state is read from the image: the current drawable's constant state is
                // compared with a freshly loaded ic_group_3824, so the icon must be changed only
                // through setImageResource with these two drawables for the test to keep working.
                if (btn_filter.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3824).getConstantState())) {

                    // Opening the panel also resets clear and apply to their initial backgrounds,
                    // as set in widgetInitialize.
                    btn_filter.setImageResource(R.drawable.ic_group_3796);
                    clear_filter.setBackgroundResource(R.drawable.ic_path_6001);
                    apply_filter.setBackgroundResource(R.drawable.ic_path_6000);
                    selectDate_ll.setVisibility(View.GONE);
                    relativeLayoutContent.setVisibility(View.GONE);
                    viewBlogs_list.setVisibility(View.VISIBLE);

                } else {
                    // Closing the panel this way only swaps visibility; no request is sent and the
                    // mode flags are left as they are.
                    btn_filter.setImageResource(R.drawable.ic_group_3824);
                    viewBlogs_list.setVisibility(View.GONE);
                    selectDate_ll.setVisibility(View.VISIBLE);
                    relativeLayoutContent.setVisibility(View.VISIBLE);
                }
            }
        });

        drafted_Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a mode only records it and swaps backgrounds; nothing is fetched until
                // apply_filter or a date change.
                drafted_Switch.setBackgroundResource(R.drawable.ic_component_13);
                deletedBlogs.setBackgroundResource(R.drawable.ic_component_14);
                isDraftedClicked = true;
                isDeletedClicked = false;
            }
        });

        deletedBlogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletedBlogs.setBackgroundResource(R.drawable.ic_component_13);
                drafted_Switch.setBackgroundResource(R.drawable.ic_component_14);
                isDeletedClicked = true;
                isDraftedClicked = false;
            }
        });

        clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear swaps the two button backgrounds, closes the panel, drops both modes and
                // loads page 1 of the default list for the current mDate.
                clear_filter.setBackgroundResource(R.drawable.ic_path_6000);
                apply_filter.setBackgroundResource(R.drawable.ic_path_6001);

                btn_filter.setImageResource(R.drawable.ic_group_3824);
                viewBlogs_list.setVisibility(View.GONE);
                selectDate_ll.setVisibility(View.VISIBLE);
                relativeLayoutContent.setVisibility(View.VISIBLE);
                deletedBlogs.setBackgroundResource(R.drawable.ic_component_14);
                drafted_Switch.setBackgroundResource(R.drawable.ic_component_14);
                isDraftedClicked = false;
                isDeletedClicked = false;
                viewBlogList.clear();
                viewBlogAdapter.notifyDataSetChanged();
                noDataDiaryText.setVisibility(View.GONE);
                myBlogs_Pb.setVisibility(View.VISIBLE);
                getDateBlogList(1);
            }
        });

        apply_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same image test as btn_filter: if the icon shows ic_group_3824 the panel opens
                // without a reload, otherwise it closes and the chosen mode is fetched.
                if (btn_filter.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3824).getConstantState())) {
                    btn_filter.setImageResource(R.drawable.ic_group_3796);
                    selectDate_ll.setVisibility(View.GONE);
                    relativeLayoutContent.setVisibility(View.GONE);
                    viewBlogs_list.setVisibility(View.VISIBLE);
                } else {
                    btn_filter.setImageResource(R.drawable.ic_group_3824);
                    viewBlogs_list.setVisibility(View.GONE);
                    selectDate_ll.setVisibility(View.VISIBLE);
                    relativeLayoutContent.setVisibility(View.VISIBLE);
                    // With neither mode chosen, closing the panel through apply sends no request
                    // and leaves the current rows in place.
                    if (isDraftedClicked) {
                        viewBlogList.clear();
                        viewBlogAdapter.notifyDataSetChanged();
                        noDataDiaryText.setVisibility(View.GONE);
                        myBlogs_Pb.setVisibility(View.VISIBLE);
                        getDateDraftedBlogList(1);
                    } else if (isDeletedClicked) {
                        viewBlogList.clear();
                        viewBlogAdapter.notifyDataSetChanged();
                        noDataDiaryText.setVisibility(View.GONE);
                        myBlogs_Pb.setVisibility(View.VISIBLE);
                        getDateDeletedBlogList(1);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Binds every widget field from the inflated view and sets the starting backgrounds: both mode
     * buttons unselected (ic_component_14), clear on ic_path_6001 and apply on ic_path_6000. The
     * filter handlers swap between these same drawables.
     */
    private void widgetInitialize(View view) {
        blog_date = view.findViewById(R.id.blog_date);
        leftArrow = view.findViewById(R.id.leftArrow);
        rightArrow = view.findViewById(R.id.rightArrow);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_search = view.findViewById(R.id.btn_search);
        btn_filter = view.findViewById(R.id.btn_filter);
        search_blog = view.findViewById(R.id.search_blog);
        viewBlogs_list = view.findViewById(R.id.viewBlogs_list);
        selectDate_ll = view.findViewById(R.id.selectDate_ll);
        relativeLayoutContent = view.findViewById(R.id.relativeLayoutContent);
        drafted_Switch = view.findViewById(R.id.drafted_Switch);
        deletedBlogs = view.findViewById(R.id.deletedBlogs);
        clear_filter = view.findViewById(R.id.clear_filter);
        apply_filter = view.findViewById(R.id.apply_filter);
        writeBlog = view.findViewById(R.id.writeBlog);
        noDataDiaryText = view.findViewById(R.id.noDataDiaryText);
        myBlogs_Pb = view.findViewById(R.id.myBlogs_Pb);
        iv_firstindex = view.findViewById(R.id.iv_firstindex);
        iv_previousindex = view.findViewById(R.id.iv_previousindex);
        tv_page = view.findViewById(R.id.tv_page);
        iv_nextindex = view.findViewById(R.id.iv_nextindex);
        iv_lastindex = view.findViewById(R.id.iv_lastindex);
        myBlogs_rv = view.findViewById(R.id.myBlogs_rv);

        viewBlogs_list.setBackgroundResource(R.drawable.ic_union_7);
        drafted_Switch.setBackgroundResource(R.drawable.ic_component_14);
        deletedBlogs.setBackgroundResource(R.drawable.ic_component_14);
        clear_filter.setBackgroundResource(R.drawable.ic_path_6001);
        apply_filter.setBackgroundResource(R.drawable.ic_path_6000);
    }

    /**
     * Case-insensitive substring match on titles over viewBlogList, which holds only the currently
     * loaded page, so rows on other pages are never found. The result goes to the adapter through
     * filterList while viewBlogList itself is left unchanged.
     */
    private void filter(String text) {
        ArrayList<com.k12.postman.BlogsNewUI.Models.ViewBlog> filteredList = new ArrayList<>();
        for (com.k12.postman.BlogsNewUI.Models.ViewBlog item : viewBlogList) {
            if (item.getTitle().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        viewBlogAdapter.filterList(filteredList);
    }

    /**
     * Loads one page of drafted entries for mDate. The list is emptied and the adapter notified
     * before the request, so the screen shows the spinner rather than stale rows while it waits.
     */
    public void getDateDraftedBlogList(int number) {

        viewBlogList.clear();
        viewBlogAdapter.notifyDataSetChanged();
        myBlogs_Pb.setVisibility(View.VISIBLE);
        // The request queue is created on the first call and reused by every later call.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // Query flags is_published=False and is_drafted=True select drafted entries; page_size is
        // fixed at 10 and the date is mDate read at call time, not when the reply arrives.
        String url = "https://erp.example/qbox/academic/blog/create_blog/?page_number=" + number + "&page_size=" + 10 + "&is_published=False&is_drafted=True&date=" + mDate;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Volley delivers responses on the main thread, which is why this listener can
                // touch views directly.
                Log.d(TAG, response.toString());

                // The spinner is hidden as soon as any reply arrives, including one that later
                // fails to parse.
                myBlogs_Pb.setVisibility(View.GONE);

                try {
                    // total_pages is read as a string and parsed. For 0 the label becomes "0 of 0"
                    // and currentPage is kept; otherwise, for example total_pages 3 and
                    // current_page 2, totalPages becomes 3 and currentPage 2 for the "2 of 3"
                    // label set later.
                    int count = Integer.valueOf(response.getString("total_pages"));
                    if (count == 0) {
                        tv_page.setText("0 of 0");
                    } else {
                        totalPages = Integer.valueOf(response.getString("total_pages"));
                        currentPage = Integer.valueOf(response.getString("current_page"));
                        pageSize = 10;
                    }

                    if (response != null) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        // totalPages and pageNumber are set from the reply on every parse,
                        // including a 0-page reply, so the pager guards in onClick always match
                        // the last answer.
                        totalPages = response.getInt("total_pages");
                        pageNumber = response.getInt("current_page");

                        // An empty data array goes to the empty state; otherwise the list is shown
                        // and each element becomes one ViewBlog.
                        if (jsonArray.length() > 0) {
                            myBlogs_rv.setVisibility(View.VISIBLE);
                            noDataDiaryText.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                com.k12.postman.BlogsNewUI.Models.ViewBlog viewBlog = new com.k12.postman.BlogsNewUI.Models.ViewBlog();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // Every key read here must be present: getString and getJSONObject
                                // throw JSONException on a missing key, which ends parsing in the
                                // catch below.
                                viewBlog.setThumbnail(jsonObject.getString("thumbnail"));
                                viewBlog.setTitle(jsonObject.getString("title"));
                                viewBlog.setCreated_at(jsonObject.getString("created_at"));
                                // genre is a nested object holding both genre and genre_subtype.
                                viewBlog.setGenre(jsonObject.getJSONObject("genre").getString("genre"));
                                viewBlog.setGenre_subtype(jsonObject.getJSONObject("genre").getString("genre_subtype"));
                                viewBlog.setIs_drafted(jsonObject.getString("is_drafted"));
                                viewBlog.setId(jsonObject.getString("id"));
                                viewBlog.setSubjectmapping(jsonObject.getString("subjectmapping"));
                                viewBlog.setIs_reviewed(jsonObject.getString("is_reviewed"));
                                viewBlog.setIs_published(jsonObject.getString("is_published"));
                                viewBlog.setViews(jsonObject.getString("views"));
                                viewBlog.setLikes(jsonObject.getString("likes"));
                                viewBlog.setContent(jsonObject.getString("content"));
                                viewBlog.setAuthorName(message);
                                viewBlog.setIs_deleted(jsonObject.getString("is_deleted"));

                                // blog_fk is required as an array; an empty array leaves the
                                // ViewBlog without a Blog_fk list because the setter is only
                                // called when it has elements.
                                JSONArray jsonArray_blog = jsonObject.getJSONArray("blog_fk");

                                if (jsonArray_blog.length() > 0) {

                                    ArrayList<Blog_fk> arrayList_blog = new ArrayList<>();
                                    for (int j = 0; j < jsonArray_blog.length(); j++) {
                                        Blog_fk blog_fk = new Blog_fk();

                                        // Each review entry needs all five keys; getDouble and
                                        // getLong also accept numeric strings, and anything not
                                        // numeric throws JSONException.
                                        double average_rating = jsonArray_blog.getJSONObject(j).getDouble("average_rating");
                                        String overall_remark = jsonArray_blog.getJSONObject(j).getString("overall_remark");
                                        long reviewed_by = jsonArray_blog.getJSONObject(j).getLong("reviewed_by");
                                        String blog_review_updated_at = jsonArray_blog.getJSONObject(j).getString("blog_review_updated_at");
                                        String blog_review_updated_by = jsonArray_blog.getJSONObject(j).getString("blog_review_updated_by");

                                        blog_fk.setAvgRating(average_rating);
                                        blog_fk.setOverall_remark(overall_remark);
                                        blog_fk.setReviewed_by(reviewed_by);
                                        blog_fk.setBlog_review_updated_at(blog_review_updated_at);
                                        blog_fk.setBlog_review_updated_by(blog_review_updated_by);


                                        // Each review carries its own remark_rating array; an
                                        // empty one leaves that Blog_fk without a RemarkRating
                                        // list.
                                        JSONArray jsonArray_remarkRatingArray = jsonArray_blog.getJSONObject(j).getJSONArray("remark_rating");

                                        if (jsonArray_remarkRatingArray.length() > 0) {
                                            ArrayList<RemarkRating> arrayList_remarkRating = new ArrayList<>();

                                            for (int x = 0; x < jsonArray_remarkRatingArray.length(); x++) {

                                                RemarkRating remarkRating = new RemarkRating();

                                                double rating = jsonArray_remarkRatingArray.getJSONObject(x).getDouble("rating");
                                                String rating_type = jsonArray_remarkRatingArray.getJSONObject(x).getString("rating_type");
                                                String remark = jsonArray_remarkRatingArray.getJSONObject(x).getString("remark");

                                                remarkRating.setRating(rating);
                                                remarkRating.setRatingType(rating_type);
                                                remarkRating.setRemark(remark);


                                                arrayList_remarkRating.add(remarkRating);
                                            }

                                            blog_fk.setRemarkRatingArrayList(arrayList_remarkRating);

                                        }

                                        arrayList_blog.add(blog_fk);
                                    }
                                    viewBlog.setBlog_fkArrayList(arrayList_blog);
                                }
                                // Rows are appended in reply order to the list the adapter was
                                // built with.
                                viewBlogList.add(viewBlog);
                            }

                            // The loop only runs for a nonempty data array, so this size test is
                            // nonzero there; it sets the "current of total" label and notifies the
                            // adapter once for the whole page.
                            if (viewBlogList.size() != 0) {
                                tv_page.setText(currentPage + " " + "of" + " " + totalPages);
                                noDataDiaryText.setVisibility(View.GONE);
                                viewBlogAdapter.notifyDataSetChanged();
                            } else {
                                hideRecyclerView();
                            }
                        } else {
                            hideRecyclerView();
                        }
                    } else {
                        hideRecyclerView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }

            // Empty-state helper for this request: hides spinner and list and shows the empty
            // text.
            private void hideRecyclerView() {
                myBlogs_Pb.setVisibility(View.GONE);
                noDataDiaryText.setVisibility(View.VISIBLE);
                myBlogs_rv.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                tv_page.setText("0 of 0");
                Log.e(TAG, error.toString());
                Constant.printErrorMessage(error, getActivity());
                myBlogs_Pb.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Log.d(TAG, "getDateDraftedBlogList:  setting adapter");
        // All three loaders tag their requests with TAG, so this drops any pending list request of
        // any mode and only the newest one can fill the list.
        requestQueue.cancelAll(TAG);
        jsonObjectRequest.setTag(TAG);
        int socketTimeout = 30000; // 30 seconds
        // 30 000 ms initial timeout with Volley's default retry count and backoff multiplier,
        // applied to this request only.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Loads one page of deleted entries for mDate; apart from the is_deleted=True flag in place of
     * is_drafted=True, the flow and parsing match getDateDraftedBlogList.
     */
    public void getDateDeletedBlogList(int number) {

        viewBlogList.clear();
        viewBlogAdapter.notifyDataSetChanged();
        myBlogs_Pb.setVisibility(View.VISIBLE);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // Query flags is_published=False and is_deleted=True; page size 10 and the date are set
        // exactly as in the drafted request.
        String url = "https://erp.example/qbox/academic/blog/create_blog/?page_number=" + number + "&page_size=" + 10 + "&is_published=False&is_deleted=True&date=" + mDate;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());

                myBlogs_Pb.setVisibility(View.GONE);

                try {
                    // Same page handling as the drafted loader: a 0 total gives "0 of 0"; any
                    // other total updates totalPages and currentPage for the label.
                    int count = Integer.valueOf(response.getString("total_pages"));
                    if (count == 0) {
                        tv_page.setText("0 of 0");
                    } else {
                        totalPages = Integer.valueOf(response.getString("total_pages"));
                        currentPage = Integer.valueOf(response.getString("current_page"));
                        pageSize = 10;
                    }

                    if (response != null) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        totalPages = response.getInt("total_pages");
                        pageNumber = response.getInt("current_page");

                        // Same per-row mapping as the drafted loader; any missing key ends parsing
                        // in the catch.
                        if (jsonArray.length() > 0) {
                            myBlogs_rv.setVisibility(View.VISIBLE);
                            noDataDiaryText.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                com.k12.postman.BlogsNewUI.Models.ViewBlog viewBlog = new com.k12.postman.BlogsNewUI.Models.ViewBlog();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                viewBlog.setThumbnail(jsonObject.getString("thumbnail"));
                                viewBlog.setTitle(jsonObject.getString("title"));
                                viewBlog.setCreated_at(jsonObject.getString("created_at"));
                                viewBlog.setGenre(jsonObject.getJSONObject("genre").getString("genre"));
                                viewBlog.setGenre_subtype(jsonObject.getJSONObject("genre").getString("genre_subtype"));
                                viewBlog.setIs_drafted(jsonObject.getString("is_drafted"));
                                viewBlog.setId(jsonObject.getString("id"));
                                viewBlog.setSubjectmapping(jsonObject.getString("subjectmapping"));
                                viewBlog.setIs_reviewed(jsonObject.getString("is_reviewed"));
                                viewBlog.setIs_published(jsonObject.getString("is_published"));
                                viewBlog.setViews(jsonObject.getString("views"));
                                viewBlog.setLikes(jsonObject.getString("likes"));
                                viewBlog.setContent(jsonObject.getString("content"));
                                viewBlog.setAuthorName(message);
                                viewBlog.setIs_deleted(jsonObject.getString("is_deleted"));

                                JSONArray jsonArray_blog = jsonObject.getJSONArray("blog_fk");

                                if (jsonArray_blog.length() > 0) {

                                    ArrayList<Blog_fk> arrayList_blog = new ArrayList<>();
                                    for (int j = 0; j < jsonArray_blog.length(); j++) {
                                        Blog_fk blog_fk = new Blog_fk();

                                        double average_rating = jsonArray_blog.getJSONObject(j).getDouble("average_rating");
                                        String overall_remark = jsonArray_blog.getJSONObject(j).getString("overall_remark");
                                        long reviewed_by = jsonArray_blog.getJSONObject(j).getLong("reviewed_by");
                                        String blog_review_updated_at = jsonArray_blog.getJSONObject(j).getString("blog_review_updated_at");
                                        String blog_review_updated_by = jsonArray_blog.getJSONObject(j).getString("blog_review_updated_by");

                                        blog_fk.setAvgRating(average_rating);
                                        blog_fk.setOverall_remark(overall_remark);
                                        blog_fk.setReviewed_by(reviewed_by);
                                        blog_fk.setBlog_review_updated_at(blog_review_updated_at);
                                        blog_fk.setBlog_review_updated_by(blog_review_updated_by);


                                        JSONArray jsonArray_remarkRatingArray = jsonArray_blog.getJSONObject(j).getJSONArray("remark_rating");

                                        if (jsonArray_remarkRatingArray.length() > 0) {
                                            ArrayList<RemarkRating> arrayList_remarkRating = new ArrayList<>();

                                            for (int x = 0; x < jsonArray_remarkRatingArray.length(); x++) {

                                                RemarkRating remarkRating = new RemarkRating();

                                                double rating = jsonArray_remarkRatingArray.getJSONObject(x).getDouble("rating");
                                                String rating_type = jsonArray_remarkRatingArray.getJSONObject(x).getString("rating_type");
                                                String remark = jsonArray_remarkRatingArray.getJSONObject(x).getString("remark");

                                                remarkRating.setRating(rating);
                                                remarkRating.setRatingType(rating_type);
                                                remarkRating.setRemark(remark);


                                                arrayList_remarkRating.add(remarkRating);
                                            }

                                            blog_fk.setRemarkRatingArrayList(arrayList_remarkRating);

                                        }

                                        arrayList_blog.add(blog_fk);
                                    }
                                    viewBlog.setBlog_fkArrayList(arrayList_blog);
                                }

                                // Rows without review entries are still added; only their Blog_fk
                                // list is left unset.
                                viewBlogList.add(viewBlog);
                            }

                            if (viewBlogList.size() != 0) {
                                tv_page.setText(currentPage + " " + "of" + " " + totalPages);
                                noDataDiaryText.setVisibility(View.GONE);
                                viewBlogAdapter.notifyDataSetChanged();
                            } else {
                                hideRecyclerView();
                            }
                        } else {
                            hideRecyclerView();
                        }
                    } else {
                        hideRecyclerView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }

            private void hideRecyclerView() {
                myBlogs_Pb.setVisibility(View.GONE);
                noDataDiaryText.setVisibility(View.VISIBLE);
                myBlogs_rv.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same failure handling as the drafted loader: "0 of 0", logged and passed to
                // Constant.printErrorMessage.
                tv_page.setText("0 of 0");
                Log.e(TAG, error.toString());
                Constant.printErrorMessage(error, getActivity());
                myBlogs_Pb.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Log.d(TAG, "getDateDeletedBlogList:  setting adapter");
        // Cancels pending drafted, deleted or default requests as well, since all share TAG.
        requestQueue.cancelAll(TAG);
        jsonObjectRequest.setTag(TAG);
        int socketTimeout = 30000; // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Loads one page of the default list for mDate, used when no mode is chosen, by clear_filter
     * and on every resume; it sends neither the drafted nor the deleted flag.
     */
    private void getDateBlogList(int number) {

        viewBlogList.clear();
        viewBlogAdapter.notifyDataSetChanged();
        myBlogs_Pb.setVisibility(View.VISIBLE);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // Only is_published=False and the date narrow this query.
        String url = "https://erp.example/qbox/academic/blog/create_blog/?page_number=" + number + "&page_size=" + 10 + "&is_published=False&date=" + mDate;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());

                myBlogs_Pb.setVisibility(View.GONE);

                try {
                    // Same paging rule as the other loaders: total_pages 0 shows "0 of 0";
                    // otherwise totalPages and currentPage feed the label.
                    int count = Integer.valueOf(response.getString("total_pages"));
                    if (count == 0) {
                        tv_page.setText("0 of 0");
                    } else {
                        totalPages = Integer.valueOf(response.getString("total_pages"));
                        currentPage = Integer.valueOf(response.getString("current_page"));
                        pageSize = 10;
                    }

                    if (response != null) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        totalPages = response.getInt("total_pages");
                        pageNumber = response.getInt("current_page");

                        // Same row mapping as the other two loaders, using the same keys and the
                        // same nested blog_fk and remark_rating handling.
                        if (jsonArray.length() > 0) {
                            myBlogs_rv.setVisibility(View.VISIBLE);
                            noDataDiaryText.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                com.k12.postman.BlogsNewUI.Models.ViewBlog viewBlog = new com.k12.postman.BlogsNewUI.Models.ViewBlog();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                viewBlog.setThumbnail(jsonObject.getString("thumbnail"));
                                viewBlog.setTitle(jsonObject.getString("title"));
                                viewBlog.setCreated_at(jsonObject.getString("created_at"));
                                viewBlog.setGenre(jsonObject.getJSONObject("genre").getString("genre"));
                                viewBlog.setGenre_subtype(jsonObject.getJSONObject("genre").getString("genre_subtype"));
                                viewBlog.setIs_drafted(jsonObject.getString("is_drafted"));
                                viewBlog.setId(jsonObject.getString("id"));
                                viewBlog.setSubjectmapping(jsonObject.getString("subjectmapping"));
                                viewBlog.setIs_reviewed(jsonObject.getString("is_reviewed"));
                                viewBlog.setIs_published(jsonObject.getString("is_published"));
                                viewBlog.setViews(jsonObject.getString("views"));
                                viewBlog.setLikes(jsonObject.getString("likes"));
                                viewBlog.setContent(jsonObject.getString("content"));
                                viewBlog.setAuthorName(message);
                                viewBlog.setIs_deleted(jsonObject.getString("is_deleted"));

                                JSONArray jsonArray_blog = jsonObject.getJSONArray("blog_fk");

                                if (jsonArray_blog.length() > 0) {

                                    ArrayList<Blog_fk> arrayList_blog = new ArrayList<>();
                                    for (int j = 0; j < jsonArray_blog.length(); j++) {
                                        Blog_fk blog_fk = new Blog_fk();

                                        double average_rating = jsonArray_blog.getJSONObject(j).getDouble("average_rating");
                                        String overall_remark = jsonArray_blog.getJSONObject(j).getString("overall_remark");
                                        long reviewed_by = jsonArray_blog.getJSONObject(j).getLong("reviewed_by");
                                        String blog_review_updated_at = jsonArray_blog.getJSONObject(j).getString("blog_review_updated_at");
                                        String blog_review_updated_by = jsonArray_blog.getJSONObject(j).getString("blog_review_updated_by");

                                        blog_fk.setAvgRating(average_rating);
                                        blog_fk.setOverall_remark(overall_remark);
                                        blog_fk.setReviewed_by(reviewed_by);
                                        blog_fk.setBlog_review_updated_at(blog_review_updated_at);
                                        blog_fk.setBlog_review_updated_by(blog_review_updated_by);


                                        JSONArray jsonArray_remarkRatingArray = jsonArray_blog.getJSONObject(j).getJSONArray("remark_rating");

                                        if (jsonArray_remarkRatingArray.length() > 0) {
                                            ArrayList<RemarkRating> arrayList_remarkRating = new ArrayList<>();

                                            for (int x = 0; x < jsonArray_remarkRatingArray.length(); x++) {

                                                RemarkRating remarkRating = new RemarkRating();

                                                double rating = jsonArray_remarkRatingArray.getJSONObject(x).getDouble("rating");
                                                String rating_type = jsonArray_remarkRatingArray.getJSONObject(x).getString("rating_type");
                                                String remark = jsonArray_remarkRatingArray.getJSONObject(x).getString("remark");

                                                remarkRating.setRating(rating);
                                                remarkRating.setRatingType(rating_type);
                                                remarkRating.setRemark(remark);


                                                arrayList_remarkRating.add(remarkRating);
                                            }

                                            blog_fk.setRemarkRatingArrayList(arrayList_remarkRating);

                                        }

                                        arrayList_blog.add(blog_fk);
                                    }
                                    viewBlog.setBlog_fkArrayList(arrayList_blog);
                                }
                                // Each row also carries the "Name" preference as its author,
                                // whichever list is loaded.
                                viewBlogList.add(viewBlog);
                            }

                            if (viewBlogList.size() != 0) {
                                tv_page.setText(currentPage + " " + "of" + " " + totalPages);
                                noDataDiaryText.setVisibility(View.GONE);
                                viewBlogAdapter.notifyDataSetChanged();
                            } else {
                                hideRecyclerView();
                            }
                        } else {
                            hideRecyclerView();
                        }
                    } else {
                        hideRecyclerView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }

            private void hideRecyclerView() {
                myBlogs_Pb.setVisibility(View.GONE);
                noDataDiaryText.setVisibility(View.VISIBLE);
                myBlogs_rv.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the other two error handlers this one hides the spinner first; the end
                // result is the same spinner-hidden, "0 of 0" state.
                myBlogs_Pb.setVisibility(View.GONE);
                tv_page.setText("0 of 0");
                Log.e(TAG, error.toString());
                Constant.printErrorMessage(error, getActivity());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Log.d(TAG, "getDateBlogList:  setting adapter");
        // Starting this default load on resume also cancels a drafted or deleted request still in
        // flight, because all three share TAG.
        requestQueue.cancelAll(TAG);
        jsonObjectRequest.setTag(TAG);
        int socketTimeout = 30000; // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Reformats a yyyy-MM-dd string as dd/MM/yyyy for the label, for example a day 5 in month 3
     * shows as 05/03 followed by the year. Callers pass strings made with the same yyyy-MM-dd
     * pattern.
     */
    private String ConvertDate(String date) {
        SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
        Date selectedDate = null;
        String convertedDate = "";
        try {
            selectedDate = inputDate.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The output pattern matches the one the picker builds by hand for mBlogDate, so both
        // paths show the label the same way.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        convertedDate = sdf.format(selectedDate);
        return convertedDate;

    }

    /**
     * Hides the soft keyboard using the search field's window token; flag 0 applies no extra
     * conditions to hiding.
     */
    private void dismissKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(search_blog.getWindowToken(), 0);
    }

    /**
     * Pager clicks call the loader of the current mode with a target page. With pageNumber 2 of 3,
     * first and previous request 1 and next and last request 3; at page 3 of 3 next and last send
     * nothing, and at page 1 first and previous send nothing. The reply then sets pageNumber.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_firstindex:
                // Going to page 1 needs a current page above 1 and at least one page; the spinner
                // is shown before the loader, which also shows it itself.
                if (pageNumber > 1 && totalPages > 0) {
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    if (isDraftedClicked)
                        getDateDraftedBlogList(1);
                    else if (isDeletedClicked)
                        getDateDeletedBlogList(1);
                    else
                        getDateBlogList(1);
                }
                break;

            case R.id.iv_lastindex:
                // Jumps to the last page reported by the last reply, only when the current page is
                // before it.
                if (totalPages > pageNumber && totalPages > 0) {
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    if (isDraftedClicked)
                        getDateDraftedBlogList(totalPages);
                    else if (isDeletedClicked)
                        getDateDeletedBlogList(totalPages);
                    else
                        getDateBlogList(totalPages);
                }
                break;

            case R.id.iv_nextindex:
                // Requests pageNumber + 1 only while it does not pass totalPages, so a reply of 0
                // pages blocks this step.
                if (pageNumber < totalPages && totalPages > 0) {
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    if (isDraftedClicked)
                        getDateDraftedBlogList(pageNumber + 1);
                    else if (isDeletedClicked)
                        getDateDeletedBlogList(pageNumber + 1);
                    else
                        getDateBlogList(pageNumber + 1);
                }
                break;

            case R.id.iv_previousindex:
                // Requests pageNumber - 1 only from page 2 or later, so it never asks for page 0.
                if (pageNumber > 1 && totalPages > 0) {
                    myBlogs_Pb.setVisibility(View.VISIBLE);
                    if (isDraftedClicked)
                        getDateDraftedBlogList(pageNumber - 1);
                    else if (isDeletedClicked)
                        getDateDeletedBlogList(pageNumber - 1);
                    else
                        getDateBlogList(pageNumber - 1);
                }
                break;
        }
    }

    /**
     * Runs after onCreateView and again on every return to the fragment, for example back from
     * WriteBlogActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Always reloads page 1 of the default list for the current mDate, whatever mode flag is
        // set, so a highlighted drafted or deleted button does not change what this load fetches.
        getDateBlogList(1);
    }
}
