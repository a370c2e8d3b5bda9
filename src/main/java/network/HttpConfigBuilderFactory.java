/*
 * Builds a SessionComponent, the type OkHttpBuilderFactory and RetrofitBuilderFactory take in,
 * from a SessionComponent.SessionFactory (what HttpConfigFactory provides) and an
 * HttpSettings.SessionConfig. Each get() pulls one of each from its providers and hands them to
 * HttpModule.provideHttpConfigBuilder.
 */
package network;

import javax.inject.Provider;

import config.HttpSettings;

import http.SessionComponent;

import app.inject.support.Preconditions;

public final class HttpConfigBuilderFactory implements Provider<SessionComponent> {
  private final HttpModule module;

  private final Provider<SessionComponent.SessionFactory> factoryProvider;

  private final Provider<HttpSettings.SessionConfig> appInfoProvider;

  /**
   * Arguments are stored unchecked; a null one surfaces as NullPointerException only when get()
   * runs.
   */
  public HttpConfigBuilderFactory(HttpModule module,
      Provider<SessionComponent.SessionFactory> factoryProvider,
      Provider<HttpSettings.SessionConfig> appInfoProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public SessionComponent get() {
    return provideHttpConfigBuilder(module, factoryProvider.get(), appInfoProvider.get());
  }

  public static SessionComponent provideHttpConfigBuilder(HttpModule instance,
      SessionComponent.SessionFactory factory, HttpSettings.SessionConfig appInfo) {
    return Preconditions.checkNotNullProvided(instance.provideHttpConfigBuilder(factory, appInfo));
  }
}
