/*
 * An abstract Dagger module with no bindings, included by BindingModule.
 */
package app.di.binding;

import dagger.Module;

@Module
public abstract class BaseModule {

}
