/*
 * Stands in for the support design library's CoordinatorLayout, which SmartRefreshLayout
 * (io.github.scwang90) is built against: passed to its androidx class, as Jetifier does in a Gradle
 * build.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
  public CoordinatorLayout(Context context) {
    super(context);
  }
}
