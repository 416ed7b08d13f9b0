/*
 * Shows a two-tab screen on 3D printing, with a "Concepts" page of reading items, a "Q & A" page
 * of expandable questions, and a banner ad. onCreate sets the layout, then initComponent fills a
 * ViewPager through setupViewPager, links the TabLayout to it and tints the tab icons.
 * SectionsPagerAdapter keeps each page's fragment and title in two parallel lists, filled in the
 * order pages are added. IntermediateFragment builds a list of Pojo items and hands it to
 * MyAdapter. QAFragment builds a question list and a question-to-answer map for
 * ExpandableQAListAdapter, then wires a shuffle button and an expand/collapse-all button to them.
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
 * Hosts the tabbed pager; both pages are created once in setupViewPager and owned by the pager's
 * adapter.
 */
public class NewTrendsIn3dPrinting extends AppCompatActivity {
    private TabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * Kept as a field, but it is only read inside setupViewPager, where it is built and attached.
     */
    private SectionsPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain view_pager, tab_layout and post_list_ads, because the lookups
        // below do not check for null.
        setContentView(R.layout.activity_tabs_text_icon);

        // The pager and tabs are set up before the ad, so a failed ad load cannot leave the screen
        // without its pages.
        initComponent();

        // The ad view is made visible and loaded with a default request, with no targeting or
        // listener attached.
        AdView adView = findViewById(R.id.post_list_ads);
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initComponent() {
        view_pager = findViewById(R.id.view_pager);
        tab_layout = findViewById(R.id.tab_layout);
        // The adapter must be attached before setupWithViewPager, because the TabLayout builds its
        // tabs from the adapter's page count and titles at that moment.
        setupViewPager(view_pager);
        tab_layout.setupWithViewPager(view_pager);

        // getTabAt(0) and getTabAt(1) only exist because setupViewPager added exactly two pages;
        // with fewer pages, this call would return null and throw.
        tab_layout.getTabAt(0).setIcon(R.drawable.ic_book_24);
        tab_layout.getTabAt(1).setIcon(R.drawable.ic_question_answer_24);

        // The starting tints assume that tab 0 is selected when the screen opens, so it is white
        // and tab 1 is grey until the listener takes over.
        tab_layout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        tab_layout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

        // tint the selected tab's icon white and the unselected ones grey
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            // Re-selecting a tab leaves its icon already white, so nothing needs to change here.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The order of the addFragment calls sets the page index: "Concepts" is 0 and "Q & A" is 1,
     * matching the icon indexes in initComponent.
     */
    private void setupViewPager(final ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(IntermediateFragment.newInstance(), "Concepts");
        viewPagerAdapter.addFragment(QAFragment.newInstance(), "Q & A");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Returns fragments that were created up front instead of building them in getItem. Page
     * titles come from a second list kept at the same index.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Index i in both lists describes the same page; they stay aligned because addFragment
         * always appends to both together.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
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
     * First page: a vertical list of reading items, each pointing to an HTML file in the app's
     * assets.
     */
    public static class IntermediateFragment extends Fragment {

        private FragmentListBinding binding;
        RecyclerView recyclerView;
        MyAdapter myAdapter;
        List<Pojo> list;

        /**
         * The arguments bundle is empty; the fragment needs no input, and setArguments only gives
         * the framework a bundle to keep when it recreates the fragment.
         */
        public static IntermediateFragment newInstance() {
            IntermediateFragment fragment = new IntermediateFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with attachToRoot false, because the pager attaches the returned view
            // itself.
            binding = FragmentListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();

            // Must run before MyAdapter is built below; otherwise list would still be null when it
            // is passed in.
            getList();

            recyclerView = binding.recyclerView;
            // setHasFixedSize tells the RecyclerView that item changes do not resize the list view
            // itself, so it can skip a full layout when items change.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            myAdapter = new MyAdapter(getContext(), list);
            recyclerView.setAdapter(myAdapter);
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Dropping the binding releases the old view hierarchy; the pager can destroy and
            // recreate this view when pages move out of range, and onCreateView then rebuilds
            // everything.
            binding = null;
        }

        private void getList() {
            list = new ArrayList<>();
            list.add(new Pojo("Advanced Design for Additive Manufacturing: 3D Slicing and 2D Path Planning", "An exploration of advanced design techniques for additive manufacturing, focusing on 3D slicing and 2D path planning methodologies.", "file:///android_asset/new_trends_in_3d_printing/1.htm"));
            list.add(new Pojo("Color 3D Printing: Theory, Method, and Application", "Overview of the theory, methods, and practical applications of color 3D printing technologies.", "file:///android_asset/new_trends_in_3d_printing/2.htm"));
            list.add(new Pojo("Colour Image Reproduction for 3D Printing Facial Prostheses", "Discussion on techniques for color image reproduction used in the 3D printing of facial prostheses.", "file:///android_asset/new_trends_in_3d_printing/3.htm"));
            list.add(new Pojo("3D-Printed Models Applied in Medical Research Studies", "Study of how 3D-printed models are utilized in medical research and their impact on clinical practices.", "file:///android_asset/new_trends_in_3d_printing/4.htm"));
            list.add(new Pojo("3D Printing Cardiovascular Anatomy: A Single-Centre Experience", "Insights from a single-center experience on the use of 3D printing for cardiovascular anatomy modeling.", "file:///android_asset/new_trends_in_3d_printing/5.htm"));
            list.add(new Pojo("Regenerative Repair of Bone Defects with Osteoinductive Hydroxyapatite Fabricated to Match the Defect and Implanted with CAD, CAM, and Computer-Assisted Surgery Systems", "Exploration of regenerative repair techniques using osteoinductive hydroxyapatite in conjunction with CAD, CAM, and computer-assisted surgery systems.", "file:///android_asset/new_trends_in_3d_printing/6.htm"));
            list.add(new Pojo("Metal Powder Additive Manufacturing", "Discussion on the processes and advancements in metal powder additive manufacturing.", "file:///android_asset/new_trends_in_3d_printing/7.htm"));
            list.add(new Pojo("Laser-Assisted 3D Printing of Functional Graded Structures from Polymer Covered Nanocomposites: A Self-Review", "Self-review of the techniques and applications of laser-assisted 3D printing for functional graded structures using polymer-covered nanocomposites.", "file:///android_asset/new_trends_in_3d_printing/8.htm"));
        }
    }

    /**
     * Second page: 30 questions, each of which expands to show one answer, plus buttons to shuffle
     * the order and to expand or collapse every question.
     */
    public static class QAFragment extends Fragment {

        private FragmentQaExpandListBinding binding;
        ExpandableListView expandableListView;
        List<String> listDataHeader;
        /**
         * Keyed by the exact question text, so an answer stays tied to its question whatever the
         * question's position in listDataHeader.
         */
        HashMap<String, List<String>> listDataChild;
        ExpandableQAListAdapter expandableQAListAdapter;

        public static QAFragment newInstance() {
            QAFragment fragment = new QAFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentQaExpandListBinding.inflate(inflater, container, false);
            View view = binding.getRoot();
            Button expandAllButton = binding.expandAllButton;
            Button shuffle = binding.shuffle;
            // Fills listDataHeader and listDataChild before the adapter below is built with them;
            // the shuffle handler registered first only runs later, on a click.
            prepareListData();

            shuffle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shuffle();
                }
            });

            expandableListView = binding.expandableListView;
            // The adapter is handed the same list object that shuffle later reorders in place.
            expandableQAListAdapter = new ExpandableQAListAdapter(getContext(), listDataHeader, listDataChild);
            expandableListView.setAdapter(expandableQAListAdapter);

            expandAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The group count is read on every click, so it reflects whatever the adapter
                    // holds at that moment.
                    int count = expandableListView.getExpandableListAdapter().getGroupCount();
                    // Group 0 alone decides the action. If it is expanded, every group is
                    // collapsed; otherwise every group is expanded. For example, if only group 3
                    // is open, one press expands all 30, and if only group 0 is open, one press
                    // collapses everything. With zero groups, neither loop runs and the button
                    // text stays the same.
                    if (expandableListView.isGroupExpanded(0)) {
                        for (int i = 0; i < count; i++) {
                            expandableListView.collapseGroup(i);
                            expandAllButton.setText("Expand All");
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            expandableListView.expandGroup(i);
                            expandAllButton.setText("Collapse All");
                        }
                    }
                    // Notifies the adapter after the bulk expand or collapse loop has finished.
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
            // Reorders the questions in place. The answers follow because the map is keyed by
            // question text rather than by position, so "What is FDM…" keeps its FDM answer
            // wherever it lands.
            Collections.shuffle(listDataHeader);
            expandableQAListAdapter.notifyDataSetChanged();
        }

