/*
 * Backs an ExpandableListView of questions and answers. Group positions index the header list, and
 * each child call turns a group into its question text and looks that text up in the map.
 * Reordering the header list in place therefore moves each question together with its answers,
 * without touching the map. Both row kinds come from one helper that reuses a recycled view or
 * inflates a new one.
 */
package in.velrito.robotics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import in.velrito.robotics.R;

/**
 * Q & A list: the groups are the questions, in the current order of the list it was given, and
 * each group's children are that question's answers, looked up by the question's text.
 */
public class ExpandableQAListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Held by reference, so a caller that reorders this list changes the group order here once the
     * list view redraws.
     */
    private final List<String> listDataHeader;
    /**
     * Keyed by exact question text, so two identical questions would share one answer list.
     */
    private final HashMap<String, List<String>> listDataChild;

    public ExpandableQAListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every question must be a key of the map; a missing key yields null and this call fails
        // with a NullPointerException.
        return listDataChild.get(getGroup(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return listDataChild.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and a child id is unique only within its group. hasStableIds
        // returning false tells the list not to keep them across data changes, which matters after
        // a shuffle, when a position no longer names the same question.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(R.layout.list_group, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(R.layout.list_item, getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // Both row layouts are a single TextView.
    private View row(int layout, String text, View convertView, ViewGroup parent) {
        // A non-null convertView is an earlier row of the same kind, so it is reused as is. The
        // cast needs each layout's root to be the TextView. The view is inflated against parent
        // for its layout params but not attached, because the list adds it itself.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        textView.setText(text);
        return textView;
    }
}
