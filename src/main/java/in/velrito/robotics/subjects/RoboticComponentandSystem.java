/*
 * Shows a two-tab screen: a "Concepts" list of reading topics and a "Q & A" list of questions
 * whose answers expand underneath. onCreate inflates the layout and calls initComponent, which
 * builds the pager through setupViewPager, binds the tabs to it and keeps the selected tab's icon
 * white and the other grey. A banner ad is then given a fresh request. Each nested fragment builds
 * its data in onCreateView before creating its adapter, so the lists are rebuilt every time a
 * fragment's view is recreated, and each drops its binding in onDestroyView.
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

/**
 * Holds the pager, the tab strip and the pager adapter as fields; all three are assigned in
 * initComponent and setupViewPager, which run once per onCreate.
 */
public class RoboticComponentandSystem extends AppCompatActivity {
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);

        // Must follow setContentView, because initComponent looks up views by id in the layout set
        // just above; before that, findViewById would return null.
        initComponent();

        // The ad view comes from the same activity layout; it is made visible here and loaded with
        // a request built with no extra options.
        AdView mAdView = findViewById(R.id.post_list_ads);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }


    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter has to be on the pager before setupWithViewPager, because the tab layout
        // builds its tabs from the adapter's page titles. The getTabAt(0) and getTabAt(1) calls
        // below depend on exactly the two pages added in setupViewPager; with fewer pages,
        // getTabAt returns null and these lines throw.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // Icons follow page order, so the book icon marks Concepts at position 0 and the
        // question-answer icon marks Q & A at position 1.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The listener is attached below, after tab 0 is already selected, so tab 0 starts white
        // here and tab 1 grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // The listener keeps one rule from here on: the selected tab's icon is white and any
        // unselected one is grey_20. SRC_IN replaces the icon's own colours with the tint while
        // keeping its shape from the drawable's alpha. Both tabs got icons above, so getIcon() is
        // non-null for each tab this listener sees.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting changes nothing, because the icon is already white from onTabSelected or
            // from the initial tint.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Insertion order decides pager position: Concepts becomes page 0 and Q & A page 1, which the
     * icon and tint calls in initComponent rely on.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists, one of fragments and one of titles. addFragment appends to both
     * together, so index i in each describes the same page, and getCount is taken from the
     * fragment list.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions from 0 to getCount() - 1; any other index would
            // throw IndexOutOfBoundsException from the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Both calls happen in setupViewPager before setAdapter, so the page count is already
         * fixed at 2 when the pager first reads it.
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
     * Declared static so it holds no reference to the activity, as the framework needs when it
     * recreates a fragment through its no-argument constructor.
     */
    public static class QAFragment extends Fragment {


        private FragmentQaExpandListBinding binding;
        /**
         * The adapter receives listDataHeader as the group order and listDataChild as a map from
         * question text to a one-element answer list. Answers are found by key, not by position,
         * so question strings must be unique, because a duplicate would overwrite the earlier map
         * entry.
         */
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;
        /**
         * Sets an empty argument Bundle; nothing in this class reads arguments.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle  args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the root is returned to the framework, which attaches
            // it to the container itself.
            binding = FragmentQaExpandListBinding.inflate(inflater,container,false);
            View view = binding.getRoot();
            Button expandButton = binding.expandAllButton;
            Button shuffle_button = binding.shuffle;


            // Must run before the adapter is built, since the adapter constructor takes these
            // lists. Calling it in onCreateView also means a recreated view starts again in the
            // original question order.
            prepareListData();

            // The listener uses expandableQAListAdapter, which is assigned only further down, but
            // clicks can only arrive after onCreateView has returned, so it is set by then.
            shuffle_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every group is visited; with the 30 questions from prepareListData, count is
                    // 30.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount ();

                    // Group 0's state alone picks the direction. If the user has opened only group
                    // 5, group 0 is closed, so a press expands all 30 and the label becomes
                    // "Collapse All". If only group 0 is open, a press collapses all 30. Setting
                    // the label inside the loop gives the same result as setting it once.
                    if(expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++)
                        {
                            expandableListView.collapseGroup(i);
                            expandButton.setText("Expand All");
                        }

                    } else {
                        for (int i = 0; i < count; i++)
                        {
                            expandableListView.expandGroup(i);
                            expandButton.setText("Collapse All");
                        }

                    }
                    // Makes the adapter's data observers refresh the list after the expansion
                    // changes above.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The binding is valid only between onCreateView and onDestroyView; clearing it here
            // means nothing reaches through it once the view is gone.
            binding = null;

        }


        /**
         * Collections.shuffle reorders listDataHeader in place. listDataChild is left as is, so
         * each answer stays keyed to its question text wherever that question moves.
         */
        private void shuffle(){
            Collections.shuffle(listDataHeader);
            // Notify the adapter
            expandableQAListAdapter.notifyDataSetChanged();
        }


        /**
         * Builds fresh header and child collections on each call, replacing whatever the fields
         * held before.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Questions and Answers (30 entries)
            String[] questions = {
                    "What are the main components of a robotic system?",
                    "What is the function of a robot controller?",
                    "What are the different types of robot sensors?",
                    "How do actuators contribute to robot movement?",
                    "What is a power supply in a robot?",
                    "What is a robot chassis?",
                    "What is the function of communication systems in robots?",
                    "What is a robotic gripper?",
                    "What is the role of feedback in robotic systems?",
                    "What are the types of robotic drives?",
                    "What is a servo motor?",
                    "What are the different types of gears used in robots?",
                    "What is an inverse kinematics problem?",
                    "What is a robotic arm?",
                    "What is a manipulator base?",
                    "What are the types of joints used in robotic arms?",
                    "What are the limitations of current robotic systems?",
                    "How is vision used in robotics?",
                    "What is a force sensor?",
                    "What is a potentiometer and how is it used in robotics?",
                    "What is the role of gyroscopes in robots?",
                    "What is a robotic control algorithm?",
                    "How does machine learning integrate with robotic systems?",
                    "What is path planning in robotics?",
                    "What is robotic end-effector design?",
                    "What are the types of robotic arms?",
                    "What is the role of wiring and cabling in a robotic system?",
                    "What is a robotic gear train?",
                    "What is a torque sensor?",
                    "What are degrees of freedom in robotics?"
            };

            // answers[i] is the answer to questions[i]; both arrays must keep the same length and
            // order, or questions get the wrong answers.
            String[] answers = {
                    "The main components of a robotic system include sensors, actuators, control systems, power supply, and end-effectors.",
                    "A robot controller manages and coordinates all robotic actions and movements.",
                    "Different types of robot sensors include vision sensors, proximity sensors, touch sensors, and force sensors.",
                    "Actuators convert electrical energy into mechanical movement, enabling robot parts to move.",
                    "The power supply provides energy to all robotic components.",
                    "The robot chassis is the frame or body that supports all other robotic components.",
                    "Communication systems allow a robot to exchange data with other robots or control systems.",
                    "A robotic gripper is a type of end-effector used for grasping and manipulating objects.",
                    "Feedback provides real-time data to the control system to adjust robotic actions.",
                    "Types of robotic drives include hydraulic, pneumatic, and electric drives.",
                    "A servo motor is a rotary actuator used for precise control of angular position, velocity, and acceleration.",
                    "Types of gears used in robots include spur gears, bevel gears, and worm gears.",
                    "An inverse kinematics problem involves determining the required joint angles to position the end-effector at a desired location.",
                    "A robotic arm is a mechanical arm used to perform tasks such as picking, placing, or assembling.",
                    "The manipulator base is the stationary or mobile base to which a robotic arm is attached.",
                    "Types of joints in robotic arms include revolute, prismatic, and spherical joints.",
                    "Limitations of current robotic systems include lack of flexibility, limited intelligence, and high cost.",
                    "Vision is used in robotics to enable object recognition, navigation, and inspection.",
                    "A force sensor measures the force applied by or to the robot.",
                    "A potentiometer is a variable resistor used for position sensing in robots.",
                    "Gyroscopes provide information about the orientation and rotational movement of the robot.",
                    "A robotic control algorithm defines the instructions for controlling the robot's actions.",
                    "Machine learning allows robotic systems to learn and adapt based on data inputs and feedback.",
                    "Path planning involves determining an optimal path for the robot to follow.",
                    "Robotic end-effector design considers factors like size, shape, and material for specific tasks.",
                    "Types of robotic arms include Cartesian, cylindrical, spherical, and SCARA arms.",
                    "Wiring and cabling ensure connectivity between different robotic components.",
                    "A robotic gear train is a series of gears used to transmit torque and change the speed or direction of movement.",
                    "A torque sensor measures the twisting force exerted on a robot's joint or component.",
                    "Degrees of freedom refer to the number of independent movements a robotic system can perform."
            };

            // Adding questions and answers to the lists
            for (int i = 0; i < 30; i++) {
                // The loop bound of 30 has to match both arrays: shorter arrays make it throw
                // ArrayIndexOutOfBoundsException, and longer ones leave the extra entries unused.
                // For i = 0, the components question becomes the first group, with a one-element
                // list holding its answer.
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                listDataChild.put(questions[i], answerList);
            }
        }


    }

    /**
     * Static fragment for the Concepts tab. It shows a vertical RecyclerView of Pojo entries, each
     * made of a title, a short summary and an asset URL.
     */
    public static class IntermediateFragment extends Fragment {
        private FragmentListBinding binding;
        RecyclerView recyclerView;
        List<Pojo> list;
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
            binding = FragmentListBinding.inflate(inflater,container,false);
            View view = binding.getRoot();

            // Fills list before MyAdapter is constructed with it below; like the Q & A tab, the
            // list is rebuilt each time the view is created.
            getList();
            recyclerView = binding.recyclerView;
            // States that adapter content changes do not change the RecyclerView's own size, so it
            // can skip a full relayout when items change.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // Vertical is already LinearLayoutManager's default orientation; setting it here only
            // makes the intent explicit.
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);

            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clears the binding for the same reason as in QAFragment; the binding is valid only
            // while the view exists.
            binding = null;

        }

        /**
         * Adds 22 entries in the order they are shown. Each Pojo gets a title, a one-line summary
         * and a file URL, given in that argument order.
         */
        private void getList() {
            list = new ArrayList<>();

            list.add(new Pojo("Light Sensors in Robots", "An overview of light sensors used in robotic systems, including their applications and functionalities.", "file:///android_asset/12.htm"));
            list.add(new Pojo("Vision System in Robots", "Discussion on the vision systems employed in robots, focusing on image processing and visual recognition.", "file:///android_asset/13.htm"));
            list.add(new Pojo("The LM393 Voltage Comparator Chip", "Exploration of the LM393 chip, its uses in robotics for voltage comparison, and circuit design.", "file:///android_asset/23.htm"));
            list.add(new Pojo("Optical Shaft Encoders", "Insight into optical shaft encoders, their working principles, and applications in robotics for motion tracking.", "file:///android_asset/robotics2/6.htm"));
            list.add(new Pojo("Brushless DC Motors", "Overview of brushless DC motors, their advantages, and applications in robotic systems.", "file:///android_asset/robotics2/7.htm"));
            list.add(new Pojo("Sensors", "A comprehensive look at various sensors used in robotics, their types, and their roles in robot functionality.", "file:///android_asset/robotics1/6.htm"));
            list.add(new Pojo("Robotics: Construction of a Robot", "Guidelines and best practices for constructing a robot, covering essential components and assembly techniques.", "file:///android_asset/15.htm"));
            list.add(new Pojo("Transmission System (Mechanics)", "An exploration of the mechanical transmission systems used in robots, including gear systems and belt drives.", "file:///android_asset/robotics1/5.htm"));
            list.add(new Pojo("Servo Motor Design", "Detailed discussion on the design and application of servo motors in robotic systems for precise control.", "file:///android_asset/robotics1/8.htm"));
            list.add(new Pojo("How to Define a Suitable Servo Motor Speed", "Guidelines on determining the appropriate speed for servo motors in various robotic applications.", "file:///android_asset/robotics1/9.htm"));
            list.add(new Pojo("Controlling Inertia", "Insights into methods for controlling inertia in robotic systems, enhancing stability and performance.", "file:///android_asset/robotics1/10.htm"));
            list.add(new Pojo("Articulated Robots – SCARA and PUMA", "Overview of articulated robots, focusing on SCARA and PUMA designs and their applications.", "file:///android_asset/26.htm"));
            list.add(new Pojo("Spherical Base Robot: Construction and Workspace", "Discussion on the design and workspace capabilities of spherical base robots.", "file:///android_asset/30.htm"));
            list.add(new Pojo("Series Elastic Actuator: Design, Analysis and Comparison", "Examination of series elastic actuators, including design considerations and performance analysis.", "file:///android_asset/recent_advances_in_robotic_systems/6.htm"));
            list.add(new Pojo("Electronics", "Overview of essential electronic components and systems used in robotics, focusing on circuit design.", "file:///android_asset/robotics1/7.htm"));
            list.add(new Pojo("Measuring Resistance of Resistors", "Guidelines on how to measure resistance in electronic circuits and its importance in robotics.", "file:///android_asset/20.htm"));
            list.add(new Pojo("Variable Resistors: Identifying Potentiometers", "Discussion on variable resistors, particularly potentiometers, and their applications in robotics.", "file:///android_asset/22.htm"));
            list.add(new Pojo("The Required Features of a Multimeter for Robot Building", "Overview of essential multimeter features necessary for effective robot building and troubleshooting.", "file:///android_asset/19.htm"));
            list.add(new Pojo("The Optional Features of Multimeters for Robot Building", "Discussion on additional multimeter features that can aid in robot building and design.", "file:///android_asset/21.htm"));
            list.add(new Pojo("Identifying and Purchasing Resistors", "Guidelines on how to identify and purchase the right resistors for robotic applications.", "file:///android_asset/42.htm"));
            list.add(new Pojo("Basic LED Attributes", "An overview of the fundamental attributes of LEDs used in robotic applications.", "file:///android_asset/25.htm"));
            list.add(new Pojo("How to Test LED Lamps", "Instructions on testing LED lamps for functionality and performance in robotic systems.", "file:///android_asset/24.htm"));

        }



    }
}
