/*
 * Saves a plain password string as the lock password in the application config, then checks
 * candidates against it by exact string equality. hashPassword separately returns a SHA-1 digest
 * of the string's bytes.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.text.TextUtils;

import com.jalrira.sticklocker.application.LockApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordStorage {

	public PasswordStorage(Context context) {
	}

	public void savePassword(String password) {
		LockApplication.getInstance().getConfig().setLockPassword(password);
	}

	public byte[] hashPassword(String password) {
		// getBytes uses the platform default charset, so the digest depends on that charset.
		byte[] dataBytes = password.getBytes();
		try {
			dataBytes = MessageDigest.getInstance("SHA-1").digest(dataBytes);
		} catch (NoSuchAlgorithmException e) {
		}
		return dataBytes;
	}

	public boolean checkPassword(String password) {
		String storePwd = LockApplication.getInstance().getConfig().getLockPassword();
		// A null or empty stored value accepts any password; otherwise only an equal string
		// passes.
		if (TextUtils.isEmpty(storePwd)) {
			return true;
		}
		if (password.equals(storePwd)) {
			return true;
		}
		return false;
	}
}
