/*
 * Declares one inject method through which a MineFragment receives its dependencies.
 */
package mine;

import com.valrevo.mine.MineFragment;

public interface MineFragmentInjector {

    void inject(MineFragment fragment);
}
