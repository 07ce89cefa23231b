/*
 * Shows a student's fee installments for one academic year as a list sorted by due date, with
 * totals for amount, paid and balance. onCreateView calls init to read the ERP code, bearer token
 * and academic year from shared preferences, then fetches the regular fee list. The radio group
 * switches between regular and other fees, clearing the shared list and refetching. postVolleyData
 * sends one authorized GET for the chosen filter, and its listener turns each JSON record into a
 * FeeDetailsDueDateListitem, sums the totals, sorts the rows with sortList and binds a new
 * adapter. The status code passes from parseNetworkResponse to the listener through a field.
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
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

public class FeeDetailsDueDate extends Fragment {

    /**
     * Summary views filled after each reply with a two-line label and amount, for example "Total:
     * " above "Rs. 5000".
     */
    private TextView total_amount,total_paid,total_balance;
    private RecyclerView recyclerView;
    private FeeDetailsDueDateAdapter adapter;
    /**
     * Rows for the filter on screen: replies append to it, sortList reorders it in place, and each
     * new adapter is built over this same list object, so clearing it also empties what the
     * adapter shows.
     */
    private List<FeeDetailsDueDateListitem> list=new ArrayList<>();
    /**
     * erp, token and year are read from preferences in init; feeFilter holds the filter in force,
     * "normal" or "other", and late replies are checked against it. The remaining strings hold
     * fields of the record being parsed.
     */
    private String year,token,erp,feetype,description,title,feeFilter;
    /**
     * Scratch values shared by both listeners: mStatusCode is written by parseNetworkResponse,
     * total through amount hold the current record, and tPaid, tAmount and tBalance are reset to
     * zero at the start of each reply before being summed.
     */
    private int mStatusCode,total,paid,balance,amount,tPaid=0,tAmount=0,tBalance=0;
    SpannableString ss_totalamount,ss_balance,ss_paidamount;
    private String TAG="FeeDetailsDueDate";
    private LinearLayout nodataLayout;
    private ProgressBar progressBar;
    private RadioGroup feeToggle;
    private RadioButton normalRadio,otherRadio;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.feedetails_duedate,container,false);
        init(view);
        // The button is checked before the listener is attached below, so this first selection
        // triggers no second fetch; the fetch is made directly instead.
        normalRadio.setChecked(true);
        feeFilter="normal";
        // The bar is hidden again by the reply or error for the current filter; a reply dropped as
        // stale returns first and leaves the bar for the current request to hide.
        progressBar.setVisibility(View.VISIBLE);
        // Both URLs are built and passed in every call; postVolleyData uses only the one that
        // matches feeFilter.
        postVolleyData("https://erp.schoolportal.example/qbox/finance/feedisplay/?erp_code="+erp+"&academic_year="+year,"https://erp.schoolportal.example/qbox/finance/OtherFeeConcession/?erp_code="+erp+"&academic_year="+year,feeFilter);
        feeToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the two radio button ids are handled; any other id falls through without a
                // fetch.
                switch (i){
                    case R.id.normal_fee_toggle:
                        feeFilter="normal";
                        // The list is cleared before refetching because every response appends to
                        // it; without this, rows from the previous filter would stay. The adapter
                        // still bound to the list is told, so the list view never outruns it.
                        list.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                        postVolleyData("https://erp.schoolportal.example/qbox/finance/feedisplay/?erp_code="+erp+"&academic_year="+year,"https://erp.schoolportal.example/qbox/finance/OtherFeeConcession/?erp_code="+erp+"&academic_year="+year,feeFilter);
                        break;

                    // Mirrors the regular case; only the filter value differs, and with it the URL
                    // that postVolleyData picks.
                    case R.id.other_fee_toggle:
                        feeFilter="other";
                        list.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                        postVolleyData("https://erp.schoolportal.example/qbox/finance/feedisplay/?erp_code="+erp+"&academic_year="+year,"https://erp.schoolportal.example/qbox/finance/OtherFeeConcession/?erp_code="+erp+"&academic_year="+year,feeFilter);
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Builds and queues one GET, sent to url when feeFilter equals "normal" and to otherUrl for
     * any other value. The feeFilter parameter shadows the field and is captured by the listener,
     * which compares it with the field when the reply arrives. It needs init to have run, because
     * it reads token and the view fields, and getActivity() must be non-null at call time.
     */
    private void postVolleyData(String url, String otherUrl, final String feeFilter) {
        Log.d(TAG, "postVolleyData: fee detail normal url "+url);
        Log.d(TAG, "postVolleyData: fee detail other url "+otherUrl);
        if(feeFilter.equals("normal")){
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            Log.d(TAG, "onResponse: START");
                            // A reply to a filter that the user has since switched away from
                            // would add its rows to the other filter's list.
                            if (getActivity() == null || !feeFilter.equals(FeeDetailsDueDate.this.feeFilter)) return;

                            // parseNetworkResponse has already stored this reply's status before
                            // the listener runs; any value other than exactly 200 shows a toast
                            // and leaves the list and the totals unchanged.
                            if(mStatusCode==200){
                                if(!response.equals(null)){
                                    // Totals restart from zero on each reply, so a refetch does
                                    // not add to the previous filter's sums.
                                    tAmount = tPaid = tBalance = 0;
                                    // Each record yields one row. A record with a missing key or
                                    // an unparseable due date is skipped by the catches, but paid
                                    // and balance read before the failing step may already be in
                                    // the totals.
                                    for (int i = 0; i < response.length(); i++) {
                                        Log.d(TAG, "onResponse: IN LOOP");
                                        try {
                                            JSONObject jsonObject = response.getJSONObject(i);
                                            //Fetching Data
                                            total = jsonObject.getInt("fee_type_amount");
                                            balance=jsonObject.getInt("balance");
                                            paid=jsonObject.getInt("amount_paid");
                                            //Total
                                            tAmount=jsonObject.getInt("total");
                                            tPaid=tPaid+paid;
                                            tBalance=tBalance+balance;

                                            // fee_type and installments are nested objects; the
                                            // installment supplies the row's description, amount
                                            // and due date, while the outer record supplies total,
                                            // balance and paid.
                                            JSONObject jsonObjectfeetype = jsonObject.getJSONObject("fee_type");
                                            feetype = jsonObjectfeetype.getString("fee_type_name");

                                            JSONObject jsonObjectinstallment = jsonObject.getJSONObject("installments");
                                            String diudate=jsonObjectinstallment.getString("due_date");
                                            description= jsonObjectinstallment.getString("installment_name");
                                            amount=jsonObjectinstallment.getInt("installment_amount");


                                            // Parsing and reformatting with the same pattern keeps
                                            // only the leading yyyy-MM-dd part, since parse stops
                                            // at the end of the pattern and ignores trailing text
                                            // such as a time.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                            Date test = sdf.parse(diudate);
                                            title = sdf.format(test);


                                            // The row's title is the formatted due date, which is
                                            // the value sortList parses to order rows.
                                            FeeDetailsDueDateListitem listsItems = new FeeDetailsDueDateListitem(title, description,feetype, total,amount,balance,paid);
                                            list.add(listsItems);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Each span enlarges only the label: 0 to 7 covers "Total: ",
                                    // 0 to 6 covers "Paid: ", and 0 to 10 covers "Balance: " plus
                                    // the line break, so the amount line keeps its normal size.
                                    ss_totalamount=new SpannableString("Total: \nRs. "+tAmount);
                                    ss_totalamount.setSpan(new RelativeSizeSpan(1.5f),0,7,0);
                                    ss_paidamount=new SpannableString("Paid: \nRs. "+tPaid);
                                    ss_paidamount.setSpan(new RelativeSizeSpan(1.5f),0,6,0);
                                    ss_balance=new SpannableString("Balance: \nRs. "+tBalance);
                                    ss_balance.setSpan(new RelativeSizeSpan(1.5f),0,10,0);
                                    total_amount.setText(ss_totalamount);
                                    total_paid.setText(ss_paidamount);
                                    total_balance.setText(ss_balance);
                                    // Sorting runs before the adapter is built, so the rows appear
                                    // in due date order from the first draw.
                                    sortList(list);

                                    // An empty array still reaches the lines above, setting all
                                    // three totals to Rs. 0, and then shows the no-data layout
                                    // here.
                                    if(response.length()!=0)
                                    {

                                        nodataLayout.setVisibility(View.GONE);

                                        recyclerView.setVisibility(View.VISIBLE);

                                        // A new adapter and layout manager are attached on each
                                        // non-empty reply. The adapter wraps the shared list,
                                        // which is why the toggle handler can notify it after
                                        // clearing.
                                        adapter = new FeeDetailsDueDateAdapter(list,"duedate",getActivity().getApplicationContext());


                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                                        recyclerView.setLayoutManager(mLayoutManager);
                                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                                        recyclerView.setAdapter(adapter);
                                    }
                                    else {
                                        nodataLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    Log.d(TAG, "onResponse: END");
                                }
                                else {
                                    Toast.makeText(getActivity().getApplicationContext(), "Null Response", Toast.LENGTH_SHORT).show();
                                    Log.d(TAG, "onResponse: Null Response");
                                }
                            }
                            else {
                                Toast.makeText(getActivity().getApplicationContext(), "ERROR STATUS CODE- "+mStatusCode, Toast.LENGTH_LONG).show();
                                Log.d(TAG, "onResponse: ERROR STATUS CODE- "+mStatusCode);
                            }
                            // Reached on every path of a reply that passed the stale check,
                            // including a wrong status code.
                            progressBar.setVisibility(View.GONE);
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, "onErrorResponse: ERROR - "+error);
                    // A fragment no longer attached to an activity has no context for a toast, so
                    // the error is only logged.
                    if (getActivity() == null) return;
                    // Several Volley error types share one text; AuthFailureError gets the same
                    // connection message, and a type not listed leaves message null.
                    String message = null;
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(getActivity(), message ,
                            Toast.LENGTH_LONG).show();
                    // On any error the list area is replaced by the no-data layout.
                    nodataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }){
                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    // Runs before the listener and stores the HTTP status in the field the
                    // listener tests. Both request kinds write this same field, so it holds the
                    // status of the reply parsed most recently.
                    mStatusCode = response.statusCode;
                    Log.d(TAG, "mStatusCode: "+mStatusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    // The token read in init is sent as a bearer Authorization header on every
                    // request.
                    params.put("Authorization", "Bearer " + token);
                    return params;
                }

            };
            // Each call builds a new queue from the application context instead of reusing one.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            requestQueue.add(jsonArrayRequest);
        }else {
            // Other fees come from a second endpoint whose records nest the fee type under
            // other_fee and the installment under other_fee_installments, and name the paid field
            // paid_amount.
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, otherUrl, null,
                    new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            Log.d(TAG, "onResponse: START");
                            // A reply to a filter that the user has since switched away from
                            // would add its rows to the other filter's list.
                            if (getActivity() == null || !feeFilter.equals(FeeDetailsDueDate.this.feeFilter)) return;

                            if(mStatusCode==200){
                                if(!response.equals(null)){
                                    // Totals are reset per reply here too, so switching filters
                                    // never mixes sums.
                                    tAmount = tPaid = tBalance = 0;
                                    for (int i = 0; i < response.length(); i++) {
                                        // A JSONException skips the record, with paid and balance
                                        // possibly already added to the totals.
                                        try {
                                            JSONObject jsonObject = response.getJSONObject(i);

                                            //Fetching Data
                                            balance=jsonObject.getInt("balance");
                                            paid=jsonObject.getInt("paid_amount");
                                            tPaid=tPaid+paid;
                                            tBalance=tBalance+balance;

                                            JSONObject ohterFee = jsonObject.getJSONObject("other_fee");
                                            feetype = ohterFee.getString("fee_type_name");
                                            total=ohterFee.getInt("fee_type_amount");

                                            JSONObject otherFeeInstallment = jsonObject.getJSONObject("other_fee_installments");
                                            description=otherFeeInstallment.getString("installment_name");
                                            amount=otherFeeInstallment.getInt("installment_amount");

                                            // Unlike the regular branch, the total here is summed
                                            // from each installment_amount: installments of 1500
                                            // and 2500 show Rs. 4000.
                                            tAmount=tAmount+amount;


                                            // A missing or unparseable due date does not drop the
                                            // row here; the title becomes "N/A" instead.
                                            try {
                                                String diudate=otherFeeInstallment.getString("due_date");
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                Date test = sdf.parse(diudate);
                                                title = sdf.format(test);
                                            }catch (Exception e){
                                                title="N/A";
                                            }


                                            FeeDetailsDueDateListitem listsItems = new FeeDetailsDueDateListitem(title, description,feetype, total,amount,balance,paid);
                                            list.add(listsItems);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    ss_totalamount=new SpannableString("Total: \nRs. "+tAmount);
                                    ss_totalamount.setSpan(new RelativeSizeSpan(1.5f),0,7,0);
                                    ss_paidamount=new SpannableString("Paid: \nRs. "+tPaid);
                                    ss_paidamount.setSpan(new RelativeSizeSpan(1.5f),0,6,0);
                                    ss_balance=new SpannableString("Balance: \nRs. "+tBalance);
                                    ss_balance.setSpan(new RelativeSizeSpan(1.5f),0,10,0);
                                    total_amount.setText(ss_totalamount);
                                    total_paid.setText(ss_paidamount);
                                    total_balance.setText(ss_balance);
                                    // An "N/A" title cannot be parsed by sortList, which then
                                    // stops at the first pair containing it, so the list may stay
                                    // only partly sorted.
                                    sortList(list);

                                    if(response.length()!=0)
                                    {

                                        nodataLayout.setVisibility(View.GONE);

                                        recyclerView.setVisibility(View.VISIBLE);

                                        // Same adapter setup as the regular branch, again over the
                                        // shared list.
                                        adapter = new FeeDetailsDueDateAdapter(list,"duedate",getActivity().getApplicationContext());


                                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                                        recyclerView.setLayoutManager(mLayoutManager);
                                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                                        recyclerView.setAdapter(adapter);
                                    }
                                    else {
                                        nodataLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    Log.d(TAG, "onResponse: END");
                                }
                                else {
                                    Toast.makeText(getActivity().getApplicationContext(), "Null Response", Toast.LENGTH_SHORT).show();
                                    Log.d(TAG, "onResponse: Null Response");
                                }
                            }
                            else {
                                Toast.makeText(getActivity().getApplicationContext(), "ERROR STATUS CODE- "+mStatusCode, Toast.LENGTH_LONG).show();
                                Log.d(TAG, "onResponse: ERROR STATUS CODE- "+mStatusCode);
                            }
                            // Hidden on every path of a reply that passed the stale check.
                            progressBar.setVisibility(View.GONE);
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(TAG, "onErrorResponse: ERROR - "+error);
                    // Without an attached activity the toast has no context, so only the log line
                    // is written.
                    if (getActivity() == null) return;
                    String message = null;
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(getActivity(), message ,
                            Toast.LENGTH_LONG).show();
                    // As in the regular branch, any error swaps the list for the no-data layout.
                    nodataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }){
                @Override
                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    // Same status capture as the regular request, written to the shared field.
                    mStatusCode = response.statusCode;
                    Log.d(TAG, "mStatusCode: "+mStatusCode);
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer " + token);
                    return params;
                }

            };
            // A fresh queue per call, as in the regular branch.
            RequestQueue requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            requestQueue.add(jsonArrayRequest);
        }
    }

    // Bubble sort by due date; stops at the first title that is not a date
    private void sortList(List<FeeDetailsDueDateListitem> list) {
        // This is the pattern the listeners use when writing titles, so only those titles parse;
        // each comparison parses both titles again.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        int n = list.size();
        // After pass i the last i+1 positions hold the latest dates; with n of 0 or 1 no pass
        // runs.
        for (int i = 0; i < n - 1; i++)
            for (int j = 0; j < n - i - 1; j++)
                try {
                    Date date1 = format.parse(list.get(j).getTitle());
                    Date date2 = format.parse(list.get(j + 1).getTitle());
                    Log.d(TAG, "sortList: date 1 -- " + date1 + " Date 2 -- " + date2);
                    if (date1.compareTo(date2) > 0) {
                        // The swap copies all seven fields through a temporary item instead of
                        // swapping list positions, so each slot keeps its object and only the
                        // contents move. Equal dates are not swapped, so rows sharing a due date
                        // keep their order.
                        FeeDetailsDueDateListitem fees = new FeeDetailsDueDateListitem("null","null","null",0,0,0,0);
                        fees.setTitle(list.get(j).getTitle());
                        fees.setDescription(list.get(j).getDescription());
                        fees.setType(list.get(j).getType());
                        fees.setTotal(list.get(j).getTotal());
                        fees.setAmount(list.get(j).getAmount());
                        fees.setBalance(list.get(j).getBalance());
                        fees.setPaid(list.get(j).getPaid());

                        list.get(j).setTitle(list.get(j+1).getTitle());
                        list.get(j).setDescription(list.get(j+1).getDescription());
                        list.get(j).setType(list.get(j+1).getType());
                        list.get(j).setTotal(list.get(j+1).getTotal());
                        list.get(j).setAmount(list.get(j+1).getAmount());
                        list.get(j).setBalance(list.get(j+1).getBalance());
                        list.get(j).setPaid(list.get(j+1).getPaid());

                        list.get(j+1).setTitle(fees.getTitle());
                        list.get(j+1).setDescription(fees.getDescription());
                        list.get(j+1).setType(fees.getType());
                        list.get(j+1).setTotal(fees.getTotal());
                        list.get(j+1).setAmount(fees.getAmount());
                        list.get(j+1).setBalance(fees.getBalance());
                        list.get(j+1).setPaid(fees.getPaid());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    // Swaps already done before the failure stay in place.
                    return;
                }
    }

    /**
     * Must run before any fetch. It finds the views and reads erp first, because the preferences
     * file holding academic_year is named "feedetails" followed by the ERP code. Missing values
     * fall back to "" for erp and token and to "Empty" for the year, and these go into the request
     * URLs unchanged.
     */
    public void init(View view)
    {
        recyclerView=(RecyclerView)view.findViewById(R.id.fee_recycler);
        erp= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString("ERP Code","");
        token= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString("token","");
        total_amount=(TextView)view.findViewById(R.id.fee_total_amt);
        total_paid=(TextView) view.findViewById(R.id.fee_total_paid);
        total_balance=(TextView)view.findViewById(R.id.fee_total_bal);
        progressBar=(ProgressBar)view.findViewById(R.id.progressBar);
        nodataLayout=(LinearLayout)view.findViewById(R.id.nodata_layout);
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("feedetails"+erp,Context.MODE_PRIVATE);
        year = sharedPreferences.getString("academic_year", "Empty");
        Log.d(TAG, "init: Year Recieved -- "+year+erp);
        // The toggle and its buttons are looked up here, but the checked-change listener is
        // attached afterwards in onCreateView.
        feeToggle=(RadioGroup) view.findViewById(R.id.fee_radio);
        normalRadio=(RadioButton)view.findViewById(R.id.normal_fee_toggle);
        otherRadio=(RadioButton) view.findViewById(R.id.other_fee_toggle);
    }
}
