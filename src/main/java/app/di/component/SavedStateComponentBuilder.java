/*
 * Builder contract that binds a SavedStateHandle into the graph and then builds a
 * SavedStateComponent.
 */
package app.di.component;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;

import app.di.graph.SavedStateComponent;

public interface SavedStateComponentBuilder {

  SavedStateComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

  SavedStateComponent build();
}
