package com.valrevo.frame;

import com.google.firebase.FirebaseApp;
import com.valrevo.mvvm.base.BaseApp;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di.component.ComponentFactory;
import app.di.AppModule;
import component.internal.ComponentHolder;

/**
 * The application: sets up Firebase and the app's component, then runs BaseApp's start-up.
 */
public class App extends BaseApp implements ComponentHolder, ComponentFactory, androidx.work.Configuration.Provider {
  private AppComponent component;

  @Override
  public AppComponent build() {
    return DaggerAppComponent.builder().appModule(new AppModule(this)).build();
  }

  @Override
  public synchronized Object getComponent() {
    if (component == null) {
      component = build();
      component.injectApp(this);
    }
    return component;
  }

  /** WorkManager (the weather's periodic sync) starts on its first use, with the default settings. */
  @Override
  public androidx.work.Configuration getWorkManagerConfiguration() {
    return new androidx.work.Configuration.Builder().build();
  }

  @Override
  public void onCreate() {
    // Firebase (BaseActivity's analytics) is set up from the google_app_id resource.
    FirebaseApp.initializeApp(this);
    getComponent();
    super.onCreate();
  }
}
