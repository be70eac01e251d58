/*
 * Stands in for the call log and SMS content providers in tests, keeping rows in an in-memory
 * SQLite database. The URI authority is used directly as the table name, so the provider must be
 * registered under the authority call_log or sms for queries and inserts to reach a table.
 */
package com.jalrira.sticklocker.view;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The device's call log and SMS store for tests: one SQLite table per authority ("call_log" with
 * type and new, "sms" with read), queried with the caller's selection.
 */
public class DeviceLogProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		// create(null) opens a fresh in-memory database, so each provider instance starts empty.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE call_log (type INTEGER, new INTEGER)");
		db.execSQL("CREATE TABLE sms (read INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// There is no grouping or having clause; the caller's selection and args go straight to
		// SQLite.
		return db.query(uri.getAuthority(), projection, selection, args, null, null, order);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Returns the given URI, not one naming the new row.
		db.insert(uri.getAuthority(), null, values);
		return uri;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
