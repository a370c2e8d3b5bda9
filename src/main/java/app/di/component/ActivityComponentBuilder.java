/*
 * Builder contract that binds an Activity instance, then builds an ActivityComponent.
 */
package app.di.component;

import android.app.Activity;

import dagger.BindsInstance;

import app.di.graph.ActivityComponent;

public interface ActivityComponentBuilder {

  ActivityComponentBuilder activity(@BindsInstance Activity activity);

  ActivityComponent build();
}
