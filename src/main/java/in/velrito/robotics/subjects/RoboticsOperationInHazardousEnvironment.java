/*
 * Shows two swipeable tabs about robots in hazardous environments: a list of topic entries, each
 * pointing at a bundled HTML asset, and a question-and-answer list whose groups expand to show
 * answers. onCreate inflates the layout, then initComponent fills a pager adapter with the two
 * fragments, binds the TabLayout to the ViewPager and tints the tab icons, and finally a banner ad
 * is requested. Tab positions 0 and 1 exist only because setupViewPager adds exactly two
 * fragments, in that order, before the adapter is attached. Each fragment builds its own data in
 * onCreateView and passes it to an adapter; the Q&A fragment's shuffle and expand buttons both act
 * on its header list and adapter.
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

/**
 * Activity hosting the tabbed pager; the nested fragments and the adapter below hold all of its
 * content.
 */
public class RoboticsOperationInHazardousEnvironment extends AppCompatActivity {

    /**
     * Assigned in initComponent; setupViewPager receives this pager as its argument.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;

    /**
     * Holds the fragments and titles in matching order, so a fragment's index becomes its tab
     * index.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the activity is fully set up before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // This layout must contain view_pager, tab_layout and post_list_ads, because findViewById
        // returns null for a missing id and the calls that follow would then throw.
        setContentView(R.layout.activity_tabs_text_icon);
        // Runs after setContentView because every lookup in initComponent needs the inflated view
        // tree.
        initComponent();

        // The banner is made visible and then given a default request built with no extra
        // targeting.
        AdView mAdView = findViewById(R.id.post_list_ads);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The order of steps matters: the adapter must be attached before setupWithViewPager, which
     * creates one tab per page and takes its text from getPageTitle. Only after that can
     * getTabAt(0) and getTabAt(1) return tabs instead of null.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

// Setup ViewPager
        setupViewPager(view_pager);

// Setup TabLayout with ViewPager
        tab_layout.setupWithViewPager(view_pager);

// Set desired icons for each tab
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        // Index 1 is the Q&A page because QAFragment was the second fragment added in
        // setupViewPager.
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

// Set custom colors for the selected and unselected tabs
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Tab 0, selected at start, is white and tab 1 grey. After that, the listener below is what
        // switches a tab's tint when the selection changes.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

// Set custom color for selected tabs
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Runs whenever a different tab becomes selected, restoring the white tint.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            // The tab that loses selection goes back to the grey_20 tint, so only one icon is ever
            // white.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Left empty because a reselected tab already carries the white tint.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each addFragment call sets a page position: "Concepts" is page 0 and "Q & A" is page 1.
     * These titles become the tab labels.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The activity's support fragment manager owns the fragments the pager shows.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        // Attached only after both pages are added, so getCount already reports 2 when the pager
        // first asks.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * First tab: a vertical RecyclerView of topic entries built in getList.
     */
    public static class IntermediateFragment extends Fragment {

        /**
         * Valid only between onCreateView and onDestroyView; it is null outside that window.
         */
        private FragmentListBinding binding;
        RecyclerView recyclerView;
        List<Pojo> list;
        MyAdapter myAdapter;

