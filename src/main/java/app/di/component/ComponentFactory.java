/*
 * Contract with a single build method that returns the AppComponent.
 */
package app.di.component;

import app.di.AppComponent;

public interface ComponentFactory {

  AppComponent build();
}
