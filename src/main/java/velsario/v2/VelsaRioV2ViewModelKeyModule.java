package velsario.v2;

import dagger.Module;
import dagger.Provides;

@Module
public final class VelsaRioV2ViewModelKeyModule {
  @Provides
  public static String provideViewModelName() {
    // Must match VelsaRioV2ViewModel's fully qualified name; update on any rename.
    return "com.valrevo.device.dial.custom.tg.v2.VelsaRioV2ViewModel";
  }

  private VelsaRioV2ViewModelKeyModule() {
  }
}
