/*
 * Stores a list of password strings as one comma-joined value in the lock password entry of the
 * application config. It counts the saved entries and compares a candidate list by joining it the
 * same way.
 */
package com.jalrira.sticklocker.view;

import android.content.Context;
import android.text.TextUtils;

import com.jalrira.sticklocker.application.LockApplication;

import java.util.ArrayList;

public class PasswordListStorage {

	public PasswordListStorage(Context context) {
	}

	public int getSavedCount() {
		String storePwd = LockApplication.getInstance().getConfig().getLockPassword();
		if (!TextUtils.isEmpty(storePwd)) {
			// String.split drops trailing empty strings, so "a,b,c" counts 3 while "a,b," counts
			// 2.
			String pwdArr[] = storePwd.split(",");
			if (pwdArr != null) {
				return pwdArr.length;
			}
		}
		return 0;
	}

	public void savePasswordList(ArrayList<String> list) {
		String str = "";
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				str += list.get(i);
			} else {
				str += "," + list.get(i);
			}
			// The stored value is rewritten after each element, so the last write holds the full
			// joined string. An empty list writes nothing.
			LockApplication.getInstance().getConfig().setLockPassword(str);
		}
	}

	public boolean matchesPasswordList(ArrayList<String> list) {
		String storePwd = LockApplication.getInstance().getConfig().getLockPassword();
		String str = "";
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				str += list.get(i);
			} else {
				str += "," + list.get(i);
			}
		}
		// A null stored value never matches, because equals returns false for null.
		return str.equals(storePwd);
	}
}
