/*
 * Declares one void inject method that takes a KeepAliveGuideActivity for an implementation to
 * populate.
 */
package app.bind.keepaliveguide;

import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideActivity;

public interface KeepAliveGuideActivitySubcomponent {
  void inject(KeepAliveGuideActivity activity);
}
