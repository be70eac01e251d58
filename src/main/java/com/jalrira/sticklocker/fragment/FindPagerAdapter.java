package com.jalrira.sticklocker.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jfeinstein.jazzyviewpager.OutlineContainer;

class FindPagerAdapter extends PagerAdapter {
    final FindFragment fragment;

    FindPagerAdapter(FindFragment findfragment) {
        super();
        fragment = findfragment;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        // Removes the view recorded by setViewAt for this position rather than obj.
        viewgroup.removeView(fragment.viewPager.getViewAt(i));
    }

    @Override
    public int getCount() {
        return fragment.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        View view = (View) fragment.pageViews.get(i);
        // Index 0 places the page beneath existing children; its position is tracked through
        // setViewAt instead.
        viewgroup.addView(view, 0);
        fragment.viewPager.setViewAt(view, i);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages may be wrapped in an OutlineContainer, so either the view itself or its first
        // child must match.
        if (!(view instanceof OutlineContainer) ? view != obj : ((OutlineContainer) view).getChildAt(0) != obj) {
            return false;
        }
        return true;
    }
}
