/*
 * Shows one student's fees for one academic year, grouped by fee type, with running totals for
 * amount, paid and balance. init reads the student code, bearer token and academic year from
 * shared preferences and binds the views; onCreateView then fetches the "normal" list, and the
 * radio group refetches whenever the user picks "normal" or "other". postVolleyData sends an
 * authorised GET to one of two endpoints, merges rows whose titles match, writes the totals into
 * three text views and hands the shared list to a new adapter. The list, the totals and feeFilter
 * are fragment fields shared by both response handlers, and feeFilter is what lets a handler tell
 * that its reply is stale.
 */
package com.k12.postman.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.k12.postman.R;
import com.k12.postman.adapter.FeeDetailsFeeTypeAdapter;
import com.k12.postman.model.FeeDetailsFeeTypeListitem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeeDetailsFeeType extends Fragment {

    private RecyclerView recyclerView;
    private String title;
    /**
     * Scratch values for the row being parsed; each response handler overwrites them for every
     * array element.
     */
    private int amount, balance, paid;
    private String erp, token;
    /**
     * Running totals for the header text views; each successful response resets them to zero
     * before summing its rows.
     */
    private int tAmount = 0, tPaid = 0 , tBalance = 0;
    private FeeDetailsFeeTypeListitem item;
    private FeeDetailsFeeTypeAdapter adapter;
    private ProgressBar progressBar;
    private TextView total_amount, total_paid, total_balance;
    private LinearLayout nodataLayout;
    private String year;
    private RadioGroup feeToggle;
    private RadioButton normalRadio, otherRadio;
    /**
     * Either "normal" or "other"; set before each fetch and compared in the response handlers to
     * drop replies that belong to the earlier selection.
     */
    private String feeFilter;

    SpannableString ss_totalamount;
    SpannableString ss_paidamount;
    SpannableString ss_balance;
    private String TAG = "FeeDetailsFeeType";
    private int j;

    /**
     * The single backing list shared with every adapter created in postVolleyData; clearing it in
     * place keeps a bound adapter pointing at current data.
     */
    private List<FeeDetailsFeeTypeListitem> list = new ArrayList<FeeDetailsFeeTypeListitem>();

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.feedetails_feetype,container,false);

        // Must run first: every view field and the erp, token and year values used in the URLs
        // below are assigned inside init.
        init(rootview);

        // Checked before the listener is registered further down, so this does not trigger a
        // second fetch.
        normalRadio.setChecked(true);

        feeFilter = "normal";

        progressBar.setVisibility(View.VISIBLE);
        // Both URLs are always built and passed, but postVolleyData only requests the one that
        // matches the filter.
        postVolleyData("https://erp.school.example/qbox/finance/feedisplay/?erp_code=" + erp + "&academic_year=" + year,
                "https://erp.school.example/qbox/finance/OtherFeeTypeAccountantList/?erp_code=" + erp + "&academic_year=" + year,
                feeFilter);

        feeToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.normal_fee_toggle:
                        feeFilter = "normal";
                        // Empties the list and notifies any existing adapter so the old fee type's
                        // rows disappear while the new request is loading.
                        list.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                        postVolleyData("https://erp.school.example/qbox/finance/feedisplay/?erp_code=" + erp + "&academic_year=" + year,
                                "https://erp.school.example/qbox/finance/OtherFeeTypeAccountantList/?erp_code=" + erp + "&academic_year=" + year,
                                feeFilter);
                        break;
                    case R.id.other_fee_toggle:
                        feeFilter = "other";
                        list.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                        postVolleyData("https://erp.school.example/qbox/finance/feedisplay/?erp_code=" + erp + "&academic_year=" + year,
                                "https://erp.school.example/qbox/finance/OtherFeeTypeAccountantList/?erp_code=" + erp + "&academic_year=" + year,
                                feeFilter);
                        break;
                }
            }
        });

        return rootview;
    }

    /**
     * Sends one GET to url1 when feetype is "normal" and to url2 otherwise. On success it rebuilds
     * the shared list and the totals, and on failure it shows the no-data layout; either way it
     * hides the progress bar. The two branches differ only in the JSON keys they read and in how
     * duplicate titles are combined.
     */
    private void postVolleyData(String url1, String url2, final String feetype) {

        Log.d(TAG, "postVolleyData: fee detail fee type normal url " + url1);
        Log.d(TAG, "postVolleyData: fee detail fee type other url " + url2);

        if(feetype.equals("normal")) {
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url1, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            // Ignores the reply if the fragment is detached, or if the user
                            // switched filters after this request was sent; without the second
                            // check a slow reply could overwrite the other list.
                            if (getActivity() == null || !feetype.equals(feeFilter)) return;
                            Log.d(TAG, "onResponse: START");
                            if (!response.equals(null)) {

                                // Reset here so that reloading the same filter does not add onto
                                // the previous totals.
                                tAmount = tPaid = tBalance = 0;
                                list.clear();

                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject jsonObject1 = response.getJSONObject(i);
                                        // In this endpoint the name sits in a nested "fee_type"
                                        // object, while the amounts are on the outer element.
                                        JSONObject fees = jsonObject1.getJSONObject("fee_type");

                                        title = fees.getString("fee_type_name");
                                        balance = jsonObject1.getInt("balance");
                                        amount = jsonObject1.getInt("fee_type_amount");
                                        paid = jsonObject1.getInt("amount_paid");

                                        // Assigned rather than summed, so the displayed total is
                                        // the "total" field of the last row that parsed, e.g. rows
                                        // with total 12000 then 15000 show Rs. 15000.
                                        tAmount = jsonObject1.getInt("total");
                                        tPaid += paid;
                                        tBalance += balance;

                                        FeeDetailsFeeTypeListitem item =
                                                new FeeDetailsFeeTypeListitem(title, amount, paid, balance);

                                        Log.d(TAG, "onResponse: FEE TYPE -- size " + list.size());
                                        boolean  flag = false;
                                        // Merges into an existing entry when the titles match
                                        // after lowercasing and trimming. For "Tuition " (amount
                                        // 5000, paid 2000, balance 3000) followed by "tuition"
                                        // (amount 5000, paid 1000, balance 2000), one entry
                                        // remains with amount 5000, paid 3000 and balance 5000:
                                        // the amount is replaced and the other two are added.
                                        for(int k=0; k< list.size(); k++) {

                                            Log.d(TAG, "onResponse: TITLE " + title + " ... " + list.get(k).getTitle() + " flag - " + flag);
                                            if (title.toLowerCase().trim().equals(list.get(k).getTitle().toLowerCase().trim())) {
                                                list.get(k).setAmount(amount);
                                                list.get(k).setPaid(list.get(k).getPaid() + paid);
                                                list.get(k).setBalance(list.get(k).getBalance() + balance);
                                                flag = true;
                                            }
                                        }

                                        Log.d(TAG, "onResponse: FLAG -- " + flag);

                                        // Only a title with no match gets its own entry, so the
                                        // list never holds two entries with equal normalised
                                        // titles.
                                        if(!flag) {
                                            list.add(item);
                                        }

                                    } catch (JSONException e) {
                                        // Every key is read before tPaid, tBalance or the list
                                        // change, and tAmount is the last read, so a row missing a
                                        // key is left out of the list and out of all three totals.
                                        e.printStackTrace();
                                    }

                                }

                                // To change the size of Total, Paid, balance
                                ss_totalamount =
                                        new SpannableString("Total: \nRs. " + tAmount);
                                // Enlarges only the label, 1.5 times: characters 0 to 7 cover
                                // "Total: " here, 0 to 6 cover "Paid: " below, and 0 to 10 cover
                                // "Balance: " together with its newline.
                                ss_totalamount.setSpan(new RelativeSizeSpan(1.5f), 0, 7, 0);

                                ss_paidamount =
                                        new SpannableString("Paid: \nRs. " + tPaid);
                                ss_paidamount.setSpan(new RelativeSizeSpan(1.5f), 0, 6, 0);

                                ss_balance =
                                        new SpannableString("Balance: \nRs. " + tBalance);
                                ss_balance.setSpan(new RelativeSizeSpan(1.5f), 0, 10, 0);

                                total_amount.setText(ss_totalamount);
                                total_paid.setText(ss_paidamount);
                                total_balance.setText(ss_balance);

                                // Decides from the raw array length, not from the merged list, so
                                // a non-empty reply whose rows all failed to parse still shows the
                                // recycler, which is then empty.
                                if (response.length() != 0) {
                                    nodataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // A new adapter and layout manager are attached on every
                                    // successful reply, all over the same shared list.
                                    adapter = new FeeDetailsFeeTypeAdapter(list, getActivity().getApplicationContext());
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(adapter);
                                }
                                else {
                                    nodataLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                                Log.d(TAG, "onResponse: END");
                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), "Null Response", Toast.LENGTH_SHORT).show();
                                Log.d(TAG, "onResponse: Null Response");
                            }

                            // Reached on both the data path and the null path, so the spinner
                            // started by the caller is always cleared once a reply arrives.
                            progressBar.setVisibility(View.GONE);
                        }
                    },

                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Same detached-fragment guard as the success path; there is no filter
                            // check, so a late error from the earlier selection can still hide the
                            // current list.
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), "Error - " + error, Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "onErrorResponse: ERROR - " + error);
                            nodataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);

                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer " + token);
                    return params;
                }
            };

            // A new request queue is created for every fetch, using the application context so it
            // does not hold on to the activity.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            requestQueue.add(request);
        } else {
            // The "other" endpoint returns flat objects, with the name and amounts side by side
            // and no nested fee_type.
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url2, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            if (getActivity() == null || !feetype.equals(feeFilter)) return;
                            Log.d(TAG, "onResponse: START");
                            if (!response.equals(null)) {

                                tAmount = tPaid = tBalance = 0;
                                list.clear();

                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject jsonObject1 = response.getJSONObject(i);

                                        title = jsonObject1.getString("fee_type_name");
                                        amount = jsonObject1.getInt("total_fee_amount");
                                        paid = jsonObject1.getInt("paid_amount");
                                        balance = jsonObject1.getInt("balance");

                                        // Unlike the normal branch, the grand total here is the
                                        // sum of each row's total_fee_amount.
                                        tAmount += amount;
                                        tPaid += paid;
                                        tBalance += balance;

                                        FeeDetailsFeeTypeListitem item =
                                                new FeeDetailsFeeTypeListitem(title, amount, paid, balance);

                                        Log.d(TAG, "onResponse: FEE TYPE -- size " + list.size());
                                        boolean  flag = false;
                                        for(int k=0; k< list.size(); k++) {

                                            Log.d(TAG, "onResponse: TITLE " + title + " ... " + list.get(k).getTitle() + " flag - " + flag);
                                            if (title.toLowerCase().trim().equals(list.get(k).getTitle().toLowerCase().trim())) {
                                                // Here duplicate titles also add their amounts: the
                                                // two rows of 5000 from the earlier example merge
                                                // into an amount of 10000.
                                                list.get(k).setAmount(list.get(k).getAmount() + amount);
                                                list.get(k).setPaid(list.get(k).getPaid() + paid);
                                                list.get(k).setBalance(list.get(k).getBalance() + balance);
                                                flag = true;
                                            }
                                        }

                                        Log.d(TAG, "onResponse: FLAG -- " + flag);

                                        if(!flag) {
                                            list.add(item);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }

                                // To change the size of Total, Paid, balance
                                ss_totalamount =
                                        new SpannableString("Total: \nRs. " + tAmount);
                                ss_totalamount.setSpan(new RelativeSizeSpan(1.5f), 0, 7, 0);

                                ss_paidamount =
                                        new SpannableString("Paid: \nRs. " + tPaid);
                                ss_paidamount.setSpan(new RelativeSizeSpan(1.5f), 0, 6, 0);

                                ss_balance =
                                        new SpannableString("Balance: \nRs. " + tBalance);
                                ss_balance.setSpan(new RelativeSizeSpan(1.5f), 0, 10, 0);

                                total_amount.setText(ss_totalamount);
                                total_paid.setText(ss_paidamount);
                                total_balance.setText(ss_balance);

                                if (response.length() != 0) {
                                    nodataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter = new FeeDetailsFeeTypeAdapter(list, getActivity().getApplicationContext());
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(adapter);
                                }
                                else {
                                    nodataLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                                Log.d(TAG, "onResponse: END");
                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), "Null Response", Toast.LENGTH_SHORT).show();
                                Log.d(TAG, "onResponse: Null Response");
                            }

                            progressBar.setVisibility(View.GONE);
                        }
                    },

                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), "Error - " + error, Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "onErrorResponse: ERROR - " + error);
                            nodataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);

                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer " + token);
                    return params;
                }
            };

            RequestQueue requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            requestQueue.add(request);
        }
    }

    /**
     * Binds the views and loads the request parameters. The student code must be read before the
     * per-student preferences file below can be named; an unset code or token becomes an empty
     * string.
     */
    public void init(View view){

        recyclerView = (RecyclerView) view.findViewById(R.id.fee_recycler);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        erp = prefs.getString("ERP Code", "");
        token = prefs.getString("token", "");

        total_amount = (TextView) view.findViewById(R.id.fee_total_amt);
        total_paid = (TextView) view.findViewById(R.id.fee_total_paid);
        total_balance = (TextView) view.findViewById(R.id.fee_total_bal);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        nodataLayout = (LinearLayout) view.findViewById(R.id.nodata_layout);

        // Per-student preferences file whose name is "feedetails" followed by the code; if no
        // academic year is stored, the literal "Empty" goes into both URLs.
        SharedPreferences preferences = getActivity().getSharedPreferences("feedetails"+erp, Context.MODE_PRIVATE);
        year = preferences.getString("academic_year", "Empty");
        feeToggle = (RadioGroup) view.findViewById(R.id.fee_radio);
        normalRadio = (RadioButton) view.findViewById(R.id.normal_fee_toggle);
        otherRadio = (RadioButton) view.findViewById(R.id.other_fee_toggle);
    }

}
