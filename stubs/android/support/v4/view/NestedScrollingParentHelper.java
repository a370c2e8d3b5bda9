/*
 * Stands in for the support library's NestedScrollingParentHelper, which SmartRefreshLayout (io.github.scwang90) is built
 * against: passed to its androidx class, as Jetifier does in a Gradle build.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
  public NestedScrollingParentHelper(ViewGroup viewGroup) {
    super(viewGroup);
  }
}
