// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: what to load a firmware image from, and which checks to make.
package firmware;

import com.realsil.sdk.dfu.t.g;

/**
 * A Builder fills one LoadParams, which holds where to load a firmware image from and which checks
 * to make. build returns that same object, not a copy, so later setter calls still change it.
 */
public class LoadParams {
    public int fileLocation;
    public int fileType;
    public String filePath;
    public String fileSuffix;
    public g deviceInfo;
    public boolean icCheckEnabled;
    public boolean sectionSizeCheckEnabled;
    public boolean versionCheckEnabled;

    public static class Builder {
        private final LoadParams params = new LoadParams();

        public Builder setFileLocation(int fileLocation) {
            params.fileLocation = fileLocation;
            return this;
        }

        public Builder setFileType(int fileType) {
            params.fileType = fileType;
            return this;
        }

        public Builder setFilePath(String filePath) {
            params.filePath = filePath;
            return this;
        }

        public Builder setFileSuffix(String fileSuffix) {
            params.fileSuffix = fileSuffix;
            return this;
        }

        public Builder setDeviceInfo(g deviceInfo) {
            params.deviceInfo = deviceInfo;
            return this;
        }

        public Builder setIcCheckEnabled(boolean enabled) {
            params.icCheckEnabled = enabled;
            return this;
        }

        public Builder setSectionSizeCheckEnabled(boolean enabled) {
            params.sectionSizeCheckEnabled = enabled;
            return this;
        }

        public Builder setVersionCheckEnabled(boolean enabled) {
            params.versionCheckEnabled = enabled;
            return this;
        }

        public LoadParams build() {
            return params;
        }
    }
}
