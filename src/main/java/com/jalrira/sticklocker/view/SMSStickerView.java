package com.jalrira.sticklocker.view;

import android.content.Context;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.listener.ThemeViewListener;
import com.jalrira.sticklocker.listener.ViewClickListener;
import com.jalrira.sticklocker.model.SizeStyle;

/**
 * The unread-SMS sticker: the missed-call sticker's view over an SMS background, counting the
 * unread messages of the inbox (needs READ_SMS), under the names LockContainer calls.
 */
public class SMSStickerView extends PhoneStickerView {

	public SMSStickerView(Context context) {
		super(context);
		backgroundRes = R.drawable.widget_sms_bg;
		countUri = Uri.parse("content://sms/inbox");
		countSelection = "read = 0";
	}

	public void setStickerParams(RelativeLayout.LayoutParams params) {
		setStickerLayoutParams(params);
	}

	public void setRemoveListener(ThemeViewListener listener) {
		setDeleteListener(listener);
	}

	public void setClickListener(ViewClickListener listener) {
		setSelectListener(listener);
	}

	public void setSelectable(boolean selectable) {
		setMenuEnabled(selectable);
	}

	public void setEditable(boolean editable) {
		setTouchEnabled(editable);
	}

	public void setStickerData(SizeStyle data) {
		bindSticker(data);
	}
}
