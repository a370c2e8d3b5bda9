/*
 * Lets Dagger hand out the item view subcomponent's builder wherever a ViewHolderComponentBuilder
 * is requested.
 */
package app.di;

import dagger.Binds;
import dagger.Module;

import app.di.component.ViewHolderComponentBuilder;

/**
 * Binds the {@link ItemViewSubcomponent} builder.
 */
@Module(subcomponents = ItemViewSubcomponent.class)
public interface ItemViewModule {
    @Binds
    ViewHolderComponentBuilder bindBuilder(ItemViewSubcomponent.Builder impl);
}
