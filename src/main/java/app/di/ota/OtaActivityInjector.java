/*
 * Declares one inject method that accepts an OtaActivity for member injection.
 */
package app.di.ota;

import com.valrevo.device.ota.OtaActivity;

public interface OtaActivityInjector {
    void inject(OtaActivity activity);
}
