// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: the DFU profile and its callback, whose methods do nothing unless overridden.
package adapter;

import com.realsil.sdk.dfu.t.d;
import com.realsil.sdk.dfu.t.i;

public abstract class DfuProfile {
    public static class Callback {
        public void onStateChanged(int state) {
        }

        public void onError(int errorType, int error) {
        }

        public void onProcessStateChanged(int type, i content) {
        }

        public void onProgressChanged(d progressInfo) {
        }
    }
}
