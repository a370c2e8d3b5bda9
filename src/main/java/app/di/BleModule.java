package app.di;

import dagger.Module;

/**
 * Bindings of the Bluetooth layer; the watch is reached through DeviceManager, which needs none.
 */
@Module
public final class BleModule {
}
