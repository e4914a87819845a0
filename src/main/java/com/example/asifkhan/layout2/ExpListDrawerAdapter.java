/*
 * Adapts a map of header strings to child-string lists into the rows of an ExpandableListView.
 * header_items fixes the group order, and each of its entries is looked up as a key in categories
 * to find that group's children. Group and child views are reused when the list passes one in and
 * inflated otherwise, then filled with the row's text. Group rows also switch bold text and an
 * expand or collapse icon from the expanded flag.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;

public class ExpListDrawerAdapter extends BaseExpandableListAdapter {
    /**
     * Each string in header_items must be a key here, because getChildrenCount and getChild use
     * the looked-up list directly and a missing key would throw a NullPointerException.
     */
    LinkedHashMap<String, List<String>> categories;
    List<String> header_items;
    Context context;

    public ExpListDrawerAdapter(LinkedHashMap<String, List<String>> categories, List<String> header_items, Context context) {
        this.categories = categories;
        this.header_items = header_items;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from header_items, not from the map, so any map key not listed
        // there is never shown.
        return header_items.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return categories.get(header_items.get(i)).size();
    }

    @Override
    public Object getGroup(int i) {
        return header_items.get(i);
    }

    @Override
    public Object getChild(int parent, int child) {
        return categories.get(header_items.get(parent)).get(child);
    }

    @Override
    public long getGroupId(int i) {
        // The position doubles as the id, and hasStableIds returns false, so the list does not
        // count on these ids surviving data changes.
        return i;
    }

    @Override
    public long getChildId(int i, int child) {
        // Only the child index is used, so children of different groups share ids such as 0 and 1.
        return child;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int parentPos, boolean isExpanded, View view, ViewGroup viewGroup) {
        //Retrieve the String value at the current_position
        String group_text = (String) getGroup(parentPos);

        //Inflate only when there is no view to reuse
        if(view == null) {
            //Get LayoutInflater and use it to inflate the Parent ListView xml file
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout root's XML layout params are not resolved
            // against a parent here.
            view = inflater.inflate(R.layout.group_layout, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.groupItem);
        textView.setText(group_text);
        ImageView iconExpand = (ImageView) view.findViewById(R.id.icon_expand);
        ImageView iconCollapse = (ImageView) view.findViewById(R.id.icon_collapse);

        // Both branches set the typeface and both icons, because a reused view keeps whatever the
        // group it last showed left on it.
        if (isExpanded) { // If parent is expanded
            //Change text to bold
            textView.setTypeface(null, Typeface.BOLD);
            iconExpand.setVisibility(View.GONE);
            iconCollapse.setVisibility(View.VISIBLE);
        }
        else {
            //Remove bold and change text to normal
            textView.setTypeface(null);
            iconExpand.setVisibility(View.VISIBLE);
            iconCollapse.setVisibility(View.GONE);
        }
        // This check runs after the expanded branch so that a group with no children shows neither
        // icon, whatever its expanded state.
        if(this.getChildrenCount(parentPos) == 0){
            iconExpand.setVisibility(View.GONE);
            iconCollapse.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getChildView(int parentPos, int childPos, boolean isLastChild, View view, ViewGroup viewGroup) {
        //Retrieve child text at the current_position
        String child_text = (String) getChild(parentPos, childPos);
        //Inflate only when there is no view to reuse
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.child_layout, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.childItem);
        textView.setText(child_text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so the list reports clicks on all of them.
        return true;
    }
}
