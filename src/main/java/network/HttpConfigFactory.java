/*
 * Supplies a SessionComponent.SessionFactory from HttpModule.provideHttpConfig with no other
 * inputs; its type is what HttpConfigBuilderFactory takes as its factory argument.
 */
package network;

import javax.inject.Provider;

import http.SessionComponent;

import app.inject.support.Preconditions;

public final class HttpConfigFactory implements Provider<SessionComponent.SessionFactory> {
  private final HttpModule module;

  public HttpConfigFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public SessionComponent.SessionFactory get() {
    return provideHttpConfig(module);
  }

  public static SessionComponent.SessionFactory provideHttpConfig(HttpModule instance) {
    return Preconditions.checkNotNullProvided(instance.provideHttpConfig());
  }
}
