/*
 * Casts any context's application context to Application; a non-Application result throws
 * ClassCastException.
 */
package app.util;

import android.app.Application;
import android.content.Context;

public final class ApplicationUtil {
  private ApplicationUtil() {
  }

  public static Application getApplication(Context context) {
    return (Application) context.getApplicationContext();
  }
}
