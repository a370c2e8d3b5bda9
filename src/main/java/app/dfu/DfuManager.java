/*
 * Keeps a single DfuController, built from the application context, behind a lazily created
 * singleton, and forwards listener registration and update starts to it.
 */
package app.dfu;

import java.io.File;

import listener.DfuListener;

public class DfuManager {

    public DfuController controller;

    private DfuManager() {
        controller = new DfuController(com.blankj.utilcode.util.Utils.getApp());
    }

    public static DfuManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void setListener(DfuListener listener) {
        controller.setListener(listener);
    }

    public void startUpdate(String address, File filePath) {
        controller.prepareUpdate(address, filePath);
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which is on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static DfuManager INSTANCE = new DfuManager();

        private SingletonHolder() {
        }

        public static DfuManager getInstance() {
            return INSTANCE;
        }
    }

}
