package app.di;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import app.util.ApplicationUtil;

/**
 * Provides the {@link Context} it was created with and the {@link Application} resolved from it.
 */
@Module
public final class AppModule {
  public final Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  /**
   * The Application is resolved from the stored context on every call, not kept in a field.
   */
  @Provides
  public Application provideApplication() {
    return ApplicationUtil.getApplication(context);
  }

  @Provides
  public Context provideContext() {
    return context;
  }
}
