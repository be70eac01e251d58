package com.umeng.comm.core.nets;

import android.net.Uri;
import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.listeners.Listeners.FetchListener;
import com.umeng.comm.core.utils.ResFinder;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement of the community SDK's request (not served). The server's address is the string
 * resource umeng_comm_server_url. GET and DELETE send their params in the query string; POST and
 * PUT hand them to the sender for the body. The signed-in user goes in the "uid" header.
 */
public class Request {
    public enum HttpType {
        GET, POST, PUT, DELETE
    }

    protected final String TAG = getClass().getSimpleName();
    protected boolean useCache = true;
    protected ParamsHolder RequestParams = new ParamsHolder();
    protected JSONObject jsonBody;
    private final HttpType httpType;
    private final String path;
    private final FetchListener listener;

    public Request(HttpType httpType, String path) {
        this(httpType, path, null);
    }

    public Request(HttpType httpType, String path, FetchListener listener) {
        this.httpType = httpType;
        this.path = path;
        this.listener = listener;
    }

    protected void prepareParams() {
    }

    /** Fills the params afresh. */
    public void prepare() {
        RequestParams = new ParamsHolder();
        prepareParams();
    }

    public ParamsHolder getRequestParams() {
        return RequestParams;
    }

    public JSONObject getJsonBody() {
        return jsonBody;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        String uid = CommConfig.getConfig().loginedUser.id;
        if (!TextUtils.isEmpty(uid)) {
            headers.put("uid", uid);
        }
        return headers;
    }

    public HttpType getHttpType() {
        return httpType;
    }

    public String getUrl() {
        return ResFinder.getString("umeng_comm_server_url") + path;
    }

    public String getRequestUrl() {
        if (httpType == HttpType.POST || httpType == HttpType.PUT) {
            return getUrl();
        }
        Uri.Builder builder = Uri.parse(getUrl()).buildUpon();
        for (Map.Entry<String, Object> param : RequestParams.getParams().entrySet()) {
            if (param.getValue() instanceof List) {
                for (Object value : (List) param.getValue()) {
                    builder.appendQueryParameter(param.getKey(), String.valueOf(value));
                }
            } else {
                builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return builder.build().toString();
    }

    public String getCacheKey() {
        return getRequestUrl() + getHeaders();
    }

    /** Only GET answers are kept. */
    public boolean isCacheEnabled() {
        return useCache && httpType == HttpType.GET;
    }

    public Response createResponse(JSONObject json) {
        return new Response(json);
    }

    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    public void onComplete(Response response) {
        if (listener != null) {
            listener.onComplete(response);
        }
    }
}
