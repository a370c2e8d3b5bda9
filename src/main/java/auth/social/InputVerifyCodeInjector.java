/*
 * Declares one inject method through which an InputVerifyCodeActivity receives its dependencies.
 */
package auth.social;

import com.valrevo.loginregist.InputVerifyCodeActivity;

public interface InputVerifyCodeInjector {

    void inject(InputVerifyCodeActivity activity);
}