        /**
         * Creates a new list and map on each call, so a recreated view starts from the original
         * order rather than a shuffled one.
         */
        private void prepareListData() {
            listDataHeader = new ArrayList<>();
            listDataChild = new HashMap<>();

            // The position of each question must match the position of its answer in
            // listDataChildArray; the two arrays are paired only by index.
            String[] listDataHeaderArray = {
                    "What is 3D printing in robotics?",
                    "What are the latest trends in 3D printing technology?",
                    "What is additive manufacturing?",
                    "What is the role of 3D printing in robotic prototyping?",
                    "What are the benefits of using 3D printing in robotics?",
                    "What is bioprinting in 3D printing?",
                    "What are the limitations of current 3D printing technologies?",
                    "What are multi-material 3D printers?",
                    "What is a 3D printed robotic arm?",
                    "What is the importance of 3D printing in customized robotic parts?",
                    "What is metal 3D printing?",
                    "What is SLA (Stereolithography) in 3D printing?",
                    "What is FDM (Fused Deposition Modeling) in 3D printing?",
                    "What is SLS (Selective Laser Sintering) in 3D printing?",
                    "What is a digital twin in 3D printing?",
                    "What are the environmental implications of 3D printing?",
                    "What is rapid prototyping in robotics?",
                    "What is a 3D printing slicer?",
                    "What is 3D scanning, and how is it used in 3D printing?",
                    "What is generative design in 3D printing?",
                    "What are smart materials in 3D printing?",
                    "What is topology optimization in 3D printing?",
                    "What are hybrid 3D printers?",
                    "What is the role of AI in 3D printing?",
                    "What are 4D printed materials?",
                    "What is the role of 3D printing in the medical field?",
                    "What is lattice structure design in 3D printing?",
                    "What is post-processing in 3D printing?",
                    "What is a 3D printer extruder?",
                    "What is the future of 3D printing in robotics?"
            };

            // There must be at least as many answers as questions; both arrays hold 30 here. A
            // shorter array would throw ArrayIndexOutOfBoundsException in the loop below, and
            // extra answers would be ignored.
            String[] listDataChildArray = {
                    "3D printing in robotics involves creating robotic parts, components, and prototypes using additive manufacturing techniques.",
                    "Latest trends include multi-material printing, bioprinting, metal printing, and integration with artificial intelligence.",
                    "Additive manufacturing is a process of creating objects by adding material layer by layer based on a digital model.",
                    "3D printing is used in robotic prototyping to quickly produce and test new designs and concepts.",
                    "Benefits of 3D printing in robotics include reduced prototyping time, cost savings, and the ability to create complex geometries.",
                    "Bioprinting involves creating biological structures like tissues and organs using 3D printing techniques.",
                    "Limitations of 3D printing include material limitations, print speed, and the need for post-processing.",
                    "Multi-material 3D printers can print using multiple materials simultaneously, creating parts with varying properties.",
                    "A 3D printed robotic arm is an arm that has been manufactured using 3D printing techniques, often used for testing and research.",
                    "3D printing allows for the creation of customized robotic parts that meet specific requirements.",
                    "Metal 3D printing uses metal powders and lasers to create strong, durable parts.",
                    "SLA (Stereolithography) uses a laser to cure liquid resin into solid objects, ideal for high-resolution parts.",
                    "FDM (Fused Deposition Modeling) uses a heated extruder to deposit melted plastic layer by layer.",
                    "SLS (Selective Laser Sintering) uses a laser to fuse powdered material, creating complex and durable parts.",
                    "A digital twin is a virtual replica of a physical object that can be used for testing and optimization.",
                    "Environmental implications include waste generation and energy consumption, but advancements aim to reduce these effects.",
                    "Rapid prototyping uses 3D printing to quickly create models for testing and development.",
                    "A 3D printing slicer is software that converts a 3D model into layers for the printer to follow.",
                    "3D scanning captures the shape of an object to create a digital model, which can then be printed.",
                    "Generative design uses algorithms to generate optimized structures based on design constraints.",
                    "Smart materials can change properties in response to environmental conditions like heat or light.",
                    "Topology optimization removes unnecessary material from a design to create lighter, stronger structures.",
                    "Hybrid 3D printers combine multiple manufacturing methods, such as 3D printing and CNC machining.",
                    "AI optimizes printing processes, predicts outcomes, and enhances generative design capabilities.",
                    "4D printed materials change shape or properties over time in response to environmental conditions.",
                    "3D printing in the medical field includes creating prosthetics, implants, and even organ models.",
                    "Lattice structure design uses a network of repeating units to create strong, lightweight parts.",
                    "Post-processing involves finishing steps like sanding, painting, or curing to improve the quality of 3D printed parts.",
                    "A 3D printer extruder is the component that feeds and melts the printing material.",
                    "The future of 3D printing in robotics includes advances in material science, multi-functionality, and integration with smart systems.",
            };

            // The loop is driven by the question count, so listDataHeaderArray decides how many
            // groups exist.
            for (int i = 0; i < listDataHeaderArray.length; i++) {
                listDataHeader.add(listDataHeaderArray[i]);
                // Each question gets its own list holding exactly one answer, so every group has a
                // single child row.
                List<String> childList = new ArrayList<>();
                childList.add(listDataChildArray[i]);
                // A duplicated question text would overwrite the earlier answer in the map while
                // still appearing twice in listDataHeader, so both rows would show the later
                // answer.
                listDataChild.put(listDataHeaderArray[i], childList);
            }
        }
    }
}
