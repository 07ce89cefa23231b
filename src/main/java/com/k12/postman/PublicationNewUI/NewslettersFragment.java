/*
 * Loads one page of newsletters at a time from a paged JSON endpoint and shows them in a
 * two-column grid through NewslettersAdapter. onCreateView reads the token and role from default
 * preferences and, for roles other than GuestStudent, binds the widgets and requests page 1.
 * getNewslettersList clears the shared list, adds the parsed items and builds a new adapter on
 * every successful response. It also records pageNumber and totalPages, which the four paging
 * icons in onClick use to pick the next page to load. Search filters only the items of the page
 * that is loaded.
 */
package com.k12.postman.PublicationNewUI;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.k12.postman.R;
import com.k12.postman.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewslettersFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = NewslettersFragment.class.getSimpleName();

    /**
     * Items of the page loaded most recently; the list is cleared before each request and is the
     * source that filter searches.
     */
    private final ArrayList<NewslettersDetails> newslettersDetails = new ArrayList<>();
    ProgressBar nws_magz_ProgressBar;
    RecyclerView newsletters_rv;
    NewslettersAdapter newsletters_Adapter;
    ImageView btn_search, btn_cancel;
    EditText search_archive;
    AppCompatTextView tv_page, noDataDiaryText;
    AppCompatImageView iv_firstindex, iv_lastindex, iv_nextindex, iv_previousindex;
    /**
     * pageNumber and totalPages come from the server response and bound the paging buttons;
     * currentPage only feeds the "current of total" label.
     */
    private int pageNumber = 1, totalPages = 1, pageSize=10, currentPage=1;
    String role, token;
    private SharedPreferences mPreferences;
    /**
     * Created lazily on the first page load and reused for later pages.
     */
    private RequestQueue requestQueue;

    private DisplayMetrics displayMetrics;
    private float scale=0;

    /**
     * Both parameters are ignored; the fragment is created without arguments.
     */
    public static NewslettersFragment newInstance(String param1, String param2) {
        NewslettersFragment fragment = new NewslettersFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_newsletters, container, false);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // Missing keys give empty strings, so an unset token produces an Authorization header of
        // just "Bearer ".
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");
        role = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("role", "");
        // A GuestStudent gets the inflated layout with no widgets bound and no data requested.
        if (!role.equals("GuestStudent")) {
        widgetInitialize(view);

            // The first request is queued before the icon sizing below runs, but its response
            // arrives later on the main thread, after this method returns.
            getNewslettersList(1);

            // Size the paging icons from the screen density
            displayMetrics = new DisplayMetrics();
            // Density converts dp to pixels: at density 2.0 the 30 dp size becomes 60 px, the 20
            // dp size 40 px, and the 10 dp margins 20 px.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            scale = displayMetrics.density;
            int ivDimenns = (int) (30.0f * scale);
            int ivDimes = (int) (20.0f * scale);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ivDimes, ivDimes);
            final LinearLayout.LayoutParams imageButtonLayoutParams = new LinearLayout.LayoutParams(ivDimenns, ivDimenns);

            iv_previousindex.setLayoutParams(imageButtonLayoutParams);
            iv_nextindex.setLayoutParams(imageButtonLayoutParams);
            layoutParams.setMargins((int) (scale * 10.0f), (int) (scale * 10.0f), 0, (int) (scale * 10.0f));

            // These calls come after the 30 dp params were set on previous and next, so all four
            // icons end up with the 20 dp size and its margins.
            iv_firstindex.setLayoutParams(layoutParams);
            iv_previousindex.setLayoutParams(layoutParams);
            iv_lastindex.setLayoutParams(layoutParams);
            iv_nextindex.setLayoutParams(layoutParams);

            iv_firstindex.setOnClickListener(this);
            iv_lastindex.setOnClickListener(this);
            iv_previousindex.setOnClickListener(this);
            iv_nextindex.setOnClickListener(this);

            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismissKeyboard();

                    // An empty query only hides the cancel button and does not restore the list;
                    // the cancel button does that.
                    if (search_archive.getText().toString().isEmpty()) {
                        btn_cancel.setVisibility(View.GONE);
                    } else {
                        btn_cancel.setVisibility(View.VISIBLE);
                        filter(search_archive.getText().toString());
                    }

                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissKeyboard();
                    search_archive.getText().clear();
                    btn_cancel.setVisibility(View.GONE);
                    // Filtering on the now-empty text matches every title, since contains("") is
                    // true, which restores the whole loaded page.
                    filter(search_archive.getText().toString());
                }
            });
        }

        return view;
    }

    private void widgetInitialize(View root){
        nws_magz_ProgressBar=root.findViewById(R.id.nws_magz_ProgressBar);
        newsletters_rv=root.findViewById(R.id.newsletters_rv);
        btn_search=root.findViewById(R.id.btn_search);
        btn_cancel=root.findViewById(R.id.btn_cancel);
        search_archive=root.findViewById(R.id.search_archive);
        noDataDiaryText = root.findViewById(R.id.noDataDiaryText);

        iv_firstindex = root.findViewById(R.id.iv_firstindex);
        iv_previousindex = root.findViewById(R.id.iv_previousindex);
        tv_page = root.findViewById(R.id.tv_page);
        iv_nextindex = root.findViewById(R.id.iv_nextindex);
        iv_lastindex = root.findViewById(R.id.iv_lastindex);
    }

    /**
     * Matching is case-insensitive and covers only the titles of the page loaded most recently,
     * not the whole archive.
     */
    private void filter(String text) {
        // creating a new array list to filter our data.
        ArrayList<NewslettersDetails> filteredlist = new ArrayList<>();

        // running a for loop to compare elements.
        for (NewslettersDetails item : newslettersDetails) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.getNews_title().toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item);
            }
        }

        // at last we are passing that filtered
        // list to our adapter class, once it exists.
        if (newsletters_Adapter != null) {
            // The adapter receives the new list by reference, so the fragment's own list is left
            // untouched for later searches.
            newsletters_Adapter.filterList(filteredlist);
        }
    }

    /**
     * Clears the list and notifies the old adapter first, so stale rows vanish while the request
     * is in flight. The page number goes into the query string, the page size is fixed at 10, and
     * the bearer token from preferences is sent with the request.
     */
    private void getNewslettersList(int pager) {
                newslettersDetails.clear();
                if (newsletters_Adapter != null) {
                    newsletters_Adapter.notifyDataSetChanged();
                }
                nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                // The request queue is created on the first page load and reused afterwards.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
                    String url = "https://erp.portal.example/qbox/academic/newsletter/?type=tabloid&is_delete=false&page_number=" + pager + "&page_size=10&zone_id=11";
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                            null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.d(TAG,response.toString() );

                            nws_magz_ProgressBar.setVisibility(View.GONE);

                            // display response
                            try {
                                // A total of 0 sets the label to "0 of 0" and leaves the paging
                                // fields as they were; they are overwritten just below from the
                                // same response anyway.
                                int total = Integer.valueOf(response.getString("total_pages"));
                                if (total == 0) {
                                    tv_page.setText("0 of 0");
                                } else {
                                    totalPages = Integer.valueOf(response.getString("total_pages"));
                                    currentPage = Integer.valueOf(response.getString("current_page"));
                                    pageSize = Integer.valueOf(10);
                                }
                                if(response !=null){
                                    JSONArray jsonArray = response.getJSONArray("result");
                                    // These values drive onClick; for example, a response with
                                    // current_page 3 and total_pages 5 lets next load page 4 and
                                    // last load page 5.
                                    totalPages = response.getInt("total_pages");
                                    pageNumber = response.getInt("current_page");
                                    // An empty result array hides the grid and shows the no-data
                                    // text.
                                    if(jsonArray.length()>0){
                                        newsletters_rv.setVisibility(View.VISIBLE);
                                        noDataDiaryText.setVisibility(View.GONE);

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            NewslettersDetails newslettersDetails1 = new NewslettersDetails();
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                            // getString throws JSONException when a key is absent,
                                            // which abandons the rest of the page and only hides
                                            // the progress bar.
                                            newslettersDetails1.setNews_title(jsonObject.getString("title"));
                                            newslettersDetails1.setFile_url(jsonObject.getString("file_url"));
                                            newslettersDetails1.setThumbnail_url(jsonObject.getString("thumbnail_url"));
                                            newslettersDetails1.setVisible_to(jsonObject.getString("visible_to"));
                                            newslettersDetails1.setPublished_by(jsonObject.getString("published_by"));
                                            newslettersDetails1.setPublished_date(jsonObject.getString("published_date"));
                                            newslettersDetails1.setEdition(jsonObject.getString("edition"));
                                            newslettersDetails1.setSlug(jsonObject.getString("slug"));

                                            newslettersDetails.add(newslettersDetails1);
                                        }

                                        if (newslettersDetails.size()!=0) {
                                            tv_page.setText(currentPage+" of "+totalPages);
                                            LinearLayoutManager linearLayoutManager
                                                    = new LinearLayoutManager(getActivity());
                                            newsletters_rv.setLayoutManager(linearLayoutManager);
                                            // A new adapter wraps the shared list on each
                                            // successful load. The first LinearLayoutManager is
                                            // replaced right away by the two-column grid manager.
                                            newsletters_Adapter = new NewslettersAdapter(getActivity(), newslettersDetails);
                                            GridLayoutManager gridLayoutManager
                                                    = new GridLayoutManager(getActivity(), 2);
                                            newsletters_rv.setLayoutManager(gridLayoutManager);
                                            newsletters_rv.setAdapter(newsletters_Adapter);
                                            noDataDiaryText.setVisibility(View.GONE);
                                            newsletters_Adapter.notifyDataSetChanged();
                                        }else {
                                            hideRecyclerView();
                                        }
                                    }else {
                                        hideRecyclerView();
                                    }
                                }else {
                                    hideRecyclerView();
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, e.toString());
                                nws_magz_ProgressBar.setVisibility(View.GONE);
                            }

                        }

                        // Shared by every no-data branch: it stops the progress bar and swaps the
                        // grid for the empty message.
                        private void hideRecyclerView() {
                            nws_magz_ProgressBar.setVisibility(View.GONE);
                            noDataDiaryText.setVisibility(View.VISIBLE);
                            newsletters_rv.setVisibility(View.GONE);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // error
                            nws_magz_ProgressBar.setVisibility(View.GONE);
                            // Resetting the label on failure leaves pageNumber and totalPages as
                            // they were, so the paging buttons still act on the last good page.
                            tv_page.setText("0 of 0");
                            Log.e(TAG, error.toString());
                            Constant.printErrorMessage(error,getActivity());
                        }
                    }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<String, String>();
                            Log.d(TAG, "getHeaders: adding authorization header");
                            headers.put("Authorization", "Bearer " + token);
                            return headers;
                        }
                    };
                    Log.d(TAG, "getNewslettersList:  setting adapter");
                    // Sets a socket timeout of 30000 ms per attempt, using Volley's default retry
                    // count and backoff multiplier.
                    int socketTimeout = 30000;
                    RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    jsonObjectRequest.setRetryPolicy(policy);
                    requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_firstindex:
                // First and previous need a page before the current one; next and last need a page
                // after it. The totalPages > 0 checks keep the buttons inactive before a nonzero
                // page count has loaded.
                if (pageNumber > 1 && totalPages > 0) {
                    nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                    getNewslettersList(1);
                }
                break;
            case R.id.iv_previousindex:
                if (pageNumber > 1 && totalPages > 0) {
                    nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                    getNewslettersList(pageNumber - 1);
                }
                break;
            case R.id.iv_nextindex:
                if (pageNumber < totalPages && totalPages > 0) {
                    nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                    getNewslettersList(pageNumber + 1);
                }
                break;
            case R.id.iv_lastindex:
                if (totalPages > pageNumber && totalPages > 0) {
                    nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                    getNewslettersList(totalPages);
                }
                break;
        }
    }

    private void dismissKeyboard() {
        // Hides the soft keyboard that the search field opened, using that field's window token.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(search_archive.getWindowToken(), 0);
    }
}
