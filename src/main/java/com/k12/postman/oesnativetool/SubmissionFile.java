/*
 * Tab that lists the files students submitted for a class. Its setup builds a MainModel callback
 * and registers it with the parent pager fragment, which is held in a static field. When the
 * parent delivers a parsed MainOesModel, the callback builds a fresh list and adapter, copies in
 * the student submissions and switches between the list and a no-data text. Tapping view on a row
 * with a non-empty path opens ViewFileActvity with that path as "url".
 */
package com.k12.postman.oesnativetool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.k12.postman.dataModel.MainOesModel;
import com.k12.postman.dataModel.OesStudentSubmission;
import com.k12.postman.databinding.FragmentSubmissionFileBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SubmissionFile extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Static, so all instances share the parent, id and subject name from the latest newInstance
     * call.
     */
    static OesHomeWorkViewPager oesHomeWorkViewPager;
    static int onlineid;
    static String subject_name;

    FragmentSubmissionFileBinding binding;
    NewSubmittedFileAdapter.OnItemClickListener onItemClickListener;

    NewSubmittedFileAdapter adapter;
    CompositeDisposable disposable;
    MainModel model;
    List<OesStudentSubmission> studentSubmissions;

    public SubmissionFile() {
        // Required empty public constructor
    }

    public static SubmissionFile newInstance(String param1, int onlineid, OesHomeWorkViewPager oesHomeWorkViewPager,String subject_name) {
        SubmissionFile fragment = new SubmissionFile();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        SubmissionFile.onlineid = onlineid;
        SubmissionFile.oesHomeWorkViewPager = oesHomeWorkViewPager;
        SubmissionFile.subject_name = subject_name;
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
        binding = FragmentSubmissionFileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        disposable = new CompositeDisposable();

        // Only the "view" action is handled. Any other action string is ignored.
        onItemClickListener =new NewSubmittedFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OesStudentSubmission model, String action, int position) {
                if (action.equalsIgnoreCase("view")) {
                    // An empty path opens nothing.
                    if (!model.getSubmission().isEmpty()) {
                        Intent intent = new Intent(getActivity(), ViewFileActvity.class);
                        intent.putExtra("url", model.getSubmission());
                        startActivity(intent);
                    }
                }
            }
        };

        model= new MainModel() {
            @Override
            public void onItemClick(MainOesModel model) {
                // Each delivery replaces the list and the adapter, so a refresh shows fresh rows
                // instead of adding to the old ones.
                studentSubmissions = new ArrayList<>();
                adapter = new NewSubmittedFileAdapter(getContext(), studentSubmissions, onItemClickListener,subject_name);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                binding.rvSubmission.setLayoutManager(linearLayoutManager);
                binding.rvSubmission.setAdapter(adapter);
                // A null model, data object or submission list at any level leaves the list empty,
                // which shows the no-data text.
                if(model!=null){
                    if(model.getData()!=null){
                        if(model.getData().getStudentSubmission()!=null) {
                            studentSubmissions.addAll(model.getData().getStudentSubmission());
                        }
                    }
                }
                checkdapter(studentSubmissions);
            }
        };
        // The callback is registered only when newInstance has set a parent.
        if (model != null && oesHomeWorkViewPager != null) {
            oesHomeWorkViewPager.setSubmissionModel(model);
        }
    }

    private void checkdapter(List<OesStudentSubmission> studentSubmissions) {
        // The adapter is attached before rows are added, so with 3 submissions it still reports 0
        // rows until notifyDataSetChanged runs here. With 0 submissions the list is hidden and the
        // no-data text is shown.
        if (studentSubmissions.size() > 0) {
            binding.nodatatext.setVisibility(View.GONE);
            binding.rvSubmission.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            binding.nodatatext.setVisibility(View.VISIBLE);
            binding.rvSubmission.setVisibility(View.GONE);
        }
    }


    /**
     * Callback that the parent pager fragment calls with each parsed response.
     */
    public interface MainModel {
        void onItemClick(MainOesModel model);
    }
}
