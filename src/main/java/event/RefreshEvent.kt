package event

import android.os.Bundle

/** Tells screens to refresh: type 2 the sync progress ("extra_progress", -1 failed), 4 the weather. */
class RefreshEvent(val type: Int, val extras: Bundle?)
