/*
 * Runs the workout screen. On open it either restores a workout from JSON in the intent or shows a
 * 3-2-1 countdown that then starts one. The view model feeds observed events for GPS status, four
 * metric texts and a target-reached dialog, and the buttons send pause, start, stop, lock and
 * unlock back to it. A locked flag is set by tapping the lock button and cleared only by
 * long-pressing it. It blocks the detail and lock taps and lets the screen show over the keyguard.
 */
package com.valrevo.sport.execute

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivitySportExecuteBinding
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.sport.bean.TempSportData
import com.valrevo.widget.HintDialog
import com.valrevo.widget.SportTargetReachedDialog
import helper.GpsStatusHelper
import helper.SportTypeHelper
import ext.setOnClick
import ext.setVisible
import org.greenrobot.eventbus.EventBus
import util.GsonUtils2
import log.Logger
import user.session.UserSession

@Route(path = "/sportexecute/activity")
class SportExecuteActivity : Hilt_SportExecuteActivity() {
    /**
     * Read by the detail and lock click handlers; changed only by the lock tap and the unlock
     * long-press.
     */
    private var locked = false

    @JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "sport_type")
    var sportType: Int = 0

    @JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "temp_sport_data")
    var tempSportData: String? = null

    inner class CountdownRunnable : Runnable {
        /**
         * This counter lives in the single CountdownRunnable instance and is never reset. It shows
         * 3, 2, 1 one second apart and starts the workout on the fourth run, about 3 seconds after
         * the first post.
         */
        private var remainingSeconds = 3

        override fun run() {
            if (remainingSeconds > 0) {
                // 显示当前倒计时数字（3, 2, 1）
                viewBinding.sportStartCountdown.text = remainingSeconds.toString()
                remainingSeconds--
                // 延迟1秒后继续
                handler.postDelayed(this, 1000)
            } else {
                // 倒计时结束，隐藏倒计时视图并开始运动
                viewBinding.sportStartCountdown.visibility = View.GONE
                // 开始运动计时
                viewModel?.startSport(sportType)
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * Bound to the main looper, so each countdown step runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val countdownRunnable = CountdownRunnable()

    override fun injectArguments() {
        super.injectArguments()
        // Fills sportType and tempSportData from the intent extras through the generated syringe;
        // initView then reads both.
        ARouter.getInstance().inject(this)
    }

    override fun enableEdgeToEdge(): Boolean = true

    override fun inflateBinding(): ActivitySportExecuteBinding =
        ActivitySportExecuteBinding.inflate(layoutInflater)

    override fun observeViewModel(savedInstanceState: Bundle?) {
        viewModel?.gpsStatusEvent?.observe(this) {
            // A null status is shown as 0.
            GpsStatusHelper.setStatus(viewBinding.sportGpsStatusIv, it ?: 0)
        }
        viewModel?.primaryValueEvent?.observe(this) {
            viewBinding.sportPrimaryValue.text = it
        }
        viewModel?.secondaryValueEvent?.observe(this) {
            viewBinding.sportSecondaryValue.text = it
        }
        viewModel?.tertiaryValueEvent?.observe(this) {
            viewBinding.sportTertiaryValue.text = it
        }
        viewModel?.quaternaryValueEvent?.observe(this) {
            viewBinding.sportQuaternaryValue.text = it
        }
        viewModel?.targetReachedEvent?.observe(this) {
            SportTargetReachedDialog.newInstance()
                .setTargetTime(it.first)
                .show(supportFragmentManager)
        }
    }

    private fun showDistanceLessDialog() {
        HintDialog.newInstance()
            .setMessage(getString(R.string.distance_less_200))
            .setOnPositiveClickListener(R.string.done) {
                // finish() follows at once and does not wait for the empty completion callback.
                viewModel?.finishSport(isFinish = true) {

                }
                finish()
            }
            .setOnNegativeClickListener(R.string.cancel) {

            }
            .show(supportFragmentManager)
    }

    override fun initView() {
        viewBinding.sportTypeName.text = SportTypeHelper.getSportTypeName(this, sportType)
        viewModel?.initialize(this)
        viewBinding.sportViewDetail.setOnClick {
            if (locked) {
                return@setOnClick
            }
            ARouter.getInstance().build("/sportmap/activity")
                .withInt("sport_type", sportType)
                .navigation(this)
        }
        // Pausing swaps pause and lock for start and stop; the start handler below reverses
        // exactly this swap.
        viewBinding.sportTastPauseBtn.setOnClick {
            viewModel?.pauseSport()
            viewBinding.sportTastPauseBtn.setVisible(false)
            viewBinding.sportLockBtn.setVisible(false)
            viewBinding.sportTastStartBtn.setVisible(true)
            viewBinding.sportTastStopBtn.setVisible(true)
        }
        viewBinding.sportTastStartBtn.setOnClick {
            // Resuming makes the same startSport call as the end of the countdown.
            viewModel?.startSport(sportType)
            viewBinding.sportTastPauseBtn.setVisible(true)
            viewBinding.sportLockBtn.setVisible(true)
            viewBinding.sportTastStartBtn.setVisible(false)
            viewBinding.sportTastStopBtn.setVisible(false)
        }
        viewBinding.sportTastStopBtn.setOnClick {
            // On success, the returned record's id and type build the bean for the detail screen,
            // a Message with what = 7 is posted on EventBus, and the activity finishes. On
            // failure, the short-distance dialog is shown instead.
            viewModel?.stopSport(onSuccess = {
                val bean = DBSportRecordBean(it.id)
                bean.type = it.type
                bean.isQueryDetail = false
                ARouter.getInstance().build("/sport_record_detail/activity")
                    .withInt("sport_type", sportType)
                    .withParcelable("sport_record", bean)
                    .navigation(this)
                val message = Message.obtain()
                message.what = 7
                EventBus.getDefault().post(message)
                finish()
            }, onFailure = {
                showDistanceLessDialog()
            })
        }

        viewBinding.sportLockBtn.setOnClick {
            if (locked) {
                return@setOnClick
            }
            // Locking anchors the button's start to the parent and clears its end margin; the
            // long-press restores UNSET and the dp_48 margin.
            viewBinding.sportLockBtn.setLayoutParams((viewBinding.sportLockBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                marginEnd = 0
            })
            // INVISIBLE keeps the pause button's layout space while locked.
            viewBinding.sportTastPauseBtn.visibility = View.INVISIBLE
            viewBinding.sportUnlockHint.setVisible(true)
            viewBinding.sportLockBtn.setBackgroundResource(R.drawable.shape_locked_circle)
            locked = true
            // setShowWhenLocked exists from API 27; older versions use the window flag, and
            // unlocking mirrors this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
            viewModel?.lockScreen()
            onLocked()
        }
        viewBinding.sportLockBtn.setOnLongClickListener {
            if (!locked) {
                // Returns true even when unlocked, so the long press is always consumed.
                return@setOnLongClickListener true
            }
            viewBinding.sportLockBtn.setLayoutParams((viewBinding.sportLockBtn.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = ConstraintLayout.LayoutParams.UNSET
                marginEnd = resources.getDimension(R.dimen.dp_48).toInt()
            })
            viewBinding.sportTastPauseBtn.setVisible(true)
            viewBinding.sportUnlockHint.setVisible(false)
            viewBinding.sportLockBtn.setBackground(null)
            locked = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(false)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
            viewModel?.unlockScreen()
            onUnlocked()
            return@setOnLongClickListener true
        }

        // A unit of 0 selects kilometres and any other value selects miles. With no login result
        // or unit, GsonUtils2.defaultUnit decides, so a unit of 1 shows miles.
        viewBinding.sportUnitText.text =
            if ((UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit) == 0) getString(R.string.sport_km) else getString(R.string.sport_mile)

        onUnlocked()
        // A non-empty string that parses to a non-null TempSportData hides the countdown and
        // returns before it is posted. An empty string or a null parse falls through to the
        // countdown.
        if (!TextUtils.isEmpty(tempSportData)) {
            val data = GsonUtils2.instance.fromJson(tempSportData, TempSportData::class.java)
            if (data != null) {
                viewBinding.sportStartCountdown.visibility = View.GONE
                viewModel?.restoreSport(data)
                return
            }
        }
        // The post only queues the first step, so the view below is visible before that step sets
        // its text.
        handler.post(countdownRunnable)

        viewBinding.sportStartCountdown.setVisible(true)
    }

    override fun onDestroy() {
        // Removing the pending step keeps a late countdown from touching views or starting the
        // workout after destruction.
        handler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }

    private fun onUnlocked() {}

    private fun onLocked() {}

    override fun onBackPressed() {
        // 禁用返回键
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            android.view.KeyEvent.KEYCODE_BACK -> {
                // The back key goes to the empty onBackPressed; super.onKeyUp still runs
                // afterwards for every key.
                onBackPressed()
            }

            else -> {}
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's extras are not injected, so sportType and tempSportData keep their
        // first values.
        Logger.info("onNewIntent")
    }
}