        /**
         * Attaches an empty argument Bundle; nothing in the shown code reads from it.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Passing false leaves attaching the root to the pager, which adds the returned view
            // itself.
            binding = FragmentListBinding.inflate(inflater, container, false);
            View view = binding.getRoot(); // Inflating the layout of type LinearLayout using ViewBinding

            // Must run before the adapter is built, because list is null until getList assigns it.
            getList();
            recyclerView = binding.recyclerView;
            // The adapter is given a fixed list of five entries, so the RecyclerView's size does
            // not depend on its contents.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The list is rebuilt on every onCreateView, so a recreated view starts again from the
            // same five entries.
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // This keeps the fragment, which the pager can hold after its view is gone, from
            // retaining the old view tree.
            binding = null; // Setting binding to null when the view is destroyed
        }


        private void getList() {
            // Create an ArrayList to hold the list items (POJO objects)
            list = new ArrayList<>();

            // Add items to the list
            list.add(new Pojo("Robots for Humanitarian Demining", "Exploration of the use of robots specifically designed for humanitarian demining efforts, focusing on their capabilities and applications.", "file:///android_asset/robotics_operating_in_hazardous_environment/1.htm"));
            list.add(new Pojo("UAV for Landmine Detection Using SDR-Based GPR Technology", "Discussion on the application of UAVs equipped with software-defined radio (SDR) based ground-penetrating radar (GPR) technology for effective landmine detection.", "file:///android_asset/robotics_operating_in_hazardous_environment/2.htm"));
            list.add(new Pojo("Towards Advanced Robotic Manipulations for Nuclear Decommissioning", "Insights into advancements in robotic manipulations aimed at enhancing the safety and efficiency of nuclear decommissioning processes.", "file:///android_asset/robotics_operating_in_hazardous_environment/3.htm"));
            list.add(new Pojo("Robot Protection in Hazardous Environments", "Overview of strategies and technologies implemented to protect robots operating in hazardous environments from potential dangers.", "file:///android_asset/robotics_operating_in_hazardous_environment/4.htm"));
            list.add(new Pojo("Safety Assessment Strategy for Collaborative Robot Installations", "Discussion on the safety assessment strategies necessary for the installation and operation of collaborative robots in hazardous settings.", "file:///android_asset/robotics_operating_in_hazardous_environment/5.htm"));

        }

    }

    /**
     * Second tab: an ExpandableListView whose groups are questions, each with a single answer as
     * its child.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        /**
         * The order of this list is the order in which the questions appear on screen; shuffle
         * changes it in place.
         */
        List<String> listDataHeader;
        /**
         * Keyed by the question text. A repeated question would appear twice in the header list
         * but keep only its last answer in this map.
         */
        HashMap<String, List<String>> listDataChild;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot(); // Inflating the layout of type LinearLayout using ViewBinding

            // Both buttons come from the binding, so they exist only while the view does.
            Button expandButton = binding.expandAllButton;
            Button shuffleButton;

            shuffleButton = binding.shuffle;

            // Fills the header list and the map before they are handed to the adapter below.
            prepareListData();

            // Each tap reorders the questions at random; see shuffle.
            shuffleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            // Receives the header list and the answer map built by prepareListData.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            expandableListView.setAdapter(expandableQAListAdapter);

            // Create an OnClickListener for the button
            expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Get the number of groups
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Check if the first group is expanded
                    if (expandableListView.isGroupExpanded(0)) {
                        // Collapse all groups
                        for (int i = 0; i < groupCount; i++) {
                            // The label is set on each pass of the loop; after a collapse it reads
                            // "Expand All".
                            expandableListView.collapseGroup(i);
                            expandButton.setText("Expand All");
                        }
                    } else {
                        // Expand all groups
                        for (int i = 0; i < groupCount; i++) {
                            // After an expand pass the label reads "Collapse All", which offers
                            // the opposite action on the next tap.
                            expandableListView.expandGroup(i);
                            expandButton.setText("Collapse All");
                        }
                    }

                    // Notify the adapter of the changes
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null; // Setting binding to null when the view is destroyed
        }

