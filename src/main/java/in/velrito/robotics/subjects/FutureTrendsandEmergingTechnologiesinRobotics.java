/*
 * Builds a two-tab study screen: one tab lists article entries in a RecyclerView and the other
 * shows question-and-answer pairs in an expandable list. onCreate sets the layout, then
 * initComponent fills a ViewPager through SectionsPagerAdapter and binds the TabLayout to it, and
 * only then is the banner ad requested. Tab icons are tinted white when selected and grey
 * otherwise. The Q&A fragment builds a header list and a map keyed by question text, and its
 * shuffle and expand/collapse buttons work on that shared data through the same adapter.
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
 * Activity that owns the pager, its adapter and the tab strip; the fragments it creates build
 * their own content.
 */
public class FutureTrendsandEmergingTechnologiesinRobotics extends AppCompatActivity {
    private ViewPager view_pager;
/**
 * Holds the pages in the order they were added: position 0 is the concepts list and position 1 is
 * the Q&A list, which matches the tab indices used in initComponent.
 */
private SectionsPagerAdapter viewPagerAdapter;
private TabLayout tab_layout;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be set before initComponent and the ad lookup, because every
            // findViewById call below searches this layout and would return null without it.
            setContentView(R.layout.activity_tabs_text_icon);
            initComponent();

