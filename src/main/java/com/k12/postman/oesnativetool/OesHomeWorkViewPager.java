/*
 * Hosts a two-tab ViewPager for an online class's homework, fetches that class's homework data and
 * pushes the parsed result to both tabs. Each child tab registers a callback through
 * setSubmissionModel or setHomeworkModel during its own setup, and callApi later hands the
 * Gson-parsed MainOesModel to both. The request is a Volley StringRequest feeding a RequestFuture,
 * wrapped in an RxJava Observable that runs on the io scheduler and delivers on the main thread.
 * Subscriptions collect in a CompositeDisposable that is disposed when the view is destroyed. The
 * first display and every swipe-to-refresh both lead to callApi.
 */
package com.k12.postman.oesnativetool;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.ceaselez.entunircorp.adapter.MyViewpager;
import com.google.gson.Gson;
import com.k12.postman.NewSideMenuActivity;
import com.k12.postman.dataModel.MainOesModel;
import com.k12.postman.databinding.FragmentOesHomeWorkViewPagerBinding;
import com.k12.postman.utils.Constant;
import com.k12.postman.utils.NetworkCheck;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OesHomeWorkViewPager extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String TAG = "OesHomeWorkViewPager";

    FragmentOesHomeWorkViewPagerBinding binding;

    CompositeDisposable disposable;
    ViewPager.OnPageChangeListener pageChangeListener;
    HomeWorkFile.MainModel homeworkModel;
    SubmissionFile.MainModel submissionModel;
    /**
     * Static, so it holds whichever instance newInstance created last.
     */
    static OesHomeWorkViewPager fragment;

    /**
     * Static and overwritten by every newInstance call, so all instances use the class id and name
     * from the latest call.
     */
    static Integer onlineid;
    static String name;

    public OesHomeWorkViewPager() {
        // Required empty public constructor
    }

    public static OesHomeWorkViewPager newInstance(String param1, Integer onlineid, String name) {
        fragment = new OesHomeWorkViewPager();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        OesHomeWorkViewPager.onlineid=onlineid;
        OesHomeWorkViewPager.name=name;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentOesHomeWorkViewPagerBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Needs init to have created the disposable and both tabs to have registered their callbacks,
     * because the success path calls both without a null check.
     */
    public void callApi() throws Exception {
        disposable.add(getList(onlineid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The spinner is stopped on both the success and error paths, so a finished
                    // request never leaves it spinning.
                    binding.swipeRefreshLayout.setRefreshing(false);

                    JSONObject jsonObj1;
                    jsonObj1 = new JSONObject(response);
                    Log.d("Success", jsonObj1.toString());
                    String success = jsonObj1.getString("success");
                    String message = jsonObj1.getString("message");

                    // The comparison ignores case, and getString turns a JSON boolean true into
                    // "true", so both true and "True" count as success.
                    if (success.equalsIgnoreCase("true")) {

                        MainOesModel model = new Gson().fromJson(response, MainOesModel.class);
                        // The same parsed model goes to the Submission tab first and the Homework
                        // tab second.
                        submissionModel.onItemClick(model);
                        homeworkModel.onItemClick(model);
                    } else {
                        Constant.AlertDialogMoveFragment(getActivity(), message, "Error");
                    }

                }, error -> {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    // When the Volley request fails, future.get throws an ExecutionException whose
                    // cause is the VolleyError, which is why getCause is taken here.
                    Constant.printErrorMessage((VolleyError) error.getCause(), getActivity());
                    Log.d("Error", "onErrorResponse: ERROR - " + error);
                }));
    }

    private void init() {
        disposable = new CompositeDisposable();
        setupViewPager(binding.vpOeshomework);
        binding.tlOeshomework.setupWithViewPager(binding.vpOeshomework);
        // Keeps both pages attached, so both tabs keep their registered callbacks and receive
        // every refresh.
        binding.vpOeshomework.setOffscreenPageLimit(2);
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Page 0 sets the title text to "Home Work File" and any other page sets it to
                    // "Submission File". A failed cast or a missing action bar is caught and only
                    // logged.
                    if(position != 0){
                        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Homework");
                        ((NewSideMenuActivity)getActivity()).getAppBarBinding().tvTitle.setText("Submission File");
                    }
                    else{
                        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Homework");
                        ((NewSideMenuActivity)getActivity()).getAppBarBinding().tvTitle.setText("Home Work File");
                    }
                } catch (Exception ce) {
                    Log.e(TAG, ce.toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        binding.vpOeshomework.addOnPageChangeListener(pageChangeListener);
        // ViewPager does not report the page that is already showing, so the title for it is set
        // by hand once layout has run.
        binding.vpOeshomework.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(binding.vpOeshomework.getCurrentItem());
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so the spinner is set once the layout is attached. If the device is offline, the
        // spinner is left on and only a toast is shown.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
                if (NetworkCheck.isInternetAvailable(getActivity())) {
                    try {
                        callApi();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "check internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void setupViewPager(ViewPager viewPager) {
        try {
            MyViewpager adapter = new MyViewpager(getChildFragmentManager());
            // Passing this lets each tab register its callback back on this fragment. The second
            // arguments are the tab titles.
            adapter.addFragment(SubmissionFile.newInstance("Assignee", onlineid, this, name), "Submitted");
            adapter.addFragment(HomeWorkFile.newInstance("Details", onlineid, this, name), "Submission File");
            viewPager.setAdapter(adapter);
        } catch (Exception ce) {
            Log.e(TAG, ce.toString());
        }
    }

    public void setHomeworkModel(HomeWorkFile.MainModel homeworkModel) {
        this.homeworkModel = homeworkModel;
    }

    public void setSubmissionModel(SubmissionFile.MainModel submissionModel) {
        this.submissionModel = submissionModel;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Sets the title again when returning to this screen, since another screen may have
        // changed it.
        binding.vpOeshomework.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(binding.vpOeshomework.getCurrentItem());
            }
        });
    }
    private Observable<String> getList(int onlineid) throws ExecutionException, InterruptedException {
        // The bearer token is read from default shared preferences under "token". It falls back to
        // an empty string when the key is absent.
        final String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("token", "");
        StringRequest objectRequest;
        RequestFuture<String> future = RequestFuture.newFuture();
        objectRequest = new StringRequest(
                "https://erp.example/qbox/academic/online/onlineClassHomeworkAPI?id=" + onlineid, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + token);
                return header;
            }

        };

        // The socket timeout is 600000 ms (10 minutes), with 1 retry. A backoff multiplier of 1.0
        // keeps the retry at the same 10 minutes.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(600000,
                1, 1.0f));

        // A new request queue is created for each call.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        queue.add(objectRequest);
        // The Observable blocks an io thread on future.get with a limit of 600000 seconds (about
        // 6.9 days), so the Volley timeout above ends the wait first.
        return Observable.fromFuture(future, 600000L, TimeUnit.SECONDS, Schedulers.io());
    }

    @Override
    public void onRefresh() {
        // Follows the same path as the first load: show the spinner, then fetch if the device is
        // online.
        binding.swipeRefreshLayout.setRefreshing(true);
        if (NetworkCheck.isInternetAvailable(getActivity())) {
            try {
                callApi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), "check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops pending responses from touching the binding after the view is gone.
        // init creates a new CompositeDisposable when the view is created again.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
