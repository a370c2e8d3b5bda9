/*
 * Turns a GsonBuilder and an HttpSettings.GsonConfig into a Gson through HttpModule.provideGson.
 * Nothing is cached, so every get() asks both providers again and calls the module afresh.
 */
package network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

import config.HttpSettings;

import app.inject.support.Preconditions;

public final class GsonFactory implements Provider<Gson> {
  private final HttpModule module;

  private final Provider<GsonBuilder> builderProvider;

  private final Provider<HttpSettings.GsonConfig> gsonConfigProvider;

  public GsonFactory(HttpModule module, Provider<GsonBuilder> builderProvider,
      Provider<HttpSettings.GsonConfig> gsonConfigProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.gsonConfigProvider = gsonConfigProvider;
  }

  @Override
  public Gson get() {
    // Java evaluates arguments left to right, so builderProvider is asked before
    // gsonConfigProvider.
    return provideGson(module, builderProvider.get(), gsonConfigProvider.get());
  }

  public static Gson provideGson(HttpModule instance, GsonBuilder builder,
      HttpSettings.GsonConfig gsonConfig) {
    return Preconditions.checkNotNullProvided(instance.provideGson(builder, gsonConfig));
  }
}
