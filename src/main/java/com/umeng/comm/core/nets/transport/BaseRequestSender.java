/*
 * Abstract base for request senders. A subclass's execute does the network work off the main
 * thread, then calls postRequest and postResult to run the request's onStart and onComplete on the
 * main thread. Both go through one static Handler bound to the main Looper, so they run in the
 * order they were posted. buildResponse turns a JSON object into a Response through the request's
 * own factory.
 */
package com.umeng.comm.core.nets.transport;

import android.os.Handler;
import android.os.Looper;

import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.Response;

import org.json.JSONObject;

/**
 * 请求发送器的基类
 */
public abstract class BaseRequestSender {
    /**
     * The Handler is created at class load with the main Looper, so senders may post to it from
     * any thread.
     */
    protected static Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * 发送Http请求
     * @param request
     */
    public abstract void execute(Request request);
    
    /**
     * 调用fetchListener的onStart方法
     * @param request
     */
    protected void postRequest(final Request request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.onStart();
            }
        });        
    }
    
    /**
     * 回调到主线程中
     * 
     * @param request
     * @param response
     */
    protected void postResult(final Request request, final Response response) {
        mainHandler.post(new Runnable() {
            
            @Override
            public void run() {
                request.onComplete(response);
            }
        });
    }

    /**
     * 根据json对象和Request构建Response
     *
     * @param json
     * @param request
     * @return
     */
    protected Response buildResponse(Request request, JSONObject json) {
        // json may be null when the server sent nothing usable. If createResponse returns null,
        // parsing is skipped and null is returned.
        Response response = request.createResponse(json);
        if (response != null) {
            response.parseJsonResult();
        }
        return response;
    }
}
