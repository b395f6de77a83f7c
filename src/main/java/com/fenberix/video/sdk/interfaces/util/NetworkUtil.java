/*
 * Reports whether the active network is connected, using VideoTroopsConstants.context, which must
 * be set first. When there is no active network, the result is false.
 */
package com.fenberix.video.sdk.interfaces.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenberix.video.sdk.constant.VideoTroopsConstants;

public class NetworkUtil {

	public static boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) VideoTroopsConstants.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
