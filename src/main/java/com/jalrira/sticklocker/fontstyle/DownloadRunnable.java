/*
 * Downloads one file by HTTP GET on a background thread and reports back through the task's
 * handler. The body is written to a temp file beside the target, with progress posted along the
 * way. The temp file is then renamed onto the target and completion is posted; otherwise a failure
 * code is posted.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadRunnable implements Runnable {
    /**
     * Only url, path and handler are read from the task, so url and path must be set before the
     * thread starts.
     */
    final DownloadTask task;

    DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        InputStream is;

        String urlpath = task.url;
        // The parent folder is created first so the temp file and the final file can both be
        // opened in it.
        String dir = new File(task.path).getParent();
        if (!new File(dir).exists()) {
            new File(dir).mkdirs();
        }
        String savepath = task.path;
        // For a path of /x/a.ttf the bytes go to /x/a.ttf.temp, so the final path appears only
        // once the download is judged complete.
        String tmppath = task.path + ".temp";
        long curSize = 0;
        long maxSize;

        // An existing final file gets what 3, the same code as a finished download, and no request
        // is made.
        if (new File(savepath).exists()) {
            Message msg = new Message();
            msg.what = 3; //下载的媒体已经存在
            msg.obj = savepath;
            task.handler.sendMessage(msg);
            return;
        }

        try {
            // 启动连接
            URL url = new URL(urlpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();
                FileOutputStream fileOutputStream = new FileOutputStream(tmppath);
                byte[] buf = new byte[1024];
                int length = -1;
                long count = 0;
                // This is -1 when the server sends no length. Then percent stays negative and no
                // progress is sent; the body read to its end counts as complete.
                maxSize = conn.getContentLength();
                int reported = 0;
                while ((length = is.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, length);
                    count += length;
                    curSize = count;
                    int percent = (int) (curSize * 100 / maxSize);
                    // Progress is sent only when it passes the last report by at least two points:
                    // starting from 0, a value of 1 is skipped and 2 is sent, and the next report
                    // then needs 4.
                    if (percent - 1 > reported) {
                        reported = percent;
                        Message msg = new Message();
                        msg.obj = percent;
                        msg.what = 2; //报告当前的进度
                        task.handler.sendMessage(msg);
                    }
                }
                is.close();
                fileOutputStream.close();
                // A short read is a failure and the temp file stays behind. The result of renameTo
                // is not checked.
                if (maxSize == curSize || maxSize == -1) {
                    File tmp = new File(tmppath);
                    tmp.renameTo(new File(savepath));
                    Message msg = new Message();
                    msg.what = 3; //下载完成
                    msg.obj = savepath;
                    task.handler.sendMessage(msg);
                } else {
                    task.handler.sendEmptyMessage(1);
                }
            } else {
                task.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL, a timeout or a write error, ends in failure
            // code 1.
            task.handler.sendEmptyMessage(1);
            e.printStackTrace();
        }
    }
}
