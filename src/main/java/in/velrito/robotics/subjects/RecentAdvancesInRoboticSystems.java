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
 * The pager, the tab bar and the adapter are assigned during onCreate, in initComponent and
 * setupViewPager, and nothing reads them before that.
 */
public class RecentAdvancesInRoboticSystems extends AppCompatActivity {
    private ViewPager view_pager;
    private TabLayout tab_layout;
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_text_icon);
        // initComponent has to run after setContentView, because its findViewById calls need the
        // inflated layout that holds view_pager and tab_layout.
        initComponent();

        // The banner is made visible and sent a default AdRequest with no extra options. The load
        // starts only after the tabs and pages are set up.
        AdView ads = findViewById(R.id.post_list_ads);
        ads.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        ads.loadAd(adRequest);
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // setupViewPager runs first so that setupWithViewPager finds an adapter that already holds
        // both pages. setupWithViewPager then builds one tab per page, labelled from getPageTitle
        // as Concepts and Q & A.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // getTabAt returns null for an index that has no tab, so these calls rely on the adapter
        // having at least two pages. Tab 0 is the article list and tab 1 the question list, in the
        // order setupViewPager adds them. A new page needs its own icon and tint here.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The initial tint is white for the selected tab 0 and grey for tab 1. The tab listener then
        // switches an icon to white when it is selected and back to grey when it is left.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // This listener is registered after setupWithViewPager has already selected tab 0. That
        // first selection does not reach it, so tab 0's white is set above.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fires on every later selection, whether from a tap or a swipe, because
                // setupWithViewPager keeps the selected tab and the current page in step.
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Runs for the tab being left, so at any moment exactly one of the two icons is
                // white and the other grey.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Reselecting a tab leaves its icon white, so there is nothing to change here.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls fixes the page order and the tab order. Both page
        // instances are created here once and handed to the adapter, which returns them as they
        // are.
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * First tab, showing a vertical list of article entries through MyAdapter. getList rebuilds
     * the list on every onCreateView call, so a view that is created again starts from a fresh
     * list.
     */
    public static class IntermediateFragment extends Fragment {
        //ViewBinding
        private FragmentListBinding binding;
        /**
         * recyclerView, list and myAdapter are all assigned in onCreateView. list is replaced as a
         * whole, not appended to, each time getList runs.
         */
        RecyclerView recyclerView;
        List<Pojo> list;
        MyAdapter myAdapter;
        public IntermediateFragment() {
            // Required empty public constructor
        }

        /**
         * Attaches an empty arguments Bundle. The fragment's own methods never read it back, and
         * the page content comes only from getList.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The view is inflated with attachToRoot set to false, because the fragment manager adds
         * the returned view to container itself.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            //ViewBinding
            binding = FragmentListBinding.inflate(inflater,container,false);
            LinearLayout root = binding.getRoot();

            // getList must run before MyAdapter is built below. The adapter is constructed with
            // list, which is still null before the first getList call.
            getList();
            recyclerView = binding.recyclerView;
            // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents do
            // not change the RecyclerView's own size, so it can skip resizing itself when items
            // change.
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // VERTICAL is already LinearLayoutManager's default, so this line only states the
            // orientation and does not change it.
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);

            // MyAdapter receives the context and the list that was just built. This fragment does
            // not change the list after this point.
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);
            return root;
        }
        //ViewBinding: release the binding with the view
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clearing the binding lets the destroyed view hierarchy be freed while the fragment
            // object stays in the pager adapter. The next onCreateView creates a new binding.
            binding = null;
        }

        private void getList() {
            list = new ArrayList<>();
            list.add(new Pojo("Honda Asimo - How Long to Robots in the Home?", "An exploration of the capabilities and potential future of Honda's ASIMO robot in domestic environments.", "file:///android_asset/37.htm"));
            list.add(new Pojo("Robotic Arm", "Overview of robotic arm technology, including its design, functionality, and applications across various industries.", "file:///android_asset/robotics2/30.htm"));
            list.add(new Pojo("Growing bio-inspired shapes with a 300-robot swarm", "Discussion on the innovative use of a swarm of 300 robots to create bio-inspired shapes, highlighting collaborative robotics.", "file:///android_asset/General_Topics/6.htm"));
            list.add(new Pojo("Robots with sticky feet can climb up, down, and all around", "Insights into the technology behind robots designed with sticky feet, enabling them to navigate vertical and complex surfaces.", "file:///android_asset/General_Topics/5.htm"));
            list.add(new Pojo("Autonomous Quadrocopter for Search, Count and Localization of Objects.", "Examination of a quadrocopter designed for autonomous search, counting, and localization tasks, enhancing operational efficiency.", "file:///android_asset/recent_advances_in_robotic_systems/1.htm"));
            list.add(new Pojo("Fish-Like Robot Encapsulated by a Plastic Film", "Exploration of a fish-like robot encased in a plastic film, focusing on its design and functionality in aquatic environments.", "file:///android_asset/recent_advances_in_robotic_systems/7.htm"));
            list.add(new Pojo("CODA Algorithm: An Immune Algorithm for Reinforcement Learning Tasks.", "Discussion on the CODA algorithm, a novel immune-inspired approach to reinforcement learning in robotics.", "file:///android_asset/recent_advances_in_robotic_systems/8.htm"));
            list.add(new Pojo("Medical Robots Make Their Way into the Operating Room", "Insights into the integration of robotic systems in medical settings, focusing on surgical applications and patient care.", "file:///android_asset/recent_advances_in_robotic_systems/recent_advances_in_robotic_systems1/12.htm"));
            list.add(new Pojo("Laser Graphics in Augmented Reality Applications for Real-World Robot Deployment", "Overview of how laser graphics are utilized in augmented reality to enhance the deployment of robots in real-world settings.", "file:///android_asset/recent_advances_in_robotic_systems/5.htm"));
            list.add(new Pojo("Applying Artificial Intelligence and Machine Learning in Robotics", "Exploration of the role of AI and machine learning technologies in advancing robotics capabilities and applications.", "file:///android_asset/General_Topics/1.htm"));
            list.add(new Pojo("Design, Implementation and Modeling of Flooding Disaster-Oriented USV", "Discussion on the design and operational modeling of unmanned surface vehicles (USV) specifically for flood disaster scenarios.", "file:///android_asset/recent_advances_in_robotic_systems/2.htm"));
            list.add(new Pojo("Muscle-Like Compliance in Knee Articulations Improves Biped Robot Walkings", "Examination of muscle-like compliance in robotic knee joints, enhancing the walking capabilities of biped robots.", "file:///android_asset/recent_advances_in_robotic_systems/3.htm"));
            list.add(new Pojo("Recent Developments in Monocular SLAM within the HRI Framework", "Insights into advancements in monocular SLAM (Simultaneous Localization and Mapping) technology within Human-Robot Interaction frameworks.", "file:///android_asset/recent_advances_in_robotic_systems/4.htm"));
            list.add(new Pojo("Laser Graphics in Augmented Reality Applications for Real-World Robot Deployment", "Overview of the utilization of laser graphics in AR applications to facilitate the real-world deployment of robotic systems.", "file:///android_asset/recent_advances_in_robotic_systems/5.htm"));


        }

    }


    /**
     * Second tab. It shows questions as expandable groups holding their answers, plus buttons to
     * expand or collapse all groups and to shuffle the order.
     */
    public static class QAFragment extends Fragment {
        /**
         * Set in onCreateView and cleared in onDestroyView, so it holds a value only while the
         * fragment has a view.
         */
        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        ExpandableQAListAdapter expandableQAListAdapter;
        /**
         * The display order of the questions, holding one entry per distinct question text.
         * shuffle reorders this list in place, and prepareListData replaces it with a new one.
         */
        List<String> listDataHeader;
        /**
         * Key is the exact question string, value is a list holding its answers (one, or more for
         * a repeated question). Header order lives only in listDataHeader.
         */
        HashMap<String, List<String>> listDataChild;
        public QAFragment() {
            // Required empty public constructor
        }

        /**
         * Like the first tab's factory, this attaches an empty Bundle that the fragment's own
         * methods never read. All of the content comes from prepareListData.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Builds the data, wires up the two buttons and attaches the adapter, then returns the
         * binding root for the fragment manager to attach.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            //ViewBinding
            binding = FragmentQaExpandListBinding.inflate(inflater,container,false);
            LinearLayout root = binding.getRoot();

            // expandAllButton is captured by its own click listener below, which uses it to
            // relabel itself after each tap.
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // prepareListData must run before the adapter is created, because listDataHeader and
            // listDataChild are null until it has run.
            prepareListData();
            // A click can only arrive after onCreateView has returned, and by then
            // expandableQAListAdapter, which shuffle uses, has been assigned.
            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shuffle();
                }
            });
            expandableListView = binding.expandableListView;
            // The adapter receives both the ordered header list and the answer map. Both the
            // expand handler and the shuffle handler work through this field.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);


            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // count comes from the adapter the list view holds. Because one question
                    // appears twice, the 60 question and answer pairs produce 59 groups.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Only group 0 decides the direction. If it is open, every group is collapsed;
                    // otherwise every group is expanded. For example, with groups 0 and 5 open a
                    // tap closes all groups, and with only group 5 open a tap opens all of them.
                    if(expandableListView.isGroupExpanded(0)){
                        for(int position = 0; position < count; position++) {
                            expandableListView.collapseGroup(position);
                            // The label is set on each pass of the loop, and the last value set is
                            // the one shown. If count is zero, the loop body never runs and the
                            // label stays as it was.
                            expandAllButton.setText("Expand All");
                        }
                    }
                    else{
                        for(int position = 0; position < count; position++) {
                            expandableListView.expandGroup(position);
                            // Matches the collapse branch: the button now offers the opposite
                            // action.
                            expandAllButton.setText("Collapse All");
                        }

                    }

                    // Asks the list to redraw its rows once, after every group has changed state.
                    expandableQAListAdapter.notifyDataSetChanged();
                }
            });
            return root;
        }
        //ViewBinding: release the binding with the view
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            binding = null;
        }

        /**
         * Reorders listDataHeader in place, using the default random source of
         * Collections.shuffle. Each question keeps its answers because listDataChild is looked up
         * by question text rather than by position, so the map needs no change.
         */
        private void shuffle() {
            // Shuffle the questions list
            Collections.shuffle(listDataHeader);

            // Notify the adapter that the data has changed
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates new header and answer collections on every call. Since onCreateView calls it
         * again, a recreated view starts in the original question order rather than the last
         * shuffled order.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // questions[i] belongs with answers[i], so the two arrays must be edited together,
            // with each answer kept at the same index as its question.
            String[] questions = { "What are advanced robotics?",
                    "What are the latest advancements in robotics?",
                    "What is autonomous navigation?",
                    "What is the role of AI in advanced robotics?",
                    "What is deep learning in robotics?",
                    "What is reinforcement learning in robotics?",
                    "What is the role of cloud robotics?",
                    "What are intelligent robots?",
                    "What are bio-inspired robots?",
                    "What is swarm robotics?",
                    "What is the concept of multi-robot systems?",
                    "What are the applications of robotics in agriculture?",
                    "What are the applications of robotics in healthcare?",
                    "What is surgical robotics?",
                    "What is robotic exoskeleton?",
                    "What is humanoid robotics?",
                    "What is the role of sensors in advanced robotics?",
                    "What is autonomous robotic exploration?",
                    "What are underwater robots?",
                    "What is the role of robotics in disaster management?",
                    "What is soft robotics?",
                    "What are robotic prosthetics?",
                    "What is the role of robotics in space exploration?",
                    "What are cognitive robots?",
                    "What is human-robot interaction (HRI)?",
                    "What is the role of natural language processing (NLP) in robotics?",
                    "What is the concept of robot ethics?",
                    "What is the role of edge computing in robotics?",
                    "What is telerobotics?",
                    "What is robotic vision?",
                    "What is the concept of advanced robotics?",
                    "What are some examples of advanced robotic systems?",
                    "What is autonomous robotics?",
                    "What is the role of cloud computing in advanced robotics?",
                    "What are the benefits of using AI in advanced robotics?",
                    "What are some real-world applications of advanced robotics?",
                    "What is cognitive robotics?",
                    "What are neural networks in robotics?",
                    "What are the challenges of developing advanced robotic systems?",
                    "What is the role of big data in advanced robotics?",
                    "What is the concept of adaptive robotics?",
                    "What are self-learning robots?",
                    "What is the role of deep learning in advanced robotics?",
                    "What is an artificial neural network?",
                    "What are bio-inspired algorithms in robotics?",
                    "What is neuromorphic engineering in robotics?",
                    "What is the role of sensors in advanced robotics?",
                    "What is the future of robotics in automation?",
                    "What are cloud-based robotic solutions?",
                    "What is the role of computer vision in advanced robotics?",
                    "What are tactile sensing systems in robotics?",
                    "What is multi-robot coordination?",
                    "What are collaborative multi-agent systems?",
                    "What is the role of IoT (Internet of Things) in advanced robotics?",
                    "What are autonomous decision-making algorithms?",
                    "What is hybrid robotics?",
                    "What are swarm intelligence techniques in robotics?",
                    "What are fuzzy logic controllers in robotics?",
                    "What is quantum robotics?",
                    "What are advanced robotic manipulators?",

            };

            // Holds 60 entries in the same order as questions. The trailing comma before the
            // closing brace is allowed in a Java array initializer and adds no element.
            String[] answers = {"Advanced robotics refers to robots with enhanced capabilities, such as learning, perception, and autonomous decision-making.",
                    "Latest advancements in robotics include AI integration, machine learning, autonomous navigation, and human-robot collaboration.",
                    "Autonomous navigation allows robots to move and navigate through environments without human intervention.",
                    "AI enables advanced robots to learn, reason, and adapt based on their experiences and surroundings.",
                    "Deep learning is a subset of machine learning that enables robots to process complex patterns using neural networks.",
                    "Reinforcement learning is a type of machine learning where robots learn to perform tasks by receiving rewards or penalties.",
                    "Cloud robotics uses cloud computing to provide storage and computational power for robots.",
                    "Intelligent robots are capable of adapting to their environment and performing complex tasks.",
                    "Bio-inspired robots mimic biological systems, such as insects or animals, in their design and function.",
                    "Swarm robotics involves multiple robots working together to complete tasks that a single robot cannot achieve.",
                    "Multi-robot systems involve coordinating multiple robots to perform tasks collaboratively.",
                    "Applications of robotics in agriculture include automated harvesting, crop monitoring, and soil analysis.",
                    "Applications of robotics in healthcare include surgical robots, rehabilitation devices, and robotic nurses.",
                    "Surgical robotics involves using robots to perform minimally invasive surgeries with high precision.",
                    "A robotic exoskeleton is a wearable device that enhances a person's strength and mobility.",
                    "Humanoid robotics involves creating robots that resemble and move like humans.",
                    "Sensors in advanced robotics provide critical data for decision-making and environmental perception.",
                    "Autonomous robotic exploration involves using robots to explore unknown or hazardous environments.",
                    "Underwater robots are used for exploring and studying underwater environments, such as oceans and lakes.",
                    "Robotics in disaster management includes search and rescue operations and infrastructure assessment.",
                    "Soft robotics uses flexible materials to create robots capable of adaptive and gentle movements.",
                    "Robotic prosthetics are artificial limbs controlled by the user's neural or muscular signals.",
                    "Robotics in space exploration involves using robots to perform tasks in extreme conditions beyond Earth.",
                    "Cognitive robots have the ability to understand, learn, and reason about their environment.",
                    "Human-robot interaction (HRI) studies how humans and robots can communicate and collaborate effectively.",
                    "Natural language processing (NLP) enables robots to understand and respond to human language.",
                    "Robot ethics examines the ethical considerations in designing and using robots.",
                    "Edge computing provides localized computing power, reducing latency in robotic applications.",
                    "Telerobotics involves controlling robots remotely, often used in hazardous or inaccessible environments.",
                    "Robotic vision involves using cameras and image processing techniques to enable robots to perceive their environment.",
                    "Advanced robotics involves highly capable robotic systems that use AI, machine learning, and advanced sensors for autonomy and decision-making.",
                    "Examples include autonomous drones, robotic arms with AI vision, and robots used for complex medical surgeries.",
                    "Autonomous robotics refers to robots capable of operating independently without human intervention.",
                    "Cloud computing in advanced robotics provides scalable computing power and enables real-time data analysis.",
                    "AI allows robots to learn, make decisions, and adapt to new environments, improving efficiency and autonomy.",
                    "Real-world applications include industrial automation, autonomous vehicles, healthcare, and space exploration.",
                    "Cognitive robotics involves creating robots that can think, learn, and solve problems similarly to humans.",
                    "Neural networks are computing systems that simulate the way the human brain processes information, used for tasks like pattern recognition.",
                    "Challenges include technical complexity, integration with existing systems, and ensuring reliability and safety.",
                    "Big data helps robots learn and improve by analyzing large datasets for trends, patterns, and insights.",
                    "Adaptive robotics allows robots to change their behavior based on environmental changes or new information.",
                    "Self-learning robots use machine learning algorithms to improve their performance based on experience.",
                    "Deep learning enables robots to understand complex patterns and behaviors by using multi-layered neural networks.",
                    "An artificial neural network is a computing system inspired by the way the human brain processes information.",
                    "Bio-inspired algorithms mimic natural processes, such as evolution and swarm behavior, to solve complex problems in robotics.",
                    "Neuromorphic engineering uses brain-inspired hardware and algorithms to build robots that process information like biological systems.",
                    "Sensors provide essential data about the robot's environment, enabling it to perceive and interact with its surroundings.",
                    "The future of robotics in automation includes greater efficiency, flexibility, and the ability to perform complex tasks.",
                    "Cloud-based robotic solutions enable remote monitoring, control, and updates for robots through the cloud.",
                    "Computer vision allows robots to interpret visual information and understand their environment.",
                    "Tactile sensing systems provide robots with the ability to sense touch, pressure, and texture.",
                    "Multi-robot coordination involves managing multiple robots working together to complete tasks more efficiently.",
                    "Collaborative multi-agent systems enable multiple robots to communicate and work towards a common goal.",
                    "The IoT integrates robotic systems with internet-enabled devices, enabling data exchange and smarter control.",
                    "Autonomous decision-making algorithms allow robots to make decisions based on environmental inputs and learned behaviors.",
                    "Hybrid robotics combines multiple technologies, such as AI and traditional control systems, for enhanced performance.",
                    "Swarm intelligence techniques involve using a group of simple robots to perform complex tasks through collaboration.",
                    "Fuzzy logic controllers handle uncertainty and imprecise information, enabling more flexible robot control.",
                    "Quantum robotics involves using quantum computing principles to enhance robotic processing capabilities.",
                    "Advanced robotic manipulators have enhanced dexterity, precision, and the ability to handle complex tasks.",

            };

            // Pairs question i with answer i for the first 60 entries of each array. Both arrays
            // must hold at least 60 items or this throws ArrayIndexOutOfBoundsException, and
            // anything past index 59 is never shown. The map is keyed by question text, so a
            // repeated question keeps its one header row and its answers are listed together.
            for (int i = 0; i < 60; i++) {
                // A null result means this question text has not been seen yet. It then gets a
                // header row and an empty answer list, both added in the same step so that the
                // header list and the map stay in agreement.
                List<String> answer = listDataChild.get(questions[i]);
                if (answer == null) {
                    listDataHeader.add(questions[i]);
                    answer = new ArrayList<>();
                    listDataChild.put(questions[i], answer);
                }
                // questions[16] and questions[46] hold the same text. At i = 46 the lookup finds
                // the list made at i = 16 and appends answers[46] to it, so that group shows two
                // answers and keeps the header position from index 16.
                answer.add(answers[i]);
            }
        }


    }

    //Fragment pager adapter for the tabs
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * These are parallel lists. addFragment appends to both together, so index n in one always
         * matches index n in the other for getItem and getPageTitle.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setupViewPager instead of making a new one. An index
            // outside 0 to size minus 1 throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            // Both pages are added in setupViewPager before setAdapter runs, so the pager already
            // sees a count of 2 when it first reads this value.
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is given to the pager, as setupViewPager does. Each
         * call adds one page and the title its tab will show.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses these titles as the tab labels, so the tab at position n
            // shows the nth title added.
            return mFragmentTitleList.get(position);
        }
    }


}
