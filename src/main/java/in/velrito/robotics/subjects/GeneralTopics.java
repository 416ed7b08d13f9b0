/*
 * Shows two tabs of robotics study material in a view pager, with a banner ad below. `onCreate`
 * sets the layout, then `initComponent` builds the pager adapter, links the tab bar to it and sets
 * up the tab icon colours, and finally an ad request is loaded. The first page lists ten concept
 * articles, each with a title, a description and an asset file URL, in a vertical `RecyclerView`.
 * The second page holds thirty question/answer pairs in an `ExpandableListView`, with a button
 * that expands or collapses every group and a button that shuffles the question order. Each tab's
 * icon is tinted white while selected and grey otherwise.
 */
package in.velrito.robotics.subjects;

import android.annotation.SuppressLint;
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

public class GeneralTopics extends AppCompatActivity {

    /**
     * Both views are looked up in `initComponent`, so they are only usable after the layout has
     * been set in `onCreate`.
     */
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `initComponent` and the ad lookup, because both rely on
        // `findViewById` against this layout.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();

        // The ad view is made visible and given a default request, with no targeting or extras.
        AdView mAdView = findViewById(R.id.post_list_ads);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // The adapter must be on the pager before `setupWithViewPager`, since the tabs are created
        // from the adapter's pages and titles.
        setupViewPager(view_pager);

