package findwatch;

import javax.inject.Provider;

import inject.ProvisionChecks;

public final class FindWatchViewModelNameProvider implements Provider<String> {
  /**
   * Static, so no provider instance is needed; get() re-resolves on every call.
   */
  public static String resolveViewModelName() {
    return ProvisionChecks.checkNotNullProvided(FindWatchViewModelNameModule.provideViewModelName());
  }

  @Override
  public String get() {
    String instance = resolveViewModelName();
    return instance;
  }
}
