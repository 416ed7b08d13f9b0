/*
 * Shows a two-tab study screen for industrial and collaborative robotics, with a banner ad below
 * the tabs. The first tab lists reading topics, each linked to a page in the app's bundled assets.
 * The second tab is an expandable question-and-answer list that can be shuffled and expanded or
 * collapsed in one tap. onCreate sets the layout, then initComponent fills the pager adapter with
 * both fragments before linking the tab strip to it. Tab icons and tints are set only after that
 * link exists, because the tabs are built from the adapter's pages and titles.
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
 * Hosts the pager and tab strip and keeps one tab icon white and the other grey as the selection
 * moves.
 */
public class IndustrialandCollaborativeRobotics extends AppCompatActivity {
    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Set once in setupViewPager and kept so the activity holds the adapter that owns both
     * fragments and their titles.
     */
    private IndustrialandCollaborativeRobotics.SectionsPagerAdapter viewPagerAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponent and the ad lookup below, since both find
        // their views by id in this layout.
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();
        AdView adView = findViewById(R.id.post_list_ads);
        adView.setVisibility(View.VISIBLE);
        // A default request with no extra options; the view fetches and shows the ad once loadAd
        // is called.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter must be filled and set first, because setupWithViewPager creates one tab per
        // adapter page and takes each tab's text from getPageTitle.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Icons are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter, which would drop icons set earlier. Indices 0 and 1 exist only because
        // setupViewPager adds two pages; with fewer pages getTabAt returns null and this line
        // throws.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The selected tab 0 starts white and tab 1 grey. SRC_IN keeps the icon's shape from its
        // alpha and replaces its colour with the filter colour.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Tab 1 starts unselected, so it gets the same grey that onTabUnselected applies later,
        // and both icons match the listener's rules from the start.
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Selected and unselected events together keep the tints in step: on a switch from tab 0
        // to tab 1, tab 0 turns grey and tab 1 turns white.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Nothing to change here, because a reselected tab already has the white tint from
            // when it was selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of addFragment calls sets page positions and tab indices: "Concepts" becomes 0 and
     * "Q & A" becomes 1, and the icon code in initComponent depends on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        // The pager adds its fragments through the activity's support fragment manager, so they
        // follow the activity's lifecycle.
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);

    }

    /**
     * Keeps two index-aligned lists, one of fragments and one of titles. addFragment is their only
     * writer and adds to both, so they always have the same length and position n in one matches
     * position n in the other.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * When the fragment manager already holds a fragment for a position, for example after the
         * activity is recreated, the pager shows that fragment and does not call getItem for it.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions 0 to getCount() minus 1, so the index stays within
            // the list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is given to the pager, because nothing here tells the
         * pager that the page count changed.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses this string as the tab's text, so the titles passed to
            // addFragment are the labels the user sees.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * A public static nested class with a public no-argument constructor, so the fragment manager
     * can recreate it without an instance of the activity.
     */
    public static class IntermediateFragment extends Fragment {
        private FragmentListBinding binding;
        List<Pojo> list;
        MyAdapter myAdapter;
        RecyclerView recyclerView;

        public IntermediateFragment() {
        }

        /**
         * Attaches an empty Bundle. No argument is read back, so every instance shows the same
         * fixed topic list.
         */
        public static IntermediateFragment newInstance(){
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToParent is false because the fragment manager adds the returned root view to
            // the container itself.
            binding = FragmentListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            // The list must exist before MyAdapter is built below, since the adapter is given this
            // list. It is rebuilt each time the view is created.
            getList();
            recyclerView = binding.recyclerView;
            // Tells the RecyclerView that its own size does not change when items change, so it
            // can skip a full re-layout on item updates.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // getContext is non-null here because onCreateView runs only while the fragment is
            // attached.
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The binding holds the view tree, so it is dropped once the view is gone, while the
            // fragment itself can live on in the pager.
            binding = null;
        }
        private void getList() {
            list =new ArrayList<>();
            list.add( new Pojo("What are Industrial Robots?", "An overview of industrial robots, including their definitions, features, and applications in manufacturing.", "file:///android_asset/6.htm"));
            list.add( new Pojo("Robots in Engineering and Manufacturing", "Discussion on the role of robots in engineering and manufacturing processes, emphasizing efficiency and productivity.", "file:///android_asset/14.htm"));
            list.add( new Pojo("Medical Robotics", "Exploration of robotic systems designed for medical applications, including surgery and rehabilitation.", "file:///android_asset/34.htm"));
            list.add( new Pojo("Industrial Manipulators And Its Kinematics", "Insights into the kinematic principles governing industrial manipulators and their applications.", "file:///android_asset/robotics1/12.htm"));
            list.add( new Pojo("Base Bodies of Robots: Articulated Robot Base", "Overview of articulated robot bases, their structure, and functionality in robotic systems.", "file:///android_asset/27.htm"));
            list.add( new Pojo("The Future of Robotics", "Speculation and insights into the future advancements and trends in robotics technology.", "file:///android_asset/39.htm"));
            list.add( new Pojo("4 Extreme Application Environments Today\u2019s Industrial Robots are Automating", "Analysis of the extreme environments where modern industrial robots are being deployed and their impact.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/1.htm"));
            list.add( new Pojo("Robotics as a Service is Gaining Popularity in the Industrial Sector", "Discussion on the growing trend of Robotics as a Service (RaaS) and its implications for the industrial sector.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/11.htm"));
            list.add( new Pojo("Go, Team! Group Robotics", "Exploration of group robotics, focusing on teamwork among multiple robotic systems and their applications.", "file:///android_asset/robotics1/29.htm"));
            list.add( new Pojo("Types of Groups and Teams", "Overview of different types of robotic groups and teams, emphasizing their coordination and collaboration.", "file:///android_asset/robotics1/30.htm"));
            list.add( new Pojo("A Brief History of Collaborative Robots", "A historical perspective on the development of collaborative robots and their evolving roles in various industries.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/8.htm"));
            list.add( new Pojo("What are the 4 Types of Collaborative Robots?", "Explanation of the four main types of collaborative robots and their specific applications in various sectors.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/10.htm"));
            list.add( new Pojo("The Future of Collaborative Robots", "Insights into the anticipated advancements and future trends in the field of collaborative robotics.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/5.htm"));
            list.add( new Pojo("How Robots are Helping Doctors Save Lives in the Canadian North", "Discussion on the role of robots in healthcare, particularly in remote areas like the Canadian North.", "file:///android_asset/General_Topics/3.htm"));
            list.add( new Pojo("Robots to Extremes", "Exploration of the use of robots in extreme environments and their capabilities in such scenarios.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/2.htm"));
            list.add( new Pojo("Drones and Satellite Imaging to Make Forest Protection Pay", "Overview of how drones and satellite imaging technologies are utilized in forest protection efforts.", "file:///android_asset/General_Topics/7.htm"));

        }
    }



    /**
     * Shows each question as a group header with its answer as that group's single child. It also
     * offers a shuffle button and one button that toggles all groups open or closed.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        List<String> listDataHeader;
        /**
         * Answers are keyed by question text rather than by position, so reordering listDataHeader
         * still pairs each header with its own answer. Two identical question strings would share
         * one key, and the later answer would replace the earlier one.
         */
        HashMap<String, List<String>> listDataChild;

        public QAFragment() {
        }

        public static QAFragment newInstance(){
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();
            // The buttons are taken from the binding as locals, so the click listeners below hold
            // them directly and do not read the binding again.
            Button buttonExpandAll = binding.expandAllButton;
            Button buttonShuffle = binding.shuffle;

            // Data must be ready before the adapter is built below, since the adapter receives the
            // header list and answer map.
            prepareListData();

            buttonShuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shuffle only reorders listDataHeader and then notifies the adapter, so the
                    // new order shows only if the adapter reads from the list passed to it.
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            buttonExpandAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The group count is read from the adapter at click time, not stored, so it
                    // matches whatever data the list currently shows.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Only group 0 decides the action. If the user opened just group 3, group 0 is
                    // closed, so the click expands all 30 groups. If group 0 alone is open, the
                    // click collapses every group.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            // The label is set on each pass of the loop, which ends with the same
                            // text as setting it once. With zero groups the loop never runs and
                            // the label stays as it was.
                            buttonExpandAll.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            buttonExpandAll.setText("Collapse All");
                        }
                    }
                    // Redraws the rows after the batch of expand or collapse calls.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        private void shuffle() {
            // Reorders the headers in place at random. The answer map is unchanged, and each
            // header still finds its answer through its text.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        // preparing list data
        private void prepareListData() {
            // Fresh collections on every call, so when the view is rebuilt any earlier shuffle is
            // lost and the original order returns.
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Paired by index with answers below: answers[i] is the answer to questions[i]. Each
            // array holds 30 entries.
            String[] questions = {
                    "What are industrial robots?",
                    "What is collaborative robotics?",
                    "What are the main applications of industrial robots?",
                    "What is the difference between industrial and collaborative robots?",
                    "What is the role of industrial robots in manufacturing?",
                    "What are the types of industrial robots?",
                    "What is a six-axis robot?",
                    "What is a SCARA robot?",
                    "What is the role of safety systems in collaborative robots?",
                    "What are the benefits of using industrial robots?",
                    "What are the challenges of implementing industrial robotics?",
                    "What is a welding robot?",
                    "What is a painting robot?",
                    "What is the role of sensors in collaborative robotics?",
                    "What is a robotic workcell?",
                    "What is a pick-and-place robot?",
                    "What are the main advantages of collaborative robots?",
                    "What is a cobot gripper?",
                    "What are the safety standards for collaborative robots?",
                    "What is the ISO 10218 standard?",
                    "What is a robotic arm?",
                    "What is a robotic manipulator?",
                    "What is human-robot collaboration?",
                    "What is robot programming?",
                    "What is a robotic controller?",
                    "What are the different programming languages used for industrial robots?",
                    "What is a robotic assembly line?",
                    "What is robotic palletizing?",
                    "What is automated guided vehicle (AGV)?",
                    "What is a human-robot interface (HRI)?"
            };

            // Must hold at least as many entries as questions, since the loop reads answers[i] for
            // every question index and would throw ArrayIndexOutOfBoundsException otherwise.
            String[] answers = {
                    "Industrial robots are robotic systems used in industrial applications for tasks such as welding, assembly, and material handling.",
                    "Collaborative robotics, or cobots, are robots designed to work alongside human workers safely.",
                    "Main applications of industrial robots include welding, painting, assembly, material handling, and quality inspection.",
                    "Industrial robots are designed for high-speed, precise tasks, while collaborative robots are built with safety features for human interaction.",
                    "Industrial robots automate repetitive and hazardous tasks, improving productivity and safety.",
                    "Types of industrial robots include articulated robots, SCARA robots, delta robots, and Cartesian robots.",
                    "A six-axis robot has six degrees of freedom, allowing for versatile movement and application.",
                    "A SCARA (Selective Compliance Articulated Robot Arm) robot is used for high-speed pick-and-place operations.",
                    "Safety systems in collaborative robots include sensors, cameras, and force-limiting mechanisms to prevent injury.",
                    "Benefits of using industrial robots include increased efficiency, reduced labor costs, and improved product quality.",
                    "Challenges of implementing industrial robotics include high initial costs, integration complexity, and the need for skilled personnel.",
                    "A welding robot is used for automated welding in manufacturing processes.",
                    "A painting robot is designed to apply paint or coatings to surfaces with high precision.",
                    "Sensors in collaborative robotics detect human presence and adjust the robot's actions accordingly.",
                    "A robotic workcell is an area equipped with robots, tools, and control systems for a specific task.",
                    "A pick-and-place robot is used to move items from one location to another with precision and speed.",
                    "Advantages of collaborative robots include ease of use, flexibility, and the ability to work safely alongside humans.",
                    "A cobot gripper is a specialized end effector designed to handle objects safely in collaborative applications.",
                    "Safety standards for collaborative robots include force and speed limitations to prevent accidents.",
                    "The ISO 10218 standard defines safety requirements for industrial robots and robot systems.",
                    "A robotic arm is a programmable mechanical arm used for tasks such as welding, assembling, and packaging.",
                    "A robotic manipulator is a device used to move, position, or control objects within a robotic system.",
                    "Human-robot collaboration involves humans and robots working together in shared environments.",
                    "Robot programming is the process of defining the actions and behavior of a robot.",
                    "A robotic controller manages the operation and movements of a robot based on programmed instructions.",
                    "Programming languages used for industrial robots include RAPID, KRL, URScript, and C++.",
                    "A robotic assembly line is a production setup where robots perform assembly tasks in a sequential manner.",
                    "Robotic palletizing involves stacking and organizing products on pallets for shipping and storage.",
                    "Automated guided vehicles (AGVs) are mobile robots used for transporting materials in industrial settings.",
                    "A human-robot interface (HRI) enables humans to interact and communicate with robots effectively."
            };

            // For i = 0, "What are industrial robots?" is added as a header and also mapped to a
            // one-item list holding answers[0].
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                // A list is needed even for one answer because each group is given as a list of
                // child strings.
                List<String> answer = new ArrayList<>();
                answer.add(answers[i]);
                listDataChild.put(questions[i], answer);
            }

        }
    }

}
