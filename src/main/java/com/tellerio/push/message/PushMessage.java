/*
 * Builds JSON payload strings that describe a pushed message and the device receiving it, and
 * holds the fields of an outgoing message. buildPayload assembles device, app and gather blocks
 * for a message id. addTimeStamp and addOpenInfo each parse such a string, add fields and
 * serialize it again; they return null for null or empty input. The instance part is a plain
 * holder filled by initTextMessage or the setters.
 */
package com.tellerio.push.message;

import android.content.Context;
import android.text.TextUtils;

import com.cocos.CCPush;
import com.cocos.MessageType;
import com.cocos.ReceiverType;
import com.cocos.push.service.DeviceInfo;
import com.cocos.push.service.NetworkState;
import com.cocos.push.service.PushLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
   private String messageId;
   private String extraData = "";
   private String pushKey;
   private MessageType messageType;
   private ReceiverType receiverType;
   private String token = "";
   private String textContent;
   private String sender;
   private JSONArray receivers;
   private JSONObject extras;
   private String senderName;
   private String platform = "android";

   /**
    * Operation 1 ends up as "operid" in the nested gather block.
    */
   public static String buildPayload(Context context, String msgId) {
      return buildPayloadWithOperation(context, msgId, 1);
   }

   private static String buildPayloadWithOperation(Context context, String msgId, int operation) {
      JSONObject jsonObject = new JSONObject();

      // A JSONException stops the filling early, but the fields already put are still serialized
      // and returned.
      try {
         jsonObject.put("dvid", DeviceInfo.getDeviceId(context));
         jsonObject.put("ckid", DeviceInfo.getClientId(context));
         jsonObject.put("msgid", msgId);
         jsonObject.put("ver", CCPush.getSDKVersion());
         jsonObject.put("platform", "android");
         jsonObject.put("app", new GatherPayload(context));
         jsonObject.put("gather", new GatherPayload(operation));
         jsonObject.put("osv", DeviceInfo.getOsVersion());
         jsonObject.put("dtn", DeviceInfo.getModel());
         jsonObject.put("sr", DeviceInfo.getScreenResolution(context));
         jsonObject.put("brand", DeviceInfo.getBrand());
         jsonObject.put("sim", DeviceInfo.getSimOperator(context));
         jsonObject.put("net", NetworkState.getInstance().getNetworkType());
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return jsonObject.toString();
   }

   public static String addTimeStamp(String payload) {
      String result = null;
      if(!TextUtils.isEmpty(payload)) {
         // falls back to the unchanged payload if it cannot be parsed
         result = payload;
         try {
            JSONObject jsonObject = new JSONObject(payload);
            jsonObject.put("timeNow", timeNowSeconds());
            result = jsonObject.toString();
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   public static String addOpenInfo(String payload, boolean open, String target) {
      String result = null;
      if(!TextUtils.isEmpty(payload)) {
         // falls back to the unchanged payload if it cannot be parsed
         result = payload;
         try {
            JSONObject jsonObject = new JSONObject(payload);
            // With no gather object the payload is only serialized again and gains no open fields.
            JSONObject gatherObject = jsonObject.optJSONObject("gather");
            if(gatherObject != null) {
               gatherObject.put("trigger", timeNowSeconds());
               // true records "app" and false records "browser"; a null target is stored as an
               // empty string.
               gatherObject.put("openType", open?"app":"browser");
               gatherObject.put("openTarget", target == null?"":target);
            }
            result = jsonObject.toString();
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return result;
   }

   /**
    * Integer division drops the milliseconds, so 12345678 ms gives "12345"; the value is a string,
    * not a number.
    */
   static String timeNowSeconds() {
      return System.currentTimeMillis() / 1000L + "";
   }

   /**
    * Sets up a text message for a single account receiver. The receiver is wrapped in a one-item
    * list so that it goes through setReceivers like any list.
    */
   public void initTextMessage(String textContent, String receiver, String senderName) {
      this.messageType = MessageType.TYPE_TEXT;
      this.textContent = textContent;
      ArrayList receiverList = new ArrayList();
      receiverList.add(receiver);
      this.setReceivers(receiverList);
      this.receiverType = ReceiverType.TYPE_ACCOUNT;
      this.senderName = senderName;
   }

   /**
    * An empty list is only logged and leaves any earlier receivers in place; a null list throws on
    * size().
    */
   public void setReceivers(List list) {
      if(list.size() == 0) {
         PushLog.log("接受者列表为空...");
      } else {
         this.receivers = new JSONArray(list);
      }
   }

   public String getMessageId() {
      return this.messageId;
   }

   public void setMessageId(String msgid) {
      this.messageId = msgid;
   }

   public String getExtraData() {
      return this.extraData;
   }

   public void setExtraData(String extraData) {
      this.extraData = extraData;
   }

   public String getPushKey() {
      return this.pushKey;
   }

   public void setPushKey(String pushKey) {
      this.pushKey = pushKey;
   }

   public MessageType getMessageType() {
      return this.messageType;
   }

   public void setSender(String sender) {
      this.sender = sender;
   }

   public String getSenderName() {
      return this.senderName;
   }

   public String getToken() {
      return this.token;
   }

   public String getTextContent() {
      return this.textContent;
   }

   public ReceiverType getReceiverType() {
      return this.receiverType;
   }

   public JSONArray getReceivers() {
      return this.receivers;
   }

   /**
    * Created on first access, so callers get an object they can put into instead of null.
    */
   public JSONObject getExtras() {
      if(this.extras == null) {
         this.extras = new JSONObject();
      }

      return this.extras;
   }

   public String getSender() {
      return this.sender;
   }

   public String getPlatform() {
      return this.platform;
   }
}
