/*
 * Static helpers that show a short toast and check whether an active network connection exists.
 */
package com.symevo.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.codec.strings.runtime.util.StringDecoder;

public class AppUtils {

	public static int FIRST = 1;
	public static int SECOND = 2;
	public static int THIRD = 3;

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo gives null, and that case returns false
		// instead of throwing.
		return networkInfo != null && networkInfo.isConnected();
	}
}
