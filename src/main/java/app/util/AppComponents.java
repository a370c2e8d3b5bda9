package app.util;

import android.content.Context;

/**
 * Where the app's component lives: the Application, a ComponentHolder.
 */
public final class AppComponents {
  private AppComponents() {
  }

  public static Object from(Context context) {
    return context.getApplicationContext();
  }
}
