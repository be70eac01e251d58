/*
 * Sizes and places a frame inside a HeaderAndFooterGridview so that it spans the grid's width
 * inside its padding. onMeasure takes the width from the grid's measured size, and onLayout shifts
 * the frame to start at the grid's left padding.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

class HeaderFooterLayout extends FrameLayout
{
    final HeaderAndFooterGridview gridView;
	
	public HeaderFooterLayout(HeaderAndFooterGridview gridview, Context context)
	{
		super(context);
		this.gridView = gridview;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
	    int paddingLeft = gridView.getPaddingLeft() + super.getPaddingLeft();
	    // The combined padding must match the left edge the frame was given. For example, grid
	    // padding 16 plus own padding 4, with left 0, shifts the frame right by 20.
	    if (paddingLeft != left)
	    {
	        super.offsetLeftAndRight(paddingLeft - left);
	    }
	    
	    super.onLayout(changed, left, top, right, bottom);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
	    // This needs the grid to have been measured first. For example, width 480 with paddings of
	    // 16 and 16 gives an inner width of 448, keeping the incoming mode.
	    int width = gridView.getMeasuredWidth();
	    int widthLessLeft = width - gridView.getPaddingLeft();
	    int innerWidth = widthLessLeft - gridView.getPaddingRight();
	    int mode = View.MeasureSpec.getMode(widthMeasureSpec);
	    int measureSpec = View.MeasureSpec.makeMeasureSpec(innerWidth, mode);
	    
	    super.onMeasure(measureSpec, heightMeasureSpec);
	}
}
