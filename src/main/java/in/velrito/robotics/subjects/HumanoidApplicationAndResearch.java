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

public class HumanoidApplicationAndResearch extends AppCompatActivity {

    private ViewPager view_pager;
    private TabLayout tab_layout;

    /**
     * Kept as a field once setupViewPager creates it; it is the only adapter the pager ever gets.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        // Must follow setContentView, because every findViewById in initComponent looks up views
        // in that layout.
        initComponent();

        // The ad view comes from the same layout; it is made visible before a default AdRequest
        // starts loading into it.
        AdView mPostAds = findViewById(R.id.post_list_ads);
        mPostAds.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mPostAds.loadAd(adRequest);
    }

    /**
     * The order matters: setupWithViewPager builds its tabs from the adapter's page count and
     * titles, so the adapter must be set first. Only after that do getTabAt(0) and getTabAt(1)
     * return tabs, which relies on setupViewPager adding exactly two pages.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // Tab indices 0 and 1 follow the order in which setupViewPager adds the fragments, so the
        // book icon goes on Concepts and the Q & A icon on Q & A.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // SRC_IN paints the colour over the icon's opaque pixels only, so the icon keeps its shape.
        // getIcon() is not null here because the icon was set just above.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Sets the starting tints by hand, since the listener below only runs on later selection
        // changes: tab 0 starts selected (white), tab 1 unselected (grey_20).
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // Keeps the tint in step with the selection: the newly selected tab turns white and the
        // one it replaces goes back to grey_20. Reselecting a tab changes nothing.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
     * The order of the addFragment calls sets each page's position, and the second argument
     * becomes the tab text through getPageTitle.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");

        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Holds two parallel lists indexed by page position. addFragment appends to both, so they
     * always have the same length, and every addition happens before setAdapter.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions from 0 to getCount() - 1, which are valid indices
            // into mFragmentList.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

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
     * Backs the Concepts tab: a vertical RecyclerView filled by MyAdapter from the list built in
     * getList.
     */
    public static class IntermediateFragment extends Fragment {

        private FragmentListBinding binding;

        List<Pojo> list;
        RecyclerView recyclerView;
        MyAdapter myAdapter;

        /**
         * Attaches an empty argument Bundle. Nothing in this fragment reads any arguments.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Passes false for attachToRoot because the fragment manager adds the returned root
            // view to the container itself.
            binding = FragmentListBinding.inflate(inflater, container, false);
            LinearLayout view = binding.getRoot();

            // Must run before MyAdapter is created, because the adapter is built from the list
            // this fills.
            getList();

            recyclerView = binding.recyclerView;
            // Tells the RecyclerView that its own size does not depend on the adapter's contents,
            // so changes to the items need not trigger a new layout of the view itself.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);

            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The fragment can outlive its view, for example while the pager keeps it but drops
            // its view. Clearing the binding here stops it holding on to the old view tree.
            binding = null;
        }

        /**
         * Runs on every onCreateView, so each new view gets a fresh list of eight entries. Each
         * entry passes a title, a one-line summary and an asset URL under b7_html, numbered 1 to 8
         * in list order.
         */
        private void getList() {
            list = new ArrayList<>();

            list.add(new Pojo("Performing Periodic Tasks: On-Line Learning, Adaptation and Synchronization with External Signals", "Exploration of methods for robots to perform periodic tasks through online learning and synchronization with external signals.", "file:///android_asset/b7_html/1.htm"));
            list.add(new Pojo("Autonomous Motion Adaptation Against Structure Changes Without Model Identification", "Study of autonomous robots' ability to adapt their motion in response to structural changes without requiring prior model identification.", "file:///android_asset/b7_html/2.htm"));
            list.add(new Pojo("Grasp Planning for a Humanoid Hand", "Discussion on techniques for planning effective grasps using humanoid robotic hands.", "file:///android_asset/b7_html/3.htm"));
            list.add(new Pojo("Design of 5 D.O.F Robot Hand with an Artificial Skin for an Android Robot", "Overview of the design and development of a 5 degrees of freedom robot hand equipped with artificial skin for enhanced interaction.", "file:///android_asset/b7_html/4.htm"));
            list.add(new Pojo("Development of Multi-Fingered Universal Robot Hand with Torque Limiter Mechanism", "Discussion on the creation of a multi-fingered universal robot hand featuring a torque limiter for improved safety and functionality.", "file:///android_asset/b7_html/5.htm"));
            list.add(new Pojo("Affective Human-Humanoid", "Exploration of the interaction dynamics between humans and humanoid robots with a focus on emotional and affective responses.", "file:///android_asset/b7_html/6.htm"));
            list.add(new Pojo("A Multi-Modal Panoramic Attentional Model for Robots and Applications", "Introduction to a multi-modal attentional model designed for robotic systems to enhance perception and interaction.", "file:///android_asset/b7_html/7.htm"));
            list.add(new Pojo("Rob\u2019s Robot: Current and Future Challenges for Humanoid Robots", "An examination of the current challenges faced by humanoid robots and potential future developments in the field.", "file:///android_asset/b7_html/8.htm"));



        }


    }


