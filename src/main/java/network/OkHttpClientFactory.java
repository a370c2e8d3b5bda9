/*
 * Finishes an OkHttpClient from an OkHttpClient.Builder and an HttpSettings.OkHttpConfig through
 * HttpModule.provideOkHttpClient. This class keeps no instance, so each get() may build a new
 * client.
 */
package network;

import javax.inject.Provider;

import config.HttpSettings;

import app.inject.support.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<HttpSettings.OkHttpConfig> okHttpConfigProvider;

  public OkHttpClientFactory(HttpModule module, Provider<OkHttpClient.Builder> builderProvider,
      Provider<HttpSettings.OkHttpConfig> okHttpConfigProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.okHttpConfigProvider = okHttpConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // builderProvider is asked before okHttpConfigProvider; if OkHttpBuilderFactory backs it, one
    // call builds a SessionComponent, then a builder, then the client.
    return provideOkHttpClient(module, builderProvider.get(), okHttpConfigProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(HttpModule instance,
      OkHttpClient.Builder builder, HttpSettings.OkHttpConfig okHttpConfig) {
    return Preconditions.checkNotNullProvided(instance.provideOkHttpClient(builder, okHttpConfig));
  }
}
