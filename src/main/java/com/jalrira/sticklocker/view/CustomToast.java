/*
 * Builds toasts from the app's own toast layout and places each one so its vertical center sits at
 * seventy percent of the screen height. The resource-id overload resolves the text and delegates
 * to the text overload. That overload inflates the layout, fills in the text, measures the view
 * and positions the toast.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.ScreenUtils;

public class CustomToast extends Toast
{

	public CustomToast(Context context)
	{
		super(context);
	}




	public static Toast makeText(Context context, int resId, int duration)
	{
		return makeText(context, context.getResources().getText(resId),duration);
	}



	public static Toast makeText(Context context, CharSequence text, int duration)
	{
		CustomToast result = new CustomToast(context);

		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflate.inflate(R.layout.toast, null);
		TextView tv = (TextView) v.findViewById(R.id.message);
		tv.setText(text);

		result.setDuration(duration);

		result.setView(v);

		// Measuring with UNSPECIFIED gives the view's natural height before it is shown, and the
		// offset below needs that height.
		v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// The offset is measured from the top: with a 1920 px screen and a 100 px toast, 1920*7/10
		// - 100/2 = 1344 - 50 = 1294.
		result.setGravity(Gravity.TOP,0, ScreenUtils.getScreenHeight(context)*7/10 - v.getMeasuredHeight()/2);

		return result;
	}
}
