/*
 * Feeds an ExpandableListView from a list of header strings and a map from each header to its
 * child strings. Group calls index the header list directly. Child calls first look up the group's
 * header and then index that header's list in the map. Both kinds of row are built by one helper
 * that inflates or reuses a TextView and sets its text. Both collections are held by reference and
 * read on every call.
 */
package com.example.matrix.bitr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Groups are the headers; the children of a header are its list in the map.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private List<String> listDataHeader;
    /**
     * Every header in listDataHeader needs a key here; a missing key gives null, and the size or
     * get call on it throws.
     */
    private HashMap<String, List<String>> listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listDataChild) {
        inflater = LayoutInflater.from(context);
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions, and child ids repeat across groups (the first child of any group
        // is 0), so hasStableIds reports false.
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        return row(R.layout.list_item, getChild(groupPosition, childPosition), convertView, parent);
    }

    private View row(int layout, String text, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is and must already be a TextView. Otherwise the
        // layout is inflated with parent supplying its layout params but not attached, since the
        // list adds the row itself.
        TextView row = (TextView) (convertView != null ? convertView
                : inflater.inflate(layout, parent, false));
        row.setText(text);
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
