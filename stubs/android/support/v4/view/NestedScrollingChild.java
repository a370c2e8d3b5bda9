/*
 * Stands in for the support library's NestedScrollingChild, which SmartRefreshLayout (io.github.scwang90) is built
 * against: passed to its androidx class, as Jetifier does in a Gradle build.
 */
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
