/*
 * Stands in for the support library's ContextCompat, which SmartRefreshLayout (io.github.scwang90) is built
 * against: passed to its androidx class, as Jetifier does in a Gradle build.
 */
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
  protected ContextCompat() {
  }
}
