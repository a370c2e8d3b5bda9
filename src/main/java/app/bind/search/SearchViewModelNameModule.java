/*
 * Dagger module that provides the fully qualified SearchViewModel class name as a String binding.
 */
package app.bind.search;

import dagger.Provides;

@dagger.Module
public final class SearchViewModelNameModule {

  private SearchViewModelNameModule() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.bind.search.SearchViewModel";
  }
}
