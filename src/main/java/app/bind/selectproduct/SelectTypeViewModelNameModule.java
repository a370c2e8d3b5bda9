/*
 * Dagger module that provides the fully qualified SelectTypeViewModel class name as a String
 * binding.
 */
package app.bind.selectproduct;

import dagger.Provides;

@dagger.Module
public final class SelectTypeViewModelNameModule {

  private SelectTypeViewModelNameModule() {
  }

  /**
   * Static, so Dagger needs no module instance.
   */
  @Provides
  public static String provideClassName() {
    return "com.valrevo.bind.selectproduct.SelectTypeViewModel";
  }
}
