/*
 * Shows a two-tab subject screen: the first tab lists articles that each point at a local asset
 * page, and the second shows a fixed set of questions and answers in an expandable list with
 * expand/collapse-all and shuffle buttons. onCreate inflates the layout, builds the pager and its
 * tabs, then loads a banner ad. Tab icons are tinted white while selected and grey otherwise. Each
 * fragment builds its data inside onCreateView, so whenever its view is recreated the lists are
 * rebuilt and any shuffled order is lost.
 */
package in.velrito.robotics.subjects;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import in.velrito.robotics.R;
import in.velrito.robotics.adapter.ExpandableQAListAdapter;
import in.velrito.robotics.adapter.MyAdapter;
import in.velrito.robotics.databinding.FragmentListBinding;
import in.velrito.robotics.databinding.FragmentQaExpandListBinding;
import in.velrito.robotics.model.Pojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AutonomousVehicles extends AppCompatActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        // Must run after setContentView, because it looks up the pager and tab views from that
        // layout.
        initComponent();

        // The ad view must exist in the inflated layout; it is made visible and then given a
        // default request with no targeting.
        AdView mAdView = findViewById(R.id.post_list_ads);
        mAdView.setVisibility(View.VISIBLE);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter is attached before the tabs are linked, so the tab layout builds its tabs
        // from the adapter's page titles.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // Indexes 0 and 1 match the order of addFragment calls (Concepts first, Q & A second);
        // with fewer than two pages getTabAt would return null here.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // Tab 0, selected at startup, starts white and tab 1 grey. The listener is added after the
        // tabs are set up, so it is not called for that first selection.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The same tint pair is used as at startup, so a switch from tab 0 to tab 1 turns
                // icon 1 white and icon 0 grey.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        // Both fragments are created once per call to this method and handed to the adapter, which
        // returns them by position.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Add order fixes position: this page is 0 and the Q & A page is 1.
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Holds two parallel lists where index i of each describes the same page; addFragment appends
     * to both, keeping them aligned.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to getCount()-1 makes the list throw IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the number of addFragment calls, here two.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles become the tab labels when the tab layout is linked to the pager.
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Static nested class, so the framework can recreate it through its no-argument constructor
     * without an activity instance.
     */
    public static class QAFragment extends Fragment {

        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        List<String> listDataHeader;
        /**
         * Keyed by question text rather than index, so a repeated question would appear twice as a
         * header but keep only the last answer list in the map.
         */
        HashMap<String, List<String>> listDataChild;

        /**
         * Valid only between onCreateView and onDestroyView; cleared afterwards so the fragment
         * holds no views once its view is gone.
         */
        private FragmentQaExpandListBinding binding;

        // Creates the fragment with an empty argument bundle
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager attaches the returned view itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout root = binding.getRoot();

            final Button expandAllButton = binding.expandAllButton;
            final Button shuffle = binding.shuffle;

            // preparing list data
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // Receives the header list object that shuffle() later reorders in place before
            // notifying this adapter.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read at click time from whatever adapter the list holds.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Group 0 alone decides the direction: if the user opened only group 3, group
                    // 0 is still collapsed, so a press expands all 30 groups; if group 0 is open,
                    // every group collapses.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Tells the list to redraw after the batch of expand or collapse calls.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        private void shuffle() {
            // Reorders the headers in place with a random permutation; the answer map needs no
            // change because it is keyed by question text, not by position.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /*
         * Preparing the list data
         */
        private void prepareListData() {
            // Fresh collections on every call, so a later call discards any earlier shuffle.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Paired by index with the answers array: answers[i] is the reply to questions[i], 30
            // entries each.
            String[] questions = {
                    "What is an autonomous vehicle?",
                    "How do autonomous vehicles perceive their environment?",
                    "What are the levels of vehicle automation?",
                    "What is the role of LiDAR in autonomous vehicles?",
                    "What are the main sensors used in self-driving cars?",
                    "How do cameras contribute to autonomous driving?",
                    "What is the role of machine learning in autonomous vehicles?",
                    "What is vehicle-to-vehicle (V2V) communication?",
                    "What is vehicle-to-infrastructure (V2I) communication?",
                    "What are the safety concerns of autonomous vehicles?",
                    "What is the purpose of GPS in autonomous vehicles?",
                    "What are the ethical considerations in autonomous driving?",
                    "What are the benefits of autonomous vehicles?",
                    "What are the limitations of current autonomous vehicle technology?",
                    "What is the role of artificial intelligence in autonomous vehicles?",
                    "How do autonomous vehicles navigate in complex environments?",
                    "What is a decision-making algorithm in autonomous vehicles?",
                    "What is SLAM (Simultaneous Localization and Mapping) in autonomous driving?",
                    "How do autonomous vehicles detect and avoid obstacles?",
                    "What are the different types of autonomous vehicles?",
                    "What is autonomous parking?",
                    "What is adaptive cruise control?",
                    "What are the main challenges of autonomous vehicle development?",
                    "What is the role of cloud computing in autonomous vehicles?",
                    "What are self-driving car testing methodologies?",
                    "What is over-the-air (OTA) updates in autonomous vehicles?",
                    "What is the difference between autonomous and semi-autonomous vehicles?",
                    "How do autonomous vehicles handle pedestrian detection?",
                    "What is an emergency braking system in autonomous cars?",
                    "What is the role of cybersecurity in autonomous vehicles?"
            };

            // Must have at least as many entries as questions, since the loop below indexes it
            // with questions.length; extra entries would be ignored.
            String[] answers = {
                    "An autonomous vehicle is a vehicle capable of sensing its environment and navigating without human intervention.",
                    "Autonomous vehicles perceive their environment using a combination of sensors such as LiDAR, cameras, and radar.",
                    "The levels of vehicle automation range from Level 0 (no automation) to Level 5 (full automation).",
                    "LiDAR (Light Detection and Ranging) is used in autonomous vehicles to create high-resolution maps of the environment.",
                    "Main sensors used in self-driving cars include LiDAR, cameras, radar, and ultrasonic sensors.",
                    "Cameras capture visual data to detect lanes, traffic signs, and other vehicles.",
                    "Machine learning enables autonomous vehicles to recognize patterns and make decisions based on data.",
                    "Vehicle-to-vehicle (V2V) communication allows cars to share information about speed, position, and direction.",
                    "Vehicle-to-infrastructure (V2I) communication allows cars to receive data from road infrastructure, such as traffic signals.",
                    "Safety concerns include sensor failure, decision-making errors, and cybersecurity threats.",
                    "GPS provides location data to help autonomous vehicles navigate accurately.",
                    "Ethical considerations include decision-making in critical situations, such as avoiding collisions.",
                    "Benefits of autonomous vehicles include reduced accidents, improved traffic flow, and increased accessibility.",
                    "Current limitations include sensor reliability, complex decision-making, and unpredictable human behavior.",
                    "AI is used for perception, decision-making, and control in autonomous vehicles.",
                    "Autonomous vehicles use sensors and AI algorithms to navigate in complex environments like cities.",
                    "A decision-making algorithm processes sensor data to make driving decisions, such as lane changes or braking.",
                    "SLAM is a technique used to build a map of an unknown environment while simultaneously tracking the vehicle's location.",
                    "Autonomous vehicles detect and avoid obstacles using a combination of LiDAR, cameras, and radar.",
                    "Types of autonomous vehicles include self-driving cars, delivery robots, and unmanned aerial vehicles (UAVs).",
                    "Autonomous parking is a feature that allows vehicles to park themselves without human input.",
                    "Adaptive cruise control automatically adjusts the vehicle's speed to maintain a safe distance from the car ahead.",
                    "Challenges include technology reliability, regulatory approval, and public acceptance.",
                    "Cloud computing provides storage and processing power for autonomous vehicle data.",
                    "Self-driving car testing methodologies include simulation, real-world testing, and scenario testing.",
                    "Over-the-air updates allow autonomous vehicles to receive software updates remotely.",
                    "Autonomous vehicles can operate independently, while semi-autonomous vehicles require some human control.",
                    "Autonomous vehicles use computer vision and machine learning to detect pedestrians and predict their movement.",
                    "Emergency braking systems automatically apply brakes if a collision is imminent.",
                    "Cybersecurity ensures that autonomous vehicle systems are protected from hacking and data breaches."
            };

            // Fill the headers and details dynamically
            for (int i = 0; i < questions.length; i++) {
                // Header order starts out as the array order and changes only through shuffle().
                listDataHeader.add(questions[i]);
                // Each group gets a one-element child list, so every question expands to exactly
                // one answer.
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                listDataChild.put(questions[i], answer);
            }
        }
    }


    /**
     * Shows the article list for the first tab in a vertical RecyclerView.
     */
    public static class IntermediateFragment extends Fragment {
        RecyclerView recyclerView;
        List<Pojo> list;
        MyAdapter myAdapter;

        private FragmentListBinding binding;

        // Creates the fragment with an empty argument bundle
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentListBinding.inflate(inflater, container, false);
            LinearLayout root = binding.getRoot();

            //get list
            getList();

            recyclerView = binding.recyclerView;
            // The list is built once and never resized afterwards, so the view can skip
            // recomputing its own size when items change.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            // The adapter is created and stored in the field in one step, using the list filled by
            // getList() above.
            recyclerView.setAdapter(myAdapter = new MyAdapter(getContext(), list));
            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }


        private void getList() {
            // Each entry carries a title, a one-line summary and a path to a local asset page
            // numbered 1 to 6; the list order is the display order.
            list = new ArrayList<>();
            list.add(new Pojo(
                    "Application of Sampling-Based Motion Planning Algorithms in Autonomous Vehicle Navigation.",
                    "Exploration of how sampling-based motion planning algorithms enhance navigation in autonomous vehicles.",
                    "file:///android_asset/autonomous_vehicle/1.htm"
            ));
            list.add(new Pojo(
                    "Robust Accelerating Control for Consistent Node Dynamics in a Platoon of CAVs.",
                    "Analysis of robust control methods for ensuring consistent dynamics in connected autonomous vehicles (CAVs) within a platoon.",
                    "file:///android_asset/autonomous_vehicle/2.htm"
            ));
            list.add(new Pojo(
                    "The Reliability of Autonomous Vehicles Under Collisions.",
                    "Study of the reliability and performance of autonomous vehicles when faced with collision scenarios.",
                    "file:///android_asset/autonomous_vehicle/3.htm"
            ));
            list.add(new Pojo(
                    "ADAS-Assisted Driver Behaviour in Near Missing Car-Pedestrian Accidents.",
                    "Investigation into the role of Advanced Driver Assistance Systems (ADAS) in influencing driver behavior during near-miss incidents with pedestrians.",
                    "file:///android_asset/autonomous_vehicle/4.htm"
            ));
            list.add(new Pojo(
                    "Flight Control Development and Test for an Unconventional VTOL UAV.",
                    "Overview of the development and testing processes for flight control systems in unconventional vertical takeoff and landing (VTOL) unmanned aerial vehicles (UAVs).",
                    "file:///android_asset/autonomous_vehicle/5.htm"
            ));
            list.add(new Pojo(
                    "Design of Large Diameter Mine Countermeasure Hybrid Power Unmanned Underwater Vehicle.",
                    "Description of the design and development of a hybrid power unmanned underwater vehicle (UUV) for large-diameter mine countermeasures.",
                    "file:///android_asset/autonomous_vehicle/6.htm"
            ));
        }

    }

}
