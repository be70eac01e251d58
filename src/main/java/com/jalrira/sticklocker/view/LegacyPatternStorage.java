/*
 * Encodes a Cell12 pattern into a string, then saves it to or checks it against the lock password
 * in the application config. The other storage classes in this package write that same config
 * entry, so the last save of any kind wins. The constants give the lockout length and the limits
 * that callers read.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.text.TextUtils;

import com.jalrira.sticklocker.application.LockApplication;

import java.util.List;

/**
 * Storage for the 12-dot lock pattern.
 * 
 */
public class LegacyPatternStorage {
	/**
	 * The lockout length is 30 s, and WrongPatternAltTask bases its retry countdown on it.
	 */
	public static final long LOCK_TIMEOUT_MS = 30 * 1000L;
	
	public static final int MAX_ATTEMPTS = 30;
	
	public static final int SAVE_LIMIT = 10;
	
	public static final int GRID_ROWS = 4;
	
	public static final int GRID_COLUMNS = 4;
	
	public LegacyPatternStorage(Context context) {
	}


	// Each cell is stored as one byte: row * 3 + column.
	public static String encodePattern(List<Cell12> pattern) {
		// A null pattern encodes as an empty string.
		if (pattern == null) {
			return "";
		}
		final int patternSize = pattern.size();

		byte[] res = new byte[patternSize];
		for (int i = 0; i < patternSize; i++) {
			Cell12 cell = pattern.get(i);
			// Row 1, column 2 becomes byte 5, and the bytes become a String through the default
			// charset.
			res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
		}
		return new String(res);
	}


	public void savePattern(List<Cell12> pattern) {
		String str = encodePattern(pattern);
		LockApplication.getInstance().getConfig().setLockPassword(str);
	}


	public boolean checkPattern(List<Cell12> pattern) {
		String str = LockApplication.getInstance().getConfig().getLockPassword();
		// A null or empty stored value lets any pattern pass.
		if (TextUtils.isEmpty(str)) {
			return true;
		}
		String encodedPattern = encodePattern(pattern);
		return str.equals(encodedPattern);
	}
}
