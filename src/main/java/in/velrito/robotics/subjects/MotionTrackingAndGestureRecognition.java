/*
 * Shows one study subject as two swipeable tabs, a list of reading topics and an expandable
 * question-and-answer list, with a banner ad loaded beneath them. onCreate inflates the layout,
 * wires the pager and tabs through initComponent, then requests the ad. The pager adapter holds
 * the two fragments and their tab titles in matching order. IntermediateFragment builds a fixed
 * list of topic entries, each pointing at a bundled HTML asset, and shows it in a vertical
 * RecyclerView. QAFragment pairs each question with its answer by array index, and offers buttons
 * to shuffle the questions and to expand or collapse every group.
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

public class MotionTrackingAndGestureRecognition extends AppCompatActivity {
    private ViewPager view_pager;
    private TabLayout tab_layout;
    /**
     * Kept as a field so the pages stay reachable after setup; its page order decides which tab
     * index maps to which fragment.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first, and setContentView must precede initComponent,
        // because every findViewById below searches the inflated activity_tabs_text_icon layout
        // and would return null before it exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        initComponent();

        AdView mAdView = findViewById(R.id.post_list_ads);
        // Forced visible in code, so the banner shows whatever visibility the layout declares.
        mAdView.setVisibility(View.VISIBLE);
        // A default request built with no extra targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter must be attached before setupWithViewPager, because the tabs are created
        // from the adapter's page count and titles; calling getTabAt before that would return
        // null.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Indices 0 and 1 match the order of the two addFragment calls, so the book icon marks
        // Concepts and the Q & A icon marks the Q & A tab.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);
        // The listener below reacts only to selection changes, so the starting tint is set by
        // hand: tab 0 is selected at start and gets white, tab 1 gets grey_20.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // SRC_IN keeps the icon's shape and replaces its colour, so the selected tab turns
                // white and the one just left turns grey.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the current tab again keeps its white tint, so nothing needs to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Adding order fixes the tab positions: Concepts becomes page 0 and Q & A page 1, and each
        // string becomes the tab label through getPageTitle.
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Keeps two parallel lists that addFragment grows together, so index i always gives both the
     * fragment and its title.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager passes positions from 0 to getCount() minus one, so the lookup stays
            // inside the list; here that is 0 or 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appending to both lists in one call keeps their sizes equal, which getPageTitle relies
         * on when it indexes the title list.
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
     * Concepts page: a static nested class, so it keeps no reference to the activity.
     */
    public static class IntermediateFragment extends Fragment {

        private FragmentListBinding binding;

        RecyclerView recyclerView;
        List<Pojo> list;
        MyAdapter myAdapter;

        /**
         * Attaches an empty argument Bundle; the fragment reads no arguments and builds all its
         * content itself.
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

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container.
            binding = FragmentListBinding.inflate(inflater, container, false);
            View rootView = binding.getRoot();

            // Must run before the adapter is built, since the adapter receives this list; getList
            // replaces the list on every call, so each recreated view starts with a fresh copy.
            getList();

            recyclerView=binding.recyclerView;
            // Tells the RecyclerView that adapter changes do not alter its own size, which spares
            // it a relayout.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // The context comes from the attached activity; this runs inside onCreateView, while
            // the fragment is attached.
            myAdapter = new MyAdapter(getContext(),list);
            recyclerView.setAdapter(myAdapter);

            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The fragment can outlive its view, as when the pager drops an off-screen page, so
            // the binding is cleared to release the destroyed views; it is set again on the next
            // onCreateView.
            binding = null;
        }

        private void getList() {
            list = new ArrayList<>();

            list.add(new Pojo("Motion Tracking System in Surgical Training",
                    "An exploration of motion tracking systems and their application in enhancing surgical training and performance.",
                    "file:///android_asset/motion_tracking_and_gesture_recognition/1.htm"));

            list.add(new Pojo("Layered Path Planning with Human Motion Detection for Autonomous Robots",
                    "Discussion on layered path planning techniques that integrate human motion detection for improved navigation of autonomous robots.",
                    "file:///android_asset/motion_tracking_and_gesture_recognition/2.htm"));

            list.add(new Pojo("Audio-Visual Speaker Tracking",
                    "Overview of audio-visual techniques used for tracking speakers in various environments.",
                    "file:///android_asset/motion_tracking_and_gesture_recognition/3.htm"));

            list.add(new Pojo("Motion Tracking and Potentially Dangerous Situations Recognition in Complex Environment",
                    "Study of motion tracking methods for recognizing potentially dangerous situations in complex environments.",
                    "file:///android_asset/motion_tracking_and_gesture_recognition/4.htm"));

            list.add(new Pojo("Human Action Recognition with RGB-D Sensors",
                    "Analysis of human action recognition techniques utilizing RGB-D sensors for enhanced accuracy.",
                    "file:///android_asset/motion_tracking_and_gesture_recognition/5.htm"));

            list.add(new Pojo("Gesture Recognition by Using Depth Data: Comparison of Different Methodologies",
                    "Comparison of various methodologies for gesture recognition using depth data, highlighting strengths and weaknesses.",
                    "file:///android_asset/motion_tracking_and_gesture_recognition/6.htm"));

            list.add(new Pojo("Gait Recognition",
                    "Overview of gait recognition techniques and their applications in motion analysis and biometric identification.",
                    "file:///android_asset/motion_tracking_and_gesture_recognition/7.htm"));
        }
    }

    /**
     * Q & A page: questions are the expandable groups and each answer is the single child row of
     * its group.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        List<String> listDataHeader;
        /**
         * Keyed by question text, so two identical questions would share one entry and the later
         * answer would replace the earlier one.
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
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View rootView = binding.getRoot();

            Button btnExpandAll = binding.expandAllButton;
            Button btnShuffle = binding.shuffle;
            // The header list and child map must be filled before the adapter below is created
            // from them.
            prepareListData();

            btnShuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reorders the current questions; the button can be pressed any number of
                    // times.
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;

            // shuffle() reorders listDataHeader in place and then notifies this adapter, so the
            // same list and map are passed here and never replaced.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            btnExpandAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time from the adapter; with the thirty questions here this is
                    // 30.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    // The whole list's state is judged by group 0 alone. If group 0 is open, every
                    // group collapses; otherwise every group expands. For example, with only group
                    // 3 opened by hand, group 0 is closed, so a press expands all 30. With no
                    // groups, nothing is expanded and the loops run zero times, leaving the label
                    // unchanged.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.collapseGroup(i);
                            // Set on each pass, but every pass writes the same text, so the label
                            // simply ends as Expand All.
                            btnExpandAll.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                            btnExpandAll.setText("Collapse All");
                        }
                    }
                    // Asks the list to redraw from the adapter after the groups change state.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clears the binding once the view is gone, as on the Concepts page; the button
            // listeners belong to the destroyed views.
            binding = null;
        }

        private void shuffle() {
            // Only the header order changes. Answers are looked up by question text in
            // listDataChild, so each answer stays with its question.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Starts with a new header list and child map on each call, so a recreated view never
         * repeats entries.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<String>>();

            // questions and answers are parallel arrays: answers[i] answers questions[i], and both
            // hold thirty strings.
            String[] questions = {
                    "What is motion tracking in robotics?",
                    "What is gesture recognition in robotics?",
                    "What are the types of motion tracking systems?",
                    "How do optical motion tracking systems work?",
                    "What is the role of sensors in motion tracking?",
                    "What is the difference between active and passive motion tracking?",
                    "What is a motion capture suit?",
                    "How is motion data processed in gesture recognition?",
                    "What are the applications of motion tracking in robotics?",
                    "What is real-time motion tracking?",
                    "What is inertial motion tracking?",
                    "What is a gyroscope used for in motion tracking?",
                    "What are accelerometers used for in robotics?",
                    "What is a magnetic motion tracking system?",
                    "How does machine learning contribute to gesture recognition?",
                    "What is a depth camera, and how is it used in gesture recognition?",
                    "What is a point cloud in motion tracking?",
                    "What is the role of image processing in gesture recognition?",
                    "What is a skeletal tracking system?",
                    "What are common challenges in gesture recognition systems?",
                    "What is the importance of human-robot interaction in motion tracking?",
                    "What are the ethical considerations in using motion tracking systems?",
                    "What is hand gesture recognition?",
                    "What is facial gesture recognition?",
                    "What is body gesture recognition?",
                    "What is a data glove in motion tracking?",
                    "What is motion capture, and how is it different from motion tracking?",
                    "What is a virtual reality application of motion tracking?",
                    "What is kinematic motion tracking?",
                    "What are some real-world applications of gesture recognition?"
            };

            // Keep this array in the same order as questions; moving one entry without its partner
            // gives a question the wrong answer.
            String[] answers = {
                    "Motion tracking in robotics is the process of monitoring the movement of objects or people in real time.",
                    "Gesture recognition involves interpreting human gestures, typically through visual or sensor data, for robot interaction.",
                    "Types of motion tracking systems include optical, inertial, and magnetic tracking systems.",
                    "Optical motion tracking systems use cameras and markers to capture movement in three-dimensional space.",
                    "Sensors like accelerometers, gyroscopes, and cameras play a crucial role in tracking motion accurately.",
                    "Active motion tracking uses markers that emit signals, while passive tracking uses markers that reflect light.",
                    "A motion capture suit is a wearable device equipped with sensors to capture body movements.",
                    "Motion data is processed using algorithms that recognize patterns and classify different gestures.",
                    "Applications include human-robot interaction, virtual reality, sports analysis, and medical rehabilitation.",
                    "Real-time motion tracking provides immediate feedback on movement for applications like gaming or VR.",
                    "Inertial motion tracking uses accelerometers and gyroscopes to track movement without external references.",
                    "A gyroscope measures rotational movement and is used for stability and orientation tracking.",
                    "Accelerometers measure linear acceleration and are used to detect changes in velocity and position.",
                    "Magnetic tracking systems use magnetic fields to determine the position and orientation of objects.",
                    "Machine learning helps recognize complex gestures by training models on large datasets of gesture patterns.",
                    "A depth camera captures distance information for each pixel, creating a 3D representation of the scene.",
                    "A point cloud is a collection of data points representing a 3D shape or object, used in motion tracking.",
                    "Image processing techniques are used to extract features like shape, size, and movement from images.",
                    "Skeletal tracking uses algorithms to detect and model the position of joints in a human body.",
                    "Challenges include occlusion, variation in lighting, and distinguishing between similar gestures.",
                    "Human-robot interaction relies on accurate motion tracking to interpret human intentions and respond appropriately.",
                    "Ethical considerations include privacy concerns and the potential misuse of motion tracking data.",
                    "Hand gesture recognition identifies movements of the hand, such as waving or pointing.",
                    "Facial gesture recognition interprets expressions or head movements, such as nodding or shaking.",
                    "Body gesture recognition captures full-body movements, like walking or jumping.",
                    "A data glove is a wearable device that captures finger and hand movements using sensors.",
                    "Motion capture records detailed movements for applications like animation, while motion tracking monitors general movement.",
                    "Virtual reality uses motion tracking to translate physical movements into the virtual world.",
                    "Kinematic motion tracking analyzes motion in terms of positions, velocities, and accelerations.",
                    "Real-world applications include touchless control interfaces, sign language recognition, and augmented reality."
            };

            // Runs over questions.length and indexes answers with the same i, so answers must be
            // at least as long or the loop throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);

                // A new one-element list for each question, so each group expands to exactly one
                // answer row.
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);

                // Keyed by the same string just added to listDataHeader, which links each group
                // header to its child list.
                listDataChild.put(questions[i], answerList);
            }
        }
    }
}
