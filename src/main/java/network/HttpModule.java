/*
 * Builds the HTTP stack as a chain. A fresh GsonBuilder and OkHttpClient.Builder are each handed
 * to their HttpSettings config and then built into a singleton. The session, made from
 * SessionConfig, joins the client as an interceptor. Retrofit combines the base URL, client and
 * Gson, and its config adjusts the builder before it is built.
 */
package network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import com.valrevo.mvvm.base.http.ApiResultConverterFactory;

import config.HttpSettings;
import dagger.Module;
import dagger.Provides;
import http.SessionComponent;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack: Gson, the session, OkHttp and Retrofit, each shaped by its HttpSettings
 * setting.
 */
@Module
public final class HttpModule {

  @Provides
  public GsonBuilder provideGsonBuilder() {
    return new GsonBuilder();
  }

  @Provides
  @Singleton
  public Gson provideGson(GsonBuilder builder, HttpSettings.GsonConfig config) {
    // The config mutates the builder before create, so its settings end up in the singleton Gson.
    config.configGson(builder);
    return builder.create();
  }

  @Provides
  public SessionComponent.SessionFactory provideHttpConfig() {
    // A factory built from SessionComponent's one-argument constructor, which takes the session
    // config.
    return SessionComponent::new;
  }

  @Provides
  @Singleton
  public SessionComponent provideHttpConfigBuilder(SessionComponent.SessionFactory factory,
      HttpSettings.SessionConfig appInfo) {
    return factory.create(appInfo);
  }

  @Provides
  public OkHttpClient.Builder provideOkHttpBuilder(SessionComponent httpConfig) {
    // An application interceptor, so the session sees each request before it goes out.
    return new OkHttpClient.Builder().addInterceptor(httpConfig);
  }

  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, HttpSettings.OkHttpConfig config) {
    config.configOkHttp(builder);
    return builder.build();
  }

  /**
   * The session acts on each request through the client's interceptor; an answer whose code is not
   * a success comes back as an ApiException.
   */
  @Provides
  public Retrofit.Builder provideRetrofitBuilder(HttpUrl httpUrl, OkHttpClient okHttpClient, Gson gson,
      SessionComponent httpConfig) {
    // Retrofit tries converter factories in the order they were added. ApiResultConverterFactory
    // gets the first chance at each type, and Gson handles the rest.
    return new Retrofit.Builder()
        .baseUrl(httpUrl)
        .client(okHttpClient)
        .addConverterFactory(new ApiResultConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson));
  }

  @Provides
  @Singleton
  public Retrofit provideRetrofit(Retrofit.Builder builder, HttpSettings.RetrofitConfig config) {
    config.configRetrofit(builder);
    return builder.build();
  }
}
