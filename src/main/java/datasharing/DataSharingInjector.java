/*
 * Declares the one method through which a DataSharingActivity receives its injected dependencies.
 */
package datasharing;

import com.valrevo.datasharing.DataSharingActivity;

public interface DataSharingInjector {
  void inject(DataSharingActivity activity);
}
