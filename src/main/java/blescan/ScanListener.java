package blescan;

import com.crrepa.ble.scan.bean.CRPScanDevice;

import java.util.List;

/**
 * Follows a scan: each device once as it is found, then the whole list when the scan ends.
 */
public interface ScanListener {
    void onScanning(CRPScanDevice device);

    void onScanComplete(List<CRPScanDevice> devices);
}
