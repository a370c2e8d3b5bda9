/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package message;

import dagger.Provides;

@dagger.Module
public final class MessageViewModelNameModule {
  private MessageViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.message.MessageViewModel";
  }
}
