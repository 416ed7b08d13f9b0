/*
 * Robolectric checks over all sixteen subject screens. Each screen should open with two tabs,
 * Concepts and Q & A, carrying the right icons, a tint that follows selection, and a visible
 * post_list_ads view. Every Concepts row should start WebViewActivity with a URL whose asset
 * exists and is not empty. The Q & A list should expand and collapse as a whole and shuffle with
 * each answer staying on its question. Two further tests check that WebViewActivity loads the URL
 * it is handed and that General Topics shows known questions and answers.
 */
package in.velrito.robotics.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.velrito.robotics.R;
import in.velrito.robotics.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class SubjectScreensTest {

    /**
     * The order differs from MainActivity's, which does no harm, because every test loops over all
     * entries and only membership matters.
     */
    private static final Class<?>[] SUBJECTS = {
            AutonomousVehicles.class, FutureTrendsandEmergingTechnologiesinRobotics.class,
            GeneralTopics.class, HumanoidApplicationAndResearch.class,
            IndustrialandCollaborativeRobotics.class, Kinematics.class,
            MotionTrackingAndGestureRecognition.class, NewTrendsIn3dPrinting.class,
            RecentAdvancesInRoboticSystems.class, RobotKinematicsDynamicsControl.class,
            RoboticCommunicationSignalProcessing.class, RoboticComponentandSystem.class,
            RoboticSystemApplicationControlAndProgress.class, RoboticsOperationInHazardousEnvironment.class,
            SafetyMaintenanceandStandardsinRobotics.class, SearchAndRescueRobots.class
    };

    @SuppressWarnings("unchecked")
    private static Activity open(Class<?> subject) {
        // The unchecked cast holds because every entry is an Activity subclass. setup runs the
        // activity through create, start and resume, and idling the looper then runs work posted
        // during that setup before the views are read.
        Activity activity = Robolectric.buildActivity((Class<Activity>) subject).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertFilter(int color, Drawable icon) {
        // PorterDuffColorFilter compares by color and mode, so the icon must carry exactly an
        // SRC_IN tint of the given color.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), icon.getColorFilter());
    }

    @Test
    public void eachSubjectOpensWithItsTabsIconsAndAd() {
        for (Class<?> subject : SUBJECTS) {
            Activity activity = open(subject);
            TabLayout tabs = activity.findViewById(R.id.tab_layout);
            int grey = activity.getResources().getColor(R.color.grey_20);
            // The subject's simple name is the failure message, so a failing assertion names the
            // screen.
            assertEquals(subject.getSimpleName(), 2, tabs.getTabCount());
            assertEquals("Concepts", tabs.getTabAt(0).getText().toString());
            assertEquals("Q & A", tabs.getTabAt(1).getText().toString());
            assertEquals(R.drawable.ic_book_24, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
            assertEquals(R.drawable.ic_question_answer_24, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.post_list_ads).getVisibility());

            // Selecting tab 1 and then tab 0 checks that the tint follows selection both ways:
            // white on the selected icon, grey_20 on the other.
            tabs.getTabAt(1).select();
            assertFilter(Color.WHITE, tabs.getTabAt(1).getIcon());
            assertFilter(grey, tabs.getTabAt(0).getIcon());
            tabs.getTabAt(0).select();
            assertFilter(Color.WHITE, tabs.getTabAt(0).getIcon());
            assertFilter(grey, tabs.getTabAt(1).getIcon());
        }
    }

    @Test
    public void everyTopicOpensItsBundledPage() throws Exception {
        for (Class<?> subject : SUBJECTS) {
            Activity activity = open(subject);
            RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
            assertTrue(subject.getSimpleName(), adapter.getItemCount() > 0);
            for (int position = 0; position < adapter.getItemCount(); position++) {
                // One holder per position is created and bound by hand instead of by scrolling, so
                // every row's click listener runs, including rows that would sit off screen.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
                adapter.bindViewHolder(holder, position);
                holder.itemView.performClick();
                // getNextStartedActivity removes the intent it returns, so each click's intent is
                // read exactly once.
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
                String url = intent.getStringExtra(WebViewActivity.EXTRA_URL);
                try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
                    assertTrue(url, page.read() != -1);
                }
            }
        }
    }

    @Test
    public void pageScreenLoadsTheUrlItIsHanded() {
        String url = "file:///android_asset/1.htm";
        Activity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.EXTRA_URL, url)).setup().get();
        // The WebView is the only child of the content frame, and its shadow records the last URL
        // passed to loadUrl.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Maps each question to its answers in order and requires at least one answer per question.
     * Map equality ignores group order, so two snapshots match across a shuffle only if each
     * question kept its answers.
     */
    private static Map<Object, List<Object>> answers(ExpandableListAdapter adapter) {
        Map<Object, List<Object>> answers = new HashMap<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            List<Object> children = new ArrayList<>();
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                children.add(adapter.getChild(group, child));
            }
            assertFalse(children.isEmpty());
            answers.put(adapter.getGroup(group), children);
        }
        return answers;
    }

    @Test
    public void questionsExpandCollapseAndShuffleWithTheirAnswers() {
        for (Class<?> subject : SUBJECTS) {
            Activity activity = open(subject);
            ExpandableListView listView = activity.findViewById(R.id.expandable_list_view);
            ExpandableListAdapter adapter = listView.getExpandableListAdapter();
            Button expandAll = activity.findViewById(R.id.expand_all_button);
            int count = adapter.getGroupCount();
            // Every subject needs at least 30 questions, which also gives the order check at 730
            // many groups to compare.
            assertTrue(subject.getSimpleName(), count >= 30);

            // The button toggles: the first click expands every group and relabels itself Collapse
            // All, and the second collapses them all and relabels itself Expand All.
            expandAll.performClick();
            assertEquals("Collapse All", expandAll.getText().toString());
            for (int group = 0; group < count; group++) {
                assertTrue(listView.isGroupExpanded(group));
            }
            expandAll.performClick();
            assertEquals("Expand All", expandAll.getText().toString());
            for (int group = 0; group < count; group++) {
                assertFalse(listView.isGroupExpanded(group));
            }

            // Both the answers and the question order are captured before the shuffle click.
            // Afterwards an equal answer map and an unequal order list show that the questions
            // moved together with their answers.
            Map<Object, List<Object>> before = answers(adapter);
            List<Object> order = new ArrayList<>();
            for (int group = 0; group < count; group++) {
                order.add(adapter.getGroup(group));
            }
            activity.findViewById(R.id.shuffle).performClick();
            assertEquals(before, answers(adapter));
            List<Object> shuffled = new ArrayList<>();
            for (int group = 0; group < count; group++) {
                shuffled.add(adapter.getGroup(group));
            }
            assertNotEquals(order, shuffled);
        }
    }

    @Test
    public void generalTopicsShowsEachQuestionWithItsAnswer() {
        Activity activity = open(GeneralTopics.class);
        ExpandableListView listView = activity.findViewById(R.id.expandable_list_view);
        // Expanding group 0 lets its first child row be built with the list as parent.
        listView.expandGroup(0);
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        assertEquals(30, adapter.getGroupCount());
        assertEquals("What is robotics?", adapter.getGroup(0));
        // Child (1, 0) is the first answer to the second question.
        assertEquals("Joseph Engelberger is considered the father of robotics.", adapter.getChild(1, 0));
        // A null convertView makes the adapter inflate a fresh row, so this checks the child
        // layout inflates.
        assertNotNull(adapter.getChildView(0, 0, true, null, listView));
    }
}
