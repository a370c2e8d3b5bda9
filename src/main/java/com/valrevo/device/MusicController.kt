/*
 * Bridges Android media sessions to one listener callback and a set of numeric commands. The
 * singleton from getInstance looks up sessions through MediaSessionManager, using the notification
 * listener component. It wraps each ready controller in a SessionCallback and treats the wrapper
 * whose sessionId was bumped most recently as the active player. Commands from dispatchCommand
 * reach that controller through transport controls, media key events or setVolumeTo, and are gated
 * by the music_switch preference and by enable(). Session callbacks and the volume broadcast
 * update the shared song, singer, playing and volume fields, then post message 2 to a main-looper
 * handler, which reports them to the listener set with setMusicInfoListener.
 */
package com.valrevo.device

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import com.blankj.utilcode.util.SPUtils
import log.Logger
import java.util.concurrent.atomic.AtomicInteger

class MusicController(context: Context, componentName: ComponentName) : MediaController.Callback() {
    private val sessionManager: MediaSessionManager
    private val componentName: ComponentName
    private val context: Context
    private val audioManager: AudioManager
    /**
     * Holds at most one wrapper per package name, which loadActiveSessions enforces;
     * getActiveController picks its result from this list.
     */
    private var sessions: ArrayList<SessionCallback> = ArrayList()

    /**
     * Set in init from the music stream maximum and overwritten by loadControllerInfo with the
     * active session's maximum; the handler divides by it.
     */
    private var maxVolume = 15
    /**
     * Raw volume units moved by one volumeUp or volumeDown call; stays 1 unless the stream maximum
     * exceeds 15.
     */
    private var volumeStep = 1
    /**
     * Runs on the main looper, so reports posted from any thread reach the listener on the main
     * thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The preference is read again for every message, so turning the switch off stops
            // reports without unregistering anything.
            if (!isMusicSwitchOn()) {
                Logger.d("音乐开关未打开")
                return
            }
            if (msg.what == 1 || msg.what == 2) {
                if (!songName.isNullOrEmpty()) {
                    Logger.d(
                        "歌曲：" + songName + " 作者:" + singer + " 状态:" + isPlaying
                    )
                    // Volume is rescaled to a fixed 0..15 range by integer division: with
                    // maxVolume 25 and currentVolume 10, the listener gets max 15 and current
                    // 10*15/25 = 6.
                    onMusicInfoChanged?.invoke(
                        songName!!,
                        singer,
                        isPlaying,
                        15,
                        currentVolume * 15 / maxVolume
                    )
                } else {
                    Logger.w("歌曲名称为空！！！")
                }
            }
        }
    }
    private var currentVolume = 0
    private var songName: String? = null
    private var singer: String? = null
    private var isPlaying = false
    /**
     * Cleared by disable(); commands, sync and the volume receiver return early while it is false.
     */
    private var enabled = false
    /**
     * Set before a play or pause is sent; the next real playback-state change in a SessionCallback
     * consumes it and, while isActive is false, withholds that report.
     */
    private var isPausedByUser = false
    /**
     * Marks a volume change made by this class so MyVolumeReceiver can tell it apart from outside
     * changes; the next music-stream broadcast clears it.
     */
    private var isChangingVolume = false
    private var onMusicInfoChanged: ((songName: String?, singerName: String?, isPlaying: Boolean, max: Int, current: Int) -> Unit)? =
        null

    private var volumeReceiver: MyVolumeReceiver? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: MusicController? = null
        /**
         * Set and cleared together with enabled; MyVolumeReceiver and SessionCallback read it to
         * decide whether self-caused changes are reported.
         */
        var isActive = false
        /**
         * Global increasing id source; each bump gives a session a larger id than every other,
         * which makes it the active one.
         */
        val idCounter = AtomicInteger()
        /**
         * Double-checked creation under the class lock; the application context is stored, and the
         * component names NotificationMonitorService so getActiveSessions can be called with it.
         */
        fun getInstance(context: Context): MusicController {
            if (instance == null) {
                synchronized(MusicController::class.java) {
                    if (instance == null) {
                        instance = MusicController(
                            context.applicationContext, ComponentName(
                                context.applicationContext,
                                NotificationMonitorService::class.java
                            )
                        )
                    }
                }
            }
            return instance!!
        }

