package com.jalrira.sticklocker.view;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalrira.sticklocker.R;
import com.jalrira.sticklocker.fontstyle.WordPickerView;
import com.jalrira.sticklocker.model.WordStickerItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class WordStickerViewTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pickedWordIsDrawnEditedStyledAndKept() {
		StickerHost host = new StickerHost();
		WordStickerItem item = new WordStickerItem();
		item.textSize = (int) host.getResources().getDimension(R.dimen.word_land_default_size);
		item.positionX = 100;
		item.positionY = 200;
		WordStickerView view = new WordStickerView(host.getContext());
		view.setStickerLayoutParams(host.params);
		view.setLayoutCallback(host);
		view.setCallback(host);
		view.setMoveCallback(host);
		view.setContainer(host.panel);
		view.setShowControls(true);
		view.setEditable(true);
		view.setSettings(item);
		host.place(view, item);

		// Without a text the picker lists the lines of the asset "words".
		ListView words = (ListView) host.panel.findViewById(R.id.wordList);
		assertEquals(5, words.getCount());
		words.performItemClick(null, 3, 3);
		host.panel.findViewById(R.id.confirmButton).performClick();
		StickerHost.draw(view);
		assertEquals("Stay hungry, stay foolish", item.text);
		assertNotNull(view.bitmap);
		assertEquals(100, item.positionX, 2);
		assertNotNull(host.panel.findViewById(R.id.container_font_color));

		// The edit handle (top-right) opens the picker again; a typed word replaces the text. The
		// text is a pixel high here, so the top handles are taken at their upper edge, away from
		// the bottom ones.
		int handle = host.getResources().getDrawable(R.drawable.handle_edit).getIntrinsicWidth() / 2;
		int right = host.params.width - handle;
		StickerHost.touch(view, right, handle - 12, right, handle - 12);
		((android.widget.EditText) host.panel.findViewById(R.id.searchInput)).setText("晚安");
		host.panel.findViewById(R.id.confirmButton).performClick();
		assertEquals("晚安", item.text);

		LinearLayout colors = (LinearLayout) host.panel.findViewById(R.id.container_font_color);
		colors.getChildAt(1).performClick();
		assertEquals(0xff000000, item.textColor);
		StickerHost.draw(view);
		StickerHost.touch(view, handle, handle - 12, handle, handle - 12);
		assertSame(item, host.deleted);
	}

	@Test
	public void wordsPastTheFirstReadBlockKeepTheirCharacters() throws IOException {
		// Lines of 31 bytes: row 132 spans the end of the first 4096-byte block.
		String word = "晚安晚安晚安晚安晚安";
		File apk = tmp.newFile("words.zip");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(apk));
		zos.putNextEntry(new ZipEntry("assets/words"));
		for (int i = 0; i < 200; i++) {
			zos.write((word + "\n").getBytes("UTF-8"));
		}
		zos.close();
		AssetManager assets = ReflectionHelpers.callConstructor(AssetManager.class);
		ReflectionHelpers.callInstanceMethod(assets, "addAssetPath", ClassParameter.from(String.class, apk.getPath()));
		WordPickerView picker = new WordPickerView(new ContextWrapper(new StickerHost().getContext()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		}, "");
		((ListView) picker.getRootView().findViewById(R.id.wordList)).performItemClick(null, 132, 132);
		assertEquals(word, ((EditText) picker.getRootView().findViewById(R.id.searchInput)).getText().toString());
	}
}
