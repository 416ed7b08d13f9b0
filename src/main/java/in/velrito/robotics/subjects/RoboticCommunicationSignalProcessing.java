/*
 * Builds a two-tab study screen for robot communication and signal processing, with a "Concepts"
 * page listing article entries, a "Q & A" page of expandable questions, and a banner ad. onCreate
 * inflates the layout and calls initComponent, which fills the pager adapter with both fragments
 * before binding the tab strip to it, then sets tab icons and recolors them as the selection
 * changes. Each fragment builds its data inside onCreateView and hands it to an adapter. The Q & A
 * fragment keeps its question list and answer map as fields, so its shuffle and expand/collapse
 * buttons act on the same data the adapter shows. Both fragments drop their view binding in
 * onDestroyView.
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
 * The pager, tab strip and adapter fields stay null until onCreate runs initComponent, so nothing
 * may touch them before that.
 */
public class RoboticCommunicationSignalProcessing extends AppCompatActivity {

    /**
     * Kept as a field so the adapter stays the one built in setupViewPager and handed to the
     * pager.
     */
    private SectionsPagerAdapter viewPagerAdapter;
    private ViewPager view_pager;
    private TabLayout tab_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout has to supply view_pager, tab_layout and post_list_ads, because findViewById
        // returns null for a missing id and the calls that follow would then throw
        // NullPointerException.
        setContentView(R.layout.activity_tabs_text_icon);

        // Tabs and pages are wired before the ad loads, so the ad request never delays the pager
        // setup.
        initComponent();

        AdView adView = findViewById(R.id.post_list_ads);
        adView.setVisibility(View.VISIBLE);
        // The request is built with the builder's default options and no extras, and loading runs
        // asynchronously once the view is visible.
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter has to be attached before setupWithViewPager, because the tab strip makes
        // one tab per adapter page and takes each tab's text from getPageTitle. Without it there
        // would be no tabs, and getTabAt(0) and getTabAt(1) would return null.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);
        // Tab indices follow the order of the addFragment calls, so index 0 is "Concepts" with the
        // book icon and index 1 is "Q & A".
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The selected tab 0 starts white and tab 1 grey. The listener below only reacts to later
        // selection changes.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // SRC_IN keeps each icon's shape and replaces its colour with the filter colour. Swiping
        // from page 0 to page 1 fires onTabUnselected for tab 0, turning it grey_20, and
        // onTabSelected for tab 1, turning it white.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Tapping the tab that is already selected changes nothing, since its icon is already
            // white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of these calls fixes each page's position, and therefore its tab index: Concepts
     * at 0 and Q & A at 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Holds two parallel lists in which index i of each belongs to the same page. Pages are only
     * added through addFragment, which appends to both lists, so the two always have equal length.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored instance instead of creating a new one. The pager asks only for
         * positions 0 to getCount() - 1, and any other position would throw
         * IndexOutOfBoundsException.
         */
        public Fragment getItem(int position) {
            return this.mFragmentList.get(position);
        }

        /**
         * Equals the number of addFragment calls, which is two here.
         */
        public int getCount() {
            return this.mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        /**
         * The tab strip reads this as each tab's label, "Concepts" or "Q & A".
         */
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }

    /**
     * Shows each question as a group whose single child row is its answer. It offers one button
     * that expands or collapses every group and another that reorders the questions at random.
     */
    public static class QAFragment extends Fragment {
        private FragmentQaExpandListBinding binding;
        ExpandableQAListAdapter expandableQAListAdapter;
        ExpandableListView expandableListView;
        List<String> listDataHeader;
        HashMap<String, List<String>> listDataChild;

        /**
         * Attaches an empty Bundle, and the fragment reads no arguments from it.
         */
        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the pager adds the returned view to its container
            // itself.
            this.binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            LinearLayout root = this.binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;

            // preparing list data
            prepareListData();

