/*
 * Declares one void inject method that takes a KeepAliveGuideWebActivity for an implementation to
 * populate.
 */
package app.bind.keepaliveguide;

import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideWebActivity;

public interface KeepAliveGuideWebActivitySubcomponent {
  void inject(KeepAliveGuideWebActivity activity);
}