        // One tab is made per page, with its text taken from `getPageTitle`. Positions 0 and 1
        // exist only because `setupViewPager` adds exactly two fragments; with fewer pages,
        // `getTabAt` would return null and the icon calls below would throw.
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected tab 0 starts white and tab 1 grey. The listener below only recolours a tab
        // when its selection changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Tints are changed only on selection events; the initial colours above cover the state
        // before any event fires.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // `SRC_IN` replaces the icon's colour with white while keeping its alpha, so the
                // shape stays the same.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab losing selection goes back to the same grey used for tab 1 at start-up.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting a tab needs no change, since it is already tinted white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * The order of `addFragment` calls fixes the tab positions: "Concepts" is 0 and "Q & A" is 1,
     * matching the book and question icons set in `initComponent`.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    // Class for Adapter
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * These two lists run in parallel: index i in each describes the same page, and
         * `addFragment` is the only place that adds to them, so they stay the same length.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The fragments are built once in `setupViewPager` and returned here by position, from
            // 0 to `getCount() - 1`.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * All pages are added in `setupViewPager` before the adapter is set on the pager, so the
         * pager sees the full count from the start.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // `setupWithViewPager` uses this string as the tab text.
            return mFragmentTitleList.get(position);
        }
    }

    public static class IntermediateFragment extends Fragment {

        private FragmentListBinding binding;
        List<Pojo> list;
        MyAdapter myAdapter;
        RecyclerView recyclerView;

        /**
         * The arguments `Bundle` is empty; the fragment reads nothing from it.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // `attachToRoot` is false because the fragment returns the root and the framework
            // attaches it to the container.
            binding = FragmentListBinding.inflate(inflater, container, false);
            LinearLayout root = binding.getRoot();
            // The list must exist before the adapter below is built from it. It is rebuilt each
            // time the view is created, for example when the pager recreates this page.
            getList();
            recyclerView = binding.recyclerView;
            // The fixed-size hint tells `RecyclerView` that content changes will not change its
            // own size.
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
            // Clearing the binding after the view is destroyed stops the fragment from holding on
            // to the old view tree.
            binding = null;
        }

        /**
         * Builds ten entries in display order, each with a title, a short description and an HTML
         * file URL under the app's assets. The paths come from several asset folders, not only
         * numbered files at the root.
         */
        private void getList() {
            list = new ArrayList<>();
            list.add(new Pojo("Robotics: Introduction", "An introductory overview of robotics, covering fundamental concepts and historical context.", "file:///android_asset/1.htm"));
            list.add(new Pojo("Robotics: Scope and Limitations of Robots", "Discussion on the scope and limitations of robotic systems, highlighting their capabilities and challenges.", "file:///android_asset/2.htm"));
            list.add(new Pojo("Classification of Robotic Systems", "An exploration of the different classifications of robotic systems based on functionality and design.", "file:///android_asset/3.htm"));
            list.add(new Pojo("Current Uses of Robots", "Overview of the various applications of robots in different industries and fields today.", "file:///android_asset/4.htm"));
            list.add(new Pojo("Components of Robots", "Detailed discussion on the essential components that make up robotic systems and their functions.", "file:///android_asset/5.htm"));
            list.add(new Pojo("Introduction to Robotics Technology", "An introduction to the technologies underlying robotics and their implications for future advancements.", "file:///android_asset/32.htm"));
            list.add(new Pojo("Manipulation and Dexterity", "Exploration of manipulation techniques and dexterity in robotic systems, focusing on their importance in tasks.", "file:///android_asset/robotics2/2.htm"));
            list.add(new Pojo("Required Studies in Robotics", "Overview of the necessary educational pathways and studies for a career in robotics.", "file:///android_asset/robotics1/3.htm"));
            list.add(new Pojo("Robotics 101: An Overview of Robots in Industry for Beginners", "A beginner-friendly overview of how robots are utilized in various industries.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/9.htm"));
            list.add(new Pojo("How to Make Your First Robot?", "Guidelines and tips for beginners on how to build their first robot, covering essential steps and considerations.", "file:///android_asset/General_Topics/10.htm"));
        }
    }

    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The lint check is suppressed because the expand button's label is set from hard-coded
         * strings below.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout root = binding.getRoot();
            Button expandAll = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // The header list and answer map must be filled before the adapter is created and
            // before either button can call into them.
            prepareListData();
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            // The adapter is given the question list and the question-to-answers map; `shuffle`
            // later reorders that list and notifies this adapter.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            expandAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only group 0 decides the direction. If group 0 is expanded, every group
                    // collapses; otherwise every group expands. For example, with groups 0 and 4
                    // open, one tap closes all of them, while with only group 4 open, one tap
                    // opens all of them.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int position = 0; position < count; position++) {
                            expandableListView.collapseGroup(position);
                            // The label is set on every pass, but it ends as "Expand All". With
                            // zero groups the loop never runs and the label stays as it was.
                            expandAll.setText("Expand All");
                        }
                    } else {
                        for (int position = 0; position < count; position++) {
                            expandableListView.expandGroup(position);
                            expandAll.setText("Collapse All");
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

        /**
         * `Collections.shuffle` reorders the questions in place. Answers are looked up by question
         * text in the map, so each answer stays with its question wherever it moves.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Fills the header list with the thirty questions and maps each one to a single-item list
         * holding its answer.
         */
        private void prepareListData() {

            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            String[] questions = {
                    "What is robotics?",
                    "Who is considered the father of robotics?",
                    "What are the main components of a robot?",
                    "What is the difference between a robot and an automated machine?",
                    "What is the significance of robotics in modern industry?",
                    "How does artificial intelligence integrate with robotics?",
                    "What are the types of robots?",
                    "What is the importance of sensors in robotics?",
                    "What is an end effector in robotics?",
                    "What is the role of actuators in a robot?",
                    "What is the history of robotics?",
                    "What are the applications of robotics in healthcare?",
                    "What is a robot\u2019s degree of freedom?",
                    "What is the importance of programming in robotics?",
                    "What is a humanoid robot?",
                    "What is an autonomous robot?",
                    "What are social robots?",
                    "How do robots interact with humans?",
                    "What is robot ethics?",
                    "What is swarm robotics?",
                    "What is the role of control systems in robotics?",
                    "What are the advantages of using robots in manufacturing?",
                    "What is a collaborative robot (cobot)?",
                    "What is robotic simulation?",
                    "What is a robotic operating system (ROS)?",
                    "What is telepresence in robotics?",
                    "What is the concept of adaptive robotics?",
                    "What is the role of robotics in space exploration?",
                    "What is a robot manipulator?",
                    "What are soft robots?"
            };

            // This array runs parallel to `questions`: `answers[i]` answers `questions[i]`. If it
            // were shorter, the loop below would throw `ArrayIndexOutOfBoundsException`; any extra
            // entries would be ignored.
            String[] answers = {
                    "Robotics is the interdisciplinary branch of engineering and science that includes mechanical engineering, electrical engineering, computer science, and others.",
                    "Joseph Engelberger is considered the father of robotics.",
                    "The main components of a robot include sensors, actuators, a control system, and a power supply.",
                    "Robots are machines capable of performing tasks autonomously, whereas automated machines follow a predefined set of instructions without autonomy.",
                    "Robotics is significant in modern industry for automating processes, improving precision, and increasing productivity.",
                    "Artificial intelligence (AI) integrates with robotics to enable robots to perform tasks that require learning and adaptation.",
                    "Types of robots include industrial robots, service robots, mobile robots, and humanoid robots.",
                    "Sensors are crucial for a robot's ability to perceive and interpret its environment.",
                    "An end effector is a device at the end of a robotic arm, used for interacting with the environment (e.g., grippers, welding torches).",
                    "Actuators convert electrical signals into mechanical movement in a robot.",
                    "Robotics has a rich history, starting with early automation and evolving into advanced robotic systems with AI.",
                    "Robotics in healthcare includes surgical robots, rehabilitation devices, and robotic nurses.",
                    "The degree of freedom refers to the number of independent movements a robot can perform.",
                    "Programming is essential for controlling a robot's actions and defining its behavior.",
                    "A humanoid robot is designed to mimic the human body in form and function.",
                    "An autonomous robot can perform tasks independently without human intervention.",
                    "Social robots are designed to interact with humans in a social manner.",
                    "Robots interact with humans through sensors, voice commands, and physical gestures.",
                    "Robot ethics involves the study of ethical and moral considerations in robot design and use.",
                    "Swarm robotics involves using multiple robots that collaborate to achieve a common goal.",
                    "Control systems manage a robot's movements and functions based on sensor data.",
                    "Robots increase productivity and safety in manufacturing environments by automating repetitive tasks.",
                    "Collaborative robots, or cobots, are designed to work alongside humans safely.",
                    "Robotic simulation involves creating a digital twin of a robot to test its functions virtually.",
                    "The Robotic Operating System (ROS) is an open-source framework for developing robotic applications.",
                    "Telepresence allows a human operator to control a robot remotely, often used in dangerous environments.",
                    "Adaptive robotics refers to robots that can change their behavior based on environmental conditions.",
                    "Robots play a critical role in space exploration by performing tasks in hazardous and remote environments.",
                    "A robot manipulator is a robotic arm used for positioning and orienting objects.",
                    "Soft robots are made of flexible materials and can adapt their shape and movement for specific applications."
            };

            // The loop is driven by the length of `questions`, so the question array sets how many
            // groups appear (thirty here).
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);

                // Each group gets its own one-element child list, so every question expands to
                // exactly one answer row.
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                // The question text is the map key, so two identical questions would leave two
                // header rows but only the later answer in the map.
                listDataChild.put(questions[i], answerList);
            }

        }
    }
}
