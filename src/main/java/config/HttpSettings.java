package config;

import com.google.gson.GsonBuilder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The settings that shape the app's HTTP stack, each handed its builder before it is built.
 */
public interface HttpSettings {

  interface GsonConfig {
    void configGson(GsonBuilder builder);
  }

  interface OkHttpConfig {
    void configOkHttp(OkHttpClient.Builder builder);
  }

  interface RetrofitConfig {
    void configRetrofit(Retrofit.Builder builder);
  }

  /** What each request tells the server about the app (headers), and where each domain is. */
  interface SessionConfig {
    Map<String, String> headers();

    Map<String, HttpUrl> domains();
  }
}
