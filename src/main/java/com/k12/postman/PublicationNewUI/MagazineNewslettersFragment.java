/*
 * Hosts the magazine and newsletter lists as two swipeable tabs and keeps the host activity's
 * toolbar title in step with the visible tab. The view pager and tab strip are bound in
 * onViewCreated. A page-change listener writes the title, and it is also run by hand after layout
 * and on every resume, since a page can be showing without a selection event firing.
 */
package com.k12.postman.PublicationNewUI;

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
import com.k12.postman.databinding.FragmentMagazineNewslettersBinding;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MagazineNewslettersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MagazineNewslettersFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;

    FragmentMagazineNewslettersBinding binding;
    /**
     * Kept as a field so that onResume can run it again.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    public MagazineNewslettersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     *
     * @return A new instance of fragment MagazineNewslettersFragment.
     */
    public static MagazineNewslettersFragment newInstance(String param1) {
        // Stores param1 in the fragment's arguments, so it survives the fragment being recreated.
        MagazineNewslettersFragment fragment = new MagazineNewslettersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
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
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The binding is kept in a field because onViewCreated and onResume reach the pager
        // through it.
        binding =  FragmentMagazineNewslettersBinding.inflate(inflater, container, false);
        return  binding.getRoot();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.parentLl.setBackgroundResource(R.drawable.ic_rectangle_518);

        setupViewPager(binding.newsMagViewPager);
        // The tab strip takes its tab titles from the adapter set up just above.
        binding.newsMagTabLayout.setupWithViewPager(binding.newsMagViewPager);

        // Keeps pages up to two away alive, so both tabs stay loaded. A MagazineFragment that kept
        // its view does not send a new request when its tab is shown again.
        binding.newsMagViewPager.setOffscreenPageLimit(2);

        // keeps the toolbar title in line with the selected tab
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 is the magazine tab and any other position means newsletters. The
                // cast requires the host to be NewSideMenuActivity.
                if (position != 0){
                    ((NewSideMenuActivity) getActivity()).getAppBarBinding().tvTitle.setText("Newsletters");
                } else {
                    ((NewSideMenuActivity) getActivity()).getAppBarBinding().tvTitle.setText("Magazines");
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
        };
        binding.newsMagViewPager.addOnPageChangeListener(pageChangeListener);
        // Posting waits until the pager is laid out, so getCurrentItem gives the page actually
        // shown and the title is set for the first tab.
        binding.newsMagViewPager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(binding.newsMagViewPager.getCurrentItem());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume, so the title matches the visible tab after returning to this
        // screen.
        binding.newsMagViewPager.post(new Runnable() {
            @Override
            public void run() {
                pageChangeListener.onPageSelected(binding.newsMagViewPager.getCurrentItem());
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the tab fragments belong to this fragment. The order of
        // addFragment fixes positions 0 and 1, which the title listener relies on.
        MyViewpager adapter = new MyViewpager(getChildFragmentManager());
        adapter.addFragment(MagazineFragment.newInstance("Magazines", ""), "Magazines ");
        adapter.addFragment(NewslettersFragment.newInstance("Newsletters", ""), "Newsletters");
        viewPager.setAdapter(adapter);
    }
}
