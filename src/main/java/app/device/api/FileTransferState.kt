/*
 * Holds a fixed file path plus a mutable connection flag and paths.
 */
package app.device.api

class FileTransferState(val filePath: String) {
    var connected = false
    var remotePath: String? = null
    var localPath: String? = null
}