        /**
         * Collections.shuffle makes a random permutation of the header list in place. Each answer
         * is still found by its question text in the map, so each question stays paired with its
         * own answer, and notifyDataSetChanged redraws the list in the new order.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Starts each call with a new list and map, so calling it again replaces the data instead
         * of adding to it.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Define the questions and answers arrays
            String[] questions = {
                    "What are the ethical considerations of using robots in hazardous environments?",
                    "What is an environmental monitoring robot?",
                    "What is a radiation detection robot?",
                    "What are the limitations of using robots in hazardous environments?",
                    "What is a disaster response robot?",
                    "What is a robotic crawler?",
                    "What are gas detection robots?",
                    "What is the role of robotics in oil and gas industries?",
                    "What is a confined space robot?",
                    "What is the importance of real-time communication in hazardous environments?",
                    "What are robots used for bomb disposal?",
                    "What are the safety standards for robots in hazardous environments?",
                    "What is human-robot collaboration in hazardous environments?",
                    "What are the benefits of using robots in hazardous environments?",
                    "What is a snake robot, and how is it used in hazardous environments?",
                    "What is a mobile manipulator?",
                    "What is the role of artificial intelligence in hazardous environment robots?",
                    "What is the role of machine learning in disaster response robots?",
                    "What is robotic mapping in hazardous environments?",
                    "What is a surveillance robot?",
                    "What are the types of sensors used in hazardous environment robots?",
                    "What is a robot's degree of freedom?",
                    "What is the role of a ground-based robot in hazardous situations?",
                    "What is a reconnaissance robot?",
                    "What is a UAV (Unmanned Aerial Vehicle) used for in hazardous environments?",
                    "What is a water-quality monitoring robot?",
                    "What is telepresence in hazardous environments?",
                    "What are exoskeleton robots used for?",
                    "What is a robotic scout?",
                    "What is a hazardous environment simulator for robots?"
            };

            // Runs parallel to questions: answers[i] answers questions[i]. Swapping an entry in
            // one array without the other pairs questions with the wrong answers.
            String[] answers = {
                    "Ethical considerations include the potential displacement of human workers, data privacy, and the decision-making capabilities of robots.",
                    "An environmental monitoring robot is designed to assess air, water, and soil quality in hazardous environments.",
                    "A radiation detection robot is equipped with sensors to detect and measure radiation levels in nuclear facilities.",
                    "Limitations include the robot's durability, battery life, communication range, and the inability to adapt to complex scenarios.",
                    "A disaster response robot is used to search for survivors, clear debris, and assess damage in disaster-stricken areas.",
                    "A robotic crawler is a ground robot with legs or tracks that allows it to move over rough terrain.",
                    "Gas detection robots are equipped with sensors to detect hazardous gases in industrial or disaster environments.",
                    "Robots in the oil and gas industry are used for inspection, monitoring, and maintenance of pipelines and rigs.",
                    "A confined space robot is designed to enter and navigate small, enclosed areas that are dangerous for humans.",
                    "Real-time communication allows robots to receive instructions and send data instantly, which is critical for safe operations.",
                    "Bomb disposal robots are used to detect, disarm, and remove explosive devices safely.",
                    "Safety standards ensure that robots operate reliably and safely in hazardous environments, minimizing risks.",
                    "Human-robot collaboration involves robots assisting humans in hazardous tasks, such as lifting heavy objects or monitoring dangerous areas.",
                    "Benefits of using robots in hazardous environments include increased safety, reduced risk to human life, and improved efficiency.",
                    "A snake robot is a highly flexible robot that can navigate through tight spaces and complex structures.",
                    "A mobile manipulator is a robot that combines mobility and manipulation capabilities to perform complex tasks.",
                    "Artificial intelligence enables robots to make decisions and adapt to changing conditions in hazardous environments.",
                    "Machine learning allows disaster response robots to learn from past experiences and improve their performance over time.",
                    "Robotic mapping involves creating a digital map of the environment to aid in navigation and decision-making.",
                    "A surveillance robot monitors and collects data in hazardous or inaccessible environments.",
                    "Sensors used include cameras, gas detectors, radiation sensors, temperature sensors, and ultrasonic sensors.",
                    "The degree of freedom refers to the number of independent movements a robot can perform.",
                    "Ground-based robots are used for inspections, mapping, and surveillance in hazardous situations.",
                    "A reconnaissance robot gathers information about hazardous environments to aid decision-making.",
                    "UAVs are used to survey areas from above, providing aerial views and data without risking human life.",
                    "A water-quality monitoring robot measures parameters like pH, turbidity, and chemical contaminants in water bodies.",
                    "Telepresence allows an operator to remotely control and monitor a robot in hazardous environments, often using cameras and sensors.",
                    "Exoskeleton robots provide additional strength and support to humans working in hazardous environments.",
                    "A robotic scout is used to explore and provide information about unknown or dangerous areas.",
                    "A hazardous environment simulator is used to test and train robots in simulated hazardous conditions before deployment."
            };

            // Iterate through the questions and answers arrays to populate listDataHeader and listDataChild
            for (int i = 0; i < 30; i++) {
                // The loop bound of 30 is fixed. Arrays shorter than 30 would throw
                // ArrayIndexOutOfBoundsException, and any entries past index 29 are skipped.
                listDataHeader.add(questions[i]);
                // Each group gets its own one-element child list, so every question expands to
                // exactly one answer.
                List<String> child = new ArrayList<>();
                child.add(answers[i]);
                listDataChild.put(questions[i], child);
            }
        }
    }

    /**
     * A non-static inner class that backs each pager position with a fragment and a title held in
     * two parallel lists.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept the same length as the title list because addFragment is the only code that adds to
         * either.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The index comes from the pager, which asks only for positions below getCount, here 0
            // or 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Returns 2 once setupViewPager has run, which is what limits swiping to two pages.
            return mFragmentList.size();
        }

        /**
         * All calls happen in setupViewPager before setAdapter, so the pager sees the complete
         * list from the start.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager reads this to label each tab, giving "Concepts" and "Q & A".
            return mFragmentTitleList.get(position);
        }
    }

}
