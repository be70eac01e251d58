/*
 * Handler callback for LockStyleActivity's messageHandler, reading and writing the activity's
 * fields directly. Message 1 loads the grid and starts one thread per server picture to fetch its
 * icon. Message 2 records the chosen picture's path and redraws the preview when that file exists.
 * Message 3 clears the picture and redraws, and message 14 refreshes the grid. Every case returns
 * false, so the Handler's own handleMessage also runs.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalrira.sticklocker.model.FontBean;

import java.io.File;
import java.util.ArrayList;

class ImageListMessageHandler implements Handler.Callback {
    ImageListMessageHandler(LockStyleActivity activity) {
        this.owner = activity;
    }

    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // msg.obj is the list built by handleImageList: four NamedValue items, then any
                // FontBean items.
                ArrayList items = (ArrayList)msg.obj;
                this.owner.imageListAdapter.setItems(items);
                this.owner.imageListAdapter.notifyDataSetChanged();

                // Only the server's pictures (FontBean) have icons to fetch; the built-in ones are
                // drawables (NamedValue).
                for(int i = 2; i < items.size(); ++i) {
                    if (items.get(i) instanceof FontBean) {
                        FontBean item = (FontBean)items.get(i);
                        (new Thread(new IconDownloadTask(this, item))).start();
                    }
                }

                return false;
            case 2:
                this.owner.currentImagePath = (String)msg.obj;
                if(!TextUtils.isEmpty(this.owner.currentImagePath)) {
                    File file = new File(this.owner.currentImagePath);
                    // A path whose file doesn't exist is still stored in currentImagePath, so OK
                    // returns it, but the preview is left as it was.
                    if(file.exists()) {
                        this.owner.previewUpdater.updatePreview(this.owner.currentImagePath, this.owner.scaleFactor, this.owner.colorValue, this.owner.alphaValue, this.owner.sizeValue);
                    }
                }

                return false;
            case 3:
                this.owner.currentImagePath = null;
                this.owner.previewUpdater.updatePreview(this.owner.currentImagePath, this.owner.scaleFactor, this.owner.colorValue, this.owner.alphaValue, this.owner.sizeValue);
            // Case 3 falls through to this return.
            default:
                return false;
            case 14:
                if(this.owner.imageListAdapter != null) {
                    this.owner.imageListAdapter.notifyDataSetChanged();
                }

                return false;
        }
    }

    final LockStyleActivity owner;
}
