/*
 * Provider whose get calls the static provideApplication. That method takes the Application from
 * AppModule.provideApplication and passes it through Preconditions.checkNotNullProvided before
 * returning it.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import app.inject.support.Preconditions;

/**
 * A factory to create an instance from {@link AppModule#provideApplication()}.
 */
public final class ApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static Application provideApplication(AppModule module) {
    return Preconditions.checkNotNullProvided(module.provideApplication());
  }
}
