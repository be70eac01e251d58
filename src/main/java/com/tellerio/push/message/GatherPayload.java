package com.tellerio.push.message;

import android.content.Context;

import com.cocos.push.service.i;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object in one of two shapes, chosen by the constructor. Both constructors can throw
 * JSONException, which buildPayloadWithOperation catches.
 */
class GatherPayload extends JSONObject {
   GatherPayload(int operation) throws JSONException {
      this.put("operid", operation);
      this.put("receive", PushMessage.timeNowSeconds());
      this.put("isOfflineMsg", 1);
   }

   GatherPayload(Context context) throws JSONException {
      this.put("appid", i.d(context));
      this.put("gamever", i.g(context));
      this.put("channel", i.e(context));
   }
}
