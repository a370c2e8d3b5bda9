/*
 * Drives a firmware update through the Realsil DFU SDK as a chain of client events. The
 * constructor initializes the SDKs once per controller. prepareUpdate stores the target address
 * and path, then initializes the client with the nested callback. That callback turns client state
 * reports into the next step: it connects on state 258, loads, validates and sends the firmware on
 * 1024, and announces the start on 4097. Progress, completion and errors go back out through the
 * DfuListener, so setListener has to be called before prepareUpdate.
 */
package app.dfu;

import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.dfu.b;
import com.realsil.sdk.dfu.t.c;
import com.realsil.sdk.dfu.t.d;
import com.realsil.sdk.dfu.t.g;
import com.realsil.sdk.dfu.t.i;

import java.io.File;
import java.lang.ref.WeakReference;

import adapter.ConnectParams;
import adapter.DfuClient;
import adapter.DfuProfile;

import util.ByteUtil;
import log.Logger;

import core.SdkConfig;
import core.SdkCore;

import dfusdk.DfuSdk;

import firmware.ImageValidator;
import firmware.LoadParams;

import image.BinInfo;

import listener.DfuListener;

import loader.FirmwareLoader;

public class DfuController {
    public String deviceAddress;

    public String firmwarePath;

    public DfuListener callback;

    public DfuClient dfuClient;

    /**
     * Created in the field initializer, so it already exists when the constructor body runs, and
     * the same handler is reused for every prepareUpdate call on this controller.
     */
    public DfuCallback dfuCallback = new DfuCallback(this);

    /**
     * Initializes the core SDK with debug output and log printing off, then the DFU SDK, then
     * takes the client instance; all three steps run again for each new controller.
     */
    public DfuController(Context context) {
        SdkCore.init(context, new SdkConfig.Builder()
                .setDebugEnabled(false)
                .setPrintLog(false)
                .setLogTag("RTK_OTA")
                .build());
        DfuSdk.init(context, false);
        dfuClient = DfuClient.getInstance(context);
    }

    public void setListener(DfuListener listener) {
        this.callback = listener;
    }

    /**
     * Both fields are set before the client is initialized because connectDevice and
     * checkAndSendFirmware read them later from callback events; a null path throws at
     * getAbsolutePath before anything else happens.
     */
    public void prepareUpdate(String address, File path) {
        deviceAddress = address;
        firmwarePath = path.getAbsolutePath();
        dfuClient.initialize(dfuCallback);
        callback.onPrepare();
    }

    /**
     * Runs when the client reports state 258; an empty or null address is reported as code 18 and
     * nothing is connected, otherwise the client connects with a reconnect count of five.
     */
    public final void connectDevice() {
        if (TextUtils.isEmpty(deviceAddress)) {
            String error = "The device's Mac address is null!";
            reportError(18, error);
            Logger.info("address is null!");
            return;
        }
        ConnectParams connectParams = new ConnectParams.Builder()
                .setAddress(deviceAddress)
                .setReconnectTimes(5)
                .build();
        dfuClient.connectDevice(connectParams);
    }

