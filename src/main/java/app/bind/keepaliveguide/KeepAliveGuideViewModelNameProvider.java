/*
 * Provider<String> that returns the KeepAliveGuideViewModel class name from
 * KeepAliveGuideViewModelNameModule, passed through Preconditions.checkNotNullProvided.
 */
package app.bind.keepaliveguide;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class KeepAliveGuideViewModelNameProvider implements Provider<String> {

  @Override
  public String get() {
    return getViewModelClassName();
  }

  /**
   * Static entry point, so get() and direct callers share the same check.
   */
  public static String getViewModelClassName() {
    return Preconditions.checkNotNullProvided(KeepAliveGuideViewModelNameModule.provideClassName());
  }
}
