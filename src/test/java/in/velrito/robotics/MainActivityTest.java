/*
 * Robolectric test that starts MainActivity, reads every row label back from its ListView, and
 * clicks one row to check which activity the resulting intent names.
 */
package in.velrito.robotics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import in.velrito.robotics.subjects.Kinematics;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheSixteenSubjectsAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ListView is the only child of the content frame.
        ListView listView = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        Set<String> names = new HashSet<>();
        for (int i = 0; i < listView.getCount(); i++) {
            names.add(listView.getItemAtPosition(i).toString());
        }
        // Each subject shows its own manifest label, none the app's.
        assertEquals(16, names.size());
        // Position 2 follows MainActivity's SUBJECTS order.
        assertEquals("Kinematics", listView.getItemAtPosition(2).toString());

        // This calls the item listener directly, with no row view; position and id are both 2. The
        // shadow then hands back the intent that startActivity recorded.
        listView.performItemClick(null, 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Kinematics.class.getName(), started.getComponent().getClassName());
    }
}
