/*
 * Provider that returns the name string from RemotePictureViewModelNameModule after passing it
 * through Preconditions.checkNotNullProvided.
 */
package app.di.remotepicture;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class RemotePictureViewModelNameProvider implements Provider<String> {

  /**
   * Static, so the name can be fetched without creating a provider instance.
   */
  public static String resolveViewModelName() {
    return Preconditions.checkNotNullProvided(RemotePictureViewModelNameModule.provideViewModelName());
  }

  @Override
  public String get() {
    return resolveViewModelName();
  }
}
