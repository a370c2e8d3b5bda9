/*
 * Produces a GsonBuilder from HttpModule.provideGsonBuilder on every get() call, with no cached
 * instance; GsonFactory takes this type as its builder input.
 */
package network;

import com.google.gson.GsonBuilder;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class GsonBuilderFactory implements Provider<GsonBuilder> {
  private final HttpModule module;

  public GsonBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    return provideGsonBuilder(module);
  }

  public static GsonBuilder provideGsonBuilder(HttpModule instance) {
    return Preconditions.checkNotNullProvided(instance.provideGsonBuilder());
  }
}
