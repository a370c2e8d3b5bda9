/*
 * Builds a DatabaseModule.DatabaseStore by handing a Context from its provider to the module's
 * provideStore and passing the result through Preconditions.checkNotNullProvided. get() fetches a
 * Context and calls the module anew each time, caching nothing.
 */
package network;

import android.content.Context;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class ContextStoreFactory implements Provider<DatabaseModule.DatabaseStore> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Neither argument is checked here; a null module or provider fails with NullPointerException
   * only once get() runs.
   */
  public ContextStoreFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseModule.DatabaseStore get() {
    return provideStore(module, contextProvider.get());
  }

  public static DatabaseModule.DatabaseStore provideStore(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullProvided(instance.provideStore(context));
  }
}
