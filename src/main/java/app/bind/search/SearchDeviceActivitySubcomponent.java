/*
 * Declares one void inject method that takes a SearchDeviceActivity for an implementation to
 * populate.
 */
package app.bind.search;

import com.valrevo.bind.search.SearchDeviceActivity;

public interface SearchDeviceActivitySubcomponent {
  void inject(SearchDeviceActivity activity);
}
