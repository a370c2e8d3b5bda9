/*
 * Declares one inject method through which a FindPasswordActivity receives its dependencies.
 */
package auth.social;

import com.valrevo.loginregist.FindPasswordActivity;

public interface FindPasswordInjector {

    void inject(FindPasswordActivity activity);
}
