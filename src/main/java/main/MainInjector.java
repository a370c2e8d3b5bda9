/*
 * Declares one inject method through which a MainActivity receives its dependencies.
 */
package main;

import com.valrevo.main.MainActivity;

public interface MainInjector {

    void inject(MainActivity activity);
}
