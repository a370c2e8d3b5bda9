/*
 * A Dagger module with no bindings of its own that pulls in BleModule.
 */
package app.di;

import dagger.Module;

@Module(
    includes = {
        BleModule.class,
    })
public final class AppBindingModule {

}
