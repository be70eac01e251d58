package com.cocos.push.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Replacement of the cocos push SDK's database (not served): the table feedback4push that
 * com.tellerio.push.message.FeedbackStore reads and writes, one row per message id.
 */
public final class PushDatabase extends SQLiteOpenHelper {
    private static PushDatabase instance;

    private PushDatabase(Context context) {
        super(context, "cocos_push.db", null, 1);
    }

    public static synchronized PushDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PushDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE feedback4push (msgid TEXT PRIMARY KEY, timestamp INTEGER, content TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
