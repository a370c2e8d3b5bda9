/*
 * Supplies the ContactNumberViewModel key as a Dagger-provided String from a static method, so no
 * module instance is needed.
 */
package contact;

import dagger.Module;
import dagger.Provides;

@Module
public final class ContactNumberViewModelKeyModule {
  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.contact.ContactNumberViewModel";
  }

  private ContactNumberViewModelKeyModule() {
  }
}
