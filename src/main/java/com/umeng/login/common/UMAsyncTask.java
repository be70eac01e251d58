/*
 * Runs doInBackground on one background HandlerThread shared by every instance and hands its
 * result to onPostExecute on the main looper. execute() calls onPreExecute, posts the work and
 * returns at once. The work then posts a ResultRunnable carrying the result back, so tasks run one
 * at a time in the order they were posted.
 */
package com.umeng.login.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.umeng.login.controller.impl.LoginServiceImpl;

/**
 * 数据请求时，在后台线程请求数据，在UI线程回调结果
 *
 */
public abstract class UMAsyncTask{

    private static final HandlerThread BACKGROUND_THREAD = new HandlerThread(LoginServiceImpl.class.getName(), Process.THREAD_PRIORITY_BACKGROUND);
    static {
        // Started once when the class loads, so BACKGROUND_THREAD.getLooper() in execute() has a
        // running thread to return a looper from.
        BACKGROUND_THREAD.start();
    }

    /**
     * 开始任务
     */
    public final UMAsyncTask execute() {
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        Handler backgroundHandler = new Handler(BACKGROUND_THREAD.getLooper());
        // Runs synchronously on whichever thread called execute(), before any background work is
        // queued.
        onPreExecute();
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                Object result = doInBackground();
                // If doInBackground throws, nothing is posted and onPostExecute is not called.
                uiHandler.post(new ResultRunnable(result));
            }
        });
        return this;
    }


    /**
     * 开始执行任务之前
     */
    protected void onPreExecute(){
    }

    /**
     * 任务执行时
     */
    protected abstract Object doInBackground();

    /**
     * 任务执行结束后，返回结果
     */
    protected void onPostExecute(Object result){
    }


    class ResultRunnable implements Runnable{
        private Object result;

        public ResultRunnable(Object object){
            this.result = object;
        }

        @Override
        public void run() {
            UMAsyncTask.this.onPostExecute(result);
        }
    }

}
