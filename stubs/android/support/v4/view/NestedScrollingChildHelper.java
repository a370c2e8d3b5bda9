/*
 * Stands in for the support library's NestedScrollingChildHelper, which SmartRefreshLayout (io.github.scwang90) is built
 * against: passed to its androidx class, as Jetifier does in a Gradle build.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
  public NestedScrollingChildHelper(View view) {
    super(view);
  }
}
