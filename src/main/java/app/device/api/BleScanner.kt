package app.device.api

/**
 * 蓝牙BLE扫描器管理类
 * */
interface BleScanner {

    /***
     * 开始扫描设备
     * */
    fun startScan()

    /**
     * 连接设备
     *
     * @param mac 目标设备的蓝牙地址
     */
    fun connectDevice(mac: String)

    /**
     * 添加一个设备扫描回调
     *
     * @param listener 扫描回调
     */
    fun addOnScanDeviceListener(listener: OnScanListener)

    /**
     * 移除一个设备扫描回调
     *
     * @param listener 扫描回调
     */
    fun removeOnScanDeviceListener(listener: OnScanListener)
}
