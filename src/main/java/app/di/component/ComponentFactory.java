package app.di.component;

import app.di.graph.AppComponent;

/**
 * build() takes no inputs, and it alone creates the AppComponent.
 */
public interface ComponentFactory {

  AppComponent build();
}
