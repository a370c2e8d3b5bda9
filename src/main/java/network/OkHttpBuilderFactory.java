/*
 * Creates an OkHttpClient.Builder from a SessionComponent through HttpModule.provideOkHttpBuilder;
 * that builder is the input OkHttpClientFactory turns into a client.
 */
package network;

import javax.inject.Provider;

import http.SessionComponent;

import app.inject.support.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory implements Provider<OkHttpClient.Builder> {
  private final HttpModule module;

  private final Provider<SessionComponent> httpConfigProvider;

  public OkHttpBuilderFactory(HttpModule module,
      Provider<SessionComponent> httpConfigProvider) {
    this.module = module;
    this.httpConfigProvider = httpConfigProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each call asks httpConfigProvider again, so whether the same SessionComponent is reused
    // depends on the provider passed in.
    return provideOkHttpBuilder(module, httpConfigProvider.get());
  }

  public static OkHttpClient.Builder provideOkHttpBuilder(HttpModule instance,
      SessionComponent httpConfig) {
    return Preconditions.checkNotNullProvided(instance.provideOkHttpBuilder(httpConfig));
  }
}
