// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: the SDK's logging settings.
package core;

public class SdkConfig {
    public final boolean debugEnabled;
    public final boolean printLog;
    public final String logTag;

    private SdkConfig(boolean debugEnabled, boolean printLog, String logTag) {
        this.debugEnabled = debugEnabled;
        this.printLog = printLog;
        this.logTag = logTag;
    }

    public static class Builder {
        private boolean debugEnabled;
        private boolean printLog;
        private String logTag;

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setPrintLog(boolean printLog) {
            this.printLog = printLog;
            return this;
        }

        public Builder setLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(debugEnabled, printLog, logTag);
        }
    }
}
