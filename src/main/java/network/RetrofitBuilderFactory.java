/*
 * Assembles a Retrofit.Builder from a base HttpUrl, an OkHttpClient, a Gson and a SessionComponent
 * through HttpModule.provideRetrofitBuilder. These are the types OkHttpClientFactory, GsonFactory
 * and HttpConfigBuilderFactory produce, so one builder can pull in the whole client, serializer
 * and session chain.
 */
package network;

import com.google.gson.Gson;

import javax.inject.Provider;

import http.SessionComponent;

import app.inject.support.Preconditions;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Provider<Retrofit.Builder> {
  private final HttpModule module;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionComponent> httpConfigProvider;

  public RetrofitBuilderFactory(HttpModule module, Provider<HttpUrl> httpUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<SessionComponent> httpConfigProvider) {
    this.module = module;
    this.httpUrlProvider = httpUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.httpConfigProvider = httpConfigProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Providers are queried left to right: URL, client, Gson, then SessionComponent. If the client
    // and session providers are unscoped, the session reaching Retrofit can differ from the one
    // built into the client.
    return provideRetrofitBuilder(module, httpUrlProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), httpConfigProvider.get());
  }

  /**
   * Lets callers that already hold all four values skip the providers; the module's result still
   * goes through Preconditions.checkNotNullProvided.
   */
  public static Retrofit.Builder provideRetrofitBuilder(HttpModule instance,
      HttpUrl httpUrl, OkHttpClient okHttpClient, Gson gson, SessionComponent httpConfig) {
    return Preconditions.checkNotNullProvided(instance.provideRetrofitBuilder(httpUrl, okHttpClient, gson, httpConfig));
  }
}
