/*
 * Lists each font name held by SecondActivity and draws each row in its matching typeface.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class TitleListAdapter extends BaseAdapter
{
	final SecondActivity activity;
	TitleListAdapter(SecondActivity secondActivity)
	{
		activity = secondActivity;
	}
	
	@Override
	public int getCount() {
		// The row count comes from fontNames, so fontTypefaces needs at least as many entries,
		// matched by position.
		return activity.fontNames.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed, so callers work from the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated on every call and convertView is ignored.
		View v = activity.getLayoutInflater().inflate(R.layout.list, parent, false);
		TextView l = v.findViewById(R.id.title);
		l.setText(activity.fontNames[position]);
		l.setTypeface(activity.fontTypefaces.get(position));
		return v;
	}	
}
