/*
 * Defines a Dagger subcomponent for one item View; its builder takes that View, then build()
 * creates the injector.
 */
package app.di;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

import app.di.component.ViewHolderComponentBuilder;

import app.di.injectable.InjectableComponent;

/**
 * Item view subcomponent
 */
@Subcomponent
public abstract class ItemViewSubcomponent implements InjectableComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewHolderComponentBuilder {
        @Override
        ViewHolderComponentBuilder view(@BindsInstance View view);

        ItemViewSubcomponent build();
    }
}
