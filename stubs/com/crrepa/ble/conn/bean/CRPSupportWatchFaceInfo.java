// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: the watch faces a watch supports (a type only: no member of it is used).
package com.crrepa.ble.conn.bean;

public class CRPSupportWatchFaceInfo {
}