    /**
     * Backs the Q & A tab: an ExpandableListView with one group per question and that question's
     * answer as the group's only child.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;

        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;

        /**
         * listDataHeader sets the order in which questions appear as groups. listDataChild maps
         * each question's text to its answers, so two identical questions would share one map
         * entry. All thirty questions here are distinct.
         */
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout rootView = binding.getRoot();

            Button expand_all = binding.expandAllButton;
            Button shuffle_btn = binding.shuffle;

            // Must run before the adapter is built below, because the adapter is given
            // listDataHeader and listDataChild.
            prepareListData();   // Preparing Data

            // The listener is registered before expandableQAListAdapter is assigned. Clicks can
            // only arrive after onCreateView has returned, and by then shuffle() finds the adapter
            // set.
            shuffle_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });


            // Initialize ListView
            expandableListView = binding.expandableListView;

            // Gets the same header list and map objects that shuffle() and prepareListData() work
            // on.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);

            expandableListView.setAdapter(expandableQAListAdapter);

            // Listener for Expansion Button
            expand_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count comes from the adapter that is attached to the view, so it matches
                    // the groups actually on screen.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();

                    // Group 0 alone decides the direction. Example: if the user opened only group
                    // 3, group 0 is closed, so the click expands all 30 groups and sets the label
                    // to "Collapse All". The next click sees group 0 open and collapses all of
                    // them.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; ++i) {
                            expandableListView.collapseGroup(i);
                            expand_all.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < groupCount; ++i) {
                            expandableListView.expandGroup(i);
                            expand_all.setText("Collapse All");
                        }
                    }
                    // Asks the adapter to refresh its rows after the bulk expand or collapse.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });

            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Collections.shuffle reorders listDataHeader in place using a default random source.
         * listDataChild is left as it is, and answers are looked up by question text, so each
         * question still gets its own answer after the reorder.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }


        /**
         * Called from every onCreateView with new collections, so a recreated view shows the
         * questions in their original order even after a shuffle.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();


            /*
             * Adding Question and Answers
             */

            String questions[] = {
                    "What is a humanoid robot?",
                    "What are the main components of a humanoid robot?",
                    "What are the applications of humanoid robots?",
                    "What is the role of humanoid robots in research?",
                    "What are the challenges of designing humanoid robots?",
                    "What are some famous humanoid robots?",
                    "What is the role of artificial intelligence in humanoid robots?",
                    "What is human-robot interaction in the context of humanoid robots?",
                    "What is a bipedal robot?",
                    "What is the role of sensors in humanoid robots?",
                    "What is the use of vision systems in humanoid robots?",
                    "What are social robots?",
                    "What is a robot's degree of freedom?",
                    "What are the limitations of current humanoid robots?",
                    "What is the role of facial recognition in humanoid robots?",
                    "What is the significance of locomotion in humanoid robots?",
                    "What are the ethical considerations of using humanoid robots?",
                    "What is the role of speech recognition in humanoid robots?",
                    "What are emotional robots?",
                    "What are the benefits of using humanoid robots in healthcare?",
                    "What is a robotic exoskeleton, and how does it differ from a humanoid robot?",
                    "What is a service robot?",
                    "What is the role of humanoid robots in customer service?",
                    "What are some real-world applications of humanoid robots?",
                    "What is a tactile sensor in humanoid robots?",
                    "What is a robotic skeleton?",
                    "What is autonomous navigation in humanoid robots?",
                    "What is whole-body motion planning?",
                    "What is the role of actuators in humanoid robots?",
                    "What is a humanoid robot's gait?"
            };

            // Runs parallel to questions: answers[i] is the answer to questions[i], and both
            // arrays have 30 entries.
            String answers[] = {
                    "A humanoid robot is a robot designed to resemble and mimic human movements and behaviors.",
                    "Main components of a humanoid robot include the head, torso, arms, legs, sensors, and actuators.",
                    "Applications of humanoid robots include research, healthcare, customer service, and social interaction.",
                    "Humanoid robots are used in research to study human-robot interaction, biomechanics, and artificial intelligence.",
                    "Challenges of designing humanoid robots include balance, locomotion, and human-like appearance.",
                    "Famous humanoid robots include ASIMO, Sophia, and Pepper.",
                    "Artificial intelligence enables humanoid robots to process sensory data, understand language, and make decisions.",
                    "Human-robot interaction in humanoid robots involves communication, cooperation, and social interaction with humans.",
                    "A bipedal robot is a humanoid robot that walks on two legs, similar to humans.",
                    "Sensors in humanoid robots provide information about the environment, position, and internal states.",
                    "Vision systems allow humanoid robots to perceive their surroundings and identify objects and people.",
                    "Social robots are humanoid robots designed to interact with humans in a social manner.",
                    "A robot's degree of freedom refers to the number of independent movements it can perform.",
                    "Limitations of current humanoid robots include limited battery life, difficulty in maintaining balance, and high costs.",
                    "Facial recognition enables humanoid robots to identify and respond to individuals.",
                    "Locomotion is crucial for humanoid robots to move around in environments designed for humans.",
                    "Ethical considerations include the use of humanoid robots for companionship, privacy concerns, and the potential for human replacement.",
                    "Speech recognition allows humanoid robots to understand and respond to spoken commands.",
                    "Emotional robots are designed to recognize and simulate emotions to enhance interaction with humans.",
                    "Humanoid robots in healthcare can assist in patient care, rehabilitation, and providing companionship.",
                    "A robotic exoskeleton is a wearable device that provides support and strength to humans, whereas a humanoid robot operates independently.",
                    "A service robot performs tasks like cleaning, assisting customers, or providing information.",
                    "Humanoid robots in customer service can greet customers, answer questions, and provide guidance.",
                    "Real-world applications include education, research, elderly care, and public relations.",
                    "A tactile sensor measures pressure and touch, enabling humanoid robots to interact safely with objects and humans.",
                    "A robotic skeleton provides the structural framework and support for the robot's body.",
                    "Autonomous navigation allows humanoid robots to move around and avoid obstacles without human intervention.",
                    "Whole-body motion planning ensures that the robot maintains balance and avoids collisions while performing tasks.",
                    "Actuators provide the movement capabilities for the robot's joints and limbs.",
                    "A humanoid robot's gait is its pattern of walking, which is designed to resemble human walking."
            };

            // The fixed bound of 30 matches both array lengths. Fewer entries in either array
            // would throw ArrayIndexOutOfBoundsException, and extra entries would be ignored.
            for (int i = 0; i < 30; ++i) {
                listDataHeader.add(questions[i]);

                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);

                // Every value is a one-element list, so each question group expands to exactly one
                // answer row.
                listDataChild.put(questions[i], answerList);
            }

        }

    }
}
