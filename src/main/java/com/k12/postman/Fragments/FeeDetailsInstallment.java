/*
 * Shows a student's fee installments for one academic year, fetched from either a regular-fee
 * endpoint or an other-fee endpoint, chosen by a radio toggle. onCreateView calls init to bind the
 * views and read the ERP code, token and year from shared preferences, then requests the regular
 * fees. Each toggle change clears the shared list and requests the selected kind again.
 * postVolleyData sends an authorized GET through Volley; its listener parses each array element
 * into a FeeDetailsDueDateListitem, sums paid and balance into the header totals and installs a
 * fresh adapter on the shared list. A request counter lets only the newest request's response
 * touch the list and views.
 */
package com.k12.postman.Fragments;

import android.app.Fragment;
import android.content.Context;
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
import com.k12.postman.adapter.FeeDetailsDueDateAdapter;
import com.k12.postman.model.FeeDetailsDueDateListitem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getActivity() supplies the context for preferences, the request queue, toasts and adapters, so
 * most steps here need the fragment to be attached.
 */
public class FeeDetailsInstallment extends Fragment {

    private RecyclerView recyclerView;
    private FeeDetailsDueDateAdapter adapter;
    /**
     * title, description and feetype are per-row scratch values, overwritten for each parsed
     * element before being copied into a list item.
     */
    private String title, description, feetype, feeFilter;
    private String erp, token, year;
    /**
     * Also per-row scratch values, refilled for every element and carrying no meaning from one
     * response to the next.
     */
    private int amount, total, paid, balance;
    /**
     * Header totals are reset to zero at the start of each non-null response, then built up across
     * its rows.
     */
    private int tPaid = 0;
    private int tAmount = 0;
    private int tBalance = 0;
    private ProgressBar progressBar;
    private LinearLayout nodataLayout;
    private TextView total_amount, total_paid, total_balance;
    /**
     * This single list instance is shared with every adapter created here; it is cleared before
     * each new request and appended to by the response listener.
     */
    private List<FeeDetailsDueDateListitem> list = new ArrayList<>();
    /**
     * Header strings whose label prefix is enlarged by a RelativeSizeSpan; they are rebuilt on
     * every response.
     */
    SpannableString ss_totalamount;
    SpannableString ss_paidamount;
    SpannableString ss_balance;
    private String TAG = "FeeDetailsInstallment";
    private RadioGroup feeToggle;
    private RadioButton normalRadio, otherRadio;
    /**
     * Incremented once per request; each listener captures its own value and drops its response if
     * a newer request has been issued since.
     */
    private int requestSeq = 0;

