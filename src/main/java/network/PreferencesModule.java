package network;

import android.content.Context;
import android.os.Build;

import com.deepblu.deeprio.R;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import config.HttpSettings;
import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;

/**
 * The HTTP settings: where the server is and how requests are made.
 */
@Module
public final class PreferencesModule {

  /** The server: the system property api.base.url where set, else the app's api_base_url. */
  @Provides
  public HttpUrl provideHttpUrl(Context context) {
    return HttpUrl.get(System.getProperty("api.base.url", context.getString(R.string.api_base_url)));
  }

  /** An answer's data where a call expects Void is skipped (the JVM allows no Void instance). */
  @Provides
  public HttpSettings.GsonConfig provideGsonConfig() {
    return builder -> builder.serializeNulls().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
      @Override
      public void write(JsonWriter out, Void value) throws IOException {
        out.nullValue();
      }

      @Override
      public Void read(JsonReader in) throws IOException {
        in.skipValue();
        return null;
      }
    });
  }

  @Provides
  public HttpSettings.OkHttpConfig provideOkHttpConfig() {
    return builder -> builder.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
  }

  @Provides
  public HttpSettings.RetrofitConfig provideRetrofitConfig() {
    return builder -> { };
  }

  /** Every domain the API names ("dynamic") is on the server above. */
  @Provides
  public HttpSettings.SessionConfig provideSessionConfig(Context context, HttpUrl httpUrl) {
    Map<String, String> headers = new HashMap<>();
    headers.put("platform", "android");
    headers.put("os-version", String.valueOf(Build.VERSION.SDK_INT));
    headers.put("app-name", context.getPackageName());
    return new HttpSettings.SessionConfig() {
      @Override
      public Map<String, String> headers() {
        return headers;
      }

      @Override
      public Map<String, HttpUrl> domains() {
        return Collections.singletonMap("dynamic", httpUrl);
      }
    };
  }
}