            // The ad view is made visible before loading, and the request is a default AdRequest
            // with no extra parameters.
            AdView adView = findViewById(R.id.post_list_ads);
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    /**
     * The order matters here: the pager needs its adapter before setupWithViewPager, because
     * TabLayout creates one tab per page from the adapter's count and titles, and getTabAt(0) and
     * getTabAt(1) would return null if those tabs did not exist yet.
     */
    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);

        // set ViewPager
        setupViewPager(view_pager);

        // set tab layout
        tab_layout.setupWithViewPager(view_pager);
        // Icons can only be set after setupWithViewPager has created the tabs; index 0 gets the
        // book icon for "Concepts" and index 1 the Q&A icon, following the addFragment order.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // set icon color pre-selected
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        // Keeps the icon tint in step with the selection: each switch calls onTabSelected for the
        // new tab and onTabUnselected for the old one.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The getIcon() result is tinted directly, so this depends on every tab having an
                // icon set above.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs return to the same grey colour resource used for the initial
                // state of tab 1.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // A reselected tab is already white, so nothing needs to change.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * The order of the addFragment calls sets both the page position and the tab order, and the
     * tab titles come from the strings passed here.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Pager adapter backed by two parallel lists: the same index gives a page's fragment and its
     * title. addFragment appends to both, so they always stay the same length.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * getCount uses the size of this list, so the pager shows exactly as many pages as
         * fragments were added.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * The FragmentManager passed in is the activity's support manager, which attaches and
         * detaches the page fragments.
         */
        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // ViewPager asks only for positions below getCount, so with two added fragments this
            // is called with 0 or 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Call before the adapter is set on a ViewPager, as setupViewPager does, so the first
         * count the pager reads already includes every page.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is taken from the parallel title list at the same index and becomes the
            // tab's text through setupWithViewPager.
            return mFragmentTitleList.get(position);
        }

    }
    /**
     * Page 0: shows a vertical list of Pojo entries, each built from a title, a summary line and
     * an asset page URL, handed to MyAdapter.
     */
    public static class IntermediateFragment extends Fragment {
        RecyclerView recyclerView;
        List<Pojo> list;
        MyAdapter myAdapter;
        /**
         * The view binding is valid only between onCreateView and onDestroyView.
         */
        private FragmentListBinding binding;
        /**
         * The factory attaches an empty argument Bundle; nothing here reads arguments back.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            // Pass arguments with the Bundle if needed
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The fragment framework recreates fragments through this no-argument constructor, so it
         * must stay public and take no parameters.
         */
        public IntermediateFragment() {
            // Required empty public constructor
        }
        @Override
        public View onCreateView(
                LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState
        ) {
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself; the container is passed only for layout parameters.
            binding = FragmentListBinding.inflate(inflater, container, false);
            View root = binding.getRoot();
            // The list has to be built before MyAdapter is created, since the adapter is
            // constructed with this list and it would otherwise be null.
            getList();
            recyclerView = binding.recyclerView;
            // Tells RecyclerView that changes to the adapter's contents do not change its own
            // size, so it can skip a full relayout on item updates.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // getContext() is non-null here because onCreateView runs while the fragment is
            // attached.
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);
            return root;
        }
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clearing the binding drops the fragment's link to the view hierarchy, since the
            // fragment object can outlive its view, for example while on a back stack.
            binding = null;
        }
        private void getList() {
            list = new ArrayList<>();
            // The first five entries come from the same asset subfolder and differ only in the
            // numbered page file.
            list.add(new Pojo("What Does the Future of Collaborative Robots Hold?", "Exploration of potential advancements and innovations in collaborative robotics.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/4.htm"));
            list.add(new Pojo("Collaborative Robots and Mobile Robots Will Unlock New Levels of Productivity", "Analysis of how collaborative and mobile robots can enhance efficiency in various industries.","file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/14.htm"));
            list.add(new Pojo("Is a Vacuum Gripper Right for Your Collaborative Robot Application?", "Considerations and applications of vacuum grippers in collaborative robot systems.","file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/15.htm"));
            list.add(new Pojo("The Industrial Robots of Tomorrow Under Development Today", "Overview of the latest advancements in industrial robot technology and their future implications.","file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/16.htm"));
            list.add(new Pojo("Trends in Industrial Robot End of Arm Tooling", "Current trends and innovations in end-of-arm tooling for industrial robots.","file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/17.htm"));
            // This last entry points into a different asset folder from the five above.
            list.add(new Pojo("Where To Next? The Future of Robotics", "Speculation on the future directions and innovations in the field of robotics.","file:///android_asset/robotics1/31.htm"));

}
}

    /**
     * Page 1: an expandable list where each group is a question and its single child is the
     * answer, with buttons to shuffle the questions and to expand or collapse them all.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * Sets the group order; shuffle reorders this list in place.
         */
        List<String> listDataHeader;
        /**
         * Maps each question's text to a one-element answer list. Lookups go by text, not
         * position, so if two questions had identical text the later answer would replace the
         * earlier one here while the header list kept both.
         */
        HashMap<String, List<String>> listDataChild;
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            // Pass arguments with the Bundle if needed
            fragment.setArguments(args);
            return fragment;
        }
        public QAFragment() {
            // Required empty public constructor
        }

        @Override
        public View onCreateView(
                LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState
        ) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View root = binding.getRoot();
            // Both buttons are read from the binding into locals; expandAllButton stays
            // effectively final, so the click listener below can use it.
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // The list and map must be filled before the adapter is built on the next lines, since
            // the adapter is constructed with these two objects.
            prepareListData();
            // Shuffle changes only the question order, and answers stay matched because the map is
            // keyed by question text.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // Receives the same header list and child map that shuffle and prepareListData work
            // on.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);
            // The toggle decides from group 0 alone: if the first group is expanded, every group
            // is collapsed; otherwise every group is expanded. For example, with only group 3
            // open, a press expands all groups, but with only group 0 open, a press collapses all
            // of them.
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is read from the adapter at click time, so it always matches the
                    // current group list.
                    int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                    if (expandableListView.isGroupExpanded(0)){
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.collapseGroup(i);
                            // The label is set inside the loop, so with zero groups the text never
                            // changes. Otherwise it ends up showing the action the next press will
                            // perform.
                            expandAllButton.setText("Expand All");
                        }
                    }else{
                        for (int i = 0; i < groupCount; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Refreshes the rows after the bulk expand or collapse.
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
         * Collections.shuffle permutes listDataHeader in place, and notifyDataSetChanged makes the
         * list redraw in the new order. The map is left unchanged, so each question still finds
         * its own answer.
         */
        private void shuffle() {
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }
        /**
         * A fresh list and map are created on each call, so a recreated view starts from the
         * original order with no leftover entries.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // Question i pairs with answers[i], so the two arrays must keep the same order and
            // length.
            String[] questions = {
                    "What are the future trends in robotics?",
                    "What is the role of artificial intelligence in the future of robotics?",
                    "What are collaborative robots (cobots) and their future applications?",
                    "What is the impact of 5G technology on robotics?",
                    "What is edge computing in robotics?",
                    "What is the role of cloud computing in the future of robotics?",
                    "What is human-robot collaboration?",
                    "What are the advancements in humanoid robots?",
                    "What is the role of quantum computing in robotics?",
                    "What is soft robotics, and why is it important for the future?",
                    "What are bio-hybrid robots?",
                    "What is autonomous mobile manipulation?",
                    "What is the role of natural language processing (NLP) in robotics?",
                    "What is the future of swarm robotics?",
                    "What are some emerging trends in industrial robotics?",
                    "What is the role of robotics in healthcare innovation?",
                    "What is the impact of AI and machine learning on robotics?",
                    "What are the latest developments in agricultural robotics?",
                    "What is the role of robotics in precision medicine?",
                    "What is the future of robotics in space exploration?",
                    "What are the advancements in robotic exoskeletons?",
                    "What is the role of robotics in smart cities?",
                    "What is haptic feedback, and how will it evolve in robotics?",
                    "What are self-healing robots?",
                    "What are the future applications of 3D printing in robotics?",
                    "What is the role of robotics in autonomous transportation?",
                    "What is the future of robotic vision systems?",
                    "What are hybrid robots, and what are their future applications?",
                    "What is the role of robotics in supply chain management?",
                    "What are some emerging trends in robotics education?",
                    "What are autonomous underwater vehicles (AUVs) and their future applications?",
                    "What is the future of nanorobotics?",
                    "What is the role of augmented reality (AR) in robotics?",
                    "What are biorobots, and what is their potential?",
                    "What are some future trends in military robotics?",
                    "What is the role of robotics in environmental sustainability?",
                    "What is robotics-as-a-service (RaaS)?",
                    "What are the advancements in micro-robots?",
                    "What is neuromorphic robotics?",
                    "What are the ethical considerations of using AI in future robots?",
                    "What is deep reinforcement learning in robotics?",
                    "What are some of the challenges in integrating new technologies into robotics?",
                    "What is the role of robotics in autonomous construction?",
                    "What are the advancements in wearable robotics?",
                    "What is the potential of robotics in exploring extreme environments?",
                    "What are multi-modal robots?",
                    "What is the role of robotics in enhancing accessibility for disabled individuals?",
                    "What is the role of bio-inspired robotics in the future?",
                    "What are tactile robots, and what are their future applications?",
                    "What is the role of autonomous robots in security and surveillance?",
                    "What are energy-harvesting robots?",
                    "What is the future of humanoid robotics in human society?",
                    "What are reconfigurable robots?",
                    "What is the role of robotics in advanced manufacturing?",
                    "What are nano-drones, and what are their potential applications?",
                    "What is human augmentation through robotics?",
                    "What are the applications of robots in food processing?",
                    "What are hyper-redundant robots?"
            };

            // The loop below runs over questions.length, so a shorter answers array would throw
            // ArrayIndexOutOfBoundsException, and any extra answers would be ignored.
            String[] answers = {
                    "Future trends in robotics include advancements in AI, collaborative robots, autonomous navigation, and human-robot collaboration.",
                    "AI will enable robots to learn, adapt, and interact more naturally with humans and environments.",
                    "Collaborative robots (cobots) are designed to work alongside humans, and their future applications include manufacturing, healthcare, and retail.",
                    "5G technology will provide faster communication, lower latency, and improved reliability for robotic applications.",
                    "Edge computing allows robots to process data locally, reducing latency and enabling real-time decision-making.",
                    "Cloud computing provides scalable computational power and data storage for robotics, enabling complex data analysis and machine learning.",
                    "Human-robot collaboration will enhance productivity and safety by enabling robots to assist humans in complex tasks.",
                    "Advancements in humanoid robots include improved locomotion, facial expressions, and social interaction capabilities.",
                    "Quantum computing could revolutionize robotics by solving complex problems that are currently infeasible for classical computers.",
                    "Soft robotics uses flexible materials to create robots that can interact safely with humans and adapt to various environments.",
                    "Bio-hybrid robots combine biological and artificial components, enabling new forms of movement and interaction.",
                    "Autonomous mobile manipulation combines mobility and manipulation capabilities, allowing robots to interact more effectively with their environment.",
                    "Natural language processing (NLP) will enable robots to understand and respond to human language more effectively.",
                    "Swarm robotics will enable multiple robots to work together seamlessly, providing solutions for large-scale applications like agriculture.",
                    "Emerging trends in industrial robotics include AI integration, predictive maintenance, and increased flexibility in manufacturing.",
                    "Robotics in healthcare will lead to new innovations in surgery, patient care, and rehabilitation.",
                    "AI and machine learning will enable robots to perform complex tasks, improve efficiency, and adapt to new challenges.",
                    "Developments in agricultural robotics include automated harvesting, crop monitoring, and precision farming techniques.",
                    "Robotics in precision medicine will enable personalized treatments, drug delivery, and surgical assistance.",
                    "The future of robotics in space exploration includes autonomous exploration, maintenance of space stations, and asteroid mining.",
                    "Advancements in robotic exoskeletons include improved mobility, strength augmentation, and rehabilitation support.",
                    "Robotics will play a key role in smart cities by enabling autonomous vehicles, waste management, and infrastructure maintenance.",
                    "Haptic feedback allows robots to provide a sense of touch, and future developments will enhance realism and control.",
                    "Self-healing robots can repair themselves, increasing their durability and reducing maintenance needs.",
                    "Future applications of 3D printing in robotics include creating lightweight, customized components and rapid prototyping.",
                    "Robotics will be central to the development of autonomous transportation, including self-driving cars and drones.",
                    "Robotic vision systems will see advancements in image processing, 3D perception, and recognition capabilities.",
                    "Hybrid robots combine different types of robotic systems, providing versatility and adaptability in various applications.",
                    "Robotics will optimize supply chain management through automated sorting, packaging, and transportation, reducing costs and errors.",
                    "Emerging trends in robotics education include coding programs for children, online robotics courses, and educational robots for interactive learning.",
                    "Autonomous underwater vehicles (AUVs) are used for deep-sea exploration, marine research, and underwater inspections.",
                    "Nanorobotics involves developing tiny robots for medical applications, environmental monitoring, and precise manufacturing processes.",
                    "Augmented reality (AR) enhances robot control and training by providing real-time visualizations and interactive environments.",
                    "Biorobots incorporate biological components, offering potential applications in medicine, environmental sensing, and novel forms of locomotion.",
                    "Future trends in military robotics include autonomous drones, robotic soldiers, and AI-powered defense systems.",
                    "Robotics can contribute to environmental sustainability by aiding in clean-up operations, waste management, and precision agriculture.",
                    "Robotics-as-a-service (RaaS) offers robotic solutions on a subscription basis, enabling businesses to adopt robots without high upfront costs.",
                    "Micro-robots are tiny robots used for tasks like micro-manipulation, medical procedures, and research in confined spaces.",
                    "Neuromorphic robotics uses brain-inspired computing to create robots that can process information more efficiently.",
                    "Ethical considerations include ensuring transparency, fairness, accountability, and preventing harm through autonomous decision-making.",
                    "Deep reinforcement learning enables robots to learn complex behaviors by interacting with their environment and optimizing their actions.",
                    "Challenges include integration costs, technical complexity, safety concerns, and the need for regulatory frameworks.",
                    "Autonomous robots in construction can build structures, transport materials, and monitor sites, reducing labor costs and risks.",
                    "Wearable robotics, such as exoskeletons, enhance human strength and mobility, with applications in healthcare and industrial sectors.",
                    "Robotics has the potential to explore extreme environments such as deep oceans, volcanoes, and outer space.",
                    "Multi-modal robots combine different modes of locomotion (e.g., flying and walking) to adapt to various environments.",
                    "Robotics can enhance accessibility by providing mobility aids, assistive devices, and support systems for disabled individuals.",
                    "Bio-inspired robotics draws inspiration from nature to develop more efficient, adaptive, and resilient robots.",
                    "Tactile robots have sensors that provide touch-based feedback, enabling applications in delicate handling and prosthetics.",
                    "Autonomous robots will play a significant role in security and surveillance by patrolling, monitoring, and detecting threats.",
                    "Energy-harvesting robots generate their own power from sources like solar, wind, or vibration, increasing their autonomy.",
                    "Humanoid robots may serve as companions, assistants, and educators in future human society.",
                    "Reconfigurable robots can change their shape and structure to adapt to different tasks and environments.",
                    "Advanced manufacturing will see greater adoption of robotics for precision machining, assembly, and quality control.",
                    "Nano-drones are tiny, agile drones with applications in surveillance, environmental monitoring, and medical diagnostics.",
                    "Human augmentation through robotics involves enhancing human capabilities with robotic devices, such as prosthetics and exoskeletons.",
                    "Robots in food processing can perform tasks like sorting, packaging, and quality control, improving efficiency and safety.",
                    "Hyper-redundant robots have a high number of degrees of freedom, allowing them to navigate complex environments and perform intricate tasks."
            };

            // Example: at i = 0 the first question is appended to the header list, and the map
            // gains that question as a key with a one-element list holding the first answer. After
            // the loop, the header list has one entry per question in array order.
            for (int i = 0; i < questions.length; i++) {
                listDataHeader.add(questions[i]);
                // Each answer is wrapped in its own list because the map's value type is
                // List<String>, which gives every group exactly one child row.
                List<String> answerList = new ArrayList<>();
                answerList.add(answers[i]);
                listDataChild.put(questions[i], answerList);
            }
        }

    }
}
