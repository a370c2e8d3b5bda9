/*
 * Lets Dagger hand out the card view subcomponent's builder wherever a ViewComponentBuilder is
 * requested.
 */
package app.di;

import dagger.Binds;
import dagger.Module;

import app.di.component.ViewComponentBuilder;

/**
 * Binds the {@link CardViewSubcomponent} builder.
 */
@Module(subcomponents = CardViewSubcomponent.class)
public interface CardViewModule {
    @Binds
    ViewComponentBuilder bindBuilder(CardViewSubcomponent.Builder impl);
}
