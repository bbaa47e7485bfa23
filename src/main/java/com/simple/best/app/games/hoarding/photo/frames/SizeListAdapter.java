/*
 * Feeds SecondActivity.fontSizes to a list, one list-layout row per entry, with the size string as
 * the row title. Rows carry no item objects, so callers work from the position, which is also the
 * item id.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Lists one row per entry of fontSizes.
 */
class SizeListAdapter extends BaseAdapter
{
	final SecondActivity activity;
	SizeListAdapter(SecondActivity secondActivity)
	{
		activity = secondActivity;
	}

	@Override
	public int getCount() {
		return activity.fontSizes.length;
	}

	@Override
	public Object getItem(int position) {
		// Always null, so code that reacts to a row must index fontSizes by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call and ignores convertView, so no row is reused.
		View v = activity.getLayoutInflater().inflate(R.layout.list, parent, false);
		TextView l = v.findViewById(R.id.title);
		l.setText(activity.fontSizes[position]);
		return v;
	}
}
