// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: the parameters of the connection to the watch.
package adapter;

public class ConnectParams {
    public final String address;
    public final int reconnectTimes;

    private ConnectParams(String address, int reconnectTimes) {
        this.address = address;
        this.reconnectTimes = reconnectTimes;
    }

    public static class Builder {
        private String address;
        private int reconnectTimes;

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setReconnectTimes(int reconnectTimes) {
            this.reconnectTimes = reconnectTimes;
            return this;
        }

        public ConnectParams build() {
            return new ConnectParams(address, reconnectTimes);
        }
    }
}
