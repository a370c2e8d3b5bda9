/*
 * Declares one void inject method that takes a GuideActivity for an implementation to populate.
 */
package app.bind.search;

import com.valrevo.bind.search.GuideActivity;

public interface GuideActivitySubcomponent {
  void inject(GuideActivity activity);
}
