/*
 * Displays a two-tab study screen for safety and maintenance in robotics. The first tab is a
 * scrolling list of concept articles and the second is an expandable list of questions and
 * answers. onCreate sets the layout, then initComponent builds the pager through
 * SectionsPagerAdapter, links the tabs to it and colours the tab icons. A banner ad is loaded
 * last. Each fragment builds its own in-memory data inside onCreateView, before it creates the
 * adapter that displays that data.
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

public class SafetyMaintenanceandStandardsinRobotics extends AppCompatActivity {

    /**
     * Set once in setupViewPager and kept so the two pages stay in the same order, with their
     * titles, for the life of the activity.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    private ViewPager view_pager;
    private TabLayout tab_layout;

    /**
     * setContentView must run before initComponent and the ad lookup, because every findViewById
     * call here searches the layout it inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);

        initComponent();
        // The banner is made visible before the request is sent, and the request is an AdRequest
        // with default settings.
        AdView adView = findViewById(R.id.post_list_ads);
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The order inside this method matters: the pager needs its adapter before setupWithViewPager,
     * because the tabs are created from the adapter's count and page titles.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // getTabAt(0) and getTabAt(1) assume setupViewPager added exactly two pages. With fewer
        // pages, TabLayout returns null for the missing index and these calls throw a
        // NullPointerException.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected tab 0 starts white and tab 1 grey. Later, the listener below applies white
        // when a tab becomes selected, and restores grey when it is deselected.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // The icon tint follows the selected tab. Reselecting a tab changes nothing, so its icon
        // stays white.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getIcon() is not null here, because initComponent gave both tabs an icon before
                // this listener was added.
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

    /**
     * The order of addFragment calls fixes the page positions: position 0 is Concepts and position
     * 1 is Q & A. initComponent relies on this order when it gives tab 0 the book icon and tab 1
     * the question-answer icon.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists that addFragment keeps the same length, so index i in mFragmentList
     * and index i in mFragmentTitleList describe the same page.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance created in setupViewPager instead of building a new
            // one. A position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Call this before the adapter is handed to the ViewPager, because getCount() only reports
         * pages that were already added.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab label. setupWithViewPager reads it, so "Concepts" and "Q & A"
            // become the two tab texts.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows a list of question groups, each with one answer row beneath it. One button shuffles
     * the question order and another expands or collapses every group.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Maps each question's text to a one-item list holding its answer, so an answer follows
         * its question string wherever the question moves.
         */
        HashMap<String, List<String>> listDataChild;
        /**
         * Holds the order of the groups. shuffle() reorders this list in place.
         */
        List<String> listDataHeader ;

        /**
         * The framework needs a public no-argument constructor so it can recreate the fragment,
         * for example after a configuration change.
         */
        public QAFragment(){

        }

        /**
         * Attaches an empty Bundle. No arguments are read back anywhere in this class.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            binding = FragmentQaExpandListBinding.inflate(inflater,container,false);
            LinearLayout root = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // Must run before the adapter is created below. The same list and map objects are
            // passed to ExpandableQAListAdapter, and shuffle() later reorders that same header
            // list.
            prepareListData();
            // Registering this listener before the adapter exists is fine, because a click can
            // only arrive after onCreateView has returned and the adapter is set.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(),listDataHeader,listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only group 0 decides the direction of the toggle. If the user opened group 0
                    // by hand, one tap collapses every group. If group 0 is closed but others are
                    // open, the tap expands them all.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if(expandableListView.isGroupExpanded(0)) {
                        for (int position = 0; position < count; position++) {
                            expandableListView.collapseGroup(position);
                            // setText runs on every pass of the loop, but each pass writes the
                            // same label, so the button ends up showing the opposite action.
                            expandAllButton.setText("Expand All");
                        }
                    }
                    else {
                        for (int position = 0; position < count; position++) {
                            expandableListView.expandGroup(position);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Asks the list to redraw after the bulk expand or collapse.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clears the binding so the fragment does not keep the destroyed view hierarchy
            // reachable through this field while it waits to be recreated.
            binding = null;
        }

        /**
         * Only the order of the question headers changes. The answers are looked up by question
         * text in listDataChild, so each answer stays with its own question after the shuffle.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Builds a new header list and a new map on every call. question[i] and answer[i] are
         * paired by index, so the two arrays must stay in the same order and have the same length.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();
            String[] question = {"What is fail-safe design in robotics?",
                    "What is the role of protective barriers in robotic safety?",
                    "What is safety zoning in robotics?",
                    "What are the types of sensors used for safety in robotics?",
                    "What is the role of light curtains in robotic safety?",
                    "What is safety PLC (Programmable Logic Controller)?",
                    "What are safety relays, and how are they used in robotics?",
                    "What is safety validation and verification in robotics?",
                    "What is machine guarding in robotics?",
                    "What is the role of compliance with standards in robotic safety?",
                    "What are the benefits of following safety standards in robotics?",
                    "What is a hazard analysis in robotics?",
                    "What is the role of regular maintenance in robotic safety?",
                    "What is the role of safety training for personnel working with robots?",
                    "What is OSHA, and how does it relate to robotic safety?",
                    "What are safety-rated soft axis limits (SASL)?",
                    "What is a safety zone in collaborative robotics?",
                    "What is a robotic safety certificate?",
                    "What is fault detection and diagnosis in robotics?",
                    "What is a safety risk assessment?",
                    "What is redundancy in robotic systems?",
                    "What is dual-channel architecture in robotic safety?",
                    "What is the role of physical barriers in robotic safety?",
                    "What are proximity sensors used for in robotics?",
                    "What is the role of software in robotic safety?",
                    "What is a safe operating mode in robotics?",
                    "What are the challenges in implementing safety systems in robotics?",
                    "What is safety lifecycle management in robotics?",
                    "What is the importance of safety in collaborative robotics?",
                    "What is machine safety in robotics?"
            };

            String[] answer = {
                    "Fail-safe design ensures that the robot defaults to a safe state in case of a failure or malfunction.",
                    "Protective barriers are used to separate robots from humans, reducing the risk of injury.",
                    "Safety zoning involves designating specific areas where robots can operate, preventing entry by unauthorized personnel.",
                    "Types of safety sensors include proximity sensors, light curtains, pressure mats, and emergency stop buttons.",
                    "Light curtains are sensors that create an invisible barrier; if interrupted, they stop the robot's motion.",
                    "A safety PLC is a programmable logic controller specifically designed to meet safety standards for controlling robots.",
                    "Safety relays monitor and control safety devices, ensuring that safety systems operate correctly in hazardous situations.",
                    "Safety validation and verification involve testing safety features and control systems to ensure compliance with standards.",
                    "Machine guarding refers to physical barriers, enclosures, or interlocks that prevent access to dangerous areas.",
                    "Compliance with standards ensures that robots operate safely and minimize risks to humans and equipment.",
                    "Benefits of following safety standards include reduced accidents, improved reliability, and compliance with legal requirements.",
                    "A hazard analysis identifies potential hazards in a robotic system and assesses their severity and probability.",
                    "Regular maintenance ensures that all robotic components and safety features are functioning correctly and reliably.",
                    "Safety training educates personnel on safe practices, emergency procedures, and the proper use of robotic systems.",
                    "OSHA (Occupational Safety and Health Administration) provides guidelines and standards for workplace safety, including robotics.",
                    "Safety-rated soft axis limits (SASL) restrict the movement of a robot's axis to prevent it from moving beyond predefined boundaries.",
                    "A safety zone in collaborative robotics is an area monitored for human presence, reducing speed or stopping the robot if entered.",
                    "A robotic safety certificate is an official recognition that a robot or system meets specified safety standards.",
                    "Fault detection and diagnosis identify malfunctions in a robotic system and determine their cause for corrective action.",
                    "A safety risk assessment evaluates the potential risks associated with a robot's operation and determines mitigation measures.",
                    "Redundancy involves duplicating critical components or systems to ensure safety in case of a failure.",
                    "Dual-channel architecture uses two independent circuits to ensure safety, so that a failure in one does not compromise safety.",
                    "Physical barriers such as fences and enclosures prevent unauthorized access to the robot's workspace.",
                    "Proximity sensors detect objects or humans near the robot and trigger actions like slowing down or stopping.",
                    "Software in robotic safety manages control systems, sensor data, and communication to ensure safe operation.",
                    "A safe operating mode restricts the robot's movements and speed to safe levels during certain conditions or interactions.",
                    "Challenges in implementing safety systems include complexity, cost, integration with existing systems, and compliance with standards.",
                    "Safety lifecycle management involves planning, implementing, and maintaining safety systems throughout the robot's operational life.",
                    "Safety is crucial in collaborative robotics to ensure that robots working alongside humans do not pose risks.",
                    "Machine safety in robotics ensures that all machinery and robotic systems operate without causing harm to humans or equipment."
            };

            // The bound of 30 is fixed and equals the length of both arrays. If an array gets
            // shorter, this loop throws ArrayIndexOutOfBoundsException, and entries past 30 are
            // never shown. If two questions have the same text, both list entries map to whichever
            // answer was put into the map last.
            for(int i=0;i<30;i++){
                listDataHeader.add(question[i]);
                List<String> ans = new ArrayList<>();
                ans.add(answer[i]);
                listDataChild.put(question[i],ans);
            }

        }
    }

    public static class IntermediateFragment extends Fragment {

        private FragmentListBinding binding;
        RecyclerView recyclerView;
        MyAdapter myAdapter;

        /**
         * The framework needs a public no-argument constructor so it can recreate this fragment.
         */
        public IntermediateFragment() {
            super();
        }

        /**
         * Follows the same pattern as QAFragment.newInstance: an empty Bundle is attached and
         * never read.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Filled by getList and passed to MyAdapter. The order of the list is the order in which
         * the articles appear on screen.
         */
        List<Pojo> list;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentListBinding.inflate(inflater,container,false);
            LinearLayout root = binding.getRoot();
            // Must run before MyAdapter is created below, so the adapter receives the filled list
            // rather than null.
            getList();
            recyclerView = binding.recyclerView;
            // Declares that the size of the RecyclerView does not depend on the adapter's
            // contents. That holds here because the list is built once and never changed.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            myAdapter = new MyAdapter(getContext(),list);
            recyclerView.setAdapter(myAdapter);
            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clears the binding so the destroyed view hierarchy is not kept reachable through
            // this field.
            binding = null;
        }

        /**
         * Builds a new list of 20 articles on every call, which happens once per onCreateView. The
         * asset file names run from article1 to article20 in the same order as the items, so
         * adding an article means adding both a Pojo here and the matching HTML file under
         * robot_safety_maintenance in the assets.
         */
        private void getList() {
            list = new ArrayList<>();

            list.add(new Pojo("Introduction to Safety and Maintenance in Robotics", "Overview of safety and maintenance considerations in robotics, covering the importance of proper procedures and preventive measures.", "file:///android_asset/robot_safety_maintenance/article1.html"));
            list.add(new Pojo("Robotic System Inspection and Monitoring Techniques", "Techniques for regular inspection and monitoring of robotic systems to detect potential issues early and maintain performance.", "file:///android_asset/robot_safety_maintenance/article2.html"));
            list.add(new Pojo("Cleaning and Maintenance of Robotic Equipment", "Guidelines for cleaning and maintaining robotic equipment to prevent contamination and extend equipment lifespan.", "file:///android_asset/robot_safety_maintenance/article3.html"));
            list.add(new Pojo("Routine Checklists and Safety Protocols in Robotics", "Detailed checklists and safety protocols to ensure safe operation and maintenance of robotic systems.", "file:///android_asset/robot_safety_maintenance/article4.html"));
            list.add(new Pojo("Safety Zones and Barriers in Robotics", "An article on establishing safety zones and barriers around robots to prevent unauthorized access and ensure safe operations.", "file:///android_asset/robot_safety_maintenance/article5.html"));
            list.add(new Pojo("Maintenance Scheduling and Planning in Robotics", "Best practices for scheduling and planning maintenance activities to keep robotic systems functioning optimally.", "file:///android_asset/robot_safety_maintenance/article6.html"));
            list.add(new Pojo("Troubleshooting Common Robotic Failures", "Steps and guidelines for troubleshooting common robotic system failures, including power, sensors, and software issues.", "file:///android_asset/robot_safety_maintenance/article7.html"));
            list.add(new Pojo("Wear and Tear Analysis in Robotics", "Methods for analyzing wear and tear in robotic systems and implementing preventive maintenance measures.", "file:///android_asset/robot_safety_maintenance/article8.html"));
            list.add(new Pojo("Lubrication and Calibration of Robotic Joints", "Procedures for lubricating and calibrating robotic joints to maintain precision and reduce wear.", "file:///android_asset/robot_safety_maintenance/article9.html"));
            list.add(new Pojo("Power Supply Management and Safety in Robotics", "Best practices for managing power supply and ensuring electrical safety in robotic systems.", "file:///android_asset/robot_safety_maintenance/article10.html"));
            list.add(new Pojo("Sensor Alignment and Maintenance in Robotics", "Techniques for aligning and maintaining sensors in robotic systems to ensure accurate readings and control.", "file:///android_asset/robot_safety_maintenance/article11.html"));
            list.add(new Pojo("Software and Firmware Upgrades in Robotics", "Guidelines for performing software and firmware upgrades in robotic systems to improve performance and security.", "file:///android_asset/robot_safety_maintenance/article12.html"));
            list.add(new Pojo("Robot Reprogramming and Configuration", "Overview of reprogramming and configuring robots for new tasks or operational environments.", "file:///android_asset/robot_safety_maintenance/article13.html"));
            list.add(new Pojo("Collision Avoidance and Detection Systems in Robotics", "An article on implementing collision avoidance and detection systems to prevent accidents in robotic systems.", "file:///android_asset/robot_safety_maintenance/article14.html"));
            list.add(new Pojo("Robotic Arm and End Effector Maintenance", "Procedures for maintaining robotic arms and end effectors to ensure accurate and safe operations.", "file:///android_asset/robot_safety_maintenance/article15.html"));
            list.add(new Pojo("Human-Robot Interaction Safety Protocols", "Protocols and best practices for ensuring safety during human-robot interactions and collaborative operations.", "file:///android_asset/robot_safety_maintenance/article16.html"));
            list.add(new Pojo("Lockout/Tagout (LOTO) Procedures in Robotics", "A comprehensive guide to implementing Lockout/Tagout (LOTO) procedures to prevent unexpected equipment startup during maintenance.", "file:///android_asset/robot_safety_maintenance/article17.html"));
            list.add(new Pojo("Emergency Response Planning for Robotic Systems", "Developing emergency response plans to handle robotic system malfunctions and ensure personnel safety.", "file:///android_asset/robot_safety_maintenance/article18.html"));
            list.add(new Pojo("Robotic System Risk Assessment and Hazard Analysis", "Methodologies for conducting risk assessments and hazard analysis in robotic systems to ensure safety compliance.", "file:///android_asset/robot_safety_maintenance/article19.html"));
            list.add(new Pojo("Preventive Maintenance Strategies for Robotic Systems", "Strategies for implementing preventive maintenance in robotic systems to reduce downtime and extend equipment lifespan.", "file:///android_asset/robot_safety_maintenance/article20.html"));
        }
    }
}
