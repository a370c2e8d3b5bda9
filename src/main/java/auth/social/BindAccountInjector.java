/*
 * Declares one inject method through which a BindAccountActivity receives its dependencies.
 */
package auth.social;

import com.valrevo.loginregist.BindAccountActivity;

public interface BindAccountInjector {

    void inject(BindAccountActivity activity);
}
