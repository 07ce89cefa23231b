/*
 * Runs the Support screen. It has a tabbed list of past queries and a form, shown or hidden by a
 * toggle button, for sending a new query. Categories are fetched from the server into the category
 * spinner. Picking a category puts its subtypes into a RecyclerView, and the selected subtype ids
 * are read from the static grievance_sub_type list. Submitting posts a JSON message with the
 * bearer token from shared preferences. It then hides the form, fetches the categories again and
 * rebuilds the list page.
 */
package com.k12.postman.FeedbackQuerriesNewUI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.ceaselez.entunircorp.adapter.MyViewpager;
import com.google.gson.Gson;
import com.k12.postman.FeedbackQuerriesNewUI.Adapters.CategorySuTypeAdapter;
import com.k12.postman.FeedbackQuerriesNewUI.Adapters.HorizontalRecyclerView;
import com.k12.postman.FeedbackQuerriesNewUI.Models.GrievanceTypeDetails;
import com.k12.postman.FeedbackQuerriesNewUI.Models.servicesubtype_set;
import com.k12.postman.NewSideMenuActivity;
import com.k12.postman.R;
import com.k12.postman.databinding.FragmentFeedbackQuerriesBinding;
import com.k12.postman.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackQuerriesFragment extends Fragment {
    /**
     * This is the Bundle key under which newInstance stores param1 and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    public static ArrayList<Uri> uri = new ArrayList<>();
    /**
     * This list is static, so it is shared by every instance of this fragment. It is cleared here
     * when the category changes and read by SubmitQuerry to build the grievance_sub_type array.
     */
    public static ArrayList<Integer> grievance_sub_type = new ArrayList<>();
    /**
     * The lists stay aligned with an offset of one. Entry i here matches spinner row i+1 in
     * categoryList, because row 0 holds the "Select Category" hint.
     */
    private ArrayList<GrievanceTypeDetails> grievanceTypeArrayList = new ArrayList<>();
    private List<String> categoryList = new ArrayList<>();

    public FeedbackQuerriesFragment() {
        // Required empty public constructor
    }

    private String mParam1;
    CategorySuTypeAdapter categorySuTypeAdapter;

    ViewPager.OnPageChangeListener pageChangeListener;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment FeedbackQuerriesFragment.
     */
    public static FeedbackQuerriesFragment newInstance(String param1) {
        // Putting the value into the arguments Bundle lets it survive recreation of the fragment.
        // onCreate reads it back into mParam1.
        FeedbackQuerriesFragment fragment = new FeedbackQuerriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on support for vector drawables loaded from resources, which the rectangle and
        // icon drawables set below rely on.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }
    private String message,title;
    private String is_grievance;
    /**
     * This holds the position of the chosen category in grievanceTypeArrayList, not the server id.
     * SubmitQuerry looks up the id from it.
     */
    private int grievance_type;
    HorizontalRecyclerView adapter;
    private static final String TAG = FeedbackQuerriesFragment.class.getSimpleName();
    private List<String> subcategoryList = new ArrayList<>();
    private RequestQueue requestQueue;
    private static final int GALLERY_REQUEST = 2;
    private static final int BLOG_IMAGE_REQ = 1001;
    private static final int CAMERA_REQUEST = 1;
    Uri imageUri;
    /**
     * The binding is set in onCreateView and used by every listener and network callback below.
     */
    FragmentFeedbackQuerriesBinding binding;
    String token;
    Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Passing false for attachToRoot lets the fragment manager attach the root view.
        binding = FragmentFeedbackQuerriesBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.parentLayout.setBackgroundResource(R.drawable.ic_rectangle_518);
        binding.spinnerCategoryList.setBackgroundResource(R.drawable.ic_rectangle_1299);
        binding.query.setBackgroundResource(R.drawable.ic_rectangle_1299);

        final SharedPreferences prefrence = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The adapter must be in place before setupWithViewPager runs, because the tabs are built
        // from the adapter's page titles.
        setupViewPager(binding.feedbackQueriesViewPager);
        // The token has to be read before fetchCategory runs, because its getHeaders builds the
        // Authorization header from this field. If no token is stored, the header becomes just
        // "Bearer ".
        token = prefrence.getString("token", "");
        binding.feedbackQueriesTabLayout.setupWithViewPager(binding.feedbackQueriesViewPager);
        binding.feedbackQueriesViewPager.setOffscreenPageLimit(1);

        // Every page sets the app bar title to "Support". The cast assumes the host activity is
        // NewSideMenuActivity.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((NewSideMenuActivity) getActivity()).getAppBarBinding().tvTitle.setText("Support");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };


        binding.feedbackQueriesViewPager.addOnPageChangeListener(pageChangeListener);

        // Trigger the page change listener manually to ensure the initial title is set
        binding.feedbackQueriesViewPager.post(new Runnable() {
            @Override
            public void run() {
                // ViewPager does not call onPageSelected for the first page, so posting this call
                // sets the title once layout has run.
                pageChangeListener.onPageSelected(binding.feedbackQueriesViewPager.getCurrentItem());
            }
        });

        binding.showImgFeedQue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon shows the current mode. The ic_add icon means the list is showing, so a
                // click opens an empty form; any other icon means the form is showing, so a click
                // goes back to the list.
                if(binding.showImgFeedQue.getDrawable().getConstantState().equals(getActivity().getResources().getDrawable(R.drawable.ic_add).getConstantState())){
                    binding.showImgFeedQue.setImageResource(R.drawable.ic_group_3708);
                    binding.feedbackQueriesTabLayout.setVisibility(View.GONE);
                    binding.feedbackQueriesViewPager.setVisibility(View.GONE);
                    binding.addQueLl.setVisibility(View.VISIBLE);
                    resetInputFields();
                } else{
                    binding.showImgFeedQue.setImageResource(R.drawable.ic_add);
                    binding.feedbackQueriesTabLayout.setVisibility(View.VISIBLE);
                    binding.feedbackQueriesViewPager.setVisibility(View.VISIBLE);
                    binding.addQueLl.setVisibility(View.GONE);
                }
            }


            // Clears the text, selects the hint row, and installs a new empty subtype adapter so
            // that no subtypes from the previous category remain. If setSelection(0) fires the
            // spinner listener, the position-0 case changes nothing there.
            private void resetInputFields() {
                binding.query.setText("");
                binding.spinnerCategoryList.setSelection(0);
                servicesubtypeSetArrayList = new ArrayList<>();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                binding.querySubTypeRv.setLayoutManager(layoutManager);
                categorySuTypeAdapter = new CategorySuTypeAdapter(getActivity(), servicesubtypeSetArrayList);
                binding.querySubTypeRv.setAdapter(categorySuTypeAdapter);
            }
        });

        // The spinner has no adapter until this request returns and setUpCategorySpinner runs.
        fetchCategory();

        binding.submitQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateFormFields guarantees that a real category is selected, so title gets
                // that category's name rather than the hint.
                if(validateFormFields()){
                    title = binding.spinnerCategoryList.getSelectedItem().toString();
                    SubmitQuerry();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // This sets the "Support" title again each time the fragment resumes.
        binding.feedbackQueriesViewPager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(binding.feedbackQueriesViewPager.getCurrentItem());
            }
        });
    }
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager nests the pages inside this fragment. There is a single page,
        // which shows the queries list.
        MyViewpager adapter = new MyViewpager(getChildFragmentManager());
        adapter.addFragment(QuerriesFragment.newInstance("Queries"), "Queries ");


        viewPager.setAdapter(adapter);

    }

    /**
     * After a selection this holds the spinner row minus one, which is the position in
     * grievanceTypeArrayList.
     */
    int categoryPos = 0;

    /**
     * Fetches the category types with their subtypes. It appends to categoryList and
     * grievanceTypeArrayList without clearing them, so a second call needs both lists cleared
     * first, as SubmitQuerry does.
     */
    private void fetchCategory() {

        String url = "https://erp.portal.example/qbox/academic/grievance_service_type/";

        Log.e(TAG, url);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, "onResponse: " + response);
                        // The hint is added first so that it sits at spinner row 0, which the
                        // adapter greys out and disables.
                        categoryList.add("Select Category");
                        for(int i = 0;i<response.length();i++){
                            // A JSONException for one element is logged, and the loop moves on to
                            // the next element.
                            try{
                                JSONObject object = response.getJSONObject(i);
                                GrievanceTypeDetails details = new GrievanceTypeDetails();

                                details.setId(object.getLong("id"));
                                details.setType_name(object.getString("type_name"));
                                categoryList.add(object.getString("type_name"));

                                JSONArray subArray = response.getJSONObject(i).getJSONArray("servicesubtype_set");
                                // If the subtype array is empty, the details object gets no list,
                                // and the spinner listener treats that null as "no subtypes".
                                if(subArray.length() > 0){
                                    ArrayList<servicesubtype_set> subtypeSetArrayList = new ArrayList<>();
                                    for(int j = 0;j<subArray.length();j++){
                                        servicesubtype_set servicesubtype_set = new servicesubtype_set();
                                        servicesubtype_set.setId(subArray.getJSONObject(j).getInt("id"));
                                        servicesubtype_set.setSub_type_name(subArray.getJSONObject(j).getString("sub_type_name"));
                                        servicesubtype_set.setType(subArray.getJSONObject(j).getLong("type"));
                                        subtypeSetArrayList.add(servicesubtype_set);
                                    }
                                    details.setServicesubtypeSetArrayList(subtypeSetArrayList);
                                }


                                grievanceTypeArrayList.add(details);
                            } catch (JSONException error){
                                Log.e(TAG, "onResponse: ", error);
                            }
                        }
                        // The spinner is built only after every element has been parsed, so the
                        // adapter sees the full list.
                        setUpCategorySpinner();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: ", error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<>();
                Log.d(TAG, "getHeaders: ");
                // The token field is read when the request is sent, not when it is built.
                headers.put("Authorization", "Bearer " + token);
                return headers;

            }
        };

        // Each attempt waits up to 10 seconds, and Volley's default retry count and backoff
        // multiplier are used.
        int socketTimeout = 10000;//10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonArrayRequest.setRetryPolicy(policy);
        // Each call creates a new RequestQueue instead of reusing the one in requestQueue.
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(jsonArrayRequest);

    }
    /**
     * Holds the subtypes of the selected category. SubmitQuerry sends grievance_sub_type only when
     * this list is not empty.
     */
    ArrayList<servicesubtype_set> servicesubtypeSetArrayList = new ArrayList<>();

    private void setUpCategorySpinner() {
        // Row 0 is the hint, so it is drawn grey and reported as disabled. It shows when nothing
        // is chosen but cannot be picked from the dropdown.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, categoryList){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
        };

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCategoryList.setAdapter(spinnerAdapter);

        binding.spinnerCategoryList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    // Any exception in this block, such as a null view, is logged and leaves the
                    // earlier category state unchanged.
                    view.setBackgroundColor(Color.TRANSPARENT);
                    ((TextView)adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                    ((TextView)adapterView.getChildAt(0)).setTextSize(14);
                    // ArrayAdapter returns the position as the item id, so categoryPos equals the
                    // spinner row.
                    categoryPos = (int) binding.spinnerCategoryList.getItemIdAtPosition(i);

                    if (categoryPos > 0) {

                        // Subtracting one removes the hint row. Example: row 3 gives categoryPos
                        // 2, the third fetched category.
                        categoryPos = categoryPos - 1;

                        grievance_type = categoryPos;
                        // Subtype ids chosen under the previous category are dropped so that they
                        // are not sent with the new one.
                        grievance_sub_type.clear();

                        servicesubtypeSetArrayList = new ArrayList<>();
                        servicesubtypeSetArrayList = grievanceTypeArrayList.get(categoryPos).getServicesubtypeSetArrayList();

                        // A null list means the server sent no subtypes. The else branch then
                        // installs an empty adapter so that the subtypes of the previous category
                        // disappear.
                        if(servicesubtypeSetArrayList != null){

                            binding.querySubTypeRv.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            binding.querySubTypeRv.setLayoutManager(layoutManager);
                            categorySuTypeAdapter = new CategorySuTypeAdapter(getActivity(), servicesubtypeSetArrayList);
                            binding.querySubTypeRv.setAdapter(categorySuTypeAdapter);
                        } else {
                            servicesubtypeSetArrayList = new ArrayList<>();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            binding.querySubTypeRv.setLayoutManager(layoutManager);
                            categorySuTypeAdapter = new CategorySuTypeAdapter(getActivity(), servicesubtypeSetArrayList);
                            binding.querySubTypeRv.setAdapter(categorySuTypeAdapter);
                            }
                    }
                } catch (Exception error) {
                    Log.e(TAG, error.toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Builds the JSON body from the selected category, the query text and the chosen subtype ids,
     * then POSTs it with the bearer token. On success it hides the form and reloads the categories
     * and the list page.
     */
    private void SubmitQuerry() {


        int size = grievance_sub_type.size();
        final int[] grievance_sub_type1 = new int[size];

        JSONObject params = new JSONObject();

            try {
                // The subtype array is sent only when the chosen category has subtypes. Otherwise
                // the body has only the title, the message, the is_grievance flag and the category
                // id.
                if(servicesubtypeSetArrayList.size() != 0) {
                    if (grievance_sub_type.size() > 0) {
                        for (int i : grievance_sub_type) {
                            // indexOf returns the first matching slot. For example, [5, 7] copies
                            // to [5, 7], but with a duplicate such as [5, 5] the second slot keeps
                            // its default of 0.
                            int index = grievance_sub_type.indexOf(i);
                            grievance_sub_type1[index] = grievance_sub_type.get(index);
                        }
                    }

                    JSONArray JSArray = new JSONArray();
                    for (int i = 0; i < grievance_sub_type1.length; i++) {
                        JSArray.put(grievance_sub_type1[i]);
                    }
                    params.put("title",title);
                    params.put("message",binding.query.getText().toString());
                    params.put("is_grievance","True");
                    // grievance_type is the chosen category's index in grievanceTypeArrayList, so
                    // this sends that category's id.
                    params.put("grievance_type", String.valueOf(grievanceTypeArrayList.get(grievance_type).getId()));
                    params.put("grievance_sub_type",JSArray);
                } else {
                    params.put("title",title);
                    params.put("message",binding.query.getText().toString());
                    params.put("is_grievance","True");
                    params.put("grievance_type", String.valueOf(grievanceTypeArrayList.get(grievance_type).getId()));
                }
            } catch (Exception error) {
                // After this toast the request is still sent, with whatever fields were set before
                // the failure.
                Toast.makeText(getActivity(), error.toString(),Toast.LENGTH_LONG).show();
            }

            Gson json = new Gson();
            String params1 = json.toJson(params);

            // Both the success listener and the error listener hide this dialog.
            Constant.showProgressDialog(getActivity(),"Submitting querry...");

        String URLnew = "https://erp.portal.example/qbox/academic/message/";
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,
                URLnew, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Constant.hideProgressDialog();
                Log.d(TAG, "onResponse: "+response);
                // The screen may have gone (rotated or left) while the query was sent; the reply
                // then has no form or list to refresh.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), response.toString(), Toast.LENGTH_SHORT).show();
                // Both lists are cleared because fetchCategory appends. Without this, the spinner
                // would repeat every category and the hint.
                categoryList.clear();
                grievanceTypeArrayList.clear();
                // The form is showing at this point, so this click takes the branch that hides it
                // and shows the list again.
                binding.showImgFeedQue.performClick();
                fetchCategory();
                binding.feedbackQueriesViewPager.post(() -> {
                        pageChangeListener.onPageSelected(binding.feedbackQueriesViewPager.getCurrentItem());
                });
                // A new adapter replaces the list page, so the page that was there is rebuilt.
                setupViewPager(binding.feedbackQueriesViewPager);

                if (getActivity() instanceof NewSideMenuActivity) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard left open from typing the query.
                    inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Constant.hideProgressDialog();
                Constant.printErrorMessage(error, getActivity());

            }

        }) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                Log.d(TAG, "getBody: ");
                // The body is the JSON text of params. getBytes uses the platform's default
                // charset.
                return params.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                // The JSON content type is set both here and in getBodyContentType.
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };


        int socketTimeout = 10000;//10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(jsonObjectRequest);

    }
    /**
     * Returns true only when a category other than the hint is selected and the query text is not
     * empty. Otherwise it shows a toast naming the first problem it found.
     */
    private boolean validateFormFields() {


        // The hint row is detected by its "Select" prefix, so any category name that starts with
        // "Select" is rejected too.
        if (binding.spinnerCategoryList.getSelectedItem().toString().startsWith("Select")) {
            Toast.makeText(getActivity(), "Select Category", Toast.LENGTH_LONG).show();
        } else if (binding.query.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter querry", Toast.LENGTH_LONG).show();
        }
        else {
            return true;
        }
        return false;
    }

}
