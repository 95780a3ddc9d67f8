/*
 * Reads the installed app's versionName from the package manager and returns "" when it is null or
 * the package cannot be found.
 */
package com.zenrolia.android.worker.func.appupade;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version of the app.
 */
public class GetConfig {

	public static String getVerName(Context ctx) {
		try {
			String name = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
