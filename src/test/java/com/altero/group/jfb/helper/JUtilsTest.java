package com.altero.group.jfb.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import vellevo.dragonrevenge.R;

@RunWith(RobolectricTestRunner.class)
public class JUtilsTest {

	public static class HostActivity extends Activity {
	}

	private Activity activity;
	private ShadowConnectivityManager connectivity;
	private int runs;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		connectivity = shadowOf((ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		connectivity.setActiveNetworkInfo(null);
	}

	@Test
	public void isConnectedInternetTrueWithAConnectedNetwork() {
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));

		assertTrue(JUtils.isConnectedInternet(activity));
	}

	@Test
	public void isConnectedInternetFalseWithNoNetwork() {
		assertFalse(JUtils.isConnectedInternet(activity));
	}

	@Test
	public void yesRunsTheCallback() {
		AlertDialog dialog = showDialog();

		assertEquals("Quit", shadowOf(dialog).getTitle().toString());
		assertEquals("Leave the game?", shadowOf(dialog).getMessage().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals(R.drawable.ic_launcher, shadowOf(dialog).getIconId());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, runs);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void noDoesNotRunTheCallback() {
		AlertDialog dialog = showDialog();

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0, runs);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showToastMessageShowsTheText() {
		JUtils.showToastMessage(activity, "Saved");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}

	private AlertDialog showDialog() {
		JUtils.showDialogYesAndNo(activity, "Quit", "Leave the game?", "Yes", "No",
				new Runnable() {
					@Override
					public void run() {
						runs++;
					}
				});
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}
}
