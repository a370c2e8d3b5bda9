/*
 * Builder contract that binds a View instance; it declares no build method.
 */
package app.di.component;

import android.view.View;

import dagger.BindsInstance;

public interface ViewComponentBuilder {

  ViewComponentBuilder view(@BindsInstance View view);
}
