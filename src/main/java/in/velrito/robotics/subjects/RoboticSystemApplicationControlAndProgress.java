/*
 * Shows a two-tab screen about robotic control, with a banner ad loaded below it. The first tab is
 * a list of topic entries, each pointing into the app's bundled HTML assets, and the second is a
 * question-and-answer list that can be expanded or shuffled. onCreate calls initComponent, which
 * has setupViewPager fill SectionsPagerAdapter before the TabLayout is linked to the pager,
 * because the tabs and their titles come from that adapter. Each fragment builds its data inside
 * onCreateView and keeps a view binding that onDestroyView clears.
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

public class RoboticSystemApplicationControlAndProgress extends AppCompatActivity {

    /**
     * The pager, the tab strip and the adapter are set once in initComponent and are not replaced
     * afterwards.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
        // The banner is made visible and then gets a default AdRequest with no extra targeting; it
        // is handled separately from the tabs.
        final AdView postListAds = findViewById(R.id.post_list_ads);
        postListAds.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        postListAds.loadAd(adRequest);
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The order matters: setupWithViewPager creates one tab per adapter page, titled from
        // getPageTitle, so the adapter must already hold its fragments. If there were fewer than
        // two pages, getTabAt(1) would return null and the icon calls below would throw.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Icons are set by index, so index 0 must stay the concepts page and index 1 the Q&A page,
        // matching the order of addFragment calls in setupViewPager.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // set icon color pre-selected
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The tab selected at start begins white and the other grey. After that, white is applied
        // in onTabSelected, which fires when the selection later changes.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Only the icon tint changes with selection. onTabReselected is left empty because tapping
        // the tab that is already selected changes no colour.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection tints the newly chosen icon white while onTabUnselected greys the old
                // one, so exactly one icon is white at a time.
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
     * The order of addFragment calls sets the page order: "Concepts" becomes page 0 and "Q & A"
     * page 1. Both are added before setAdapter, so the pager sees a count of 2 from its first
     * query.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists in which index i of each belongs to the same page. getItem returns
     * the stored instance rather than building a new one.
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
         * The fragment and its title are added together so the two lists stay the same length;
         * getPageTitle(i) depends on that.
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
     * Q&A tab: each question is a group header in an ExpandableListView, and its answer is the
     * group's only child.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;


        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;

        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        /**
         * The arguments Bundle is empty; the fragment takes no parameters and builds all of its
         * content itself.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

            // attachToRoot is false because the container attaches the returned root view itself.
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout view = binding.getRoot();

            Button expand = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // The data must exist before the adapter is built a few lines below. The shuffle
            // listener refers to expandableQAListAdapter before that field is assigned, which
            // works because no click can arrive until onCreateView has returned.
            prepareListData();
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group 0's state decides the action for the whole list. If only group 0 was
                    // expanded, one press collapses everything. If only group 3 was expanded,
                    // group 0 is collapsed, so the press expands all 30 groups and the label
                    // becomes "Collapse All". The label is only set inside the loops, so it
                    // changes only when there is at least one group.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0))
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expand.setText("Expand All");
                        }
                    else
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expand.setText("Collapse All");
                        }
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping the binding releases the destroyed view hierarchy while the fragment
            // instance stays held by the pager adapter; onCreateView inflates a fresh one.
            binding = null;
        }

        private void shuffle() {
            // Only the header list is reordered. Answers are looked up in listDataChild by
            // question text, so each answer stays with its own question whatever the order.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * New collections are created on each call, so every time onCreateView runs, for example
         * when the pager recreates this tab's view, the order goes back to the original and any
         * earlier shuffle is lost.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();
            // Question text doubles as the map key in listDataChild, so every question must be
            // unique; a repeated question would overwrite the earlier entry's answer.
            String[] questions = {
                    "What is a robotic control system?",
                    "What are the different types of control systems used in robotics?",

                    "What is a closed-loop control system?",

                    "What is an open-loop control system?",

                    "What is the role of feedback in robotic control systems?",

                    "What is a PID controller in robotics?",

                    "What is a feedforward control system?",

                    "What is a state-space model in robotics?",

                    "What is trajectory planning?",

                    "What is the role of sensors in a robotic control system?",

                    "What is kinematic control in robotics?",

                    "What is a dynamic control system?",

                    "What is impedance control in robotics?",

                    "What is a hybrid control system?",

                    "What is model-based control in robotics?",

                    "What is adaptive control?",

                    "What is learning-based control in robotics?",

                    "What are the limitations of traditional control systems in robotics?",

                    "What is a robot's transfer function?",

                    "What is the role of artificial intelligence in robotic control?",

                    "What is optimal control in robotics?",

                    "What is nonlinear control in robotics?",

                    "What is a reactive control system?",

                    "What is hierarchical control in robotics?",

                    "What is supervisory control?",

                    "What is cooperative control in multi-robot systems?",

                    "What is the role of machine learning in modern control systems?",

                    "What is force control in robotics?",

                    "What is a servo system?",

                    "What is motion control in robotics?"
            };

            // Answers are matched to questions by position: answers[i] belongs to questions[i], so
            // the two arrays must be edited in step.
            String[] answers = {
                    "A robotic control system is a system that manages the behavior and actions of a robot to achieve desired outcomes.",

                    "Types of control systems in robotics include open-loop, closed-loop, feedforward, and hybrid control systems.",

                    "A closed-loop control system uses feedback to adjust its actions based on the difference between the desired and actual output.",

                    "An open-loop control system executes predefined commands without feedback.",

                    "Feedback provides real-time data that helps the robot adjust its actions to minimize errors.",

                    "A PID controller adjusts the robot's actions based on proportional, integral, and derivative terms to reduce errors.",

                    "A feedforward control system predicts the required actions based on the desired outcome without relying on feedback.",

                    "A state-space model represents the dynamics of a robotic system using a set of linear equations.",

                    "Trajectory planning determines the path and timing of a robot's movements to achieve a task.",

                    "Sensors provide critical data about the robot's environment, position, and state, enabling accurate control.",

                    "Kinematic control focuses on managing the positions and velocities of the robot's joints.",

                    "A dynamic control system considers forces and torques to control the robot's motion.",
                    "Impedance control regulates the interaction between the robot and its environment by controlling motion and force.",

                    "A hybrid control system combines different control strategies, such as position and force control.",

                    "Model-based control uses a mathematical model of the robot to predict and control its movements.",

                    "Adaptive control adjusts its parameters based on changes in the robot's environment or dynamics.",

                    "Learning-based control uses machine learning techniques to improve the robot's performance over time.",

                    "Limitations include lack of flexibility, difficulty in handling complex dynamics, and reliance on accurate models.",

                    "A robot's transfer function is a mathematical representation of its input-output relationship.",

                    "AI in robotic control enables learning, adaptation, and decision-making capabilities.",

                    "Optimal control aims to find the best control strategy to minimize a cost function, such as energy consumption.",

                    "Nonlinear control deals with systems that have nonlinear relationships between inputs and outputs.",

                    "A reactive control system responds to changes in the environment without relying on a model.",

                    "Hierarchical control divides the control system into different levels, each managing specific tasks.",

                    "Supervisory control oversees and manages lower-level control systems.",

                    "Cooperative control enables multiple robots to coordinate and work together to achieve a common goal.",

                    "Machine learning allows control systems to adapt to new situations and improve over time.",

                    "Force control adjusts the robot's movements based on the forces it experiences during operation.",

                    "A servo system is a closed-loop control system that maintains the desired position or speed of a motor.",

                    "Motion control involves controlling the position, velocity, and acceleration of the robot's joints or end-effector."
            };

            // The bound is a fixed 30 rather than the array length. Entries past index 29 are
            // ignored, and an array shorter than 30 would throw ArrayIndexOutOfBoundsException.
            // Each answer is wrapped in a one-element list, so each group expands to exactly one
            // child row.
            for (int i = 0; i < 30; i++) {
                listDataHeader.add(questions[i]);
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                listDataChild.put(questions[i], answerList);
            }
        }
    }


    /**
     * Concepts tab: a vertical RecyclerView of topic entries whose data is built by getList.
     */
    public static class IntermediateFragment extends Fragment {
        RecyclerView recyclerView;
        List<Pojo> list;
        private FragmentListBinding binding;
        MyAdapter myAdapter;
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            // As in QAFragment, inflation does not attach to the container; the returned root is
            // added by the fragment framework.
            binding = FragmentListBinding.inflate(inflater, container, false);
            LinearLayout view = binding.getRoot();
            // getList must run before MyAdapter is constructed, because the adapter receives the
            // list field assigned there.
            getList();
            recyclerView = binding.recyclerView;
            // setHasFixedSize tells RecyclerView that the list's size does not depend on its
            // adapter contents, which holds here since the list is built once per view.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // LinearLayoutManager is already vertical by default, so this call only makes the
            // orientation explicit.
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Cleared for the same reason as in QAFragment: the fragment can outlive its view
            // inside the pager.
            binding = null;
        }

        private void getList() {
            list = new ArrayList<>();
            list.add(new Pojo("Modular Robotic Approach in Surgical Applications – Wireless Robotic Modules and a Reconfigurable Master Device for Endoluminal Surgery","Exploration of a modular robotic system designed for surgical applications, focusing on wireless modules and a reconfigurable master device tailored for endoluminal surgery.","file:///android_asset/b8_html/1.htm"));
            list.add(new Pojo("Target Point Manipulation Inside a Deformable Object","Discussion on techniques for manipulating target points within deformable objects using robotic systems.","file:///android_asset/b8_html/2.htm"));
            list.add(new Pojo("Novel Assistive Robot for Self-Feeding","Overview of an innovative assistive robot designed to aid individuals in self-feeding, enhancing their independence.","file:///android_asset/b8_html/3.htm"));
            list.add(new Pojo("Robotic Systems for Radiation Therapy","Insights into the application of robotic systems in radiation therapy, improving treatment precision and patient safety.","file:///android_asset/b8_html/4.htm"));
            list.add(new Pojo("CPG Implementations for Robot Locomotion: Analysis and Design","Analysis and design of central pattern generators (CPG) implementations aimed at enhancing robotic locomotion capabilities.","file:///android_asset/b8_html/5.htm"));
            list.add(new Pojo("Gravity-Independent Locomotion: Dynamics and Position-Based Control of Robots on Asteroid Surfaces","Study of dynamic models and control strategies for gravity-independent locomotion of robots operating on asteroid surfaces.","file:///android_asset/b8_html/6.htm"));
            list.add(new Pojo("Real-Time Robotic Hand Control Using Hand Gestures","Discussion on methodologies for real-time control of robotic hands through hand gesture recognition.","file:///android_asset/b8_html/7.htm"));
            list.add(new Pojo("Methodology for System Adaptation Based on Characteristic Patterns","Overview of a methodology designed for the adaptation of robotic systems based on characteristic patterns observed during operation.","file:///android_asset/b8_html/8.htm"));
        }
    }
}
