/*
 * Holds one download's url, target path and listener, and starts a DownloadRunnable thread whose
 * messages TaskHandler turns into listener calls.
 */
package com.jalrira.sticklocker.fontstyle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jalrira.sticklocker.listener.ItemListener;

public class DownloadTask {
    /**
     * Built with the no-argument Handler constructor, it binds to the looper of the thread that
     * creates the task, so listener callbacks run on that thread.
     */
    Handler handler = new TaskHandler(this);
    public Context context;
    ItemListener listener;
    String url;
    String path;

    public DownloadTask(final Context context) {
        this.context = context;
    }

    public DownloadTask(final Context context, final ItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {

        Message msg = new Message();
        msg.obj = 0; //0%
        msg.what = 2; //报告当前的进度
        handler.sendMessage(msg);

        //开下载线程
        new Thread(new DownloadRunnable(this)).start();
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
