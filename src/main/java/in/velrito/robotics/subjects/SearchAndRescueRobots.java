/*
 * Shows a two-tab screen on search and rescue robots: a list of concept articles and a
 * questions-and-answers list. onCreate inflates the layout, then initComponent has setupViewPager
 * register the two fragments before the pager is bound to the tab strip, and finally a banner ad
 * is loaded. Each tab icon is tinted white while selected and grey otherwise. Both fragments
 * rebuild their data in memory every time their view is created, so nothing is read from storage
 * or the network except the ad.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SearchAndRescueRobots extends AppCompatActivity {

    /**
     * Assigned in initComponent and kept only so later code can reach the pager, the tabs and the
     * adapter after onCreate.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initComponent and the ad lookup, because findViewById
        // returns null until the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);

        initComponent();

        // The ad view is forced visible whatever its layout default is, then loaded with a default
        // request.
        AdView mAdView = findViewById(R.id.post_list_ads);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The order here matters: the adapter has to be attached to the pager before
     * setupWithViewPager, because that call creates tabs from the adapter's page count and titles.
     * Called the other way round, getTabAt(0) and getTabAt(1) would return null and the icon calls
     * would throw.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        setupViewPager(view_pager);

        tab_layout.setupWithViewPager(view_pager);

        // Indices 0 and 1 match the add order in setupViewPager, so tab 0 gets the book icon for
        // Concepts and tab 1 gets the chat icon for Q & A.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The starting tints are set by hand because the pager opens on page 0 and the listener
        // below only fires on later selection changes: tab 0 starts white, tab 1 grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps the tint in step with selection: the newly selected tab turns white and the one
        // just left turns grey.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting a tab leaves its tint alone, since it is already white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Page positions follow the order of addFragment calls: "Concepts" becomes position 0 and "Q &
     * A" position 1. Reordering these lines would also swap the icons set in initComponent.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Backs the pager with two parallel lists, so index i in mFragmentList and mFragmentTitleList
     * describe the same page. getItem hands back the instance stored at setup rather than building
     * a new one.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so they never differ in length. Here it is only called
         * before the adapter is attached, so getCount already reports both pages when the pager
         * first reads it.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Q & A tab: an expandable list where each question is a group header and its answer is the
     * group's single child, with buttons to expand or collapse every group and to shuffle the
     * question order.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;

        /**
         * listDataHeader sets the display order, while listDataChild looks answers up by question
         * text. Because of that, reordering the headers keeps each answer with its question. Two
         * questions with identical text would share one map entry, and the later answer would
         * overwrite the earlier.
         */
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        ExpandableQAListAdapter expandableQAListAdapter;

        /**
         * Attaches an empty argument bundle, because the fragment takes no parameters.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // Must run before the adapter is built on the next lines, since it assigns fresh lists
            // to listDataHeader and listDataChild that the adapter is then given.
            prepareListData();
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });


            // Stored in a field because the expand button's listener reads it on every click.
            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);


            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole action depends on group 0 alone. If group 0 is open, every group
                    // is collapsed; otherwise every group is expanded. For example, with only
                    // group 3 open and group 0 closed, a press expands all 30 groups; with only
                    // group 0 open, a press collapses all of them.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // The label is set on each pass of the loop, but it is the same value
                            // every time. If the adapter had no groups, the loop body would never
                            // run and the label would not change.
                            expandAllButton.setText("Expand All");

                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");

                        }
                    }
                    // Asks the adapter to redraw its rows after the expand or collapse pass.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding once the view is gone, so the fragment stops holding view
            // references. Any later code that reads binding must expect null.
            binding = null;
        }

        /**
         * Shuffles the shared header list in place and then tells the adapter to redraw. Answers
         * stay correct only because they are looked up by question text in listDataChild, not by
         * position.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }


        /**
         * Declared down here but assigned in onCreateView before the click listeners can run.
         */
        ExpandableListView expandableListView;

        /*
         * Preparing the list data
         */
        private void prepareListData() {

            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions and answers are parallel arrays: answers[i] is the answer to questions[i],
            // so an entry added or removed in one must be matched in the other at the same index.
            String[] questions = {"What are search and rescue robots?",
                    "What are the types of search and rescue robots?",
                    "What is the role of search and rescue robots in disaster management?",
                    "What is an aerial search and rescue robot?",
                    "What is a ground search and rescue robot?",
                    "What is a robotic snake used for in search and rescue?",
                    "What is a USAR robot?",
                    "What are the challenges faced by search and rescue robots?",
                    "What is the role of sensors in search and rescue robots?",
                    "What is thermal imaging in search and rescue robots?",
                    "What is a victim detection algorithm?",
                    "What are the benefits of using robots in search and rescue operations?",
                    "What is the role of autonomous navigation in search and rescue?",
                    "What is a modular search and rescue robot?",
                    "What is a tethered search and rescue robot?",
                    "What is a swarm of search and rescue robots?",
                    "What are the ethical considerations of using search and rescue robots?",
                    "What is the role of human-robot interaction in search and rescue?",
                    "What is the importance of mapping in search and rescue robots?",
                    "What is real-time communication in search and rescue operations?",
                    "What is an amphibious search and rescue robot?",
                    "What is the role of drones in search and rescue?",
                    "What is a robotic manipulator in search and rescue?",
                    "What are the limitations of current search and rescue robots?",
                    "What is a climbing robot used for in search and rescue?",
                    "What is multi-robot coordination in search and rescue?",
                    "What is the role of artificial intelligence in search and rescue robots?",
                    "What is a debris-clearing robot?",
                    "What is the role of cameras in search and rescue robots?",
                    "What is the future of search and rescue robotics?"};


            String[] answers = {
                    "Search and rescue robots are designed to assist in locating and rescuing people in disaster or emergency situations.",
                    "Types include aerial drones, ground robots, amphibious robots, and robotic snakes.",
                    "Search and rescue robots aid in locating survivors, assessing damage, and performing rescue operations.",
                    "Aerial search and rescue robots are drones used for aerial surveillance and mapping in disaster areas.",
                    "Ground search and rescue robots are wheeled or tracked robots used for navigating rubble and confined spaces.",
                    "A robotic snake is used for navigating through narrow gaps and accessing hard-to-reach areas.",
                    "Urban search and rescue (USAR) robots are designed for operations in urban environments, such as collapsed buildings.",
                    "Challenges include navigating debris, limited battery life, and communication issues in complex environments.",
                    "Sensors in search and rescue robots include cameras, microphones, and gas detectors to detect victims and hazards.",
                    "Thermal imaging detects heat signatures, helping locate survivors in low-visibility conditions.",
                    "A victim detection algorithm processes sensor data to identify the presence of victims.",
                    "Benefits include faster search operations, reduced risk to human rescuers, and access to dangerous areas.",
                    "Autonomous navigation enables robots to move and operate without direct human control.",
                    "A modular search and rescue robot is made up of interchangeable modules for different tasks.",
                    "A tethered search and rescue robot is connected to a control unit by a cable, providing power and communication.",
                    "A swarm of search and rescue robots works together to cover large areas and coordinate complex tasks.",
                    "Ethical considerations include privacy, data collection, and decision-making in life-threatening situations.",
                    "Human-robot interaction involves humans guiding and coordinating robots during search and rescue operations.",
                    "Mapping provides a layout of the disaster area, helping robots navigate and locate survivors.",
                    "Real-time communication allows for immediate feedback and coordination between rescuers and robots.",
                    "Amphibious search and rescue robots can operate on land and in water, making them versatile for flood or water-related disasters.",
                    "Drones provide aerial views, drop supplies, and relay communication in search and rescue operations.",
                    "A robotic manipulator is used for clearing debris, lifting objects, or providing medical aid.",
                    "Limitations include the inability to navigate certain terrains, high costs, and dependence on communication networks.",
                    "A climbing robot is used to scale vertical surfaces, such as walls or debris piles, in search operations.",
                    "Multi-robot coordination ensures that multiple robots work together without interference.",
                    "Artificial intelligence enables robots to make decisions, learn from the environment, and optimize search patterns.",
                    "A debris-clearing robot is designed to move or remove obstacles to create pathways for rescuers or other robots.",
                    "Cameras provide visual data, enabling operators to see the environment and locate victims.",
                    "The future of search and rescue robotics includes improved autonomy, better sensors, and enhanced human-robot collaboration."
            };

            // The bound is a fixed 30, which equals the length of both arrays. If either array
            // dropped below 30 entries, indexing would throw ArrayIndexOutOfBoundsException; any
            // entries beyond 30 would be silently left out.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                // Each question gets a new one-element list, so every group has exactly one child
                // row.
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);

                listDataChild.put(questions[i], answerList);
            }
        }
    }

    /**
     * Concepts tab: a vertical RecyclerView filled with nine Pojo entries, each built from a
     * heading, a summary and an asset page URL.
     */
    public static class IntermediateFragment extends Fragment {
        private FragmentListBinding binding;
        List<Pojo> list;
        RecyclerView recyclerView;
        MyAdapter myAdapter;

        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            // Has to fill list before MyAdapter is created below, because the adapter is given
            // that list.
            getList();
            recyclerView = binding.recyclerView;
            // Fixed size tells RecyclerView that changes to the adapter's contents will not change
            // the view's own size, which lets it skip a layout pass on updates.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);

            return view;
        }

        /**
         * Clears the binding for the same reason as in QAFragment: the view has been destroyed.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        private void getList() {
            list = new ArrayList<>();

            list.add(new Pojo(
                    "Introduction to the Use of Robotic Tools for Search and Rescue",
                    "An overview of robotic tools and their applications in search and rescue operations, highlighting their importance and effectiveness.",
                    "file:///android_asset/search_and_rescue_robotics/1.htm"));
            list.add(new Pojo(
                    "User-Centered Design",
                    "Discussion on the principles of user-centered design in the development of search and rescue robotics, focusing on usability and user experience.",
                    "file:///android_asset/search_and_rescue_robotics/2.htm"));
            list.add(new Pojo(
                    "Unmanned Aerial Systems",
                    "Exploration of unmanned aerial systems (UAS) utilized in search and rescue missions, including their capabilities and advantages.",
                    "file:///android_asset/search_and_rescue_robotics/3.htm"));
            list.add(new Pojo(
                    "Unmanned Ground Robots for Rescue Tasks",
                    "Overview of unmanned ground robots specifically designed for various rescue tasks and their operational features.",
                    "file:///android_asset/search_and_rescue_robotics/4.htm"));
            list.add(new Pojo(
                    "Unmanned Maritime Systems for Search and Rescue",
                    "Discussion on the role of unmanned maritime systems in search and rescue operations, focusing on their deployment and functionality.",
                    "file:///android_asset/search_and_rescue_robotics/5.htm"));
            list.add(new Pojo(
                    "Tactical Communications for Cooperative SAR Robot Missions",
                    "Insights into tactical communication strategies that enhance cooperation among search and rescue robots during missions.",
                    "file:///android_asset/search_and_rescue_robotics/6.htm"));
            list.add(new Pojo(
                    "Command and Control Systems for Search and Rescue Robots",
                    "Overview of command and control systems essential for the effective operation of search and rescue robots.",
                    "file:///android_asset/search_and_rescue_robotics/7.htm"));
            list.add(new Pojo(
                    "ICARUS Training and Support System",
                    "Introduction to the ICARUS training and support system designed to enhance the capabilities of search and rescue robots.",
                    "file:///android_asset/search_and_rescue_robotics/8.htm"));
            // This is the last entry, so the list holds nine items, in the order shown on screen.
            list.add(new Pojo(
                    "Operational Validation of Search and Rescue Robots",
                    "Discussion on the processes and methodologies used for the operational validation of search and rescue robots.",
                    "file:///android_asset/search_and_rescue_robotics/9.htm"));

        }
    }
}
