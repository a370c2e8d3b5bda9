/*
 * Declares one method that takes an existing IxdeDorDetailActivity for member injection.
 */
package ixdedor;

import com.valrevo.device.dial.classification.IxdeDorDetailActivity;

public interface IxdeDorDetailActivityInjector {
    void injectIxdeDorDetailActivity(IxdeDorDetailActivity ixdeDorDetailActivity);
}
