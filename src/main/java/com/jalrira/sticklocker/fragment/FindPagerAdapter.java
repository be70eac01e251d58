/*
 * Pager adapter over the fragment's prebuilt pageViews list. It adds each view to the container
 * and records it with the viewPager's setViewAt, so destroyItem can later remove it by position.
 */
package com.jalrira.sticklocker.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jfeinstein.jazzyviewpager.OutlineContainer;

class FindPagerAdapter extends PagerAdapter {
    final FindFragment fragment;

    FindPagerAdapter(FindFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view recorded by setViewAt for this position rather than object.
        container.removeView(fragment.viewPager.getViewAt(position));
    }

    @Override
    public int getCount() {
        return fragment.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) fragment.pageViews.get(position);
        container.addView(view, 0);
        fragment.viewPager.setViewAt(view, position);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A view wrapped in an OutlineContainer matches when its first child is the object; any
        // other view matches only itself.
        if (!(view instanceof OutlineContainer) ? view != object : ((OutlineContainer) view).getChildAt(0) != object) {
            return false;
        }
        return true;
    }
}
