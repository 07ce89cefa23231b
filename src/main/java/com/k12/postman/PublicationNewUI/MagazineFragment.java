/*
 * Shows a paged, searchable two-column grid of magazines loaded from a server. When the view is
 * created it reads the saved token and role. A guest student gets an alert and nothing more;
 * anyone else gets the widgets bound, page 1 requested, and the paging and search buttons wired.
 * Each page load clears the shared list, sends an authorized GET through one reused request queue,
 * and on success refills the list, builds a new adapter and updates the "current of total" label.
 * The paging buttons use the page values the last reply stored, and search filters only the rows
 * of the page already loaded.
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

import androidx.appcompat.app.AppCompatDelegate;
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

/**
 * Implements View.OnClickListener so that one onClick handles all four paging arrows.
 */
public class MagazineFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = MagazineFragment.class.getSimpleName();
    private SharedPreferences mPreferences;
    String token, role;
    ProgressBar nws_magz_ProgressBar;
    RecyclerView magazine_rv;
    private RequestQueue requestQueue;
    /**
     * Holds the rows of the current page only. It is cleared at the start of every load, refilled
     * from the reply, and passed to each new adapter.
     */
    private final ArrayList<MagazineDetails> magazineDetails = new ArrayList<>();
    MagazineAdapter magazine_Adapter;
    ImageView btn_search, btn_cancel;
    EditText search_archive;

    AppCompatTextView tv_page, noDataDiaryText;

    AppCompatImageView iv_firstindex, iv_lastindex, iv_nextindex, iv_previousindex;
    private DisplayMetrics displayMetrics;

    /**
     * pageNumber and totalPages are overwritten by every parsed reply and gate the paging arrows.
     * Both start at 1, so every arrow guard fails until a reply arrives.
     */
    private int
            pageNumber = 1, totalPages = 1, pageSize = 10, currentPage = 1;
    private float scale = 0;

    public MagazineFragment() {
        // Required empty public constructor
    }


    public static MagazineFragment newInstance(String param1, String param2) {
        MagazineFragment fragment = new MagazineFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_magazine, container, false);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The token goes into the Authorization header of every page request. It falls back to an
        // empty string, as the role does.
        token = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("token", "");
        role = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("role", "");

        // A guest student gets only the alert. The widgets stay unbound, and no request or
        // listener is set up.
        if (role.equals("GuestStudent")) {
            Constant.AlertDialogMoveFragment(getActivity(), this.getResources().getString(R.string.contact_branch), "Alert!!");
        } else {
            widgetInitialize(view);
            getMagazineList(1);
            displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Density converts dp values to pixels. At a density of 2.0, 30 dp becomes 60 px and
            // 20 dp becomes 40 px.
            scale = displayMetrics.density;
            int buttonWidthandHeightScale = (int) (30 * scale);
            int buttonComtrolScale = (int) (20 * scale);
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(buttonWidthandHeightScale, buttonWidthandHeightScale);
            iv_previousindex.setLayoutParams(btnParams);
            iv_nextindex.setLayoutParams(btnParams);
            LinearLayout.LayoutParams btnlastparams = new LinearLayout.LayoutParams(buttonComtrolScale, buttonComtrolScale);
            // Each 10 dp margin becomes 20 px at a density of 2.0.
            btnlastparams.leftMargin = (int) (10 * scale);
            btnlastparams.topMargin = (int) (10 * scale);
            btnlastparams.bottomMargin = (int) (10 * scale);
            iv_firstindex.setLayoutParams(btnlastparams);
            iv_previousindex.setLayoutParams(btnlastparams);
            iv_lastindex.setLayoutParams(btnlastparams);
            iv_nextindex.setLayoutParams(btnlastparams);

            // All four arrows are routed to this fragment's onClick, which tells them apart by
            // view id.
            iv_firstindex.setOnClickListener(this);
            iv_lastindex.setOnClickListener(this);
            iv_previousindex.setOnClickListener(this);
            iv_nextindex.setOnClickListener(this);

            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissKeyboard();
                    // An empty query only hides the cancel button and leaves the grid as it is.
                    // Only a non-empty query filters.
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
                public void onClick(View view) {
                    dismissKeyboard();
                    // The field is cleared before filter runs, so the query is empty. Every title
                    // contains the empty string, so the whole page is shown again.
                    search_archive.getText().clear();
                    btn_cancel.setVisibility(View.GONE);
                    filter(search_archive.getText().toString());
                }
            });
        }
        return view;
    }


    /**
     * Binds the views from the inflated layout. It has to run before getMagazineList, which uses
     * the progress bar at once and the grid, label and empty-text views in its callbacks.
     */
    private void widgetInitialize(View view) {
        //applying widgets from layout
        nws_magz_ProgressBar =  view.findViewById(R.id.nws_magz_ProgressBar);
        nws_magz_ProgressBar.setVisibility(View.VISIBLE);
        magazine_rv =  view.findViewById(R.id.magazine_rv);
        btn_search = view.findViewById(R.id.btn_search);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        search_archive = view.findViewById(R.id.search_archive);
        noDataDiaryText = view.findViewById(R.id.noDataDiaryText);
        iv_firstindex = view.findViewById(R.id.iv_firstindex);
        iv_previousindex = view.findViewById(R.id.iv_previousindex);
        tv_page = view.findViewById(R.id.tv_page);
        iv_nextindex = view.findViewById(R.id.iv_nextindex);
        iv_lastindex = view.findViewById(R.id.iv_lastindex);
    }

    /**
     * Matches each title against the query as a case-insensitive substring, so "spr" matches
     * "Spring Edition". Only the loaded page is searched. The result goes to the adapter, and
     * magazineDetails itself is left unchanged, so an empty query restores every row.
     */
    private void filter(String text) {
        //filtering the list when searching on the text field
        ArrayList<MagazineDetails> filteredList = new ArrayList<>();
        for (MagazineDetails item : magazineDetails) {
            if (item.getMagz_title().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // the adapter only exists once a page with results has been loaded
        if (magazine_Adapter != null) {
            magazine_Adapter.filterList(filteredList);
        }
    }


    /**
     * Fetches one page of magazines and shows them in a two-column grid.
     *
     * @param page passes the page number of the pagination
     */
    private void getMagazineList(int page) {
        // The adapter was built on this list, so it is notified after the clear and the grid
        // empties while the next page loads.
        magazineDetails.clear();
        if (magazine_Adapter != null) {
            magazine_Adapter.notifyDataSetChanged();
        }
        nws_magz_ProgressBar.setVisibility(View.VISIBLE);
        // One queue is created on the first load and reused for every page change. A page request
        // still in flight is cancelled, so only the latest page fills the list.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.cancelAll(TAG);
        // The query asks for 10 undeleted magazines per page. Only the page number changes between
        // calls.
        String url = "https://erp.campus.example/qbox/academic/newsletter/?type=magazine&is_delete=false&page_number=" + page + "&page_size=10&zone_id=11";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        nws_magz_ProgressBar.setVisibility(View.GONE);
                        try {
                            // A total of zero only sets the label to "0 of 0". Otherwise
                            // totalPages and currentPage are read from the reply, and currentPage
                            // feeds the label below.
                            if (Integer.valueOf(response.getString("total_pages")) == 0) {
                               tv_page.setText(String.valueOf("0 of 0") );
                            } else {
                                totalPages = Integer.valueOf(response.getString("total_pages"));
                                currentPage = Integer.valueOf(response.getString("current_page"));
                                pageSize = Integer.valueOf(10);
                            }
                            if (response != null) {
                                JSONArray jsonArray = response.getJSONArray("result");
                                // These values are stored for every parsed reply, a zero total
                                // included, and the arrows check them. For example, page 2 of 5
                                // lets all four arrows act; a total of 0 blocks them all.
                                totalPages = response.getInt("total_pages");
                                pageNumber = response.getInt("current_page");
                                // An empty result array shows the no-data text in place of the
                                // grid.
                                if (jsonArray.length() > 0) {
                                    magazine_rv.setVisibility(View.VISIBLE);
                                    noDataDiaryText.setVisibility(View.GONE);
                                    // Each field is read with getString. A missing key throws
                                    // JSONException, which stops parsing and is only logged in the
                                    // catch below.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        MagazineDetails magz = new MagazineDetails();
                                        JSONObject js3 = jsonArray.getJSONObject(i);
                                        magz.setMagz_title(js3.getString("title"));
                                        magz.setFile_url(js3.getString("file_url"));
                                        magz.setThumbnail_url(js3.getString("thumbnail_url"));
                                        magz.setVisible_to(js3.getString("visible_to"));
                                        magz.setPublished_by(js3.getString("published_by"));
                                        magz.setPublished_date(js3.getString("published_date"));
                                        magz.setEdition(js3.getString("edition"));
                                        magz.setSlug(js3.getString("slug"));
                                        magazineDetails.add(magz);
                                    }

                                    if (magazineDetails.size() != 0) {
                                        tv_page.setText(currentPage + " of " + totalPages);
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                        magazine_rv.setLayoutManager(layoutManager);
                                        // A new adapter over magazineDetails is built for every
                                        // page, in a two-column grid. Later searches update this
                                        // adapter.
                                        magazine_Adapter = new MagazineAdapter(getActivity(), magazineDetails);
                                        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                                        magazine_rv.setLayoutManager(mLayoutManager);
                                        magazine_rv.setAdapter(magazine_Adapter);
                                        noDataDiaryText.setVisibility(View.GONE);
                                        magazine_Adapter.notifyDataSetChanged();
                                    } else {
                                        // Handling datalist is null case
                                        hideRecyclerView();
                                    }
                                } else {
                                    // Handling jsonArray.length() <= 0 case
                                    hideRecyclerView();
                                }
                            } else {
                                // Handling response is null case
                                hideRecyclerView();
                            }
                        } catch (JSONException e) {
                            // A parse error only logs and hides the spinner. The grid and label
                            // keep whatever state they had reached.
                            Log.e(TAG, e.toString());
                            nws_magz_ProgressBar.setVisibility(View.GONE);
                        }
                    }


                    // Swaps the grid for the empty-state text and stops the spinner.
                    private void hideRecyclerView() {
                        nws_magz_ProgressBar.setVisibility(View.GONE);
                        noDataDiaryText.setVisibility(View.VISIBLE);
                        magazine_rv.setVisibility(View.GONE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a failed request the label is reset to "0 of 0". pageNumber and
                        // totalPages keep their earlier values, so the arrows still act on them.
                        nws_magz_ProgressBar.setVisibility(View.GONE);
                        tv_page.setText(String.valueOf("0 of 0") );
                        Log.e(TAG, error.toString());
                        Constant.printErrorMessage(error, getActivity());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        Log.d(TAG, "getMagazineList:  setting adapter");
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets the next load's cancelAll drop this request if it is still pending.
        jsonObjectRequest.setTag(TAG);
        requestQueue.add(jsonObjectRequest);

    }

    @Override
    public void onClick(View v) {
        // On page 3 of 5, first loads 1, previous loads 2, next loads 4 and last loads 5. On page
        // 1, first and previous do nothing. On the last page, next and last do nothing.
        switch (v.getId()) {
            case R.id.iv_firstindex:
                if (pageNumber > 1 && totalPages > 0) {
                    nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                    int tp = 1;
                    getMagazineList(tp);
                }

                break;
            case R.id.iv_lastindex:
                if (totalPages > pageNumber && totalPages > 0) {
                    nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                    int tp = totalPages;
                    getMagazineList(tp);
                }
                break;
            case R.id.iv_previousindex:
                if (pageNumber > 1 && totalPages > 0) {
                    nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                    int tp = pageNumber - 1;
                    getMagazineList(tp);
                }
                break;

            case R.id.iv_nextindex:
                if (pageNumber < totalPages && totalPages > 0) {
                    nws_magz_ProgressBar.setVisibility(View.VISIBLE);
                    int tp = pageNumber + 1;
                    getMagazineList(tp);
                }
                break;
        }

    }

    //method to dismiss keyboard
    private void dismissKeyboard() {
        // Hides the soft keyboard through the search field's window token. It runs before search
        // and cancel so the keyboard does not cover the results.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_archive.getWindowToken(), 0);
    }
}
