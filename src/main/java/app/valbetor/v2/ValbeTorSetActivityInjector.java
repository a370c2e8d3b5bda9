/*
 * ValbeTorSetActivity gets its @Inject members from the component that implements this interface.
 */
package app.valbetor.v2;

import com.valrevo.device.jallario.v2.ValbeTorSetActivity;

/**
 * Injector interface for ValbeTorSetActivity.
 */
public interface ValbeTorSetActivityInjector {

    void injectMembers(ValbeTorSetActivity activity);
}
