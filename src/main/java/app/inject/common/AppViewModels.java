package app.inject.common;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.di.AppComponent;
import app.util.AppComponents;

import component.util.ComponentUtil;

public final class AppViewModels {
  private AppViewModels() {
  }

  /**
   * The view model of vmClass from the app's component, or null where the component binds none.
   */
  public static <T> T createViewModel(Context context,Class<T> vmClass) {
    // The lookup uses the application context, not the Activity or Fragment context passed in.
    AppComponent component = ComponentUtil.resolveComponent(AppComponents.from(context.getApplicationContext()), AppComponent.class);
    Provider<ViewModel> provider = component.viewModels().get(vmClass.getName());
    return provider == null ? null : vmClass.cast(provider.get());
  }

  /**
   * Makes view models through the app's component; one it binds none for is made as
   * ViewModelProvider makes it by default.
   */
  public static ViewModelProvider.Factory factory(Context context) {
    Application application = (Application) context.getApplicationContext();
    ViewModelProvider.Factory defaultFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        T viewModel = createViewModel(application, modelClass);
        return viewModel != null ? viewModel : defaultFactory.create(modelClass);
      }
    };
  }
}
