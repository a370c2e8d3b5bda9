package ixdedor;

import dagger.Module;
import dagger.Provides;

@Module
public final class IxdeDorViewModelKeyModule {

    private IxdeDorViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        // Literal matches IxdeDorViewModel's full class name; a rename or move leaves
        // it stale.
        return "com.valrevo.device.dial.classification.IxdeDorViewModel";
    }
}
