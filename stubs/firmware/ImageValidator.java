// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: the check of a loaded image against the watch.
package firmware;

import com.realsil.sdk.dfu.t.g;

import image.BinInfo;

public final class ImageValidator {
    public static final int OK = 0;
    public static final int ERROR_NO_IMAGE = 1;

    private ImageValidator() {
    }

    /** OK when the file holds an image, ERROR_NO_IMAGE when it is empty. */
    public static int check(g deviceInfo, BinInfo image) {
        return image.supportBinInputStreams.isEmpty() ? ERROR_NO_IMAGE : OK;
    }
}
