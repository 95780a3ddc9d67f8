// Stand-in for the Umeng push SDK (com.umeng.message.UmengRegistrar): there is no registration, so the id is "".
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
	public static String getRegistrationId(Context context) {
		return "";
	}
}
