/*
 * Shows a two-tab screen of kinematics study material. A ViewPager holds a topic list and an
 * expandable question-and-answer list, and a TabLayout is bound to it. onCreate inflates the
 * layout, then initComponent builds the pager adapter, links the tabs and tints their icons, and
 * then a banner ad is requested. Each fragment builds its data in memory every time its view is
 * created, so nothing is shared between the two pages or kept across view recreation. Tab icon
 * tint follows selection: white for the selected tab and grey for the others.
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
 * Hosts the tabbed pager; the pager, tabs and adapter are set up once in initComponent and kept in
 * the fields below.
 */
public class Kinematics extends AppCompatActivity {

    private TabLayout tab_layout;
    private ViewPager view_pager;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initComponent, because every findViewById call there
        // depends on it.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();

        // The ad view is made visible and given a default request only after the pager is wired,
        // so a slow or failed ad load does not hold up the tabs.
        AdView mAdView = findViewById(R.id.post_list_ads);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter has to be set before setupWithViewPager, because TabLayout creates one tab
        // for each page the adapter reports and takes each tab's text from getPageTitle.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // Indices 0 and 1 exist only because setupViewPager adds exactly two pages; with fewer
        // pages getTabAt would return null and this chain would throw.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected tab 0 starts white and tab 1 grey. The listener added below only reacts to
        // later selection changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // change the selected tab color when viewpager change..
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // SRC_IN replaces the icon's colour with the tint while keeping its shape, so the
                // selected icon shows solid white.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab losing selection goes back to the same grey used for the starting tint,
                // so only one icon is white at a time.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting does nothing, since the icon is already white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void setupViewPager(ViewPager viewPager) {

