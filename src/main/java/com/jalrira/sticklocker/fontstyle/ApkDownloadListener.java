/*
 * Callbacks for one download. Only the two end callbacks carry the task's url and name.
 */
package com.jalrira.sticklocker.fontstyle;

/**
 * Told by a ApkDownloadTask how its download ended, with the task's url and name.
 */
public interface ApkDownloadListener {
    void onStart();

    void onCompleted(String url, String name);

    void onFailed(String url, String name);
}
