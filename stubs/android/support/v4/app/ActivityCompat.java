/*
 * Stands in for the support library's ActivityCompat (com.android.support:support-compat), which
 * arouter-api calls to start a route's activity. A Gradle build's Jetifier points arouter-api at
 * androidx instead; here the support AAR can't be added, as its resources clash with androidx
 * core's under aapt v1. Both calls go to androidx's ActivityCompat.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
  public static void startActivity(Context context, Intent intent, Bundle options) {
    ContextCompat.startActivity(context, intent, options);
  }

  public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
  }
}
