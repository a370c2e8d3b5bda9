/*
 * Stands in for the support library's RecyclerView, which SmartRefreshLayout (io.github.scwang90) is built
 * against: passed to its androidx class, as Jetifier does in a Gradle build.
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
  public RecyclerView(Context context) {
    super(context);
  }
}
