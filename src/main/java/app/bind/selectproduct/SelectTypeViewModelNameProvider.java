/*
 * Provider<String> that returns the SelectTypeViewModel class name from
 * SelectTypeViewModelNameModule, passed through Preconditions.checkNotNullProvided.
 */
package app.bind.selectproduct;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class SelectTypeViewModelNameProvider implements Provider<String> {

  @Override
  public String get() {
    return getViewModelClassName();
  }

  /**
   * Static entry point, so get() and direct callers share the same check.
   */
  public static String getViewModelClassName() {
    return Preconditions.checkNotNullProvided(SelectTypeViewModelNameModule.provideClassName());
  }
}
