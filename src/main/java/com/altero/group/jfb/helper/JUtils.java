/*
 * Static Android helpers: a network connectivity check and two UI helpers, a yes/no alert and a
 * short toast. Both UI helpers post their work through Activity.runOnUiThread, so they can be
 * called from any thread.
 */
package com.altero.group.jfb.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import vellevo.dragonrevenge.R;

public class JUtils {
	
	/**
	 * Checks Wi-Fi first, then mobile, then whichever network is active, and returns true on the
	 * first one reported as connected; getNetworkInfo can return null where a network type is
	 * absent, hence each null check.
	 */
	public static boolean isConnectedInternet(Activity activity) {
		ConnectivityManager connectManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netWifi = connectManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (netWifi != null && netWifi.isConnected()) {
			return true;
		}
		netWifi = connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (netWifi != null && netWifi.isConnected()) {
			return true;
		}

		netWifi = connectManager.getActiveNetworkInfo();
		if (netWifi != null && netWifi.isConnected()) {
			return true;
		}

		return false;
	}

	public static void showDialogYesAndNo(final Activity activity, final String pTitle,
			final String pMessage, final String pYes, final String pNo,
			final Runnable ok) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Only the positive button runs ok, and it runs before the dialog closes;
						// the negative button only closes the dialog.
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							if (ok != null)
								ok.run();
							dialog.cancel();
							break;
						case DialogInterface.BUTTON_NEGATIVE:
							dialog.cancel();
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				// setCancelable(false) stops back presses and outside taps from dismissing the
				// dialog, so one of the two buttons has to be chosen.
				builder.setTitle(pTitle)
						.setMessage(pMessage)
						.setPositiveButton(pYes, dialogClickListener)
						.setNegativeButton(pNo, dialogClickListener)
						.setCancelable(false)
						.setIcon(R.drawable.ic_launcher)
						.show();
			}
		});
	}

	public static void showToastMessage(final Activity activity, final String ms) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activity, ms, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
