/*
 * Builds the start screen from a fixed array of subject activity classes. For each class it asks
 * the PackageManager for that activity's manifest entry and uses the entry's label as the row
 * text, then shows the labels in a plain ListView. A tap at position n starts SUBJECTS[n], so the
 * label list and the class array must share indices. A class with no manifest entry stops the
 * screen with an IllegalStateException instead of leaving a gap that would shift every later row.
 */
package in.velrito.robotics;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import in.velrito.robotics.subjects.AutonomousVehicles;
import in.velrito.robotics.subjects.FutureTrendsandEmergingTechnologiesinRobotics;
import in.velrito.robotics.subjects.GeneralTopics;
import in.velrito.robotics.subjects.HumanoidApplicationAndResearch;
import in.velrito.robotics.subjects.IndustrialandCollaborativeRobotics;
import in.velrito.robotics.subjects.Kinematics;
import in.velrito.robotics.subjects.MotionTrackingAndGestureRecognition;
import in.velrito.robotics.subjects.NewTrendsIn3dPrinting;
import in.velrito.robotics.subjects.RecentAdvancesInRoboticSystems;
import in.velrito.robotics.subjects.RobotKinematicsDynamicsControl;
import in.velrito.robotics.subjects.RoboticCommunicationSignalProcessing;
import in.velrito.robotics.subjects.RoboticComponentandSystem;
import in.velrito.robotics.subjects.RoboticSystemApplicationControlAndProgress;
import in.velrito.robotics.subjects.RoboticsOperationInHazardousEnvironment;
import in.velrito.robotics.subjects.SafetyMaintenanceandStandardsinRobotics;
import in.velrito.robotics.subjects.SearchAndRescueRobots;

/**
 * Start screen: the subjects by name, as the manifest labels them; a tap opens one.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order here is the on-screen order, and row index equals array index; for example, index
     * 2 is Kinematics, which MainActivityTest checks. A class added here also needs a manifest
     * entry, or onCreate throws.
     */
    private static final Class<?>[] SUBJECTS = {
            GeneralTopics.class,
            RoboticComponentandSystem.class,
            Kinematics.class,
            RobotKinematicsDynamicsControl.class,
            RoboticCommunicationSignalProcessing.class,
            RoboticSystemApplicationControlAndProgress.class,
            IndustrialandCollaborativeRobotics.class,
            HumanoidApplicationAndResearch.class,
            MotionTrackingAndGestureRecognition.class,
            AutonomousVehicles.class,
            SearchAndRescueRobots.class,
            RoboticsOperationInHazardousEnvironment.class,
            SafetyMaintenanceandStandardsinRobotics.class,
            NewTrendsIn3dPrinting.class,
            RecentAdvancesInRoboticSystems.class,
            FutureTrendsandEmergingTechnologiesinRobotics.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<CharSequence> names = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        for (Class<?> subject : SUBJECTS) {
            try {
                // Flag 0 asks for no extra metadata. loadLabel gives the activity's own label, or
                // the application's label if the activity sets none, so an unlabelled subject
                // would show the app name.
                names.add(packageManager.getActivityInfo(new ComponentName(this, subject), 0).loadLabel(packageManager));
            } catch (PackageManager.NameNotFoundException e) {
                // Skipping the class instead would leave names one shorter than SUBJECTS, and
                // every later tap would open the wrong screen.
                throw new IllegalStateException(subject.getName() + " is not in the manifest", e);
            }
        }
        ListView listView = new ListView(this);
        // simple_list_item_1 is a framework row holding one TextView, and the adapter fills it
        // with each label's text.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes SUBJECTS directly, which holds because names was filled in
                // the same order, one entry per class.
                startActivity(new Intent(MainActivity.this, SUBJECTS[position]));
            }
        });
        // The ListView becomes the only child of the content frame, which is where the test looks
        // for it.
        setContentView(listView);
    }
}
