/*
 * Hosts two tabs, My Blogs and Published Blogs, in a ViewPager with a linked TabLayout, and keeps
 * the host activity's toolbar title set to Blogs. The title is set through a page-change listener
 * that is also invoked by hand after layout and on every resume, because the first page shown
 * raises no selection event. The host must be NewSideMenuActivity, since the listener casts
 * getActivity to it.
 */
package com.k12.postman.BlogsNewUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.ceaselez.entunircorp.adapter.MyViewpager;
import com.k12.postman.NewSideMenuActivity;
import com.k12.postman.R;
import com.k12.postman.databinding.FragmentBlogsBinding;

public class BlogsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    public static final String TAG=BlogsFragment.class.getSimpleName();
    FragmentBlogsBinding binding;
    ViewPager.OnPageChangeListener pageChangeListener;

    public BlogsFragment() {
        // Required empty public constructor

    }


    /**
     * param1 travels in the arguments bundle so it survives recreation, and onCreate reads it back
     * into mParam1.
     */
    public static BlogsFragment newInstance(String param1) {
        BlogsFragment fragment = new BlogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Lets vector drawables such as the background set below load from resources on older
        // platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        binding = FragmentBlogsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.parentLayout.setBackgroundResource(R.drawable.ic_rectangle_518);
        setupViewPager(binding.myPublishedViewPager);
        binding.myPublishedTabLayout.setupWithViewPager(binding.myPublishedViewPager);
        // With only two pages, a limit of 2 keeps both tab fragments alive while switching.
        binding.myPublishedViewPager.setOffscreenPageLimit(2);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                // Both pages show the same title. The cast throws if the fragment sits in any
                // other activity.
                if (i != 0) {
                    ((NewSideMenuActivity)getActivity()).getAppBarBinding().tvTitle.setText("Blogs");

                } else {
                    ((NewSideMenuActivity)getActivity()).getAppBarBinding().tvTitle.setText("Blogs");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };




        binding.myPublishedViewPager.addOnPageChangeListener(pageChangeListener);

        // Posting waits until the pager has laid out, so getCurrentItem is settled before the
        // title is applied for the first page.
        binding.myPublishedViewPager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(binding.myPublishedViewPager.getCurrentItem());
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the title on return, in case another screen changed the shared toolbar.
        // onViewCreated has already set the listener by this point.
        binding.myPublishedViewPager.post(new Runnable() {
            @Override
            public void run() {

                pageChangeListener.onPageSelected(binding.myPublishedViewPager.getCurrentItem());

            }
        });
    }
    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the tab fragments to this fragment's lifecycle. The add
        // order sets the tab order, with My Blogs at index 0.
        MyViewpager adapter = new MyViewpager(getChildFragmentManager());
        adapter.addFragment(MyBlogsFragment.newInstance("My Blogs",""), "My Blogs");
        adapter.addFragment(PublishedBlogsFragment.newInstance("Published Blogs",""), "Published Blogs");
        viewPager.setAdapter(adapter);
    }
}