    /**
     * Code 17 covers a missing path, a file that cannot be loaded and an image that fails validation.
     */
    public final void checkAndSendFirmware() {
        if (TextUtils.isEmpty(firmwarePath)) {
            reportError(17, "Firmware is null!");
            return;
        }
        // The device info read from the client is logged and also handed to the loader and to
        // ImageValidator.
        g deviceInfo = dfuClient.getOtaDeviceInfo();
        int appVersion = deviceInfo.OooOOOO();
        int batteryLevel = deviceInfo.OooOOo0();
        byte[] deviceMac = deviceInfo.OooOoO0();
        Logger.debug("appVersion: " + appVersion);
        Logger.debug("batteryLevel: " + batteryLevel);
        Logger.debug("deviceMac: " + ByteUtil.toHexString(deviceMac));

        // Loads the file at firmwarePath with the BIN suffix, with section size checking on and IC
        // and version checks off.
        LoadParams loadParams = new LoadParams.Builder()
                .setFileLocation(3)
                .setFileType(0)
                .setFilePath(firmwarePath)
                .setFileSuffix("BIN")
                .setDeviceInfo(deviceInfo)
                .setIcCheckEnabled(false)
                .setSectionSizeCheckEnabled(true)
                .setVersionCheckEnabled(false)
                .build();
        try {
            BinInfo image = FirmwareLoader.load(loadParams);
            int ret = ImageValidator.check(deviceInfo, image);
            Logger.debug("image check:" + ret);
            Logger.debug("image supportBinInputStreams:" + image.supportBinInputStreams);
            Logger.debug("image supportBinInputStreams size:" + (image.supportBinInputStreams == null ? null : image.supportBinInputStreams.size()));
            // All three conditions must hold to continue: a check result of 0 with an empty stream
            // list still fails with code 17, as does a nonzero result with streams present.
            if (ret != 0 || image.supportBinInputStreams == null || image.supportBinInputStreams.size() <= 0) {
                reportError(17, "Firmware is error!");
                return;
            }
            // Fills the parameter object with the same path and address used so far; progress and
            // completion then arrive through the callback.
            c operationParams = new c();
            operationParams.OooOo(firmwarePath);
            operationParams.OooOooO(0);
            operationParams.OooOOOo(false);
            operationParams.OooOOOO(deviceAddress);
            operationParams.Oooo0OO(0);

            dfuClient.startOtaProcedure(operationParams);
        } catch (b e) {
            e.printStackTrace();
            reportError(17, "Firmware is error!");
        }
    }

    /**
     * The second argument is always 1.0f, whatever the progress value.
     */
    public final void updateProgress(int progress) {
        callback.onProgress(progress, 1.0f);
    }

    public final void reportError(int code, String error) {
        callback.onError(code, error);
    }

    public final void notifyStarted() {
        callback.onStarted();
    }

    /**
     * Returns without notifying when no listener has been set.
     */
    public final void notifyComplete() {
        if (callback != null)
            callback.onComplete();
    }

    /**
     * Holds the controller only weakly, so once the controller has been collected each event is
     * logged and dropped.
     */
    public static class DfuCallback extends DfuProfile.Callback {
        public WeakReference<DfuController> controllerRef;

        public DfuCallback(DfuController controller) {
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
            Logger.info("onStateChanged state: " + state);
            DfuController controller = controllerRef.get();
            if (controller == null) {
                Logger.info("RtkDfuController is null!");
                return;
            }
            switch (state) {
                case 258:
                    controller.connectDevice();
                    break;
                case 1024:
                    controller.checkAndSendFirmware();
                    break;
                case 4097:
                    controller.notifyStarted();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int errorType, int error) {
            super.onError(errorType, error);
            Logger.debug(errorType + "--" + error);
            DfuController controller = controllerRef.get();
            if (controller == null) {
                Logger.info("RtkDfuController is null!");
                return;
            }

            // Both error values are only logged; every client error reaches the listener as code
            // 23 with the same message.
            controller.reportError(23, "file trans failed");
        }

        @Override
        public void onProcessStateChanged(int type, i content) {
            super.onProcessStateChanged(type, content);
            Logger.debug("onProcessStateChanged: " + type);
            // Only process state 258 has an effect, and it finishes the update by telling the
            // listener it is complete.
            if (type == 258) {
                DfuController controller = controllerRef.get();
                if (controller == null) {
                    Logger.info("RtkDfuController is null!");
                    return;
                }
                controller.notifyComplete();
            }
        }

        @Override
        public void onProgressChanged(d progressInfo) {
            super.onProgressChanged(progressInfo);
            DfuController controller = controllerRef.get();
            if (controller == null) {
                Logger.info("RtkDfuController is null!");
                return;
            }
            int progress = progressInfo.OooOOOo();
            Logger.debug("onProgressChanged: " + progress);
            controller.updateProgress(progress);
        }
    }

}
