/*
 * Inflates fragment_list, whose root must be a LinearLayout, and finds its RecyclerView by id
 * once, exposing it as a field. getRoot gives the view a fragment returns from its view creation.
 */
package in.velrito.robotics.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import in.velrito.robotics.R;

/**
 * View binding for fragment_list.xml, written by hand as no Gradle generates it here.
 */
public final class FragmentListBinding {

    private final LinearLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand when asked, so the root returned is
        // always the layout's own root; inflate with true would return the parent instead. parent
        // must be non-null when attachToParent is true.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentListBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