    public FeeDetailsInstallment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedetails_installments, container, false);
        init(view);
        // Checking the button here does not fire the listener because the listener is attached
        // below, so the first load is started explicitly right after.
        normalRadio.setChecked(true);
        feeFilter = "normal";
        list.clear();
        progressBar.setVisibility(View.VISIBLE);
        // Both URLs are always built and passed; feeFilter decides which one postVolleyData uses.
        // erp and year come from init, so init must run before this line.
        postVolleyData("https://erp.school.example/qbox/finance/feedisplay/?erp_code=" + erp + "&academic_year=" + year, "https://erp.school.example/qbox/finance/OtherFeeConcession/?erp_code=" + erp + "&academic_year=" + year, feeFilter);

        //Switch between normal and other fee details
        feeToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both cases run the same steps and differ only in the filter string; a checked id
                // outside these two leaves the current data untouched.
                switch (checkedId) {
                    case R.id.normal_fee_toggle:
                        feeFilter = "normal";
                        // Clearing before the request, and notifying the existing adapter, empties
                        // the visible rows at once, so rows from the old filter do not stay on
                        // screen while the new response is pending.
                        list.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                        postVolleyData("https://erp.school.example/qbox/finance/feedisplay/?erp_code=" + erp + "&academic_year=" + year, "https://erp.school.example/qbox/finance/OtherFeeConcession/?erp_code=" + erp + "&academic_year=" + year, feeFilter);
                        break;
                    case R.id.other_fee_toggle:
                        feeFilter = "other";
                        list.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                        postVolleyData("https://erp.school.example/qbox/finance/feedisplay/?erp_code=" + erp + "&academic_year=" + year, "https://erp.school.example/qbox/finance/OtherFeeConcession/?erp_code=" + erp + "&academic_year=" + year, feeFilter);
                        break;
                }
            }
        });

        return view;
    }

    //Method for getting fee details data
    private void postVolleyData(String urlnew, String otherurl, String filter) {
        // The incremented counter tags this request. For example, toggling twice quickly issues
        // seq 2 and then 3; when the response tagged 2 arrives, requestSeq is already 3, so that
        // response is ignored.
        final int seq = ++requestSeq;

        Log.d(TAG, "postVolleyData: fee detail installments normal url " + urlnew);
        Log.d(TAG, "postVolleyData: fee detail installments other url " + otherurl);

        //Executes when normal or default filter displaying fee details
        if (filter.equals("normal")) {

            //Requesting api through Volley
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, urlnew, null,

                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray array) {
                            Log.d(TAG, "onResponse: START");
                            // Skips a response from a superseded request, or one that arrives
                            // after the fragment has left its activity, because getActivity() is
                            // needed below for the adapter context.
                            if (seq != requestSeq || getActivity() == null) return;
                            if (!array.equals(null)) {

                                // Totals start again from zero so a re-query does not add onto the
                                // previous filter's sums.
                                tAmount = tPaid = tBalance = 0;

                                //Creating a loop for getting all the data from response
                                for (int i = 0; i < array.length(); i++) {
                                    Log.d(TAG, "onResponse: IN LOOP");
                                    try {

                                        JSONObject response = array.getJSONObject(i);
                                        // In the regular-fee shape, the fee total, balance and
                                        // paid amount sit at the top level of each element, while
                                        // the fee name and installment details are in nested
                                        // objects.
                                        total = response.getInt("fee_type_amount");
                                        balance = response.getInt("balance");
                                        paid = response.getInt("amount_paid");
                                        // tAmount is assigned, not added, so the header total
                                        // shows the "total" field of the last element that reaches
                                        // this line. With two rows each carrying total 5000, the
                                        // header reads "Rs. 5000".
                                        tAmount = response.getInt("total");
                                        // Paid and balance are added before the nested lookups, so
                                        // an element that later throws JSONException still counts
                                        // in these sums even though it adds no row.
                                        tPaid = tPaid + (paid);
                                        tBalance = tBalance + (balance);

                                        JSONObject jsonObject = response.getJSONObject("fee_type");
                                        feetype = jsonObject.getString("fee_type_name");

                                        JSONObject jsonObject7 = response.getJSONObject("installments");
                                        String duedate = jsonObject7.getString("due_date");
                                        title = jsonObject7.getString("installment_name");
                                        amount = jsonObject7.getInt("installment_amount");

                                        //Formatting date
                                        Date date = null;
                                        // A due date not in yyyy-MM-dd form raises ParseException,
                                        // caught below, which drops the whole row in this branch.
                                        // The output pattern keeps a trailing space.
                                        date = new SimpleDateFormat("yyyy-MM-dd").parse(duedate);
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy ");
                                        description = sdf.format(date);

                                        //Creating fee details list
                                        FeeDetailsDueDateListitem list_element = new FeeDetailsDueDateListitem(title, description, feetype, total, amount, balance, paid);
                                        // Appends to the shared list, so rows appear in response
                                        // order.
                                        list.add(list_element);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                ss_totalamount = new SpannableString("Total: \nRs. " + tAmount);
                                // The span covers indices 0 to 7, i.e. "Total: ", enlarging the
                                // label to 1.5 times while the "Rs." amount line keeps normal
                                // size. The other two spans end at 6 for "Paid: " and at 10, which
                                // reaches one past "Balance: " and so also covers its line break.
                                ss_totalamount.setSpan(new RelativeSizeSpan(1.5f), 0, 7, 0);

                                ss_paidamount = new SpannableString("Paid: \nRs. " + tPaid);
                                ss_paidamount.setSpan(new RelativeSizeSpan(1.5f), 0, 6, 0);

                                ss_balance = new SpannableString("Balance: \nRs. " + tBalance);
                                ss_balance.setSpan(new RelativeSizeSpan(1.5f), 0, 10, 0);

                                total_amount.setText(ss_totalamount);
                                total_paid.setText(ss_paidamount);
                                total_balance.setText(ss_balance);

                                // Emptiness is judged by the array length, not by how many rows
                                // parsed. An array whose elements all failed to parse still shows
                                // an empty recycler instead of the no-data layout.
                                if (array.length() != 0) {
                                    nodataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // A new adapter and layout manager are installed on every
                                    // response, wrapping the same list object that was cleared and
                                    // refilled.
                                    adapter = new FeeDetailsDueDateAdapter(list, "installment", getActivity().getApplicationContext());
                                    LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
                                    recyclerView.setLayoutManager(manager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    nodataLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                Log.d(TAG, "onResponse: END");
                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), "Null Response", Toast.LENGTH_SHORT).show();
                                Log.d(TAG, "onResponse: Null Response");
                            }
                            // Runs after either outcome of the null check. When the early return
                            // above fires, the bar stays visible until the newer request's own
                            // response hides it.
                            progressBar.setVisibility(View.GONE);
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The error path checks only that the fragment is attached. It then hides the
                    // list, shows the no-data layout and toasts the Volley error text.
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "Error - " + error, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onErrorResponse: ERROR - " + error);
                    nodataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }) {
                // Sends the stored token as a Bearer Authorization header; an empty stored token
                // yields "Bearer " alone.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + token);
                    return headers;
                }
            };
            // A new Volley queue is created on each call rather than reused.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            requestQueue.add(request);
        }
        //Executes when other filter displaying fee details
        else {
            //Requesting api through Volley
            JsonArrayRequest request1 = new JsonArrayRequest(Request.Method.GET, otherurl, null,

                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray array) {
                            Log.d(TAG, "onResponse: START");
                            // Same guard as in the regular branch: stale or detached responses are
                            // dropped before any shared field is touched.
                            if (seq != requestSeq || getActivity() == null) return;
                            if (!array.equals(null)) {

                                //Initializing variables to 0
                                tAmount = tPaid = tBalance = 0;

                                //Creating a loop for getting all the data from response
                                for (int i = 0; i < array.length(); i++) {
                                    Log.d(TAG, "onResponse: IN LOOP");
                                    try {

                                        JSONObject response = array.getJSONObject(i);

                                        // In the other-fee shape, paid comes from "paid_amount",
                                        // and the fee name and fee total sit inside "other_fee"
                                        // rather than at the top level.
                                        balance = response.getInt("balance");
                                        paid = response.getInt("paid_amount");

                                        tPaid = tPaid + (paid);
                                        tBalance = tBalance + (balance);

                                        JSONObject jsonObject = response.getJSONObject("other_fee");
                                        feetype = jsonObject.getString("fee_type_name");
                                        total = jsonObject.getInt("fee_type_amount");

                                        JSONObject jsonObject7 = response.getJSONObject("other_fee_installments");

                                        title = jsonObject7.getString("installment_name");
                                        amount = jsonObject7.getInt("installment_amount");
                                        // Unlike the regular branch, the header total here is the
                                        // sum of installment amounts, so rows of 1000 and 1500
                                        // show "Rs. 2500".
                                        tAmount = tAmount + amount;
                                        // This inner try lets a missing or malformed due date keep
                                        // the row, with "N/A" as its date, instead of dropping it.
                                        try {
                                            String duedate = jsonObject7.getString("due_date");

                                            //Formatting date
                                            Date date = null;
                                            date = new SimpleDateFormat("yyyy-MM-dd").parse(duedate);
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy ");
                                            description = sdf.format(date);
                                        } catch (Exception e) {
                                            description = "N/A";
                                        }
                                        //Creating fee details list
                                        FeeDetailsDueDateListitem list_element = new FeeDetailsDueDateListitem(title, description, feetype, total, amount, balance, paid);
                                        // Rows are added even when the due date fell back to
                                        // "N/A". Only a JSONException from the outer lookups skips
                                        // an element.
                                        list.add(list_element);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                ss_totalamount = new SpannableString("Total: \nRs. " + tAmount);
                                ss_totalamount.setSpan(new RelativeSizeSpan(1.5f), 0, 7, 0);

                                ss_paidamount = new SpannableString("Paid: \nRs. " + tPaid);
                                ss_paidamount.setSpan(new RelativeSizeSpan(1.5f), 0, 6, 0);

                                ss_balance = new SpannableString("Balance: \nRs. " + tBalance);
                                ss_balance.setSpan(new RelativeSizeSpan(1.5f), 0, 10, 0);

                                total_amount.setText(ss_totalamount);
                                total_paid.setText(ss_paidamount);
                                total_balance.setText(ss_balance);

                                // As in the regular branch, an array that is non-empty but
                                // entirely unparsable shows an empty recycler rather than the
                                // no-data layout.
                                if (array.length() != 0) {
                                    nodataLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter = new FeeDetailsDueDateAdapter(list, "installment", getActivity().getApplicationContext());
                                    LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
                                    recyclerView.setLayoutManager(manager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(adapter);
                                } else {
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

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Same attached-only check and no-data display as the regular branch's error
                    // listener.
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
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + token);
                    return headers;
                }
            };
            // Again a fresh queue per call, built from the application context.
            RequestQueue requestQueue1 = Volley.newRequestQueue(getActivity().getApplicationContext());
            requestQueue1.add(request1);
        }
    }

    //Method for initializing views
    public void init(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.fee_recycler);
        // A missing preference falls back to an empty ERP code or token, and either one still goes
        // into the URLs and headers unchanged.
        erp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString("ERP Code", "");
        token = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString("token", "");
        total_amount = (TextView) view.findViewById(R.id.fee_total_amt);
        total_paid = (TextView) view.findViewById(R.id.fee_total_paid);
        total_balance = (TextView) view.findViewById(R.id.fee_total_bal);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        nodataLayout = (LinearLayout) view.findViewById(R.id.nodata_layout);
        // The year is read from a preferences file whose name includes the ERP code, so erp must
        // be loaded first. A missing value yields "Empty", which then goes into the request URLs
        // as the academic year.
        year = getActivity().getSharedPreferences("feedetails" + erp, Context.MODE_PRIVATE).getString("academic_year", "Empty");
        feeToggle = (RadioGroup) view.findViewById(R.id.fee_radio);
        normalRadio = (RadioButton) view.findViewById(R.id.normal_fee_toggle);
        otherRadio = (RadioButton) view.findViewById(R.id.other_fee_toggle);
    }
}
