/*
 * Builder contract that binds a Service instance, then builds a ServiceComponent.
 */
package app.di.component;

import android.app.Service;

import dagger.BindsInstance;

import app.di.graph.ServiceComponent;

public interface ServiceComponentBuilder {

  ServiceComponentBuilder service(@BindsInstance Service service);

  ServiceComponent build();
}
