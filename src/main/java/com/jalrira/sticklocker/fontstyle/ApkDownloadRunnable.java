/*
 * Streams the task's url into a .temp file and renames it to the final name only when the length
 * matches. It talks to the task only through messages on task.handler.
 */
package com.jalrira.sticklocker.fontstyle;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The worker of a ApkDownloadTask: fetches its url into the temp folder and posts 4 (Integer
 * percent) as it goes, then 5 (String path of the file) or 3 (failed).
 */
class ApkDownloadRunnable implements Runnable {
    final ApkDownloadTask task;

    ApkDownloadRunnable(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The file is named by the url's MD5, so the same url always maps to the same file.
        File file = new File(Storage.tempDir, Md5.md5(task.url) + ".apk");
        File tmp = new File(file.getPath() + ".temp");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(task.url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != 200) {
                task.handler.sendEmptyMessage(3);
                return;
            }
            // getContentLength gives -1 when the server sends no length. In that case percent
            // stays 0 and the length check below is skipped.
            long total = conn.getContentLength();
            long count = 0;
            int reported = 0;
            InputStream is = conn.getInputStream();
            FileOutputStream out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) != -1;) {
                out.write(buf, 0, n);
                count += n;
                // Example: with 5,000,000 bytes in total and 2,600,000 read, 2,600,000 * 100 /
                // 5,000,000 = 52. The long product avoids int overflow.
                int percent = total > 0 ? (int) (count * 100 / total) : 0;
                // Only a rise is sent, so at most 100 progress messages go out, however small the
                // reads are.
                if (percent > reported) {
                    reported = percent;
                    task.handler.sendMessage(task.handler.obtainMessage(4, percent));
                }
            }
            is.close();
            out.close();
            if ((total > 0 && count != total) || !tmp.renameTo(file)) {
                task.handler.sendEmptyMessage(3);
                return;
            }
            Message msg = task.handler.obtainMessage(5, file.getAbsolutePath());
            task.handler.sendMessage(msg);
        } catch (Exception e) {
            tmp.delete();
            task.handler.sendEmptyMessage(3);
        }
    }
}
