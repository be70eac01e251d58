/*
 * Turns download messages into listener calls on the handler's thread: code 1 passes only the url,
 * code 2 adds an Integer percent, and code 3 adds the saved path.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Handler;
import android.os.Message;

class TaskHandler
        extends Handler {
    final DownloadTask task;

    TaskHandler(DownloadTask downloadTask) {
        task = downloadTask;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: //下载失败
                task.listener.onEvent(task.url);
                break;
            case 2:
                task.listener.onEvent(task.url, (Integer) msg.obj);
                break;
            case 3: //下载完成
                task.listener.onEvent(task.url, (String) msg.obj);
                break;
            // Any other code is ignored.
            default:
                break;
        }
    }
}
