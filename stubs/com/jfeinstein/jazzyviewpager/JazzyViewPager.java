package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * Replacement of JazzyViewPager (no registry serves it): a ViewPager that remembers the view shown
 * at each position, as its page adapters record them. The page-turn effects are left out; pages
 * turn as in a plain ViewPager.
 */
public class JazzyViewPager extends ViewPager {
	private final HashMap<Integer, Object> views = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAt(Object view, int position) {
		views.put(position, view);
	}

	public View getViewAt(int position) {
		return (View) views.get(position);
	}
}
