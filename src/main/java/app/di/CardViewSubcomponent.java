/*
 * Defines a Dagger subcomponent scoped to one card View; its builder takes that View, then build()
 * creates the injector.
 */
package app.di;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.di.component.ViewComponentBuilder;

import app.di.injectable.InjectableComponent;

/**
 * Card view subcomponent
 */
@Subcomponent
public abstract class CardViewSubcomponent implements InjectableComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
        @Override
        ViewComponentBuilder view(@BindsInstance View view);

        CardViewSubcomponent build();
    }
}
