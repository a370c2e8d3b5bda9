package app.util;

import android.os.Looper;

/**
 * A helper to check if a call is executed in the main thread.
 */
public final class MainThreadChecker {
  public static Thread mainThread = null;

  private MainThreadChecker() {
    // No instance.
  }

  /**
   * Throws IllegalStateException when called on any thread other than the main looper's.
   */
  public static void checkMainThread() {
    if (!isMainThread()) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
  }

  /**
   * The main thread is looked up once and cached. Concurrent first calls can both look it up, but
   * they store the same thread.
   */
  public static boolean isMainThread() {
    if (mainThread == null) {
      mainThread = Looper.getMainLooper().getThread();
    }

    return Thread.currentThread() == mainThread;
  }
}
