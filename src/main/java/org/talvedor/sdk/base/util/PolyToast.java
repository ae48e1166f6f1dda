/*
 * Displays the given message as a short Android Toast using the supplied context.
 */
package org.talvedor.sdk.base.util;

import android.content.Context;
import android.widget.Toast;

public class PolyToast {
	
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