            // The data was built just above, so the header list and child map exist before the
            // adapter below receives them. A shuffle reorders that same header list in place.
            shuffle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    shuffle();
                }
            });

            this.expandableListView = binding.expandableListView;
            // The adapter gets the header list for group order and the map for looking up each
            // group's children.
            this.expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), this.listDataHeader, this.listDataChild);
            // setting list adapter
            expandableListView.setAdapter(expandableQAListAdapter);
            expandAllButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Group 0 alone decides the direction of the toggle. If the user has opened
                    // only group 5, group 0 is collapsed, so a tap expands all 30 groups and
                    // labels the button "Collapse All". If group 0 is open, a tap collapses every
                    // group. When count is 0 the loops never run, so the button text stays the
                    // same.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();

                    if (expandableListView.isGroupExpanded(0))
                    {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    }
                    else
                    {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Asks the adapter to redraw its rows after the batch of expand or collapse
                    // calls.
                    expandableQAListAdapter.notifyDataSetChanged();

                }
            });
            return root;
        }
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this.binding = null;
        }

        /**
         * Only the question order changes. Answers are looked up in the map by question text, so
         * each question keeps its own answer after the shuffle.
         */
        private void shuffle()
        {
            Collections.shuffle(this.listDataHeader);
            this.expandableQAListAdapter.notifyDataSetChanged();
        }
        /**
         * Fresh collections are built every time, so a recreated view shows the questions in their
         * original order again and any earlier shuffle is lost.
         */
        private void prepareListData()
        {
            this.listDataHeader = new ArrayList<>();
            this.listDataChild = new HashMap<>();

            // Thirty questions, in the order the list shows them before any shuffle.
            String[] questions = {
                    "What is robotics communication?",
                    "What is the role of signal processing in robotics?",
                    "What are the types of communication protocols used in robotics?",
                    "What is CAN bus communication in robotics?",
                    "What is UART communication?",
                    "What is I2C communication in robotics?",
                    "What is SPI communication?",
                    "What are wireless communication methods used in robotics?",
                    "What is Bluetooth communication in robotics?",
                    "What is Wi-Fi communication in robotics?",
                    "What is Zigbee communication in robotics?",
                    "What is the importance of real-time communication in robotics?",
                    "What is serial communication in robotics?",
                    "What is parallel communication?",
                    "What is the role of signal conditioning in robotics?",
                    "What is noise reduction in signal processing?",
                    "What is signal filtering?",
                    "What are the advantages of using digital signals over analog signals in robotics?",
                    "What is analog-to-digital conversion (ADC)?",
                    "What is digital-to-analog conversion (DAC)?",
                    "What is modulation in signal processing?",
                    "What is demodulation?",
                    "What are the challenges of using wireless communication in robotics?",
                    "What is data transmission in robotics?",
                    "What is an encoder in signal processing?",
                    "What is the role of a decoder?",
                    "What are error detection and correction techniques?",
                    "What is pulse-width modulation (PWM)?",
                    "What is the difference between synchronous and asynchronous communication?",
                    "What are the limitations of traditional communication methods in modern robotics?"
            };
            // Each answer must sit at the same index as its question, because the loop below pairs
            // them purely by position.
            String[] answers = {
                    "Robotics communication refers to the methods and protocols used for transmitting data between different components of a robotic system.",
                    "Signal processing in robotics involves analyzing, modifying, and interpreting signals to ensure accurate data transmission and control.",
                    "Types of communication protocols in robotics include CAN bus, UART, I2C, SPI, and wireless communication protocols.",
                    "CAN (Controller Area Network) bus communication is used for real-time data exchange between microcontrollers in a robotic system.",
                    "UART (Universal Asynchronous Receiver-Transmitter) is a serial communication protocol used for low-speed, long-distance communication.",
                    "I2C (Inter-Integrated Circuit) is a communication protocol used for connecting low-speed devices like sensors and microcontrollers.",
                    "SPI (Serial Peripheral Interface) is a synchronous communication protocol used for high-speed data transfer.",
                    "Wireless communication methods in robotics include Wi-Fi, Bluetooth, and Zigbee.",
                    "Bluetooth communication is used for short-range wireless data exchange between robots and devices.",
                    "Wi-Fi communication provides high-speed, long-range data exchange between robots and control systems.",
                    "Zigbee communication is used for low-power, short-range communication in mesh networks.",
                    "Real-time communication ensures that data is transmitted and received without delays, which is critical for robot control.",
                    "Serial communication transmits data one bit at a time over a single channel.",
                    "Parallel communication transmits multiple bits simultaneously over multiple channels.",
                    "Signal conditioning involves modifying signals to meet the requirements of downstream components.",
                    "Noise reduction techniques remove unwanted signals from the data to ensure accuracy.",
                    "Signal filtering removes unwanted frequencies from a signal using techniques like low-pass, high-pass, or band-pass filters.",
                    "Digital signals are less prone to noise and can be processed more efficiently than analog signals.",
                    "Analog-to-digital conversion (ADC) transforms an analog signal into a digital format.",
                    "Digital-to-analog conversion (DAC) transforms a digital signal back into its analog form.",
                    "Modulation is the process of altering a signal's properties to encode information.",
                    "Demodulation is the process of extracting the original information from a modulated signal.",
                    "Challenges of wireless communication in robotics include interference, latency, and signal strength.",
                    "Data transmission is the process of sending information from one point to another within a robotic system.",
                    "An encoder converts information into a coded format for efficient transmission or storage.",
                    "A decoder converts coded data back into its original format.",
                    "Error detection and correction techniques ensure that transmitted data is accurate and complete.",
                    "Pulse-width modulation (PWM) is used to control the power delivered to devices like motors by varying the duty cycle of a signal.",
                    "Synchronous communication uses a clock signal to synchronize data transfer, while asynchronous communication does not require a clock.",
                    "Traditional communication methods may not support the data rates, reliability, and flexibility needed for modern robotic applications."
            };

            // The questions and answers arrays are parallel, and index i pairs a question with its
            // answer. The bound of 30 must not exceed either array's length, or this throws
            // ArrayIndexOutOfBoundsException. Entries beyond 30 are silently ignored.
            for (int i =0; i<30;i++)
            {
                // Adding parent data
                this.listDataHeader.add(questions[i]);
                // adding child data
                List<String> answerList = new ArrayList<>();
                // A one-element list, because each group shows exactly one child row holding its
                // answer.
                answerList.add(answers[i]);
                // The map is keyed by question text, so two identical questions would share one
                // entry and the later put would overwrite the first answer. All thirty questions
                // here are distinct.
                this.listDataChild.put(questions[i], answerList);
            }
        }
    }
    /**
     * Shows the concept articles as a vertical list. The list is built in getList and passed to
     * MyAdapter each time the view is created.
     */
    public static class IntermediateFragment extends Fragment {
        private FragmentListBinding binding;
        RecyclerView recyclerView;
        List<Pojo> list;
        MyAdapter myAdapter;

        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            this.binding = FragmentListBinding.inflate(inflater, container, false);
            LinearLayout root = this.binding.getRoot();
            // The list has to exist before the adapter is built below, because the adapter is
            // constructed with it.
            getList();
            this.recyclerView = this.binding.recyclerView;
            // Tells RecyclerView that changes to the adapter's items do not change the
            // RecyclerView's own size, so it can skip a full relayout when items change.
            this.recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            this.recyclerView.setLayoutManager(layoutManager);
            // The adapter receives the fragment's context and the list filled by getList.
            myAdapter = new MyAdapter(getContext(), this.list);
            this.recyclerView.setAdapter(myAdapter);
            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Same rule as in the Q & A fragment: the binding is null from here until the view is
            // created again.
            this.binding = null;
        }


        private void getList() {
            this.list = new ArrayList<>();
            // This path sits at the asset root, while the other entries use the robotics2 or
            // General_Topics folders, so each path has to match the folder where its file actually
            // lies.
            this.list.add(new Pojo("How Does a Robot's Voice Recognition System Work?", "An exploration of the mechanisms behind voice recognition systems in robots, including key technologies and algorithms.", "file:///android_asset/11.htm"));
            this.list.add(new Pojo("PWM Switching Characteristics", "Overview of Pulse Width Modulation (PWM) and its switching characteristics in robotic applications.", "file:///android_asset/robotics2/5.htm"));
            this.list.add(new Pojo("CAN and CCP/XCP for Error Detection and Calibration", "Discussion on Controller Area Network (CAN) and Communication Channel Protocols (CCP/XCP) for error detection and calibration in robotics.", "file:///android_asset/General_Topics/14.htm"));
            this.list.add(new Pojo("Speech Recognition", "A comprehensive look at speech recognition technology and its applications in robotics.", "file:///android_asset/robotics2/27.htm"));
            this.list.add(new Pojo("Speech Recognition Circuit", "Detailed analysis of the circuitry used in speech recognition systems for robots.", "file:///android_asset/robotics2/28.htm"));
            this.list.add(new Pojo("How the Circuit Works", "An explanation of how various circuits operate within robotic systems, particularly focusing on speech recognition.", "file:///android_asset/robotics2/29.htm"));
            this.list.add(new Pojo("What is Mechatronics and Robotics?", "Introduction to the interdisciplinary fields of mechatronics and robotics, highlighting their integration and applications.", "file:///android_asset/General_Topics/11.htm"));
            this.list.add(new Pojo("Lithium, Lithium-ion, LiPo & LiFePO4 Battery Safety and Fire Handling", "Guidelines for the safe handling and usage of different types of batteries commonly used in robotics.", "file:///android_asset/General_Topics/13.htm"));
            this.list.add(new Pojo("Perception in Smoke, Dust or Fog", "Challenges and solutions for robotic perception in low-visibility conditions like smoke, dust, or fog.", "file:///android_asset/General_Topics/17.htm"));
            this.list.add(new Pojo("Roboticists EDC (Every Day Carry)", "Overview of essential tools and equipment that roboticists should carry for everyday tasks and troubleshooting.", "file:///android_asset/General_Topics/20.htm"));
            this.list.add(new Pojo("Tether’s: Should Your Robot Have One?", "Discussion on the pros and cons of using tethers for robotic systems and their applications.", "file:///android_asset/General_Topics/19.htm"));
            this.list.add(new Pojo("Underwater Photography and Videography", "Exploration of techniques and equipment used for underwater photography and videography in robotic applications.", "file:///android_asset/General_Topics/12.htm"));
        }


    }
}
