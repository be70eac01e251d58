package com.umeng.comm.core.nets;

import org.json.JSONObject;

/**
 * Replacement of the community SDK's response (not served). The server answers
 * {"err_code": 0, "data": ...}; failures carry err_code and err_msg. errCode stays -1 when no
 * answer could be read (a status other than 200 or an empty body).
 */
public class Response {
    public int errCode = -1;
    public String errMsg = "";
    /** The answer's "data": a JSONObject or a JSONArray. */
    public Object result;
    public final JSONObject mJsonObject;

    public Response(JSONObject json) {
        mJsonObject = json;
    }

    public void parseJsonResult() {
        if (mJsonObject != null) {
            errCode = mJsonObject.optInt("err_code");
            errMsg = mJsonObject.optString("err_msg");
            result = mJsonObject.opt("data");
        }
    }
}
