/*
 * Stands in for the support design library's AppBarLayout, which SmartRefreshLayout (io.github.scwang90)
 * is built against: passed to material's class, as Jetifier does in a Gradle build.
 */
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
  public AppBarLayout(Context context) {
    super(context);
  }

  public interface OnOffsetChangedListener {
    void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
  }

  public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
        (bar, offset) -> listener.onOffsetChanged(this, offset));
  }
}
