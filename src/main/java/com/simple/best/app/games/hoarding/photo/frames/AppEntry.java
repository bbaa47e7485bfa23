/*
 * Holds one promoted app's name, store URL, icon bitmap and position. ExitAppsAdapter reads icon
 * and name from these entries, and the OpenApp listeners read the URL.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.graphics.Bitmap;

public class AppEntry {
	private String name;

	private int index;

	private String url;

	private Bitmap icon;

	public Bitmap getIcon() {
		return icon;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
