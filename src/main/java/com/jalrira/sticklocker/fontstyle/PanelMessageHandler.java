/*
 * Runs uiHandler messages that change the panel. 1 installs a new font list and starts a download
 * thread for each server font. 2 and 3 set or clear the font path and notify the listener. 14
 * refreshes the grid after a download. All state lives on the shared FontPanel.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalrira.sticklocker.model.FontBean;

import java.io.File;
import java.util.ArrayList;

class PanelMessageHandler implements Handler.Callback {
    final FontPanel panel;

    PanelMessageHandler(FontPanel fontPanel) {
        this.panel = fontPanel;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = false;

        switch (msg.what) {
            // Clearing always notifies, since a null path is a valid style.
            case 3:
                // font cleared
                panel.fontPath = null;
                this.panel.listener.onStyleChanged(panel.fontPath, panel.textColor,
                        panel.shadowColor);
                break;
            case 2:
                // font chosen; only applied when the file is present
                panel.fontPath = (String) msg.obj;
                if (!TextUtils.isEmpty(panel.fontPath)
                        && new File(panel.fontPath).exists()) {
                    this.panel.listener.onStyleChanged(panel.fontPath,
                            panel.textColor, panel.shadowColor);
                }

                break;
            case 14:
                if (panel.fontAdapter != null)
                    panel.fontAdapter.notifyDataSetChanged();
                break;
            case 1:
                // font list loaded; the first two entries are built in
                final ArrayList fonts = (ArrayList) msg.obj;
                panel.fontAdapter.setItems(fonts);
                panel.fontAdapter.notifyDataSetChanged();
                // Starts at 2 to skip the two built-in entries from handleFontList; e.g. a list of
                // 5 starts 3 threads, one per server font.
                for (int i = 2; i < fonts.size(); i++) {
                    final FontBean font = (FontBean) fonts.get(i);
                    (new Thread(new FontPanelDownloadTask(this, font))).start();
                }
                break;
            default:
                break;
        }

        return result;
    }
}