        /**
         * When music_switch is off the command is dropped with only a log line.
         */
        fun dispatchCommand(context: Context, commandId: Int) {
            val musicController = getInstance(context)
            if (musicController.isMusicSwitchOn()) {
                executeCommand(musicController, commandId)
            } else {
                Logger.d("音乐开关未打开")
            }
        }

        private fun executeCommand(musicController: MusicController, commandId: Int) {
            // Codes map to 0x00 sync, 0x01 play, 0x02 pause, 0x04 previous, 0x05 next, 0x08 volume
            // up, 0x09 volume down and 0xFF toggle; any other value does nothing.
            when (commandId) {
                0x01 -> {
                    // do play
                    musicController.play()
                }
                0x00 -> {
                    musicController.syncCurrentMusicInfo()
                }
                0x02 -> {
                    musicController.pause()
                }
                0x04 -> {
                    musicController.skipToPrevious()
                }
                0x05 -> {
                    musicController.skipToNext()
                }
                0x08 -> {
                    musicController.volumeUp()
                }
                0x09 -> {
                    musicController.volumeDown()
                }
                0xFF -> {
                    musicController.togglePlayPause()
                }
            }
        }
    }

    init {
        this.context = context
        this.componentName = componentName
        sessionManager =
            context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Coarser steps for fine-grained streams: a maximum of 30 gives a step of 2, while 25
        // gives 25/15 = 1 because of integer division.
        if (maxVolume > 15) {
            volumeStep = maxVolume / 15
        }
    }

    /**
     * Unregisters the volume broadcast and every session callback, so no state changes arrive
     * until enable() and a later session lookup.
     */
    fun disable() {
        unregisterVolumeReceiver()
        clearSessions()
        enabled = false
        isActive = false
    }

    /**
     * Each wrapper unregisters its callback before the list is emptied; unlike removeSession, the
     * listener is not notified.
     */
    fun clearSessions() {
        sessions.iterator().forEach {
            it.release()
        }
        sessions.clear()
    }

    fun enable() {
        enabled = true
        isActive = true
        registerVolumeReceiver()
    }

    fun volumeDown() {
        Logger.d("音量- enable=$enabled")
        if (!enabled) {
            return
        }
        val activeController = getActiveController()
        if (activeController != null) {
            activeController.playbackInfo?.apply {
                // Inside apply, the unqualified currentVolume is the session's PlaybackInfo value,
                // not the field; the result is clamped at 0, so 1 - 2 becomes 0.
                var targetVolume = this.currentVolume - volumeStep
                if (targetVolume <= 0) {
                    targetVolume = 0
                }
                Logger.d("watchToDownVolume=音量：$targetVolume, max=${this@MusicController.maxVolume}")
                // Set before setVolumeTo so the broadcast that follows is recognized as
                // self-caused.
                isChangingVolume = true
                activeController.setVolumeTo(targetVolume, activeController.flags.toInt())
            }
        } else {
            Logger.d("没打开播放器")
        }
    }

    /**
     * A controller is tracked only once it exposes playback info, metadata and playback state, the
     * parts that loadControllerInfo and SessionCallback read.
     */
    private fun isControllerReady(activeController: MediaController): Boolean {
        return activeController.playbackInfo != null && activeController.metadata != null && activeController.playbackState != null
    }

    fun isMusicSwitchOn(): Boolean {
        return SPUtils.getInstance().getBoolean("music_switch")
    }

    /**
     * Fields are overwritten at once and the report is deferred to the handler, so several quick
     * updates each post a message, but every message reports the latest values.
     */
    fun updateMusicInfo(
        packageName: String,
        songName: String,
        singer: String,
        isPlaying: Boolean
    ) {
        Logger.d("$packageName, song name:$songName, singer:$singer")
        this.songName = songName
        this.singer = singer
        this.isPlaying = isPlaying
        handler.sendEmptyMessage(2)
    }

    private fun registerVolumeReceiver() {
        // An existing receiver is unregistered before registering again, so calling enable() twice
        // does not leave two registrations of the same object.
        if (volumeReceiver != null) {
            context.unregisterReceiver(volumeReceiver)
        } else {
            volumeReceiver = MyVolumeReceiver()
        }
        val filter = IntentFilter()
        // System volume broadcast; the receiver itself filters for the music stream.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        context.registerReceiver(volumeReceiver, filter)
    }

    fun pause() {
        Logger.d("暂停 enable=$enabled")
        if (!enabled) {
            return
        }
        val activeController = getActiveController()
        if (activeController != null) {
            isPausedByUser = true
            val packageName = activeController.packageName
            // For this one package, the pause goes out as a media key down/up pair through
            // dispatchMediaKey instead of transport controls; play, skipToNext and skipToPrevious
            // follow the same pattern.
            if (isQqMusic(packageName)) {
                dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE)
            } else {
                activeController.transportControls.pause()
            }
        } else {
            Logger.d("没打开播放器")
        }
    }

    fun play() {
        Logger.d("播放 enable=$enabled")
        if (!enabled) {
            return
        }
        val activeController = getActiveController()
        if (activeController != null) {
            // play sets the same flag as pause, so a play requested here is handled the same
            // way.
            isPausedByUser = true
            val packageName = activeController.packageName
            if (isQqMusic(packageName)) {
                dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY)
            } else {
                activeController.transportControls.play()
            }
        } else {
            Logger.d("没打开播放器")
        }
    }

    /**
     * Chooses by the last reported isPlaying field rather than querying the controller, so it
     * relies on session callbacks having updated that field.
     */
    fun togglePlayPause() {
        if (isPlaying) {
            pause()
        } else {
            play()
        }
    }

    /**
     * When the last session goes, the listener gets empty names, not playing, and the raw
     * maxVolume and currentVolume, not rescaled to 15.
     */
    fun removeSession(sessionCallback: SessionCallback) {
        sessions.remove(sessionCallback)
        if (sessions.isEmpty()) {
            onMusicInfoChanged?.invoke("", "", false, maxVolume, currentVolume)
        }
    }

    /**
     * Reads values straight from the active controller instead of waiting for callbacks; with no
     * player, the listener gets the empty state at once, bypassing the handler.
     */
    fun syncCurrentMusicInfo() {
        Logger.d("sync current music info, enable=$enabled")
        if (!enabled) {
            return
        }
        val activeController = getActiveController()
        if (activeController != null) {
            loadControllerInfo(activeController)
            handler.sendEmptyMessage(2)
        } else {
            Logger.d("没打开播放器")
            onMusicInfoChanged?.invoke("", "", false, maxVolume, currentVolume)
        }
    }

    fun setMusicInfoListener(listener: ((songName: String?, singerName: String?, isPlaying: Boolean, max: Int, current: Int) -> Unit)?) {
        onMusicInfoChanged = listener
    }

    // do not keep this reference
    fun getActiveController(): MediaController? {
        // the session with the highest id is the one most recently updated
        var activeController = sessions.maxByOrNull { it.sessionId }?.controller
        // An empty list triggers one lookup of system sessions; if that finds nothing or lacks
        // permission, null is returned.
        if (activeController == null) {
            loadActiveSessions()
            activeController = sessions.maxByOrNull { it.sessionId }?.controller
        }
        return activeController
    }

    /**
     * Sends a press then a release to the active controller, looked up again here; if there is
     * none, both events are skipped.
     */
    private fun dispatchMediaKey(mediaKey: Int) {
        val activeController = getActiveController()
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, mediaKey)
        activeController?.dispatchMediaButtonEvent(downEvent)
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, mediaKey)
        activeController?.dispatchMediaButtonEvent(upEvent)
    }

    private fun isQqMusic(packageName: String): Boolean {
        return "com.tencent.qqmusic" == packageName
    }

    fun skipToNext() {
        Logger.d("下一曲 enable=$enabled")
        if (!enabled) {
            return
        }
        val activeController = getActiveController()
        if (activeController != null) {
            val packageName = activeController.packageName
            if (isQqMusic(packageName)) {
                dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT)
            } else {
                activeController.transportControls.skipToNext()
            }
        } else {
            Logger.d("没打开播放器")
        }
    }

    fun skipToPrevious() {
        Logger.d("上一曲")
        // Here the enabled check comes after getActiveController, so a system session lookup can
        // run even while disabled.
        val activeController = getActiveController()
        if (enabled && activeController != null) {
            val packageName = activeController.packageName
            if (isQqMusic(packageName)) {
                dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
            } else {
                activeController.transportControls.skipToPrevious()
            }
        }
    }

    /**
     * Copies into the shared fields; any part the controller returns as null keeps the previous
     * value, and an empty title or subtitle becomes an empty string.
     */
    fun loadControllerInfo(activeController: MediaController) {
        activeController.playbackInfo?.apply {
            // From here on, the handler scales volume using the player's own range rather than the
            // stream's.
            this@MusicController.currentVolume = this.currentVolume
            this@MusicController.maxVolume = this.maxVolume
        }
        activeController.metadata?.apply {
            val title = this.description.title
            songName = if (TextUtils.isEmpty(title)) "" else title.toString()
            val subtitle = this.description.subtitle
            singer = if (TextUtils.isEmpty(subtitle)) "" else subtitle.toString()
        }
        activeController.playbackState?.apply {
            isPlaying = this.state == PlaybackState.STATE_PLAYING
        }
    }

    fun volumeUp() {
        Logger.d("音量+ enable=$enabled")
        if (!enabled) {
            return
        }
        val activeController = getActiveController()
        if (activeController != null) {
            activeController.playbackInfo?.apply {
                // Inside apply these names read the PlaybackInfo values; the target is clamped to
                // the session maximum, so 14 + 2 with max 15 gives 15.
                val tempVol = currentVolume
                val max = maxVolume
                var targetVolume = tempVol + volumeStep
                if (targetVolume >= max) {
                    targetVolume = max
                }
                Logger.d("watchToUpVolume=音量：$targetVolume, max=$max")
                isChangingVolume = true
                activeController.setVolumeTo(targetVolume, activeController.flags.toInt())
            }
        } else {
            Logger.d("没打开播放器")
        }
    }

    private fun unregisterVolumeReceiver() {
        if (volumeReceiver != null) {
            context.unregisterReceiver(volumeReceiver)
            volumeReceiver = null
        }
    }

    /**
     * getActiveSessions throws SecurityException when the listener component lacks notification
     * access; the tracked list is then left unchanged.
     */
    fun loadActiveSessions() {
        val activeSessions: List<MediaController>
        try {
            activeSessions = sessionManager.getActiveSessions(componentName)
        } catch (ex: SecurityException) {
            // Something went wrong, we have no sessions!
            Logger.d("未开启消息通知权限")
            return
        }
        // Controllers that are not ready are skipped now and can be picked up by a later call.
        val servicesItr = ArrayList<MediaController>()
        for (it in activeSessions) {
            if (isControllerReady(it)) {
                servicesItr.add(it)
            }
        }
        val sessionItr = servicesItr
        for (controller in sessionItr) {
            // An existing wrapper for a package is kept, even if the system now returns a
            // different controller for it.
            if (!hasSessionForPackage(controller.packageName)) {
                val sessionCallback = SessionCallback(controller)
                sessions.add(sessionCallback)
            }
        }
    }

    fun hasSessionForPackage(packageName: String): Boolean {
        var session: SessionCallback? = null
        var sessionItr = sessions.iterator()
        while (sessionItr.hasNext()) {
            val element = sessionItr.next()
            if (element.packageName == packageName) {
                session = element
                break
            }
        }
        return session != null
    }

    /**
     * Checks the cached list first; a miss triggers one reload before answering, and while
     * disabled the answer is always false.
     */
    fun hasActiveSession(packageName: String): Boolean {
        if (enabled) {
            if (hasSessionForPackage(packageName)) {
                return true
            }
            loadActiveSessions()
            return hasSessionForPackage(packageName)
        }
        Logger.d("Not enable")
        return false
    }

    private inner class MyVolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // receive the broadcast of volume change event, need to re-query volume, update UI.
            Logger.d("onReceive, isChangeVolume=$isChangingVolume, enable=$enabled")
            if (!enabled) {
                return
            }
            // The extra defaults to -1 when absent, which fails the music-stream check.
            val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
            Logger.d("streamType=%s", streamType)
            if (streamType != AudioManager.STREAM_MUSIC) {
                return
            }
            // Read from AudioManager, so the value is on the device stream scale, not the
            // session's.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            Logger.d("音量：%s", currentVolume)

            // Self-caused changes are reported only while isActive; outside changes are reported
            // only when some player session exists.
            if (isChangingVolume) {
                isChangingVolume = false
                if (isActive) {
                    handler.sendEmptyMessage(2)
                }
            } else {
                if (getActiveController() != null) {
                    handler.sendEmptyMessage(2)
                }
            }
        }
    }

    /**
     * Caches one controller's title, subtitle and playing state and reports changes through
     * updateMusicInfo; its sessionId decides which player counts as active.
     */
    inner class SessionCallback(val controller: MediaController) : MediaController.Callback() {
        var sessionId = 0
        var title: String = ""
        var subtitle: String = ""
        var playing: Boolean = false

        init {
            // The id is assigned last, so a newly created wrapper starts with the highest id and
            // becomes active.
            controller.registerCallback(this)

            updateMetadata(controller)
            assignSessionId()
        }

        val packageName: String
            get() {
                return controller.packageName
            }

        /**
         * An id of 0 is below any counter value, so a released wrapper still in the list is never
         * chosen over a live one.
         */
        fun release() {
            sessionId = 0
            controller.unregisterCallback(this)
        }

        fun updateMetadata(controller: MediaController) {
            controller.metadata?.apply {
                val title = this.description.title
                this@SessionCallback.title =
                    if (TextUtils.isEmpty(title)) "" else title.toString()
                val subtitle = this.description.subtitle
                this@SessionCallback.subtitle =
                    if (TextUtils.isEmpty(subtitle)) "" else subtitle.toString()
            }?:run {
                this.title = ""
                this.subtitle = ""
            }
            controller.playbackState?.apply {
                this@SessionCallback.playing = this.state == PlaybackState.STATE_PLAYING
            }
        }

        fun assignSessionId() {
            sessionId = idCounter.incrementAndGet()
            Logger.d("%s - %d", packageName, sessionId)
        }

        /**
         * Any audio change, such as the session's volume, makes this session active and
         * republishes its cached values.
         */
        override fun onAudioInfoChanged(info: MediaController.PlaybackInfo) {
            Logger.d(packageName + " onAudioInfoChanged=%s", info.toString())
            assignSessionId()
            updateMusicInfo(packageName, title, subtitle, playing)
        }

        override fun onExtrasChanged(extras: Bundle?) {
            if (extras != null) {
                Logger.d("onExtrasChanged=%s", extras.toString())
            }
        }

        /**
         * Null metadata is ignored: the id is not bumped and the cached names stay.
         */
        override fun onMetadataChanged(metadata: MediaMetadata?) {
            if (metadata != null) {
                assignSessionId()
                val title = metadata.description.title
                this@SessionCallback.title =
                    if (TextUtils.isEmpty(title)) "" else title.toString()
                val subtitle = metadata.description.subtitle
                this@SessionCallback.subtitle =
                    if (TextUtils.isEmpty(subtitle)) "" else subtitle.toString()
                updateMusicInfo(packageName, this@SessionCallback.title, this@SessionCallback.subtitle, playing)
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackState?) {
            if (state != null) {
                val isPlaying = state.state == PlaybackState.STATE_PLAYING
                Logger.d("%s status=%s", packageName, isPlaying)
                // Repeated states with the same playing value neither bump the id nor report.
                if (playing != isPlaying) {
                    assignSessionId()
                    playing = isPlaying
                    // The first real change after play() or pause() consumes the flag; while
                    // isActive is false that change goes unreported, otherwise it is reported as
                    // usual.
                    if (isPausedByUser) {
                        isPausedByUser = false
                        if (isActive) {
                            updateMusicInfo(packageName, title, subtitle, playing)
                        }
                    } else {
                        updateMusicInfo(packageName, title, subtitle, playing)
                    }
                }
            }
        }

        override fun onQueueChanged(queue: List<MediaSession.QueueItem>?) {
            if (queue != null) {
                Logger.d("onQueueChanged=%s", queue.toString())
            }
        }

        override fun onQueueTitleChanged(title: CharSequence?) {
            if (title != null) {
                Logger.d("onQueueTitleChanged=%s", title.toString())
            }
        }

        /**
         * Unregisters, then drops the wrapper; removing the last one sends the empty state to the
         * listener.
         */
        override fun onSessionDestroyed() {
            Logger.d("$packageName, 播放器退出了")
            release()
            this@MusicController.removeSession(this)
        }

        override fun onSessionEvent(event: String, extras: Bundle?) {
            Logger.d("onSessionEvent=%s", event)
        }
    }

}
