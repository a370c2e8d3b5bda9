package app.inject.common;

import android.content.Context;

import app.util.AppComponents;

import component.util.ComponentUtil;

public final class AppViewModels {
  private AppViewModels() {
  }

  public static <T> T createViewModel(Context context,Class<T> vmClass) {
    // The lookup uses the application context, not the Activity or Fragment context passed in.
    return ComponentUtil.resolveComponent(AppComponents.from(context.getApplicationContext()), vmClass);
  }
}
