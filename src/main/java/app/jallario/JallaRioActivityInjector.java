/*
 * JallaRioActivity gets its @Inject members from the component implementing this interface.
 */
package app.jallario;

import com.valrevo.device.jallario.JallaRioActivity;

/**
 * Injector interface for JallaRioActivity.
 */
public interface JallaRioActivityInjector {

    void injectMembers(JallaRioActivity activity);
}
