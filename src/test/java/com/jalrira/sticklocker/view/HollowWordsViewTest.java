/*
 * Creates a hollow-words sticker on a StickerHost in edit mode and answers the dialogs it opens
 * for its two lines of words. Each answer is read back from the HollowWordsItem and from the
 * rendered stickerImage. A tap in the middle then opens a second dialog filled in with the stored
 * words.
 */
package com.jalrira.sticklocker.view;

import android.app.Dialog;
import android.widget.EditText;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.model.HollowWordsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HollowWordsViewTest {

	/**
	 * Works on whichever dialog opened last: it fills both lines and presses OK.
	 */
	private static void answer(String top, String bottom) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.up_edittext)).setText(top);
		((EditText) dialog.findViewById(R.id.down_edittext)).setText(bottom);
		dialog.findViewById(R.id.hollow_words_ok).performClick();
	}

	@Test
	public void twoLinesAreAskedDrawnEditedAndKept() {
		StickerHost host = new StickerHost();
		HollowWordsItem item = new HollowWordsItem();
		item.positionX = 30;
		item.positionY = 400;
		HollowWordsView view = new HollowWordsView(host.getContext());
		view.setStickerLayoutParams(host.params);
		view.setChildViewListener(host);
		view.setThemeViewListener(host);
		view.setViewClickListener(host);
		view.setControllerView(host.panel);
		view.setShowControls(true);
		view.setEditable(true);
		view.setItem(item);
		host.place(view, item);
		// No picture exists until words are given.
		assertNull(view.stickerImage);

		// A new sticker asks for its words; the top line is needed.
		answer("", "forever");
		// An empty top line brings a toast; the next answer again fills the latest dialog.
		assertNotNull(ShadowToast.getLatestToast());
		answer("LOVE", "forever and ever and always");
		StickerHost.draw(view);
		assertEquals("LOVE", item.text);
		assertEquals("forever and ever and always", item.subText);
		assertNotNull(view.stickerImage);
		// Drawing keeps the sticker within 2 px of its start x.
		assertEquals(30, item.positionX, 2);

		// A tap in the middle, away from the handles, opens the editor with the words; new ones
		// are drawn and kept.
		Dialog first = ShadowDialog.getLatestDialog();
		int middle = host.params.width / 2;
		StickerHost.touch(view, middle, host.params.height / 2, middle, host.params.height / 2);
		Dialog editor = ShadowDialog.getLatestDialog();
		// The tap opened a new dialog rather than reusing the first.
		assertNotSame(first, editor);
		EditText bottom = (EditText) editor.findViewById(R.id.down_edittext);
		assertEquals("forever and ever and always", bottom.getText().toString());
		int width = view.stickerImage.getWidth();
		answer("LOVE YOU MORE THAN WORDS CAN SAY", "");
		assertEquals("LOVE YOU MORE THAN WORDS CAN SAY", item.text);
		assertEquals("", item.subText);
		// The image is rebuilt from the new words: a much longer top line makes it wider even
		// though the bottom line is now empty.
		assertTrue(view.stickerImage.getWidth() > width);
	}
}
