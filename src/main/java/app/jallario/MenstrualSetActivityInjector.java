/*
 * MenstrualSetActivity gets its @Inject members from the component implementing this interface.
 */
package app.jallario;

import com.valrevo.device.jallario.MenstrualSetActivity;

/**
 * Injector interface for MenstrualSetActivity.
 */
public interface MenstrualSetActivityInjector {

    void injectMembers(MenstrualSetActivity activity);
}
