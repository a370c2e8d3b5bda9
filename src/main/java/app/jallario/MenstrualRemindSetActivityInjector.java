/*
 * MenstrualRemindSetActivity gets its @Inject members from the component that implements this
 * interface.
 */
package app.jallario;

import com.valrevo.device.jallario.MenstrualRemindSetActivity;

/**
 * Injector interface for MenstrualRemindSetActivity.
 */
public interface MenstrualRemindSetActivityInjector {

    void injectMembers(MenstrualRemindSetActivity activity);
}
