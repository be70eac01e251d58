/*
 * Reports APK download outcomes to analytics, and only when a download completes asks the owning
 * service to refresh its ad; start events do nothing.
 */
package com.jalrira.sticklocker.service;

import com.jalrira.sticklocker.fontstyle.AnalyticsTracker;
import com.jalrira.sticklocker.fontstyle.ApkDownloadListener;

class DPDownloadListener
        implements ApkDownloadListener
{
    final DPService service;

    DPDownloadListener(DPService service)
    {
        this.service = service;
    }

    @Override
    public void onCompleted(String url, String name)
    {
        // String.valueOf turns a null name into the text null rather than throwing.
        AnalyticsTracker.onEvent(service, "V5_ADService", (new StringBuilder(String.valueOf(name))).append("[下载完成]").toString());
        service.refreshAd();
    }

    @Override
    public void onFailed(String url, String name)
    {
        AnalyticsTracker.onEvent(service, "V5_ADService", (new StringBuilder(String.valueOf(name))).append("[下载失败]").toString());
    }

    @Override
    public void onStart()
    {
    }
}
