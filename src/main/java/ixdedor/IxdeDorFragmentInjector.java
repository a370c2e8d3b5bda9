/*
 * Declares one method that takes an existing IxdeDorFragment for member injection.
 */
package ixdedor;

import com.valrevo.device.dial.classification.IxdeDorFragment;

public interface IxdeDorFragmentInjector {
    void injectIxdeDorFragment(IxdeDorFragment ixdeDorFragment);
}
