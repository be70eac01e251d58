/*
 * Dialog offering four share buttons. A click records which button was hit and then dismisses the
 * dialog. The listener is told the index only from the dismiss notification, after the dialog's
 * own dismiss handling has run.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.base.AnimatedDialog;

public class SharePopup extends AnimatedDialog implements View.OnClickListener
{

	/**
	 * The facebook, twitter, google and instagram buttons map to 1 through 4, set in onClick.
	 */
	private int selectedIndex;
	private OnShareItemListener listener = null;
	/**
	 * This is non-null only between a button click and the next dismiss notification, and it marks
	 * that the dismissal came from a click.
	 */
	private View pendingView = null;

	public SharePopup(Context context)
	{
		super(context);
		initViews();
	}

	private void initViews()
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout view = (LinearLayout) inflater
				.inflate(R.layout.share_item, null);
		view.findViewById(R.id.facebook_share).setOnClickListener(this);
		view.findViewById(R.id.twitter_share).setOnClickListener(this);
		view.findViewById(R.id.google_share).setOnClickListener(this);
		view.findViewById(R.id.instagram_share).setOnClickListener(this);
		showView(view);
	}

	@Override
	protected void notifyDismissListener()
	{
		super.notifyDismissListener();
		// A dismissal without a click leaves this null, so the listener is not called.
		if (pendingView != null)
		{
			if (listener != null)
			{
				listener.onShareItemClick(selectedIndex);
			}
			// Cleared so that a later dismissal does not repeat the callback.
			pendingView = null;
		}
	}

	public void setOnShareItemListener(OnShareItemListener listener)
	{
		this.listener = listener;
	}

	public OnShareItemListener getOnShareItemListener()
	{
		return listener;
	}

	@Override
	public void onClick(View v)
	{
		// Set before dismiss so that the dismiss notification can see it.
		pendingView = v;
		switch(v.getId())
		{
			case R.id.facebook_share:
				selectedIndex = 1;
				break;
			case R.id.twitter_share:
				selectedIndex = 2;
				break;
			case R.id.google_share:
				selectedIndex = 3;
				break;
			case R.id.instagram_share:
				selectedIndex = 4;
				break;
		}
		dismiss();
	}

}
