/*
 * Shows one day's published blog posts as a paged list, fetched from a remote blog endpoint with
 * Volley and drawn through PublishedBlogAdapter. Four fetch methods differ only in the
 * publish_across scope they send. Each one empties the shared publishedList, cancels every request
 * tagged TAG, then parses the reply's data array into PublishedBlog models with nested Blog_fk,
 * RemarkRating and Blog_fk_like lists. The day is held in mDate and is changed by a date picker or
 * by the left and right arrows. Each change refetches page 1 in the scope named by the four
 * is*Clicked flags. The filter panel records a choice only in its checkbox images until Apply
 * copies it into those flags, and the pagination icons step through pages using pageNumber and
 * totalPages from the last reply.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.k12.postman.BlogsNewUI.Adapters.PublishedBlogAdapter;
import com.k12.postman.BlogsNewUI.Models.Blog_fk;
import com.k12.postman.BlogsNewUI.Models.Blog_fk_like;
import com.k12.postman.BlogsNewUI.Models.PublishedBlog;
import com.k12.postman.BlogsNewUI.Models.RemarkRating;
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
 * Implements View.OnClickListener only for the four pagination icons, which onCreateView registers
 * with this. Every other control gets its own anonymous listener.
 */
public class PublishedBlogsFragment extends Fragment implements View.OnClickListener {
    /**
     * Serves as the log tag and also as the Volley request tag, so cancelAll(TAG) in each fetch
     * and in onDestroy drops every request this fragment has queued.
     */
    private static final String TAG=PublishedBlogsFragment.class.getSimpleName();

    /**
     * The single list the adapter renders. Fetch methods clear it and refill it in place, and each
     * new PublishedBlogAdapter receives this same instance rather than a new list.
     */
    ArrayList<PublishedBlog> publishedList=new ArrayList<>();
    /**
     * Replaced by a new adapter on every reply that has rows, so notifyDataSetChanged calls made
     * later go to whichever adapter is attached at that moment.
     */
    PublishedBlogAdapter publishedBlogAdapter;

    /**
     * Default shared preferences. The token is read from the same store in onCreateView.
     */
    private SharedPreferences mPreferences;
    RecyclerView pub_recycleView;
    /**
     * Built by the first fetch and torn down in onDestroy. It is null before the first fetch and
     * after destruction, which is why each fetch checks for null first.
     */
    private RequestQueue requestQueue;
    /**
     * Bearer token placed in the Authorization header of every request. It is read once, when the
     * view is created.
     */
    String token;
    /**
     * published_brancheslist is the filter panel, selectDate_ll the date row, noDataDiaryText the
     * empty-state view, and ll_pagination the row of page icons.
     */
    LinearLayout published_brancheslist,selectDate_ll,noDataDiaryText,ll_pagination;
    /**
     * The four checkbox images double as the panel's selection state: ic_group_3794 marks the
     * ticked scope and ic_group_3793 an unticked one.
     */
    AppCompatImageView pubBlogs_filter,all_checkbox,grade_checkbox,branch_checkbox,sec_checkbox,
            writeBlog,iv_firstindex,iv_previousindex,iv_nextindex,iv_lastindex,leftArrow,rightArrow;
    Button applyFilter,clearFilter;
    TextView blog_date;
    AppCompatTextView tv_page;
    ProgressBar pub_Pb;
    Context context;

    /**
     * The committed filter scope. Exactly one flag is true at any time: at start only the across
     * flag is true, and each Apply branch sets one flag and clears the other three. Date changes
     * and page clicks read these flags to choose which fetch to call.
     */
    boolean isAcrossClicked=true,isBranchClicked=false,isGradeClicked=false,isSecClicked=false;
    /**
     * Page number taken from the last reply's current_page. The next, previous, first and last
     * icons step from this value.
     */
    private int pageNumber = 1;
    /**
     * Page count from the last reply. A value of 0 disables every pagination icon, because each
     * guard in onClick also requires totalPages > 0.
     */
    private int totalPages = 1;
    /**
     * Reset to 10 in every reply handler. The request URLs write page_size=10 directly.
     */
    private int pageSize = 10;
    /**
     * Also read from current_page, but only when total_pages is non-zero. It supplies the first
     * number in the "current of total" label.
     */
    private int currentPage=1;
    /**
     * Screen density. It converts the dp sizes of the pagination icons into pixels.
     */
    private float scale=0f;
    private DisplayMetrics displayMetrics;

    /**
     * mDate is the yyyy-MM-dd day sent as the date query parameter. mBlogDate is the dd/MM/yyyy
     * text the picker writes into blog_date.
     */
    private String mDate = "" ,mBlogDate="";
    /**
     * Today's year, zero-based month and day, captured each time the picker opens and passed to it
     * as the initial selection.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    /**
     * Rebuilt on every tap of blog_date. No earlier dialog is reused.
     */
    private DatePickerDialog datePickerDialog;
    private Calendar calendar;

    public PublishedBlogsFragment() {
        // Required empty public constructor
    }

    /**
     * Both arguments are ignored, so callers get a plain instance with no arguments bundle.
     */
    public static PublishedBlogsFragment newInstance(String param1, String param2) {
        PublishedBlogsFragment fragment = new PublishedBlogsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on AppCompat's process-wide switch that lets vector drawables be inflated from
        // resources on older platforms. It affects every screen in the process, not only this
        // fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true) ;
    }