        // Pages appear in the order they are added, so Concepts is position 0 and Q & A is
        // position 1; this order must match the icon indices set in initComponent.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);

    }

    /**
     * Keeps a fragment list and a title list that run in parallel; the same index in both refers
     * to the same page.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Filled only through addFragment, which appends to both lists together so their sizes
         * stay equal.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The ViewPager asks only for positions from 0 to getCount() - 1, so get() stays
            // within range.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages should be added before the adapter is attached to the pager; pages added later
         * would not appear without a data change notice.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the text that TabLayout puts on each tab, taken from the same index as the
            // fragment.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The Concepts page: a vertical RecyclerView of topic entries, each with a title, a summary
     * and an asset URL.
     */
    public static class IntermediateFragment extends Fragment {

        private FragmentListBinding binding;
        RecyclerView recyclerView;
        MyAdapter myAdapter;
        List<Pojo> list;

        /**
         * Attaches an empty arguments bundle; the fragment reads nothing from it.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // attachToParent is false because the fragment framework adds the returned view to the
            // container itself.
            binding = FragmentListBinding.inflate(inflater, container, false);
            LinearLayout root = binding.getRoot();

            // Must run before the adapter is constructed, because MyAdapter is given the list
            // field; the list is rebuilt each time the view is created.
            getList();
            recyclerView = binding.recyclerView;
            // Lets the RecyclerView skip relayout of itself when item content changes; this fits
            // here because the list never changes size after setup.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);

            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the binding once the view is gone, so the fragment does not hold on to a
            // destroyed view hierarchy while it stays in the pager.
            binding = null;
        }

        private void getList() {
            list = new ArrayList<>();
            list.add(new Pojo("Kinematics",
                    "An introduction to kinematics, focusing on the motion of objects without considering the forces involved.",
                    "file:///android_asset/kinematics/1.htm"));
            list.add(new Pojo("Path Planning in the Local-Level Frame for Small Unmanned Aircraft Systems",
                    "Discussion on path planning strategies for small unmanned aircraft systems using a local-level frame of reference.",
                    "file:///android_asset/kinematics/2.htm"));
            list.add(new Pojo("How to Expand the Workspace of Parallel Robots",
                    "Techniques and methodologies for expanding the operational workspace of parallel robotic systems.",
                    "file:///android_asset/kinematics/3.htm"));
            list.add(new Pojo("Expanding the Rotational Workspace",
                    "Exploration of methods to increase the rotational capabilities of robotic systems.",
                    "file:///android_asset/kinematics/4.htm"));
            list.add(new Pojo("Kinematic and Biodynamic Model of the Long Jump Technique",
                    "Analysis of the kinematic and biodynamic factors influencing the long jump technique.",
                    "file:///android_asset/kinematics/5.htm"));
            list.add(new Pojo("Kinematic Model for Project Scheduling with Constrained Resources Under Uncertainties",
                    "Development of a kinematic model to optimize project scheduling when faced with constrained resources and uncertainties.",
                    "file:///android_asset/kinematics/6.htm"));
            list.add(new Pojo("A New Methodology for Kinematic Parameter Identification in Laser Trackers",
                    "Introduction of a novel methodology for identifying kinematic parameters in laser tracking systems.",
                    "file:///android_asset/kinematics/7.htm"));
            list.add(new Pojo("Optimization of Single-Sided Lapping Kinematics Based on Statistical Analysis of Abrasive Particles Trajectories",
                    "Discussion on optimizing the kinematics of single-sided lapping processes through statistical analysis.",
                    "file:///android_asset/kinematics/8.htm"));
            list.add(new Pojo("A Random Multi-Trajectory Generation Method for Online Emergency Threat Management (Analysis and Application in Path Planning Algorithm)",
                    "Overview of a random multi-trajectory generation method for improving online emergency threat management and path planning algorithms.",
                    "file:///android_asset/kinematics/9.htm"));
        }

    }

    /**
     * The Q & A page: an expandable list where each question is a group with its single answer as
     * the only child, plus buttons to expand or collapse all groups and to shuffle the order.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        List<String> listDataHeader;
        /**
         * Keyed by the exact question text, so two identical questions would share one entry and
         * the later answer would replace the earlier one.
         */
        HashMap<String, List<String>> listDataChild;
        ExpandableQAListAdapter expandableQAListAdapter;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {

            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout root = binding.getRoot();
            Button expand = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // The data must exist before the adapter below is built from listDataHeader and
            // listDataChild.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // The adapter is given the header list and the answer map built by prepareListData.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            expandableListView.setAdapter(expandableQAListAdapter);
            expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group count is read at click time from the adapter currently attached,
                    // not from the field.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Only group 0 decides the direction. If the user has collapsed group 0 by
                    // hand while others stay open, one click expands every group; if group 0 is
                    // open, one click collapses them all.
                    if (!expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            // The label is set again on each pass of the loop; after the loop it
                            // reads "Collapse All", the same as setting it once.
                            expand.setText("Collapse All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // After collapsing, the button offers the opposite action again, so
                            // each press alternates between the two states.
                            expand.setText("Expand All");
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
            binding = null;
        }

        private void shuffle() {
            // Shuffles only the header list, in place. The answer map is keyed by question text,
            // so every question still maps to its own answer.
            Collections.shuffle(listDataHeader);
            // Tells the adapter its data changed so the list redraws in the new order.
            expandableQAListAdapter.notifyDataSetChanged();
        }

        private void prepareListData() {
            // Fresh collections replace any earlier ones, so a recreated view starts in the
            // original, unshuffled order.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            String[] questions = {
                    "What is kinematics in robotics?",
                    "What are the types of kinematics used in robots?",
                    "What is forward kinematics?",
                    "What is inverse kinematics?",
                    "What is the role of kinematics in robot motion?",
                    "What is a kinematic chain?",
                    "What is a Denavit-Hartenberg (DH) parameter?",
                    "What are the constraints in robotic kinematics?",
                    "What is trajectory planning?",
                    "What is a kinematic model of a robot?",
                    "What is workspace in robotics?",
                    "What is a kinematic diagram?",
                    "What is a link in robotic kinematics?",
                    "What is a joint in robotic kinematics?",
                    "What is the difference between kinematics and dynamics?",
                    "What is the Jacobian matrix in robotics?",
                    "What is singularity in robotic kinematics?",
                    "What is velocity kinematics?",
                    "What is acceleration kinematics?",
                    "What is an Euler angle?",
                    "What is a rotation matrix?",
                    "What is a homogeneous transformation matrix?",
                    "What is an end-effector's kinematics?",
                    "What is the role of constraints in kinematic analysis?",
                    "What are holonomic and non-holonomic constraints?",
                    "What is the kinematic path planning?",
                    "What are the advantages of using kinematic models in robots?",
                    "What is the role of simulation in kinematic analysis?",
                    "What is inverse velocity kinematics?",
                    "What is the role of position vectors in kinematics?"
            };

            String[] answers = {
                    "Kinematics in robotics is the study of motion without considering the forces that cause it.",
                    "Types of kinematics include forward kinematics and inverse kinematics.",
                    "Forward kinematics involves calculating the position of the robot's end-effector based on given joint parameters.",
                    "Inverse kinematics involves calculating the joint parameters needed to achieve a specific end-effector position.",
                    "Kinematics determines how a robot moves and reaches its desired positions.",
                    "A kinematic chain is a series of interconnected links and joints that define a robot's movement.",
                    "The Denavit-Hartenberg parameter is a set of four parameters used to represent the spatial relationships between joints in a kinematic chain.",
                    "Constraints in robotic kinematics include joint limits, collision avoidance, and mechanical restrictions.",
                    "Trajectory planning determines the path that a robot's end-effector follows over time.",
                    "A kinematic model defines the mathematical relationships between the robot's joints and its end-effector.",
                    "Workspace is the region of space where a robot's end-effector can reach.",
                    "A kinematic diagram is a graphical representation of a robot's joints and links.",
                    "A link is a rigid body that connects two joints in a robotic system.",
                    "A joint is a connection that allows relative movement between two links.",
                    "Kinematics focuses on motion, while dynamics also considers forces and torques.",
                    "The Jacobian matrix relates joint velocities to end-effector velocities in robotic systems.",
                    "A singularity occurs when the robot loses one or more degrees of freedom, leading to unpredictable behavior.",
                    "Velocity kinematics studies the relationship between joint velocities and the velocity of the robot's end-effector.",
                    "Acceleration kinematics studies the relationship between joint accelerations and the acceleration of the end-effector.",
                    "An Euler angle is a way to represent the orientation of a rigid body in three-dimensional space.",
                    "A rotation matrix is used to describe the rotation of a body in 3D space.",
                    "A homogeneous transformation matrix combines rotation and translation to describe the position and orientation of a robot.",
                    "End-effector kinematics involves determining the position and orientation of a robot's end-effector.",
                    "Constraints play a crucial role in ensuring that the robot's movements are feasible and safe.",
                    "Holonomic constraints can be expressed as functions of position, while non-holonomic constraints depend on the path.",
                    "Kinematic path planning involves determining a sequence of joint configurations to reach a target location.",
                    "Kinematic models provide a simplified way to analyze and control robot motion.",
                    "Simulation helps visualize and test kinematic behavior without using physical prototypes.",
                    "Inverse velocity kinematics involves calculating joint velocities for a desired end-effector velocity.",
                    "Position vectors define the position of a point in space relative to a reference frame."
            };

            // The bound of 30 matches the length of both arrays, and questions[i] pairs with
            // answers[i]. If either array became shorter than 30, this loop would throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> listDataChildItem = new ArrayList<>();
                listDataChildItem.add(answers[i]);
                // Each answer is wrapped in a one-item list, so every group has exactly one child.
                listDataChild.put(questions[i], listDataChildItem);
            }
        }
    }
}
