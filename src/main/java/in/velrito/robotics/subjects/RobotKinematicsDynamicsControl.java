/*
 * Shows a two-tab screen: a "Concepts" tab with a scrolling list of topic entries and a "Q & A"
 * tab with expandable question and answer groups. onCreate sets the layout, builds the pager and
 * its tabs in initComponent, then loads a banner ad. SectionsPagerAdapter keeps two parallel
 * lists, pages and titles, and the tabs take their text from those titles. Each fragment builds
 * its data in onCreateView before creating its adapter, and releases its view binding in
 * onDestroyView. The Q&A tab can shuffle the question order and can expand or collapse every group
 * with one button.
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
 * Hosts the pager; the page fragments are static nested classes, so the fragment manager can
 * create them again without an enclosing activity instance.
 */
public class RobotKinematicsDynamicsControl extends AppCompatActivity {

    /**
     * Tabs are created from the pager's adapter, so this field is only usable once initComponent
     * has run.
     */
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the view_pager, tab_layout and post_list_ads views that are
        // looked up below and in initComponent.
        setContentView(R.layout.activity_tabs_text_icon);
        // Builds the pager and tabs before the ad request is made, so the tab content is set up
        // even if ad loading is slow or fails.
        initComponent();

        AdView adView = findViewById(R.id.post_list_ads);
        // The ad view is made visible explicitly before the request; a default AdRequest with no
        // extra targeting is loaded into it.
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());

    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter must be attached before setupWithViewPager, which creates one tab per
        // adapter page and uses getPageTitle for each tab's text.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // getTabAt(0) and getTabAt(1) exist only because setupViewPager adds exactly two pages;
        // with fewer pages these calls return null and the icon calls fail.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected tab 0 starts white and tab 1 grey; the listener below turns the selected one
        // white and the deselected one back to grey.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Only the tab icons are tinted here; the tab text colour is left to the TabLayout's own
        // styling.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // A reselected tab keeps the white tint set when it was first selected, so nothing
            // needs to change.
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        // FragmentPagerAdapter keeps the fragments of pages already visited in the manager, so the
        // fragment instances added below can be reused when the user swipes back.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes the page positions: 0 is Concepts and 1 is Q & A, which
        // matches the book and question icons set on tabs 0 and 1.
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        // All pages are added before setAdapter, so the count the pager first reads is already
        // final.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Maps pager positions to fragments and titles using two lists that addFragment keeps the same
     * length, so index i in both describes the same page.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions from 0 to getCount() minus 1, so the get cannot go
            // out of range while the two lists stay in step.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together; this is the only place either list grows, which keeps
         * getItem and getPageTitle aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Read by setupWithViewPager to label each tab, for example position 1 gives "Q & A".
            return mFragmentTitleList.get(position);
        }

    }

    /**
     * Shows the Q&A data as an ExpandableListView, with one group per question and each group
     * holding a single answer as its child.
     */
    public static class QAFragment extends Fragment {

        /**
         * Valid only between onCreateView and onDestroyView; it is cleared afterwards so the
         * fragment does not keep the destroyed view tree alive.
         */
        private FragmentQaExpandListBinding binding;

        /**
         * The framework needs a public no-argument constructor to create the fragment again after
         * a configuration change or process restart.
         */
        public QAFragment() {
        }

        List<String> listDataHeader;
        /**
         * Keyed by the exact question string, so each answer stays tied to its question text
         * rather than to a list position.
         */
        HashMap<String, List<String>> listDataChild;
        ExpandableListView expandableListView;


        ExpandableQAListAdapter expandableQAListAdapter;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            // An empty arguments bundle is attached; nothing reads any arguments from it.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            Button btn_expand = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // Must run before the adapter is built on the next lines, since the adapter receives
            // listDataHeader and listDataChild.
            prepareListData();

            // The button's handler calls shuffle, which reorders listDataHeader and then notifies
            // the adapter.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;

            // getContext() is non-null here because onCreateView runs only while the fragment is
            // attached.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            btn_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The count comes from the adapter currently attached to the list, which is 30
                    // groups given the data built in prepareListData.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    // The state of group 0 alone picks the direction. For example, if the user
                    // opened only group 5 by hand, group 0 is still collapsed, so the click
                    // expands all 30 groups; if group 0 is open, the click collapses all of them
                    // even when others are closed.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // The label names the action the next click will take: after
                            // collapsing it reads "Expand All".
                            btn_expand.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            // After expanding, the label changes to "Collapse All", matching the
                            // branch the next click will take because group 0 is now open.
                            btn_expand.setText("Collapse All");
                        }
                    }

                    // Tells the list to redraw its rows after the expand or collapse calls have
                    // changed which groups are open.
                    expandableQAListAdapter.notifyDataSetChanged();

                }
            });


            return view;

        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding so the fragment, which can outlive its view while it sits in the
            // pager's fragment manager, does not hold the old views.
            binding = null;
        }

        private void shuffle() {
            // Collections.shuffle reorders the list in place at random; the map is untouched, and
            // because its keys are the question strings each question stays paired with its own
            // answer.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates a new list and map on each call, so each onCreateView starts again from the
         * fixed order below rather than from a previous shuffle.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions and answers are parallel arrays: answers[i] is the answer to questions[i],
            // and both hold 30 entries.
            String[] questions = {
                    "What is robot dynamics?",
                    "How does robot dynamics differ from kinematics?",
                    "What is the role of control systems in robotics?",
                    "What are the equations of motion in robot dynamics?",
                    "What is the Lagrangian approach in robot dynamics?",
                    "What is the Newton-Euler approach in robot dynamics?",
                    "What is PID control in robotics?",
                    "What is feedback control?",
                    "What is feedforward control?",
                    "What are trajectory tracking and path planning in robot control?",
                    "What is joint space control?",
                    "What is operational space control?",
                    "What is torque control in robotics?",
                    "What is impedance control?",
                    "What is hybrid force/position control?",
                    "What is dynamic stability in robotics?",
                    "What are the advantages of using model-based control in robotics?",
                    "What is an adaptive control system in robotics?",
                    "What are the challenges of controlling a multi-DOF robotic system?",
                    "What is underactuated robotic control?",
                    "What is the role of sensors in robotic control?",
                    "What is an open-loop control system?",
                    "What is a closed-loop control system?",
                    "What is robot state estimation?",
                    "What is a control law in robotics?",
                    "What is the role of artificial intelligence in robot control?",
                    "What is the significance of force sensors in control systems?",
                    "What is the control input in robot dynamics?",
                    "What is optimal control in robotics?",
                    "What is robust control in robotics?"
            };


            // Keep this array in the same order and length as questions; a swap or a missing entry
            // here pairs an answer with the wrong question.
            String[] answers = {
                    "Robot dynamics is the study of forces and torques required to produce desired motions of a robotic system.",
                    "While kinematics studies motion without considering forces, dynamics involves analyzing the forces that cause motion.",
                    "Control systems in robotics ensure that the robot performs its tasks accurately and efficiently.",
                    "Equations of motion in robot dynamics describe the relationship between forces, torques, and the motion of the robot.",
                    "The Lagrangian approach uses energy equations to describe the dynamics of a system.",
                    "The Newton-Euler approach describes robot dynamics using Newton's second law for linear and angular motion.",
                    "PID (Proportional-Integral-Derivative) control is a type of feedback control used to minimize errors.",
                    "Feedback control adjusts the robot's actions based on the difference between the desired and actual state.",
                    "Feedforward control predicts the required control inputs based on the desired motion without relying on feedback.",
                    "Trajectory tracking ensures that the robot follows a predefined path accurately, while path planning determines the desired path.",
                    "Joint space control focuses on controlling the positions and velocities of each joint independently.",
                    "Operational space control focuses on controlling the motion of the end-effector in Cartesian space.",
                    "Torque control adjusts the torque at each joint to achieve desired motion.",
                    "Impedance control regulates the relationship between force and displacement in robotic systems.",
                    "Hybrid force/position control manages both force and position constraints simultaneously.",
                    "Dynamic stability ensures that a robot remains balanced and does not tip over during movement.",
                    "Model-based control uses a mathematical model of the robot to predict and control its behavior.",
                    "Adaptive control systems modify control parameters based on changing conditions or environments.",
                    "Controlling multi-DOF systems is challenging due to the complex interactions between joints and links.",
                    "Underactuated control deals with systems that have fewer actuators than degrees of freedom.",
                    "Sensors provide essential information for real-time control, such as position, velocity, and force.",
                    "An open-loop control system uses predefined commands without feedback.",
                    "A closed-loop control system uses feedback to adjust its actions based on the difference between desired and actual outputs.",
                    "Robot state estimation involves predicting the robot's state (position, velocity, etc.) based on sensor data.",
                    "A control law defines the relationship between the control input and the robot's state.",
                    "Artificial intelligence can optimize control strategies and enable adaptive behavior in robots.",
                    "Force sensors measure the interaction forces between the robot and its environment, crucial for precise control.",
                    "Control input refers to the signals sent to actuators to achieve desired motion or force.",
                    "Optimal control aims to find the best control strategy to minimize a cost function, such as energy consumption.",
                    "Robust control ensures that the system performs well despite uncertainties or variations in its model."
            };


            // The bound of 30 equals the length of both arrays; a shorter array would throw
            // ArrayIndexOutOfBoundsException, and entries past 30 in a longer one would be
            // ignored.
            for (int i = 0; i < 30; i++) {
                // Appending in index order means listDataHeader.get(i) equals questions[i] inside
                // this loop, which is what the put below depends on.
                listDataHeader.add(questions[i]);
                // Each group gets a list holding exactly one child, its answer.
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                // A repeated question string would overwrite the earlier map entry while still
                // adding a second header, so both headers would share the later answer.
                listDataChild.put(listDataHeader.get(i), answerList);
            }
        }
    }

    /**
     * Shows the Concepts page as a vertical RecyclerView of Pojo entries, each built from a title,
     * a short description and a bundled asset address.
     */
    public static class IntermediateFragment extends Fragment {

        /**
         * Set in onCreateView and cleared in onDestroyView, following the same lifetime rule as
         * the Q&A fragment's binding.
         */
        private FragmentListBinding binding;

        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            // As in QAFragment, an empty arguments bundle is attached and no arguments are read.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        RecyclerView recyclerView;
        MyAdapter myAdapter;
        List<Pojo> list;

        /**
         * Public no-argument constructor required for the framework to create the fragment again.
         */
        public IntermediateFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            // Fills list before MyAdapter is created on the lines below, since the adapter is
            // given that list.
            getList();

            recyclerView = binding.recyclerView;
            // Declares that the RecyclerView's own size does not depend on adapter contents, so
            // item changes need not trigger a full relayout of the list view itself.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // Vertical is also LinearLayoutManager's default, so this line only makes the
            // orientation explicit.
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter receives the list built by getList; no other code in this class changes
            // that list afterwards.
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);

            return view;

        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }


        /**
         * Builds a new list of 27 entries on each call, appended in the order written below, so a
         * re-created view starts from the same content.
         */
        private void getList() {
            list = new ArrayList<>();
            list.add(new Pojo(
                    "The Kinematics of Manipulators – Forward and Inverse",
                    "Explores the principles of forward and inverse kinematics used in robotic manipulators.",
                    "file:///android_asset/9.htm"
            ));

            list.add(new Pojo(
                    "Kinematics of Manipulators: Velocity Analysis",
                    "Analysis of the velocity of manipulators and how it affects their movement and control.",
                    "file:///android_asset/10.htm"
            ));

            list.add(new Pojo(
                    "Industrial Manipulators And Its Kinematics",
                    "Overview of industrial manipulators and their kinematic models, focusing on practical applications.",
                    "file:///android_asset/robotics1/12.htm"
            ));

            list.add(new Pojo(
                    "Parallel Linkages",
                    "Discussion on parallel linkages in robotic systems, including their advantages and configurations.",
                    "file:///android_asset/robotics2/9.htm"
            ));

            list.add(new Pojo(
                    "Planar Kinematics",
                    "Introduction to planar kinematics and its applications in robotic manipulation.",
                    "file:///android_asset/robotics2/10.htm"
            ));

            list.add(new Pojo(
                    "Dynamics of Single-Axis Drive Systems",
                    "Examines the dynamics involved in single-axis drive systems used in robotic applications.",
                    "file:///android_asset/robotics2/4.htm"
            ));

            list.add(new Pojo(
                    "Lagrangian Formulation of Robot Dynamics",
                    "In-depth look at the Lagrangian approach to analyzing robot dynamics and motion.",
                    "file:///android_asset/robotics2/20.htm"
            ));

            list.add(new Pojo(
                    "Trajectory Planning In Robotics",
                    "Methods and techniques for planning trajectories in robotic systems for effective motion.",
                    "file:///android_asset/robotics1/20.htm"
            ));

            list.add(new Pojo(
                    "PID Loop Tuning Methods for Robotics",
                    "An overview of PID control strategies and tuning methods applicable to robotics.",
                    "file:///android_asset/36.htm"
            ));

            list.add(new Pojo(
                    "Self-Learning Control System Concepts Simplified",
                    "Simplified concepts of self-learning control systems in robotics and their implications.",
                    "file:///android_asset/43.htm"
            ));

            list.add(new Pojo(
                    "How to Make Your First Robot?",
                    "A beginner's guide to building your first robot, covering essential steps and components.",
                    "file:///android_asset/General_Topics/10.htm"
            ));

            list.add(new Pojo(
                    "Introduction to Industrial Robot Path Planning",
                    "An introduction to path planning methods used in industrial robotic applications.",
                    "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/19.htm"
            ));

            list.add(new Pojo(
                    "Manipulation Robotic System: Manual Type Robots",
                    "Exploration of manual type robotic systems and their applications in various fields.",
                    "file:///android_asset/18.htm"
            ));

            list.add(new Pojo(
                    "Manipulation Robotic System: Tele-control or Remotely Operated Robot",
                    "Discussion on tele-controlled robots and their role in robotic manipulation.",
                    "file:///android_asset/29.htm"
            ));

            list.add(new Pojo(
                    "Manipulation Robotic Systems: Automatic Type Robot",
                    "Overview of automatic robotic systems and their functionalities in industrial settings.",
                    "file:///android_asset/40.htm"
            ));

            list.add(new Pojo(
                    "The Brains and Body of a Robot",
                    "Understanding the integration of control systems and physical structures in robotics.",
                    "file:///android_asset/38.htm"
            ));

            list.add(new Pojo(
                    "Architecture of Hybrid Position/Force Control System",
                    "An overview of hybrid control systems that integrate position and force control in robotics.",
                    "file:///android_asset/robotics2/23.htm"
            ));

            list.add(new Pojo(
                    "Compliance Control",
                    "Discussion on compliance control methods used in robotic applications for improved interaction.",
                    "file:///android_asset/robotics2/24.htm"
            ));

            list.add(new Pojo(
                    "Force and Compliance Controls",
                    "Insight into force and compliance control strategies and their implementation in robotics.",
                    "file:///android_asset/robotics2/22.htm"
            ));

            list.add(new Pojo(
                    "Position and Orientation of the Objects in Robotic Automation",
                    "Examination of how position and orientation affect robotic operations and automation.",
                    "file:///android_asset/8.htm"
            ));

            list.add(new Pojo(
                    "Defining Workspace Area",
                    "Guidelines for defining the workspace area for robotic systems and their implications.",
                    "file:///android_asset/robotics1/14.htm"
            ));

            list.add(new Pojo(
                    "Trajectory Definition",
                    "Techniques for defining trajectories in robotic systems for effective motion planning.",
                    "file:///android_asset/robotics1/15.htm"
            ));

            list.add(new Pojo(
                    "Trajectory Planning by Using Robot Studio",
                    "Using Robot Studio for trajectory planning and simulation in robotic systems.",
                    "file:///android_asset/robotics1/22.htm"
            ));

            list.add(new Pojo(
                    "Moving Robot Joint Space",
                    "Understanding the movement of robots in joint space for effective control and navigation.",
                    "file:///android_asset/robotics1/23.htm"
            ));

            list.add(new Pojo(
                    "Target Teach Method",
                    "Exploration of the target teach method used in robotic programming and learning.",
                    "file:///android_asset/robotics1/24.htm"
            ));

            // Parts 1 and 2 of this topic sit next to each other and point to neighbouring asset
            // files, 25.htm and 26.htm.
            list.add(new Pojo(
                    "Create Program Using Virtual Flex Pendant Part 1",
                    "Instructions for creating robotic programs using a virtual flex pendant.",
                    "file:///android_asset/robotics1/25.htm"
            ));

            list.add(new Pojo(
                    "Create Program Using Virtual Flex Pendant Part 2",
                    "Continuation of instructions for programming robots with a virtual flex pendant.",
                    "file:///android_asset/robotics1/26.htm"
            ));

        }
    }
}
