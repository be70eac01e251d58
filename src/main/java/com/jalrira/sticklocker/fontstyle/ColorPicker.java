/*
 * Inflates the colour panel, fills its circle row with one tappable ColorCircle per palette entry
 * and wires the spectrum bar back to this object. A circle tap or a bar change first checks the
 * matching circle through setCurrentColor and then passes the colour to the listener, so
 * setColorChangeListener must be called before the user can touch the panel. circles and colors
 * share indices: circle i shows colors[i].
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.view.ColorCircle;
import com.jalrira.sticklocker.view.ColorPickerSeekBar;
import com.jalrira.sticklocker.view.SeekBarListener;

import java.util.ArrayList;

/**
 * The colour panel of the battery, missed-call and SMS stickers: the font panels' row of colour
 * circles and a spectrum bar. A pick goes to the ColorChangeListener.
 */
public class ColorPicker implements View.OnClickListener, SeekBarListener {
	/**
	 * Opaque ARGB values; their order fixes the circle order, and all entries differ, so at most
	 * one circle is ever checked.
	 */
	private int[] colors = { 0xffffffff, 0xff000000, 0xff5ac8f3, 0xffee6b31, 0xfff1ed66,
			0xff29d9ad, 0xff7348dd, 0xff177afd, 0xff7bcc22, 0xffffab00, 0xffff50b8, 0xff9679e3,
			0xff434a54 };
	private ArrayList<ColorCircle> circles = new ArrayList<ColorCircle>();
	private ColorChangeListener listener;
	private View rootView;

	public ColorPicker(Context context) {
		rootView = LayoutInflater.from(context).inflate(R.layout.color_picker, null);
		LinearLayout container = (LinearLayout) rootView.findViewById(R.id.colorPickerCircles);
		int width = (int) context.getResources().getDimension(R.dimen.style_circle_width);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
		// Margins are raw pixels, not converted from dp; every circle shares this one params
		// object.
		params.leftMargin = 20;
		params.rightMargin = 20;
		for (int color : colors) {
			ColorCircle circle = new ColorCircle(context);
			circle.setLayoutParams(params);
			circle.setColor(color, false);
			circle.setOnClickListener(this);
			container.addView(circle);
			circles.add(circle);
		}
		((ColorPickerSeekBar) rootView.findViewById(R.id.colorPickerBar)).setSeekBarListener(this);
	}

	public void setColorChangeListener(ColorChangeListener listener) {
		this.listener = listener;
	}

	/** Checks the circle of this colour, if the row has it. */
	public void setCurrentColor(int color) {
		for (int i = 0; i < circles.size(); i++) {
			// A colour not in the palette, such as most bar values, unchecks every circle.
			circles.get(i).setChecked(colors[i] == color);
		}
	}

	public View getView() {
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// indexOf gives the palette index because circles were added in palette order.
		int color = colors[circles.indexOf(v)];
		setCurrentColor(color);
		listener.setColor(color);
	}

	@Override
	public void onStartTracking(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int color, boolean fromUser) {
		// The int the bar reports is used as the colour as is.
		setCurrentColor(color);
		listener.setColor(color);
	}

	@Override
	public void onStopTracking(SeekBar seekBar) {
	}
}
