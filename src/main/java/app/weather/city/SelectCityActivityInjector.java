/*
 * SelectCityActivity gets its @Inject members from the component that implements this interface.
 */
package app.weather.city;

import com.valrevo.device.weather.city.SelectCityActivity;

/**
 * Injector interface for SelectCityActivity.
 */
public interface SelectCityActivityInjector {

    void injectMembers(SelectCityActivity activity);
}
