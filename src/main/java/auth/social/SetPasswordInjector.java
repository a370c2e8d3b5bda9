/*
 * Declares one inject method through which a SetPasswordActivity receives its dependencies.
 */
package auth.social;

import com.valrevo.loginregist.SetPasswordActivity;

public interface SetPasswordInjector {

    void inject(SetPasswordActivity activity);
}
