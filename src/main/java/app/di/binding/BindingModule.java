/*
 * A Dagger module with no bindings of its own that includes BaseModule.
 */
package app.di.binding;

import dagger.Module;

@Module(
        includes = {
                BaseModule.class,
        })
public final class BindingModule {

}
