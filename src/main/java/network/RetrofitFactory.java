/*
 * Finishes a Retrofit from a Retrofit.Builder and an HttpSettings.RetrofitConfig through
 * HttpModule.provideRetrofit, the last step after RetrofitBuilderFactory. Nothing is cached here,
 * so each get() may rebuild the full chain.
 */
package network;

import javax.inject.Provider;

import config.HttpSettings;

import app.inject.support.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<HttpSettings.RetrofitConfig> retrofitConfigProvider;

  public RetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<HttpSettings.RetrofitConfig> retrofitConfigProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.retrofitConfigProvider = retrofitConfigProvider;
  }

  @Override
  public Retrofit get() {
    // builderProvider is asked before retrofitConfigProvider, following Java's left-to-right
    // argument evaluation.
    return provideRetrofit(module, builderProvider.get(), retrofitConfigProvider.get());
  }

  public static Retrofit provideRetrofit(HttpModule instance, Retrofit.Builder builder,
      HttpSettings.RetrofitConfig retrofitConfig) {
    return Preconditions.checkNotNullProvided(instance.provideRetrofit(builder, retrofitConfig));
  }
}
