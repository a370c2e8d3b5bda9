/*
 * Builder contract that binds a Fragment instance and then builds a FragmentComponent.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;

import app.di.graph.FragmentComponent;

public interface FragmentComponentBuilder {

  FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);

  FragmentComponent build();
}
