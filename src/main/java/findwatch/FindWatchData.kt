package findwatch

import com.valrevo.device.IData

/**
 * Asks the watch to ring and vibrate so it can be found.
 */
class FindWatchData : IData
