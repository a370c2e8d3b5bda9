/*
 * Declares one void inject method that takes a SearchActivity for an implementation to populate.
 */
package app.bind.search;

import com.valrevo.bind.search.SearchActivity;

public interface SearchActivitySubcomponent {
  void inject(SearchActivity activity);
}
