/*
 * Subclasses JSONObject so that an instance can be nested directly as a value. The int constructor
 * fills a gather block with the operation and receive time, and the Context constructor fills an
 * app block from device info.
 */
package com.tellerio.push.message;

import android.content.Context;

import com.cocos.push.service.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

class GatherPayload extends JSONObject {
   GatherPayload(int operation) throws JSONException {
      this.put("operid", operation);
      this.put("receive", PushMessage.timeNowSeconds());
      this.put("isOfflineMsg", 1);
   }

   GatherPayload(Context context) throws JSONException {
      this.put("appid", DeviceInfo.getAppId(context));
      this.put("gamever", DeviceInfo.getAppVersion(context));
      this.put("channel", DeviceInfo.getChannel(context));
   }
}
