/*
 * Inflates fragment_qa_expand_list, whose root must be a LinearLayout, and finds its two buttons
 * and its ExpandableListView by id once, exposing them as fields. getRoot returns the inflated
 * root for the caller to show.
 */
package in.velrito.robotics.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import in.velrito.robotics.R;

/**
 * View binding for fragment_qa_expand_list.xml, written by hand as no Gradle generates it here.
 */
public final class FragmentQaExpandListBinding {

    private final LinearLayout rootView;
    public final Button expandAllButton;
    public final Button shuffle;
    public final ExpandableListView expandableListView;

    private FragmentQaExpandListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so a renamed id shows up only as a
        // null field.
        this.expandAllButton = rootView.findViewById(R.id.expand_all_button);
        this.shuffle = rootView.findViewById(R.id.shuffle);
        this.expandableListView = rootView.findViewById(R.id.expandable_list_view);
    }

    public static FragmentQaExpandListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand when asked, so the returned binding
        // always wraps the layout's own root. parent must be non-null when attachToParent is true.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_qa_expand_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentQaExpandListBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
