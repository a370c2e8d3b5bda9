/*
 * Returns the name module's string passed through Preconditions.checkNotNullProvided, both
 * statically and via get, which recomputes it on every call.
 */
package message;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class MessageViewModelNameProvider implements Provider<String> {
  public static String resolveViewModelName() {
    return Preconditions.checkNotNullProvided(MessageViewModelNameModule.provideViewModelName());
  }

  @Override
  public String get() {
    return resolveViewModelName();
  }
}
