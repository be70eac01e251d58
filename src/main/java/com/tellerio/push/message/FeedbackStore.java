/*
 * Keeps feedback records for each message in the feedback4push table of a shared push database,
 * behind a lazily created singleton. recordFeedback stores a row with status 0. markFeedback sets
 * status 1 and new content. getMarkedFeedbacks reads the flagged rows back, and deleteFeedback
 * removes a row by msgid. Every method gets the database from PushDatabase on each call and
 * catches any exception; it prints the trace and returns a sentinel instead of throwing.
 */
package com.tellerio.push.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cocos.push.service.PushDatabase;

import java.security.SecureRandom;
import java.util.ArrayList;

public final class FeedbackStore {
   private static FeedbackStore instance = null;

   private FeedbackStore() {
   }

   /**
    * Synchronized so that two threads making the first call cannot each create an instance.
    */
   public static synchronized FeedbackStore getInstance() {
      if(instance == null) {
         instance = new FeedbackStore();
      }

      return instance;
   }

   public final long recordFeedback(Context context, String msgid, String content) {
      try {
         SQLiteDatabase db = PushDatabase.getInstance(context).getWritableDatabase();
         if(db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("msgid", msgid);
            // Insert time in milliseconds, which the purge in getMarkedFeedbacks compares against
            // its cutoff.
            values.put("timestamp", System.currentTimeMillis());
            values.put("content", content);
            values.put("status", 0);
            // With CONFLICT_REPLACE a row that hits a constraint is replaced, and its status
            // resets to 0. Returns the row ID, or -1 if the database is closed or an exception is
            // thrown.
            return db.insertWithOnConflict("feedback4push", null, values, SQLiteDatabase.CONFLICT_REPLACE);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return -1L;
   }

   public final String getFeedbackContent(Context context, String msgid) {
      try {
         SQLiteDatabase db = PushDatabase.getInstance(context).getReadableDatabase();
         Cursor cursor = db.query("feedback4push", new String[]{"content"}, "msgid=?", new String[]{msgid}, null, null, null);
         try {
            // Content is returned only when exactly one row matches; zero or several matches fall
            // through to null.
            if(cursor.getCount() == 1) {
               cursor.moveToFirst();
               return cursor.getString(cursor.getColumnIndex("content"));
            }
         } finally {
            cursor.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   /**
    * Rows are flattened into one list of strings that alternates msgid then content, so a list of
    * size 4 holds two feedbacks. Returns null when no row has status 1 or on any error.
    */
   public final ArrayList getMarkedFeedbacks(Context context) {
      try {
         SQLiteDatabase db = PushDatabase.getInstance(context).getWritableDatabase();
         // now and then, purge entries older than two days
         if((new SecureRandom()).nextInt(10) < 2) {
            long cutoff = System.currentTimeMillis() - 172800000L;
            db.delete("feedback4push", "timestamp<?", new String[]{String.valueOf(cutoff)});
         }

         Cursor cursor = db.query("feedback4push", new String[]{"msgid", "content"}, "status=?", new String[]{"1"}, null, null, null);
         try {
            if(cursor.getCount() > 0) {
               ArrayList feedbacks = new ArrayList();

               while(cursor.moveToNext()) {
                  feedbacks.add(cursor.getString(cursor.getColumnIndex("msgid")));
                  feedbacks.add(cursor.getString(cursor.getColumnIndex("content")));
               }

               return feedbacks;
            }
         } finally {
            cursor.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   public final int deleteFeedback(Context context, String msgid) {
      try {
         SQLiteDatabase db = PushDatabase.getInstance(context).getWritableDatabase();
         return db.delete("feedback4push", "msgid=?", new String[]{msgid});
      } catch (Exception e) {
         e.printStackTrace();
         return -1;
      }
   }

   /**
    * Only changes an existing row, so a msgid never stored by recordFeedback is not marked. Status
    * goes in as the string "1", which matches the argument of the status=? query in
    * getMarkedFeedbacks.
    */
   public final void markFeedback(Context context, String msgid, String content) {
      try {
         SQLiteDatabase db = PushDatabase.getInstance(context).getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("status", "1");
         values.put("content", content);
         db.update("feedback4push", values, "msgid=?", new String[]{msgid});
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