    @Override
    public void onDestroy() {
        // Cancels any pending fetch so its listener cannot touch the views of a destroyed
        // fragment, then stops the queue's dispatcher threads. Setting the field to null means any
        // later fetch builds a fresh queue.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout must contain every id that widgetInitialize looks up. A missing id leaves
        // that field null, and the first call on it below throws.
        View view= inflater.inflate(R.layout.fragment_published_blogs,container,false);
        // Must run before any widget field is used below, because every view field is null until
        // it does.
        widgetInitialize(view);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Reads the same default store as mPreferences. The token defaults to an empty string when
        // the key is absent.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        token = sharedPreferences.getString("token", "");

        // Ticks the "all" box so the panel starts in line with isAcrossClicked being true.
        all_checkbox.setImageResource(R.drawable.ic_group_3794);

        Date mdate = new Date();
        // The arrow listeners below capture this formatter to parse and re-format mDate. That way
        // the first day, the arrows and ConvertDate all share the yyyy-MM-dd pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The screen opens on the device's current day. For day 5 of month 9 of year Y, mDate
        // becomes Y-09-05 and blog_date shows 05/09/Y.
        mDate = simpleDateFormat.format(mdate);
        blog_date.setText(ConvertDate(mDate));

        // Cleared before the first adapter is built. The fragment instance, and so this list
        // field, can outlive its view, so a recreated view would otherwise show rows from the
        // earlier view.
        publishedList.clear();
        pub_recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This first adapter is a placeholder over the empty list. The first reply with rows
        // replaces it.
        publishedBlogAdapter = new PublishedBlogAdapter(getActivity(),publishedList);
        pub_recycleView.setAdapter(publishedBlogAdapter);

        // Starts the first load: page 1 of the across scope for today. The reply arrives later on
        // the main thread, after the rest of this method has finished wiring the views.
        getAcrossOrchidsList(1);

            //pagination
            displayMetrics = new DisplayMetrics();
            // Reads the display density. w and h are 30dp and 20dp in pixels; for example, density
            // 2.0 gives 60 and 40 pixels, and the 10dp margins become 20 pixels.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            scale = displayMetrics.density;
            int w =(int) (30 * scale);
            int h =(int) (20 * scale);

            LinearLayout.LayoutParams layoutParamsv1 = new LinearLayout.LayoutParams(w, w);
            // Previous and next first receive a w by w size, but the calls below replace those
            // params. All four icons therefore end at h by h, with 10dp left, top and bottom
            // margins and no right margin.
            iv_previousindex.setLayoutParams(layoutParamsv1);
            iv_nextindex.setLayoutParams(layoutParamsv1);
            // One LayoutParams object is shared by all four icons, so changing its size or margins
            // later would change all four at once.
            LinearLayout.LayoutParams layoutParamsv = new LinearLayout.LayoutParams(h, h);
            layoutParamsv.setMargins((int)(10*scale), (int)(10*scale), 0, (int)(10*scale));

            iv_firstindex.setLayoutParams(layoutParamsv);
            iv_previousindex.setLayoutParams(layoutParamsv);
            iv_lastindex.setLayoutParams(layoutParamsv);
            iv_nextindex.setLayoutParams(layoutParamsv);


            // All four icons route to this fragment's onClick, which switches on the view id.
            iv_firstindex.setOnClickListener(this);
            iv_lastindex.setOnClickListener(this);
            iv_previousindex.setOnClickListener(this);
            iv_nextindex.setOnClickListener(this);
            //pagination------end

            writeBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the blog-writing screen. Nothing here refreshes the list when that
                    // screen returns.
                    startActivity(new Intent(getActivity(),WriteBlogActivity.class));
                }
            });

           // Toggles the filter panel. The toggle state lives only in the icon image, not in any
           // field.
           pubBlogs_filter.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // ic_group_3824 on the icon means the panel is closed. Drawables inflated from
                   // the same resource share a ConstantState, so equals reveals which resource is
                   // currently showing.
                   if(pubBlogs_filter.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3824).getConstantState())){
                       pubBlogs_filter.setImageResource(R.drawable.ic_group_3796);
                       // Opening the panel hides the date row and the pagination row, leaving only
                       // the scope choices visible.
                       published_brancheslist.setVisibility(View.VISIBLE);
                       selectDate_ll.setVisibility(View.GONE);
                       ll_pagination.setVisibility(View.GONE);

                       // Redraws the checkbox images from the committed flags. Choices that were
                       // ticked but never applied before the panel was last closed are discarded
                       // here.
                       if(isAcrossClicked) {
                           all_checkbox.setImageResource(R.drawable.ic_group_3794);
                           grade_checkbox.setImageResource(R.drawable.ic_group_3793);
                           branch_checkbox.setImageResource(R.drawable.ic_group_3793);
                           sec_checkbox.setImageResource(R.drawable.ic_group_3793);

                       } else if (isBranchClicked) {
                           branch_checkbox.setImageResource(R.drawable.ic_group_3794);
                           all_checkbox.setImageResource(R.drawable.ic_group_3793);
                           grade_checkbox.setImageResource(R.drawable.ic_group_3793);
                           sec_checkbox.setImageResource(R.drawable.ic_group_3793);
                       } else if (isGradeClicked) {
                           grade_checkbox.setImageResource(R.drawable.ic_group_3794);
                           all_checkbox.setImageResource(R.drawable.ic_group_3793);
                           branch_checkbox.setImageResource(R.drawable.ic_group_3793);
                           sec_checkbox.setImageResource(R.drawable.ic_group_3793);
                       } else if (isSecClicked) {
                           sec_checkbox.setImageResource(R.drawable.ic_group_3794);
                           all_checkbox.setImageResource(R.drawable.ic_group_3793);
                           grade_checkbox.setImageResource(R.drawable.ic_group_3793);
                           branch_checkbox.setImageResource(R.drawable.ic_group_3793);
                       }
                   }
                   else {
                       // Closing without Apply leaves the flags and the list unchanged. The ticked
                       // images stay as they are until the panel is next opened and reset from the
                       // flags.
                       pubBlogs_filter.setImageResource(R.drawable.ic_group_3824);
                       published_brancheslist.setVisibility(View.GONE);
                       selectDate_ll.setVisibility(View.VISIBLE);
                       ll_pagination.setVisibility(View.VISIBLE);

                   }
               }
           });

           // The four checkbox listeners act as a single-choice group. Ticking a box
           // (ic_group_3794) clears the other three to ic_group_3793, and tapping the ticked box
           // clears it, which can leave no box ticked.
           all_checkbox.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Only the images change here. Nothing is fetched and no flag changes until
                   // Apply is tapped.
                   if(all_checkbox.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3793).getConstantState())) {
                       all_checkbox.setImageResource(R.drawable.ic_group_3794);
                       grade_checkbox.setImageResource(R.drawable.ic_group_3793);
                       branch_checkbox.setImageResource(R.drawable.ic_group_3793);
                       sec_checkbox.setImageResource(R.drawable.ic_group_3793);
                      }
                   else{
                       // Untouching the other boxes on untick means all four can now show
                       // ic_group_3793.
                       all_checkbox.setImageResource(R.drawable.ic_group_3793);
                   }
               }
           });

           grade_checkbox.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                 // Same single-choice rule for grade: an unticked box becomes ticked and clears
                 // the other three, and a ticked box becomes unticked.
                 if(grade_checkbox.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3793).getConstantState()))
                  {
                      grade_checkbox.setImageResource(R.drawable.ic_group_3794);
                      all_checkbox.setImageResource(R.drawable.ic_group_3793);
                      branch_checkbox.setImageResource(R.drawable.ic_group_3793);
                      sec_checkbox.setImageResource(R.drawable.ic_group_3793);
                      }
                    else{
                      grade_checkbox.setImageResource(R.drawable.ic_group_3793);
                      }
               }
           });

           branch_checkbox.setOnClickListener(new View.OnClickListener() {

               @Override
               public void onClick(View v) {

                   // Same single-choice rule for branch.
                   if(branch_checkbox.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3793).getConstantState())){
                       branch_checkbox.setImageResource(R.drawable.ic_group_3794);
                       grade_checkbox.setImageResource(R.drawable.ic_group_3793);
                       all_checkbox.setImageResource(R.drawable.ic_group_3793);
                       sec_checkbox.setImageResource(R.drawable.ic_group_3793);

                   } else{
                       branch_checkbox.setImageResource(R.drawable.ic_group_3793);

                   }
               }
           });

           sec_checkbox.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                   // Same single-choice rule for section.
                   if(sec_checkbox.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3793).getConstantState())){
                       sec_checkbox.setImageResource(R.drawable.ic_group_3794);
                       grade_checkbox.setImageResource(R.drawable.ic_group_3793);
                       branch_checkbox.setImageResource(R.drawable.ic_group_3793);
                       all_checkbox.setImageResource(R.drawable.ic_group_3793);

                   } else{
                       sec_checkbox.setImageResource(R.drawable.ic_group_3793);

                   }
               }
           });

            applyFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Apply closes the panel, brings back the date row and pagination, and empties
                    // the list before the scope is chosen.
                    pubBlogs_filter.setImageResource(R.drawable.ic_group_3824);
                    published_brancheslist.setVisibility(View.GONE);
                    applyFilter.setBackgroundResource(R.drawable.ic_path_6000);
                    selectDate_ll.setVisibility(View.VISIBLE);
                    ll_pagination.setVisibility(View.VISIBLE);

                    // Clearing before the request makes the old scope's rows disappear at once,
                    // before any reply arrives.
                    publishedList.clear();
                    publishedBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    pub_Pb.setVisibility(View.VISIBLE);

                    // The ticked image is checked in the order all, branch, grade, section. Since
                    // the checkbox listeners allow at most one tick, at most one branch matches.
                    // If no box is ticked, no branch runs: no request is sent, and the flags keep
                    // their earlier scope.
                    if(all_checkbox.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3794).getConstantState())){

                        isAcrossClicked=true;
                        isBranchClicked=false;
                        isGradeClicked=false;
                        isSecClicked=false;
                        // A newly applied scope always starts at page 1.
                        getAcrossOrchidsList(1);
                    }

                    else if(branch_checkbox.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3794).getConstantState()))
                    {
                        isBranchClicked=true;
                        isAcrossClicked=false;
                        isGradeClicked=false;
                        isSecClicked=false;
                        // The branch scope is committed only here, together with clearing the
                        // other three flags, so the one-true-flag rule holds after every Apply.
                        getBranchList(1);
                    }
                    else if(grade_checkbox.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3794).getConstantState()))
                    {
                        isGradeClicked=true;
                        isAcrossClicked=false;
                        isBranchClicked=false;
                        isSecClicked=false;
                        getGradeList(1);
                    }

                    else if(sec_checkbox.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_group_3794).getConstantState()))
                    {
                        isSecClicked=true;
                        isAcrossClicked=false;
                        isBranchClicked=false;
                        isGradeClicked=false;
                        getSectionList(1);
                    }

                }
            });

            blog_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens on today, not on the day currently stored in mDate.
                    calendar = Calendar.getInstance();
                    mYear = calendar.get(Calendar.YEAR);
                    mMonth = calendar.get(Calendar.MONTH);
                    mDay = calendar.get(Calendar.DAY_OF_MONTH);

                    int appearance =0;
                    // The custom dialog style is used only above KitKat. An appearance of 0 leaves
                    // the dialog on the context's default date picker theme.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        appearance = R.style.DatePickerDialogTheme;
                    }
                    // The callback runs once, when the user confirms a day. Cancelling the dialog
                    // changes nothing.
                    datePickerDialog = new DatePickerDialog(getActivity(), appearance, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so the month shown to the user is
                            // monthOfYear + 1, padded to two digits.
                            String sMonth = String.valueOf(monthOfYear);
                            String sDate = String.valueOf(dayOfMonth);

                            String actualMonth = "";
                            // Both branches add one. For example, monthOfYear 8 gives sMonth 08
                            // and then 9, formatted as 09. monthOfYear 9 gives 10. monthOfYear 11
                            // takes the else branch and gives 12.
                            if (monthOfYear < 10) {
                                sMonth = "0" + monthOfYear;
                                actualMonth = String.format("%02d", Integer.parseInt(sMonth) + 1);
                            } else {
                                actualMonth = String.valueOf(monthOfYear + 1);
                            }

                            // Days below 10 get a leading zero, so 5 becomes 05. Both strings then
                            // match the two-digit fields that SimpleDateFormat expects when mDate
                            // is parsed back.
                            if (dayOfMonth < 10) {
                                sDate = "0" + dayOfMonth;
                            }

                            // For year Y, monthOfYear 8 and day 5, this produces mDate Y-09-05 and
                            // mBlogDate 05/09/Y.
                            mDate = "" + year + "-" +  actualMonth +"-" + sDate ;
                            mBlogDate =  sDate + "/" + actualMonth + "/" + year;
                            blog_date.setText(mBlogDate);

                            // A newly picked day restarts at page 1 in the committed scope. The
                            // page counters are replaced when the reply arrives.
                            publishedList.clear();
                            publishedBlogAdapter.notifyDataSetChanged();
                            noDataDiaryText.setVisibility(View.GONE);
                            pub_Pb.setVisibility(View.VISIBLE);

                            if (isAcrossClicked) {
                                getAcrossOrchidsList(1);
                            } else if (isBranchClicked) {
                                getBranchList(1);
                            } else if (isGradeClicked) {
                                getGradeList(1);
                            } else if (isSecClicked) {
                                getSectionList(1);
                            }

                        }
                    }, mYear, mMonth, mDay);

                    // The fetch happens only through the callback above, after the user confirms a
                    // day.
                    datePickerDialog.show();
                }
            });

            leftArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mDate is written only by the shared formatter or by the picker, both in
                    // yyyy-MM-dd form, so it can be parsed back into a Date here.
                    Date date = null;
                    try {
                        date = simpleDateFormat.parse(mDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Calendar c = Calendar.getInstance();
                    c.setTime(date);

                    // Calendar.add rolls across month and year boundaries. For example, stepping
                    // back from day 1 of month 3 lands on the last day of month 2, which is 29 in
                    // a leap year.
                    c.add(Calendar.DATE,-1);
                    mDate = simpleDateFormat.format(c.getTime());
                    // The label is rebuilt from mDate through ConvertDate, so it keeps the same
                    // dd/MM/yyyy shape as the picker's text.
                    blog_date.setText(ConvertDate(mDate));

                    // The list is cleared and page 1 is refetched in the committed scope, the same
                    // as after a picker change.
                    publishedList.clear();
                    publishedBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    pub_Pb.setVisibility(View.VISIBLE);

                    if(isAcrossClicked){
                        getAcrossOrchidsList(1);
                    }
                    else if(isBranchClicked){
                        getBranchList(1);
                    }
                    else if (isGradeClicked) {
                        getGradeList(1);
                        }
                    else if (isSecClicked) {
                        getSectionList(1);
                        }

                }
            });

            rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the left arrow, but steps forward.
                    Date date = null;
                    try {
                        date = simpleDateFormat.parse(mDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Calendar c = Calendar.getInstance();
                    c.setTime(date);

                    // Moves forward one day. There is no upper limit, so days after today can be
                    // requested.
                    c.add(Calendar.DATE,1);
                    mDate = simpleDateFormat.format(c.getTime());
                    blog_date.setText(ConvertDate(mDate));

                    publishedList.clear();
                    publishedBlogAdapter.notifyDataSetChanged();
                    noDataDiaryText.setVisibility(View.GONE);
                    pub_Pb.setVisibility(View.VISIBLE);

                    // Like every other refetch, this reads the scope flags and not the checkbox
                    // images, so unapplied ticks in the panel have no effect.
                    if(isAcrossClicked){
                        getAcrossOrchidsList(1);
                    }
                    else if(isBranchClicked){
                        getBranchList(1);
                    }
                    else if (isGradeClicked) {
                        getGradeList(1);
                        }
                    else if (isSecClicked) {
                        getSectionList(1);
                        }
                }
            });

        return view;
    }

    /**
     * Binds every widget field from the inflated layout. Fields not looked up here stay null.
     */
    private void widgetInitialize(View v) {
        all_checkbox=v.findViewById(R.id.all_checkbox);
        grade_checkbox=v.findViewById(R.id.grade_checkbox);
        branch_checkbox=v.findViewById(R.id.branch_checkbox);
        sec_checkbox=v.findViewById(R.id.sec_checkbox);
        applyFilter=v.findViewById(R.id.applyFilter);
        published_brancheslist=v.findViewById(R.id.published_brancheslist);
        pubBlogs_filter=v.findViewById(R.id.pubBlogs_filter);
        writeBlog=v.findViewById(R.id.writeBlog);
        iv_firstindex=v.findViewById(R.id.iv_firstindex);
        iv_previousindex=v.findViewById(R.id.iv_previousindex);
        tv_page=v.findViewById(R.id.tv_page);
        iv_nextindex=v.findViewById(R.id.iv_nextindex);
        iv_lastindex=v.findViewById(R.id.iv_lastindex);
        noDataDiaryText=v.findViewById(R.id.noDataDiaryText);
        pub_Pb=v.findViewById(R.id.pub_Pb);
        pub_recycleView=v.findViewById(R.id.pub_recycleView);
        // Sets the Apply button's background at bind time. Each Apply tap sets it again.
        applyFilter.setBackgroundResource(R.drawable.ic_path_6000);
        blog_date = v.findViewById(R.id.blog_date);

        leftArrow = v.findViewById(R.id.leftArrow);
        rightArrow = v.findViewById(R.id.rightArrow);

        selectDate_ll = v.findViewById(R.id.selectDate_ll);
        ll_pagination = v.findViewById(R.id.ll_pagination);
    }

    /**
     * Fetches one page of blogs for mDate with publish_across=across_orchids. pageIndex is sent as
     * page_number with a fixed page_size of 10. For example, page 3 on Y-09-05 sends
     * page_number=3&page_size=10&publish_across=across_orchids&date=Y-09-05. The list is emptied
     * first, so no rows show while the request is in flight.
     */
    private void getAcrossOrchidsList(int pageIndex) {
        // Clears the list and notifies the adapter straight away, so the list cannot show stale
        // rows while it waits.
        publishedList.clear();
        publishedBlogAdapter.notifyDataSetChanged();

        pub_Pb.setVisibility(View.VISIBLE);

        // One Volley queue is built on the first call and reused. Any earlier pending request is
        // cancelled, and this call's request is added to it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        requestQueue.cancelAll(TAG);
        // mDate goes into the query unescaped. It holds only digits and hyphens, in the yyyy-MM-dd
        // shape the formatters produce.
        String url = "https://erp.school.example/qbox/academic/blog/create_blog/?page_number="+pageIndex+"&page_size=10&publish_across=across_orchids&date="+mDate;

        // The null body makes this a plain GET. Volley delivers both listeners on the main thread,
        // so they can touch views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                // The progress bar is hidden before parsing begins, so it also goes away when
                // parsing throws.
                pub_Pb.setVisibility(View.GONE);

                try {

                    // A total_pages of 0 means no blogs for that day and scope. The label shows 0
                    // of 0 and currentPage keeps its old value. Otherwise both counters come from
                    // the reply; for example, total_pages 5 and current_page 2 produce the label 2
                    // of 5 once rows are drawn.
                    if(Integer.valueOf(response.getString("total_pages"))==0){
                            tv_page.setText("0 of 0");
                    }
                    else {
                        totalPages = Integer.valueOf(response.getString("total_pages"));
                        currentPage = Integer.valueOf(response.getString("current_page"));
                        pageSize = 10;
                    }

                    if (response != null) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        // totalPages and pageNumber are taken from every reply that reaches this
                        // point, whether the count is zero or not. The pagination guards therefore
                        // use the latest counts.
                        totalPages = response.getInt("total_pages");
                        pageNumber = response.getInt("current_page");
                        // An empty data array shows the empty-state view and hides the list. The
                        // list becomes visible again only after a later reply that has rows.
                        if(jsonArray.length()>0) {

                            pub_recycleView.setVisibility(View.VISIBLE);
                            noDataDiaryText.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Keys read with a get* call are required. A missing key throws
                                // JSONException, which stops parsing of the whole reply and goes
                                // to the catch below.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                PublishedBlog publishedBlog = new PublishedBlog();
                                publishedBlog.setId(jsonObject.getInt("id"));
                                publishedBlog.setTitle(jsonObject.getString("title"));
                                publishedBlog.setCreated_at(jsonObject.getString("created_at"));
                                // is_reviewed and is_published must be JSON booleans, and likes is
                                // read as a string.
                                publishedBlog.setIs_reviewed(jsonObject.getBoolean("is_reviewed"));
                                publishedBlog.setIs_published(jsonObject.getBoolean("is_published"));
                                publishedBlog.setThumbnail(jsonObject.getString("thumbnail"));
                                publishedBlog.setContent(jsonObject.getString("content"));
                                publishedBlog.setLikes(jsonObject.getString("likes"));
                                // author is optional and may be JSON null. When it is present, its
                                // id and username are required.
                                if(jsonObject.has("author")&& !jsonObject.isNull("author")){
                                    publishedBlog.setAuthor_id(jsonObject.getJSONObject("author").getInt("id"));
                                    publishedBlog.setAuthor_username(jsonObject.getJSONObject("author").getString("username"));

                                    // student is optional, as are branch, grade and section inside
                                    // it. When one is absent, the matching PublishedBlog setter is
                                    // not called.
                                    if(jsonObject.getJSONObject("author").has("student")
                                            && !jsonObject.getJSONObject("author").isNull("student")) {
                                        // When student is present, its id, name, erp and
                                        // father_mobile keys are all required.
                                        publishedBlog.setStudent_id(jsonObject.getJSONObject("author").getJSONObject("student").getInt("id"));
                                        publishedBlog.setStudent_name(jsonObject.getJSONObject("author").getJSONObject("student").getString("name"));
                                        publishedBlog.setStudent_erp(jsonObject.getJSONObject("author").getJSONObject("student").getString("erp"));
                                        publishedBlog.setStudent_father_mobile(jsonObject.getJSONObject("author").getJSONObject("student").getString("father_mobile"));

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("branch")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("branch")){
                                            publishedBlog.setStudent_branch_name(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("branch").getString("branch_name"));
                                        }

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("grade")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("grade")){
                                            publishedBlog.setStudent_grade(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("grade").getString("grade"));
                                        }

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("section")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("section")){
                                            publishedBlog.setStudent_section_name(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("section").getString("section_name"));
                                        }
                                    }
                                }
                                // genre is optional, but when it is present all four of its keys
                                // are required.
                                if(jsonObject.has("genre")&& !jsonObject.isNull("genre")){
                                    publishedBlog.setGenre_id(jsonObject.getJSONObject("genre").getInt("id"));
                                    publishedBlog.setGenre(jsonObject.getJSONObject("genre").getString("genre"));
                                    publishedBlog.setGenre_subtype(jsonObject.getJSONObject("genre").getString("genre_subtype"));
                                    publishedBlog.setGenre_is_deleted(jsonObject.getJSONObject("genre").getBoolean("is_deleted"));
                                }

                                // blog_fk must be present as an array. An empty array leaves
                                // setBlog_fkArrayList uncalled on that blog.
                                JSONArray jsonArray1 = jsonObject.getJSONArray("blog_fk");
                                if(jsonArray1.length()>0) {
                                    ArrayList<Blog_fk> blogFkArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        Blog_fk blog_fk = new Blog_fk();
                                        // Each review entry must carry an average rating, an
                                        // overall remark, a reviewer id, and the time and author
                                        // of the last update.
                                        double average_rating = jsonArray1.getJSONObject(j).getDouble("average_rating");
                                        String overall_remark = jsonArray1.getJSONObject(j).getString("overall_remark");
                                        long reviewed_by = jsonArray1.getJSONObject(j).getLong("reviewed_by");
                                        String blog_review_updated_at = jsonArray1.getJSONObject(j).getString("blog_review_updated_at");
                                        String blog_review_updated_by = jsonArray1.getJSONObject(j).getString("blog_review_updated_by");

                                        blog_fk.setAvgRating(average_rating);
                                        blog_fk.setOverall_remark(overall_remark);
                                        blog_fk.setReviewed_by(reviewed_by);
                                        blog_fk.setBlog_review_updated_at(blog_review_updated_at);
                                        blog_fk.setBlog_review_updated_by(blog_review_updated_by);

                                        // remark_rating holds one review's per-type ratings and
                                        // remarks. It is attached only when it is non-empty.
                                        JSONArray jsonArray2 = jsonArray1.getJSONObject(j).getJSONArray("remark_rating");
                                        if (jsonArray2.length() > 0) {
                                            ArrayList<RemarkRating> remarkRatingArrayList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray2.length(); k++) {
                                                RemarkRating remarkRating = new RemarkRating();
                                                remarkRating.setRating(jsonArray2.getJSONObject(k).getDouble("rating"));
                                                remarkRating.setRatingType(jsonArray2.getJSONObject(k).getString("rating_type"));
                                                remarkRating.setRemark(jsonArray2.getJSONObject(k).getString("remark"));
                                                remarkRatingArrayList.add(remarkRating);
                                            }
                                            blog_fk.setRemarkRatingArrayList(remarkRatingArrayList);
                                        }

                                        blogFkArrayList.add(blog_fk);
                                    }
                                    publishedBlog.setBlog_fkArrayList(blogFkArrayList);
                                }

                                // blog_fk_like must be present. Each entry's id, is_liked and user
                                // are copied, and an empty array leaves the setter uncalled.
                                JSONArray jsonArray3 = jsonObject.getJSONArray("blog_fk_like");
                                if(jsonArray3.length()>0) {
                                    ArrayList<Blog_fk_like> blog_fk_likeArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray3.length(); j++) {
                                        Blog_fk_like blog_fk_like = new Blog_fk_like();
                                        blog_fk_like.setId(jsonArray3.getJSONObject(j).getLong("id"));
                                        blog_fk_like.setIs_liked(jsonArray3.getJSONObject(j).getBoolean("is_liked"));
                                        blog_fk_like.setUser(jsonArray3.getJSONObject(j).getLong("user"));
                                        blog_fk_likeArrayList.add(blog_fk_like);
                                    }
                                    publishedBlog.setBlog_fk_likeArrayList(blog_fk_likeArrayList);
                                }
                                // Blogs are appended in reply order, which is the order the list
                                // displays.
                                publishedList.add(publishedBlog);
                            }
                            // Builds a new layout manager and adapter for each page, so the list
                            // starts again at its top whenever a page is shown.
                            if(publishedList.size()!=0) {
                                // Uses currentPage, which was set above only when total_pages is
                                // non-zero. A reply with rows has a non-zero count here.
                                tv_page.setText(currentPage + " of " + totalPages);
                                pub_recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                publishedBlogAdapter = new PublishedBlogAdapter(getActivity(), publishedList);
                                pub_recycleView.setAdapter(publishedBlogAdapter);
                                noDataDiaryText.setVisibility(View.GONE);
                                publishedBlogAdapter.notifyDataSetChanged();
                            }
                            else {
                                pub_Pb.setVisibility(View.GONE);
                                noDataDiaryText.setVisibility(View.VISIBLE);
                                pub_recycleView.setVisibility(View.GONE);
                            }
                        }
                        else{
                            pub_Pb.setVisibility(View.GONE);
                            noDataDiaryText.setVisibility(View.VISIBLE);
                            pub_recycleView.setVisibility(View.GONE);
                        }
                    } else {
                        pub_Pb.setVisibility(View.GONE);
                        noDataDiaryText.setVisibility(View.VISIBLE);
                        pub_recycleView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG,e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the label resets to 0 of 0. pageNumber and totalPages
                // keep the values from the previous reply, so the pagination icons still act on
                // those values.
                pub_Pb.setVisibility(View.GONE);
                tv_page.setText("0 of 0");
                Log.e(TAG, error.toString());
                // Showing the error to the user is handed to Constant.printErrorMessage with the
                // host activity.
                Constant.printErrorMessage(error,getActivity());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Log.d(TAG, "getAcrossOrchidsList:  setting adapter");
        // Adding request to request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag is what lets the next fetch, of any scope, and onDestroy cancel this request.
        jsonObjectRequest.setTag(TAG);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same request, parsing and counter handling as getAcrossOrchidsList, with
     * publish_across=across_branch. Because every scope shares TAG, switching scope cancels a
     * reply still pending for the old scope.
     */
    private void getBranchList(int pageIndex) {
        publishedList.clear();
        publishedBlogAdapter.notifyDataSetChanged();
        pub_Pb.setVisibility(View.VISIBLE);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        // Cancels requests of every scope, not just branch ones, because all four fetch methods
        // tag with TAG.
        requestQueue.cancelAll(TAG);
        // Differs from the across request only in publish_across. For example, page 2 on Y-09-05
        // sends page_number=2&page_size=10&publish_across=across_branch&date=Y-09-05.
        String url = "https://erp.school.example/qbox/academic/blog/create_blog/?page_number="+pageIndex+"&page_size=10&publish_across=across_branch&date="+mDate;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                pub_Pb.setVisibility(View.GONE);

                try {

                    // Same counter rule: zero total pages shows 0 of 0 and leaves currentPage
                    // unchanged.
                    if(Integer.valueOf(response.getString("total_pages"))==0){
                        tv_page.setText("0 of 0");
                    }
                    else {
                        totalPages = Integer.valueOf(response.getString("total_pages"));
                        currentPage = Integer.valueOf(response.getString("current_page"));
                        pageSize = 10;
                    }

                    if (response != null) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        totalPages = response.getInt("total_pages");
                        pageNumber = response.getInt("current_page");
                        // An empty page shows the empty-state view. A populated page reveals the
                        // list, which an earlier empty reply may have hidden.
                        if(jsonArray.length()>0) {

                            pub_recycleView.setVisibility(View.VISIBLE);
                            noDataDiaryText.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each blog is built with the same required and optional keys as
                                // in the across fetch, so a server change to the blog shape must
                                // be made in all four methods.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                PublishedBlog publishedBlog = new PublishedBlog();
                                publishedBlog.setId(jsonObject.getInt("id"));
                                publishedBlog.setTitle(jsonObject.getString("title"));
                                publishedBlog.setCreated_at(jsonObject.getString("created_at"));
                                publishedBlog.setIs_reviewed(jsonObject.getBoolean("is_reviewed"));
                                publishedBlog.setIs_published(jsonObject.getBoolean("is_published"));
                                publishedBlog.setThumbnail(jsonObject.getString("thumbnail"));
                                publishedBlog.setContent(jsonObject.getString("content"));
                                publishedBlog.setLikes(jsonObject.getString("likes"));
                                if(jsonObject.has("author")&& !jsonObject.isNull("author")){
                                    publishedBlog.setAuthor_id(jsonObject.getJSONObject("author").getInt("id"));
                                    publishedBlog.setAuthor_username(jsonObject.getJSONObject("author").getString("username"));

                                    if(jsonObject.getJSONObject("author").has("student")
                                            && !jsonObject.getJSONObject("author").isNull("student")) {
                                        publishedBlog.setStudent_id(jsonObject.getJSONObject("author").getJSONObject("student").getInt("id"));
                                        publishedBlog.setStudent_name(jsonObject.getJSONObject("author").getJSONObject("student").getString("name"));
                                        publishedBlog.setStudent_erp(jsonObject.getJSONObject("author").getJSONObject("student").getString("erp"));
                                        publishedBlog.setStudent_father_mobile(jsonObject.getJSONObject("author").getJSONObject("student").getString("father_mobile"));

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("branch")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("branch")){
                                            publishedBlog.setStudent_branch_name(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("branch").getString("branch_name"));
                                        }

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("grade")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("grade")){
                                            publishedBlog.setStudent_grade(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("grade").getString("grade"));
                                        }

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("section")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("section")){
                                            publishedBlog.setStudent_section_name(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("section").getString("section_name"));
                                        }
                                    }
                                }
                                if(jsonObject.has("genre")&& !jsonObject.isNull("genre")){
                                    publishedBlog.setGenre_id(jsonObject.getJSONObject("genre").getInt("id"));
                                    publishedBlog.setGenre(jsonObject.getJSONObject("genre").getString("genre"));
                                    publishedBlog.setGenre_subtype(jsonObject.getJSONObject("genre").getString("genre_subtype"));
                                    publishedBlog.setGenre_is_deleted(jsonObject.getJSONObject("genre").getBoolean("is_deleted"));
                                }

                                // blog_fk and blog_fk_like are required arrays here as well. Only
                                // non-empty ones are attached to the model.
                                JSONArray jsonArray1 = jsonObject.getJSONArray("blog_fk");
                                if(jsonArray1.length()>0) {
                                    ArrayList<Blog_fk> blogFkArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        Blog_fk blog_fk = new Blog_fk();
                                        double average_rating = jsonArray1.getJSONObject(j).getDouble("average_rating");
                                        String overall_remark = jsonArray1.getJSONObject(j).getString("overall_remark");
                                        long reviewed_by = jsonArray1.getJSONObject(j).getLong("reviewed_by");
                                        String blog_review_updated_at = jsonArray1.getJSONObject(j).getString("blog_review_updated_at");
                                        String blog_review_updated_by = jsonArray1.getJSONObject(j).getString("blog_review_updated_by");

                                        blog_fk.setAvgRating(average_rating);
                                        blog_fk.setOverall_remark(overall_remark);
                                        blog_fk.setReviewed_by(reviewed_by);
                                        blog_fk.setBlog_review_updated_at(blog_review_updated_at);
                                        blog_fk.setBlog_review_updated_by(blog_review_updated_by);

                                        JSONArray jsonArray2 = jsonArray1.getJSONObject(j).getJSONArray("remark_rating");
                                        if (jsonArray2.length() > 0) {
                                            ArrayList<RemarkRating> remarkRatingArrayList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray2.length(); k++) {
                                                RemarkRating remarkRating = new RemarkRating();
                                                remarkRating.setRating(jsonArray2.getJSONObject(k).getDouble("rating"));
                                                remarkRating.setRatingType(jsonArray2.getJSONObject(k).getString("rating_type"));
                                                remarkRating.setRemark(jsonArray2.getJSONObject(k).getString("remark"));
                                                remarkRatingArrayList.add(remarkRating);
                                            }
                                            blog_fk.setRemarkRatingArrayList(remarkRatingArrayList);
                                        }

                                        blogFkArrayList.add(blog_fk);
                                    }
                                    publishedBlog.setBlog_fkArrayList(blogFkArrayList);
                                }

                                JSONArray jsonArray3 = jsonObject.getJSONArray("blog_fk_like");
                                if(jsonArray3.length()>0) {
                                    ArrayList<Blog_fk_like> blog_fk_likeArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray3.length(); j++) {
                                        Blog_fk_like blog_fk_like = new Blog_fk_like();
                                        blog_fk_like.setId(jsonArray3.getJSONObject(j).getLong("id"));
                                        blog_fk_like.setIs_liked(jsonArray3.getJSONObject(j).getBoolean("is_liked"));
                                        blog_fk_like.setUser(jsonArray3.getJSONObject(j).getLong("user"));
                                        blog_fk_likeArrayList.add(blog_fk_like);
                                    }
                                    publishedBlog.setBlog_fk_likeArrayList(blog_fk_likeArrayList);
                                }
                                publishedList.add(publishedBlog);
                            }
                            // Swaps in a fresh adapter over the same publishedList and scrolls
                            // back to the top.
                            if(publishedList.size()!=0) {
                                tv_page.setText(currentPage + " of " + totalPages);
                                pub_recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                publishedBlogAdapter = new PublishedBlogAdapter(getActivity(), publishedList);
                                pub_recycleView.setAdapter(publishedBlogAdapter);
                                noDataDiaryText.setVisibility(View.GONE);
                                publishedBlogAdapter.notifyDataSetChanged();
                            }
                            else {
                                pub_Pb.setVisibility(View.GONE);
                                noDataDiaryText.setVisibility(View.VISIBLE);
                                pub_recycleView.setVisibility(View.GONE);
                            }
                        }
                        else{
                            pub_Pb.setVisibility(View.GONE);
                            noDataDiaryText.setVisibility(View.VISIBLE);
                            pub_recycleView.setVisibility(View.GONE);
                        }
                    } else {
                        pub_Pb.setVisibility(View.GONE);
                        noDataDiaryText.setVisibility(View.VISIBLE);
                        pub_recycleView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error handling matches the across fetch: the label resets and the page counters
                // keep their earlier values.
                pub_Pb.setVisibility(View.GONE);
                tv_page.setText("0 of 0");
                Log.e(TAG, error.toString());
                Constant.printErrorMessage(error,getActivity());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // Adding a request that carries TAG makes it the single pending fetch, since the cancelAll
        // above already ran.
        Log.d(TAG, "getWriteBlogList:  setting adapter");
        // Adding request to request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setTag(TAG);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same request and parsing as the other fetches, with publish_across=across_grade. The
     * grade-level filter is applied by the server, and the client parses the reply the same way.
     */
    private void getGradeList(int pageIndex) {
        publishedList.clear();
        publishedBlogAdapter.notifyDataSetChanged();
        pub_Pb.setVisibility(View.VISIBLE);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        // Makes sure only this grade request can deliver a reply. Any earlier request of any scope
        // is cancelled.
        requestQueue.cancelAll(TAG);
        // For example, page 1 on Y-09-05 sends
        // page_number=1&page_size=10&publish_across=across_grade&date=Y-09-05.
        String url = "https://erp.school.example/qbox/academic/blog/create_blog/?page_number="+pageIndex+"&page_size=10&publish_across=across_grade&date="+mDate;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                pub_Pb.setVisibility(View.GONE);

                try {

                    // total_pages is read as a string and converted with Integer.valueOf. Below,
                    // getInt reads the same key again as a number.
                    if(Integer.valueOf(response.getString("total_pages"))==0){
                        tv_page.setText("0 of 0");
                    }
                    else {
                        totalPages = Integer.valueOf(response.getString("total_pages"));
                        currentPage = Integer.valueOf(response.getString("current_page"));
                        pageSize = 10;
                    }

                    if (response != null) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        totalPages = response.getInt("total_pages");
                        pageNumber = response.getInt("current_page");
                        // An empty data array hides the list and shows the empty-state view.
                        if(jsonArray.length()>0) {

                            pub_recycleView.setVisibility(View.VISIBLE);
                            noDataDiaryText.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                PublishedBlog publishedBlog = new PublishedBlog();
                                publishedBlog.setId(jsonObject.getInt("id"));
                                publishedBlog.setTitle(jsonObject.getString("title"));
                                publishedBlog.setCreated_at(jsonObject.getString("created_at"));
                                publishedBlog.setIs_reviewed(jsonObject.getBoolean("is_reviewed"));
                                publishedBlog.setIs_published(jsonObject.getBoolean("is_published"));
                                publishedBlog.setThumbnail(jsonObject.getString("thumbnail"));
                                publishedBlog.setContent(jsonObject.getString("content"));
                                publishedBlog.setLikes(jsonObject.getString("likes"));
                                if(jsonObject.has("author")&& !jsonObject.isNull("author")){
                                    publishedBlog.setAuthor_id(jsonObject.getJSONObject("author").getInt("id"));
                                    publishedBlog.setAuthor_username(jsonObject.getJSONObject("author").getString("username"));

                                    if(jsonObject.getJSONObject("author").has("student")
                                            && !jsonObject.getJSONObject("author").isNull("student")) {
                                        publishedBlog.setStudent_id(jsonObject.getJSONObject("author").getJSONObject("student").getInt("id"));
                                        publishedBlog.setStudent_name(jsonObject.getJSONObject("author").getJSONObject("student").getString("name"));
                                        publishedBlog.setStudent_erp(jsonObject.getJSONObject("author").getJSONObject("student").getString("erp"));
                                        publishedBlog.setStudent_father_mobile(jsonObject.getJSONObject("author").getJSONObject("student").getString("father_mobile"));

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("branch")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("branch")){
                                            publishedBlog.setStudent_branch_name(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("branch").getString("branch_name"));
                                        }

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("grade")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("grade")){
                                            publishedBlog.setStudent_grade(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("grade").getString("grade"));
                                        }

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("section")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("section")){
                                            publishedBlog.setStudent_section_name(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("section").getString("section_name"));
                                        }
                                    }
                                }
                                if(jsonObject.has("genre")&& !jsonObject.isNull("genre")){
                                    publishedBlog.setGenre_id(jsonObject.getJSONObject("genre").getInt("id"));
                                    publishedBlog.setGenre(jsonObject.getJSONObject("genre").getString("genre"));
                                    publishedBlog.setGenre_subtype(jsonObject.getJSONObject("genre").getString("genre_subtype"));
                                    publishedBlog.setGenre_is_deleted(jsonObject.getJSONObject("genre").getBoolean("is_deleted"));
                                }

                                // Review entries and their remark_rating lists are nested two
                                // deep. Each level is attached only when it is non-empty.
                                JSONArray jsonArray1 = jsonObject.getJSONArray("blog_fk");
                                if(jsonArray1.length()>0) {
                                    ArrayList<Blog_fk> blogFkArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        Blog_fk blog_fk = new Blog_fk();
                                        double average_rating = jsonArray1.getJSONObject(j).getDouble("average_rating");
                                        String overall_remark = jsonArray1.getJSONObject(j).getString("overall_remark");
                                        long reviewed_by = jsonArray1.getJSONObject(j).getLong("reviewed_by");
                                        String blog_review_updated_at = jsonArray1.getJSONObject(j).getString("blog_review_updated_at");
                                        String blog_review_updated_by = jsonArray1.getJSONObject(j).getString("blog_review_updated_by");

                                        blog_fk.setAvgRating(average_rating);
                                        blog_fk.setOverall_remark(overall_remark);
                                        blog_fk.setReviewed_by(reviewed_by);
                                        blog_fk.setBlog_review_updated_at(blog_review_updated_at);
                                        blog_fk.setBlog_review_updated_by(blog_review_updated_by);

                                        JSONArray jsonArray2 = jsonArray1.getJSONObject(j).getJSONArray("remark_rating");
                                        if (jsonArray2.length() > 0) {
                                            ArrayList<RemarkRating> remarkRatingArrayList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray2.length(); k++) {
                                                RemarkRating remarkRating = new RemarkRating();
                                                remarkRating.setRating(jsonArray2.getJSONObject(k).getDouble("rating"));
                                                remarkRating.setRatingType(jsonArray2.getJSONObject(k).getString("rating_type"));
                                                remarkRating.setRemark(jsonArray2.getJSONObject(k).getString("remark"));
                                                remarkRatingArrayList.add(remarkRating);
                                            }
                                            blog_fk.setRemarkRatingArrayList(remarkRatingArrayList);
                                        }

                                        blogFkArrayList.add(blog_fk);
                                    }
                                    publishedBlog.setBlog_fkArrayList(blogFkArrayList);
                                }

                                JSONArray jsonArray3 = jsonObject.getJSONArray("blog_fk_like");
                                if(jsonArray3.length()>0) {
                                    ArrayList<Blog_fk_like> blog_fk_likeArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray3.length(); j++) {
                                        Blog_fk_like blog_fk_like = new Blog_fk_like();
                                        blog_fk_like.setId(jsonArray3.getJSONObject(j).getLong("id"));
                                        blog_fk_like.setIs_liked(jsonArray3.getJSONObject(j).getBoolean("is_liked"));
                                        blog_fk_like.setUser(jsonArray3.getJSONObject(j).getLong("user"));
                                        blog_fk_likeArrayList.add(blog_fk_like);
                                    }
                                    publishedBlog.setBlog_fk_likeArrayList(blog_fk_likeArrayList);
                                }
                                publishedList.add(publishedBlog);
                            }
                            // Replaces the adapter and layout manager for the new page in the same
                            // way as the other scopes.
                            if(publishedList.size()!=0) {
                                tv_page.setText(currentPage + " of " + totalPages);
                                pub_recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                publishedBlogAdapter = new PublishedBlogAdapter(getActivity(), publishedList);
                                pub_recycleView.setAdapter(publishedBlogAdapter);
                                noDataDiaryText.setVisibility(View.GONE);
                                publishedBlogAdapter.notifyDataSetChanged();
                            }
                            else {
                                pub_Pb.setVisibility(View.GONE);
                                noDataDiaryText.setVisibility(View.VISIBLE);
                                pub_recycleView.setVisibility(View.GONE);
                            }
                        }
                        else{
                            pub_Pb.setVisibility(View.GONE);
                            noDataDiaryText.setVisibility(View.VISIBLE);
                            pub_recycleView.setVisibility(View.GONE);
                        }
                    } else {
                        pub_Pb.setVisibility(View.GONE);
                        noDataDiaryText.setVisibility(View.VISIBLE);
                        pub_recycleView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors reset the label to 0 of 0 but leave pageNumber and totalPages as
                // they were.
                pub_Pb.setVisibility(View.GONE);
                tv_page.setText("0 of 0");
                Log.e(TAG, error.toString());
                Constant.printErrorMessage(error,getActivity());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Log.d(TAG, "getWriteBlogList:  setting adapter");
        // Adding request to request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setTag(TAG);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same request and parsing as the other fetches, with publish_across=across_section, the
     * narrowest of the four scopes offered by the panel.
     */
    private void getSectionList(int pageIndex) {
        publishedList.clear();
        publishedBlogAdapter.notifyDataSetChanged();
        pub_Pb.setVisibility(View.VISIBLE);

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        // Cancelling by the shared tag keeps at most one list request pending across all four
        // scopes.
        requestQueue.cancelAll(TAG);
        // For example, page 4 on Y-09-05 sends
        // page_number=4&page_size=10&publish_across=across_section&date=Y-09-05.
        String url = "https://erp.school.example/qbox/academic/blog/create_blog/?page_number="+pageIndex+"&page_size=10&publish_across=across_section&date="+mDate;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                pub_Pb.setVisibility(View.GONE);

                try {

                    if(Integer.valueOf(response.getString("total_pages"))==0){
                        tv_page.setText("0 of 0");
                    }
                    else {
                        totalPages = Integer.valueOf(response.getString("total_pages"));
                        currentPage = Integer.valueOf(response.getString("current_page"));
                        pageSize = 10;
                    }

                    if (response != null) {
                        JSONArray jsonArray = response.getJSONArray("data");

                        totalPages = response.getInt("total_pages");
                        // pageNumber is taken from the reply, so the page the server actually
                        // returned drives the next pagination step.
                        pageNumber = response.getInt("current_page");
                        if(jsonArray.length()>0) {

                            pub_recycleView.setVisibility(View.VISIBLE);
                            noDataDiaryText.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                PublishedBlog publishedBlog = new PublishedBlog();
                                publishedBlog.setId(jsonObject.getInt("id"));
                                publishedBlog.setTitle(jsonObject.getString("title"));
                                publishedBlog.setCreated_at(jsonObject.getString("created_at"));
                                publishedBlog.setIs_reviewed(jsonObject.getBoolean("is_reviewed"));
                                publishedBlog.setIs_published(jsonObject.getBoolean("is_published"));
                                publishedBlog.setThumbnail(jsonObject.getString("thumbnail"));
                                publishedBlog.setContent(jsonObject.getString("content"));
                                publishedBlog.setLikes(jsonObject.getString("likes"));
                                if(jsonObject.has("author")&& !jsonObject.isNull("author")){
                                    publishedBlog.setAuthor_id(jsonObject.getJSONObject("author").getInt("id"));
                                    publishedBlog.setAuthor_username(jsonObject.getJSONObject("author").getString("username"));

                                    if(jsonObject.getJSONObject("author").has("student")
                                            && !jsonObject.getJSONObject("author").isNull("student")) {
                                        publishedBlog.setStudent_id(jsonObject.getJSONObject("author").getJSONObject("student").getInt("id"));
                                        publishedBlog.setStudent_name(jsonObject.getJSONObject("author").getJSONObject("student").getString("name"));
                                        publishedBlog.setStudent_erp(jsonObject.getJSONObject("author").getJSONObject("student").getString("erp"));
                                        publishedBlog.setStudent_father_mobile(jsonObject.getJSONObject("author").getJSONObject("student").getString("father_mobile"));

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("branch")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("branch")){
                                            publishedBlog.setStudent_branch_name(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("branch").getString("branch_name"));
                                        }

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("grade")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("grade")){
                                            publishedBlog.setStudent_grade(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("grade").getString("grade"));
                                        }

                                        if(jsonObject.getJSONObject("author").getJSONObject("student").has("section")
                                                && !jsonObject.getJSONObject("author").getJSONObject("student").isNull("section")){
                                            publishedBlog.setStudent_section_name(jsonObject.getJSONObject("author").getJSONObject("student").getJSONObject("section").getString("section_name"));
                                        }
                                    }
                                }
                                if(jsonObject.has("genre")&& !jsonObject.isNull("genre")){
                                    publishedBlog.setGenre_id(jsonObject.getJSONObject("genre").getInt("id"));
                                    publishedBlog.setGenre(jsonObject.getJSONObject("genre").getString("genre"));
                                    publishedBlog.setGenre_subtype(jsonObject.getJSONObject("genre").getString("genre_subtype"));
                                    publishedBlog.setGenre_is_deleted(jsonObject.getJSONObject("genre").getBoolean("is_deleted"));
                                }

                                JSONArray jsonArray1 = jsonObject.getJSONArray("blog_fk");
                                if(jsonArray1.length()>0) {
                                    ArrayList<Blog_fk> blogFkArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        Blog_fk blog_fk = new Blog_fk();
                                        double average_rating = jsonArray1.getJSONObject(j).getDouble("average_rating");
                                        String overall_remark = jsonArray1.getJSONObject(j).getString("overall_remark");
                                        long reviewed_by = jsonArray1.getJSONObject(j).getLong("reviewed_by");
                                        String blog_review_updated_at = jsonArray1.getJSONObject(j).getString("blog_review_updated_at");
                                        String blog_review_updated_by = jsonArray1.getJSONObject(j).getString("blog_review_updated_by");

                                        blog_fk.setAvgRating(average_rating);
                                        blog_fk.setOverall_remark(overall_remark);
                                        blog_fk.setReviewed_by(reviewed_by);
                                        blog_fk.setBlog_review_updated_at(blog_review_updated_at);
                                        blog_fk.setBlog_review_updated_by(blog_review_updated_by);

                                        JSONArray jsonArray2 = jsonArray1.getJSONObject(j).getJSONArray("remark_rating");
                                        if (jsonArray2.length() > 0) {
                                            ArrayList<RemarkRating> remarkRatingArrayList = new ArrayList<>();
                                            for (int k = 0; k < jsonArray2.length(); k++) {
                                                RemarkRating remarkRating = new RemarkRating();
                                                remarkRating.setRating(jsonArray2.getJSONObject(k).getDouble("rating"));
                                                remarkRating.setRatingType(jsonArray2.getJSONObject(k).getString("rating_type"));
                                                remarkRating.setRemark(jsonArray2.getJSONObject(k).getString("remark"));
                                                remarkRatingArrayList.add(remarkRating);
                                            }
                                            blog_fk.setRemarkRatingArrayList(remarkRatingArrayList);
                                        }

                                        blogFkArrayList.add(blog_fk);
                                    }
                                    publishedBlog.setBlog_fkArrayList(blogFkArrayList);
                                }

                                JSONArray jsonArray3 = jsonObject.getJSONArray("blog_fk_like");
                                if(jsonArray3.length()>0) {
                                    ArrayList<Blog_fk_like> blog_fk_likeArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray3.length(); j++) {
                                        Blog_fk_like blog_fk_like = new Blog_fk_like();
                                        blog_fk_like.setId(jsonArray3.getJSONObject(j).getLong("id"));
                                        blog_fk_like.setIs_liked(jsonArray3.getJSONObject(j).getBoolean("is_liked"));
                                        blog_fk_like.setUser(jsonArray3.getJSONObject(j).getLong("user"));
                                        blog_fk_likeArrayList.add(blog_fk_like);
                                    }
                                    publishedBlog.setBlog_fk_likeArrayList(blog_fk_likeArrayList);
                                }
                                publishedList.add(publishedBlog);
                            }
                            // A non-empty page draws its rows and the "current of total" label
                            // together.
                            if(publishedList.size()!=0) {
                                tv_page.setText(currentPage + " of " + totalPages);
                                pub_recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                publishedBlogAdapter = new PublishedBlogAdapter(getActivity(), publishedList);
                                pub_recycleView.setAdapter(publishedBlogAdapter);
                                noDataDiaryText.setVisibility(View.GONE);
                                publishedBlogAdapter.notifyDataSetChanged();
                            }
                            else {
                                pub_Pb.setVisibility(View.GONE);
                                noDataDiaryText.setVisibility(View.VISIBLE);
                                pub_recycleView.setVisibility(View.GONE);
                            }
                        }
                        else{
                            pub_Pb.setVisibility(View.GONE);
                            noDataDiaryText.setVisibility(View.VISIBLE);
                            pub_recycleView.setVisibility(View.GONE);
                        }
                    } else {
                        pub_Pb.setVisibility(View.GONE);
                        noDataDiaryText.setVisibility(View.VISIBLE);
                        pub_recycleView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pub_Pb.setVisibility(View.GONE);
                tv_page.setText("0 of 0");
                Log.e(TAG, error.toString());
                // The user-facing error message comes from Constant.printErrorMessage, the same as
                // for the other scopes.
                Constant.printErrorMessage(error,getActivity());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Log.d(TAG, "getWriteBlogList:  setting adapter");
        // Adding request to request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setTag(TAG);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Handles the four pagination icons using pageNumber and totalPages from the last reply. On
     * page 3 of 5, first asks for 1, previous for 2, next for 4 and last for 5. On page 1 of 5,
     * first and previous do nothing; on page 5 of 5, next and last do nothing. A successful reply
     * then replaces pageNumber with its current_page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_firstindex:
                // totalPages > 0 blocks paging when the chosen day returned no blogs.
                if(pageNumber>1 && totalPages>0)
                {
                    // The fetch methods show the bar as well. This line makes it appear on the
                    // same tap.
                    pub_Pb.setVisibility(View.VISIBLE);

                    // The page request goes to the committed scope. Exactly one flag is true, so
                    // exactly one call runs.
                    if(isAcrossClicked)
                    {
                        getAcrossOrchidsList(1);
                    }
                    else if(isBranchClicked)
                    {
                        getBranchList(1);
                    }
                    else if(isGradeClicked)
                    {
                        getGradeList(1);
                    }
                    else if(isSecClicked)
                    {
                        getSectionList(1);
                    }
                }
                break;
            case R.id.iv_lastindex:
                // Jumps straight to the last page reported by the server, for example 5 when the
                // last reply said 5 pages.
                if(totalPages>pageNumber && totalPages>0)
                {
                    pub_Pb.setVisibility(View.VISIBLE);

                    if(isAcrossClicked)
                    {
                        getAcrossOrchidsList(totalPages);
                    }
                    else if(isBranchClicked)
                    {
                        getBranchList(totalPages);
                    }
                    else if(isGradeClicked)
                    {
                        getGradeList(totalPages);
                    }
                    else if(isSecClicked)
                    {
                        getSectionList(totalPages);
                    }
                }
                break;
            case R.id.iv_nextindex:

                // Steps from pageNumber, the page of the last reply, not the last page requested.
                // Two quick taps before a reply both ask for the same next page, and the second
                // request cancels the first.
                if(pageNumber<totalPages && totalPages>0)
                {
                    pub_Pb.setVisibility(View.VISIBLE);

                    if(isAcrossClicked)
                    {
                        getAcrossOrchidsList(pageNumber+1);
                    }
                    else if(isBranchClicked)
                    {
                        getBranchList(pageNumber+1);
                    }
                    else if(isGradeClicked)
                    {
                        getGradeList(pageNumber+1);
                    }
                    else if(isSecClicked)
                    {
                        getSectionList(pageNumber+1);
                    }
                }
                break;
            case R.id.iv_previousindex:
                // Steps back one page from the last reply's page. For example, pageNumber 2
                // requests page 1, and pageNumber 1 does nothing.
                if(pageNumber>1 && totalPages>0)
                {
                    pub_Pb.setVisibility(View.VISIBLE);

                    if(isAcrossClicked)
                    {
                        getAcrossOrchidsList(pageNumber-1);
                    }
                    else if(isBranchClicked)
                    {
                        getBranchList(pageNumber-1);
                    }
                    else if(isGradeClicked)
                    {
                        getGradeList(pageNumber-1);
                    }
                    else if(isSecClicked)
                    {
                        getSectionList(pageNumber-1);
                    }
                }
                break;
        }
    }


    /**
     * Turns a yyyy-MM-dd string into dd/MM/yyyy; for example, Y-09-05 becomes 05/09/Y. It is
     * called only with mDate, which this class writes in that input form.
     */
    private String ConvertDate(String kstart) {
        Date date = null;
        // Builds new formatters on each call. Every caller runs on the main thread, so no
        // formatter is shared across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = simpleDateFormat.parse(kstart);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The output pattern matches the text the date picker writes into blog_date, so the label
        // looks the same whichever control set the day.
        String str_date = new SimpleDateFormat("dd/MM/yyyy").format(date);
        return str_date;
    }
}
