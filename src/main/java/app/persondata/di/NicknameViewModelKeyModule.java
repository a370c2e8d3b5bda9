/*
 * Provides, as a String binding, the literal that NicknameViewModelModule also uses as its map
 * key.
 */
package app.persondata.di;

import dagger.Provides;

@dagger.Module
public final class NicknameViewModelKeyModule {
  private NicknameViewModelKeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.persondata.NicknameViewModel";
  }
}
