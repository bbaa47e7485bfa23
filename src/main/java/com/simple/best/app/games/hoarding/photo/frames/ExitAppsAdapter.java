/*
 * Builds each row from the static MainActivity.exitAppEntries list, so the count and row contents
 * reflect that list whenever the adapter is asked. Icon size comes from MainActivity.screenWidth,
 * and the icon animation comes from activity.shakeAnimation.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

/**
 * Adapter backed by MainActivity.exitAppEntries. Each row shows a shaking icon and a name, and
 * opens the entry's URL when tapped.
 */
public class ExitAppsAdapter extends BaseAdapter {
	final MainActivity activity;

	private LayoutInflater inflater;

	public ExitAppsAdapter(MainActivity activity, Context context) {
		this.activity = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A single holder is shared by all rows and overwritten on every getView call. Rows keep
		// no link to it.
		holder = new ExitAppViewHolder(activity);
	}

	@Override
	public int getCount() {
		return MainActivity.exitAppEntries.size();
	}

	@Override
	public Object getItem(int position) {
		return MainActivity.exitAppEntries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an item's id changes if the list order changes.
		return position;
	}

	private ExitAppViewHolder holder;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.app_item, null);
		// The holder fields are pointed at the views of the row just inflated, then used only
		// inside this call.
		holder.icon = view.findViewById(R.id.icon);
		holder.name = view.findViewById(R.id.name);
		holder.icon.setAnimation(activity.shakeAnimation);

		// The icon is a square one 2.5th of the screen width. For example, a 1080 px screen gives
		// a side of 432 px.
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
				(int) (MainActivity.screenWidth / 2.5), (int) (MainActivity.screenWidth / 2.5));
		iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		holder.icon.setLayoutParams(iconParams);

		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// BELOW refers to R.id.icon, so the icon view must keep that id in the row layout for the
		// name to sit under it.
		titleParams.addRule(RelativeLayout.BELOW, R.id.icon);
		titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		holder.name.setLayoutParams(titleParams);

		holder.icon.setImageBitmap(MainActivity.exitAppEntries.get(position).getIcon());
		holder.name.setText(MainActivity.exitAppEntries.get(position).getName());

		// The position is fixed now, so the click opens whatever entry holds that index at tap
		// time.
		view.setOnClickListener(new ExitAppClickListener(this,
				position));

		return view;
	}

}
