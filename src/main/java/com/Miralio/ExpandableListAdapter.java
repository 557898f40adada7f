/*
 * Backs an ExpandableListView with a list of group titles and a map from each title to its child
 * texts. Every child lookup goes through the group's title, so each title needs an entry in
 * children, even an empty list; without one, getChild and getChildrenCount throw a
 * NullPointerException. Two groups with the same title share one child list. Each row is a single
 * TextView from a platform layout, reused whenever the list passes one back.
 */
package com.Miralio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Shows each group title and, under it, the texts its title maps to.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private final Activity context;
	private final List<String> groups;
	private final Map<String, List<String>> children;

	public ExpandableListAdapter(Activity context, List<String> groups,
			Map<String, List<String>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groups.get(groupPosition)).get(childPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groups.get(groupPosition)).size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are positions, so they change when the lists change; hasStableIds returns false so
		// the list does not rely on them.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups and are unique only within one group.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		return textView(convertView, parent, android.R.layout.simple_expandable_list_item_1,
				(String) getGroup(groupPosition));
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		return textView(convertView, parent, android.R.layout.simple_list_item_1,
				(String) getChild(groupPosition, childPosition));
	}

	private TextView textView(View convertView, ViewGroup parent, int layout, String text) {
		// A passed-in convertView is reused as it is, with only its text replaced. A new view is
		// inflated only when none is given, and it is not attached to parent.
		TextView view = (TextView) (convertView != null ? convertView
				: context.getLayoutInflater().inflate(layout, parent, false));
		view.setText(text);
		return view;
	}
}
