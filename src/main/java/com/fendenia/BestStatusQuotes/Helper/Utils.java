/*
 * Shows a message either as a short toast or as a dialog whose only button, OK, has no listener
 * and just closes it.
 */
package com.fendenia.BestStatusQuotes.Helper;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class Utils
{
	public static void showToast(Context context, String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showAlert(Context context, String message)
	{
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}
}
