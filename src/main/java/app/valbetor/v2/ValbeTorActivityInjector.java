/*
 * ValbeTorActivity_v2 gets its @Inject members from the component that implements this interface.
 */
package app.valbetor.v2;

import com.valrevo.device.jallario.v2.ValbeTorActivity_v2;

/**
 * Injector interface for ValbeTorActivity_v2.
 */
public interface ValbeTorActivityInjector {

    void injectMembers(ValbeTorActivity_v2 activity);
}
