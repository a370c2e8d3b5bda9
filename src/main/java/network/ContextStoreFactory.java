package network;

import android.content.Context;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class ContextStoreFactory implements Provider<NetworkModule.ServiceProviderApi> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ContextStoreFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkModule.ServiceProviderApi get() {
    // Each get() fetches a Context and asks the module again. Nothing is cached here.
    return provideStore(module, contextProvider.get());
  }

  /**
   * This static form lets a caller pass its own module and Context, bypassing the providers.
   */
  public static NetworkModule.ServiceProviderApi provideStore(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullProvided(instance.provideStore(context));
  }
}
