/*
 * Shows a full-screen incoming call prompt that can appear over the lock screen, plays a ringtone
 * and lets the user answer or decline. Caller name and avatar come from intent extras written by
 * newIntent, which always writes the notification flag, false by default. The view model supplies
 * a fallback name and reports failed disconnects. Every exit path stops the ringtone before
 * finishing.
 */
package ru.briratec.superapp.ui.videocall.callprocessing

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.view.WindowManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityCallProcessingBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.splash.SplashScreenActivity
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.videocall.callpreview.CallPreviewActivity
import ru.briratec.superapp.ui.videocall.melbevex.utils.VoxNotificationManager

/**
 * Активити, которая отображает окно принятия/отклонения входящего звонка.
 * */
class CallProcessingActivity : AppActivity(R.layout.activity_call_processing) {
    override val navigator: Navigator = AppNavigator(this, 0)

    private val binding: ActivityCallProcessingBinding by viewBinding(
        ActivityCallProcessingBinding::bind
    )

    private val viewModel: CallProcessingViewModel by viewModel()

    /**
     * Вызывается ли активити из заднего фона(notification)
     * или разворачивается поверх других активити
     */
    private val isCalledFromBackground by lazy {
        // Reads the flag that newIntent always writes, so intents built there always carry it.
        intent?.extras?.get(CALLED_FROM_NOTIFICATION_EXTRA) as Boolean
    }

    /** Рингтон звонка */
    private val ringtone by lazy {
        // RingtoneManager.getRingtone may return null, which is why every use goes through a safe
        // call.
        RingtoneManager.getRingtone(
            applicationContext,
            VoxNotificationManager.notificationSoundUri
        )
    }

    override fun initViews() {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // From API 27 the Activity methods replace the deprecated window flags in the else branch;
        // requestDismissKeyguard asks the system to unlock and passes no callback for the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        binding.answerCallBtn.setOnClickListener {
            val eventIdFromIntent = intent.getIntExtra(EVENT_ID_EXTRA, 0)

            onCallAnswered(eventIdFromIntent)
        }

        binding.declineCallBtn.setOnClickListener {
            onCallDecline()
        }

        binding.callFromAvatarIv.loadImageFromUrl(
            intent.getStringExtra(CALLER_IMAGE_URL_EXTRA),
            R.drawable.ic_doctor_placeholder,
            placeholder = R.drawable.ic_doctor_placeholder,
        )

        // Guarded by isPlaying, so a repeated call does not restart playback.
        startPlayDefaultRingtone()
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            // A failed disconnect shows the reason and silences the ringtone but leaves this
            // activity open.
            onCallFailed.observe(this@CallProcessingActivity) { errorMessage ->
                showErrorSnack(errorMessage)
                stopPlayDefaultRingtone()
            }
            displayedName.observe(this@CallProcessingActivity) { displayedName ->
                binding.callFromTv.text = displayedName
            }
            // Runs after both observers are attached; a caller name from the intent wins, and a
            // null name falls back to the call manager's displayed name.
            handleIncomingCall(intent.getStringExtra(CALLER_NAME_EXTRA))
        }
    }

    private fun onCallAnswered(eventId: Int) {
        // From a notification the splash screen is opened with this activity's extras copied in,
        // so event id and caller data travel with it; otherwise the call preview is opened
        // directly with the event id and marked as incoming.
        val intent = if (isCalledFromBackground) {
            SplashScreenActivity.newIntentFromIncomingCall(this).apply {
                // Inside apply, intent resolves to this activity's launch intent, not the new
                // Intent, because Intent has no such property.
                intent.extras?.let { putExtras(it) }
            }
        } else {
            CallPreviewActivity.newIntent(
                context = this,
                eventId = eventId,
                isIncomingCall = true
            )
        }

        startActivity(intent)
        finishActivity()
    }

    private fun onCallDecline() {
        // The view model only logs decline failures, so the screen closes even if declining threw.
        viewModel.decline()
        finishActivity()
    }

    override fun onDestroy() {
        // Covers destruction paths that bypass finishActivity; stopping twice is harmless because
        // stop runs only while playing.
        stopPlayDefaultRingtone()
        super.onDestroy()
    }

    private fun finishActivity() {
        stopPlayDefaultRingtone()
        finish()
    }

    private fun startPlayDefaultRingtone() {
        ringtone?.run {
            if (!isPlaying) play()
        }
    }

    private fun stopPlayDefaultRingtone() {
        ringtone?.run {
            if (isPlaying) stop()
        }
    }

    companion object {
        private const val EVENT_ID_EXTRA = "incoming_call_event_id"
        private const val CALLER_NAME_EXTRA = "CALLER_NAME_EXTRA"
        private const val CALLER_IMAGE_URL_EXTRA = "CALLER_IMAGE_URL_EXTRA"
        private const val CALLED_FROM_NOTIFICATION_EXTRA = "CALLED_FROM_NOTIFICATION_EXTRA"

        /**
         * Создаёт интент для открытия [CallProcessingActivity]
         *
         * @param isCalledFromNotification true, если был вызов из нотификации, false если
         * из запущенного приложения
         */
        fun newIntent(
            context: Context,
            eventId: Int,
            callerName: String? = null,
            callerImageUrl: String? = null,
            isCalledFromNotification: Boolean = false,
        ) = Intent(context, CallProcessingActivity::class.java).apply {
            // NEW_TASK lets the intent be started from a non-Activity context such as a
            // notification; CLEAR_TOP reuses an existing instance by clearing activities above it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(EVENT_ID_EXTRA, eventId)
            putExtra(CALLER_NAME_EXTRA, callerName)
            putExtra(CALLER_IMAGE_URL_EXTRA, callerImageUrl)
            putExtra(CALLED_FROM_NOTIFICATION_EXTRA, isCalledFromNotification)
        }
    }
}
