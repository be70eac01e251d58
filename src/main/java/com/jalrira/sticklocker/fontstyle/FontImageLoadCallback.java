/*
 * When a preview load reports a name and path, posts message 14 to the panel's uiHandler so the
 * font grid redraws.
 */
package com.jalrira.sticklocker.fontstyle;

import com.jalrira.sticklocker.listener.ItemStateListener;

 class FontImageLoadCallback implements ItemStateListener {
     final FontImageLoader loader;
    FontImageLoadCallback(FontImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onEvent(String msg) {

	}

     @Override
     public void onEvent(String name, String path) {
         loader.callback.panel.uiHandler.sendEmptyMessage(14);
     }

     @Override
     public void onEvent(String name, int current) {

     }
}
