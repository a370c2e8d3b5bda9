/*
 * Declares one inject method through which a MineActivity receives its dependencies.
 */
package mine;

import com.valrevo.mine.MineActivity;

public interface MineActivityInjector {

    void inject(MineActivity activity);
}
