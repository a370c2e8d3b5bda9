/*
 * Provider whose get calls the static provideContext. That method returns the module's Context
 * after passing it through Preconditions.checkNotNullProvided.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.inject.support.Preconditions;

/**
 * A factory to create an instance from {@link AppModule#provideContext()}.
 */
public final class ContextFactory implements Provider<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(AppModule module) {
    return Preconditions.checkNotNullProvided(module.provideContext());
  }
}
