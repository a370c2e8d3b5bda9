package network;

import javax.inject.Provider;

import config.DatabaseProvider;

import http.SessionComponent;

import app.inject.support.Preconditions;

/**
 * This is the root of the HTTP chain. Its SessionComponent type feeds both OkHttpBuilderFactory
 * and RetrofitBuilderFactory.
 */
public final class HttpConfigBuilderFactory implements Provider<SessionComponent> {
  private final ActivityModule module;

  private final Provider<SessionComponent.SessionFactory> factoryProvider;

  private final Provider<DatabaseProvider.SessionConfig> appInfoProvider;

  public HttpConfigBuilderFactory(ActivityModule module,
      Provider<SessionComponent.SessionFactory> factoryProvider,
      Provider<DatabaseProvider.SessionConfig> appInfoProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public SessionComponent get() {
    // The factory is fetched before the SessionConfig. Nothing is cached, so each get() returns
    // what the module builds at that moment.
    return provideHttpConfigBuilder(module, factoryProvider.get(), appInfoProvider.get());
  }

  public static SessionComponent provideHttpConfigBuilder(ActivityModule instance,
      SessionComponent.SessionFactory factory, DatabaseProvider.SessionConfig appInfo) {
    return Preconditions.checkNotNullProvided(instance.provideHttpConfigBuilder(factory, appInfo));
  }
}
