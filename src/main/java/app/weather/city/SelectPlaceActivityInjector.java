/*
 * SelectPlaceActivity gets its @Inject members from the component that implements this interface.
 */
package app.weather.city;

import com.valrevo.device.weather.city.SelectPlaceActivity;

/**
 * Injector interface for SelectPlaceActivity.
 */
public interface SelectPlaceActivityInjector {

    void injectMembers(SelectPlaceActivity activity);
}
