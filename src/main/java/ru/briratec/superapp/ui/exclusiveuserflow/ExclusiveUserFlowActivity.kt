/*
 * Hosts the light PSP flow for one PspInfo from its launch intent, asking the navigation helper in
 * onCreate to open the screen for that info's status.
 */
package ru.briratec.superapp.ui.exclusiveuserflow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.base.AppActivity

class ExclusiveUserFlowActivity : AppActivity() {

    companion object {
        val TAG: String = ExclusiveUserFlowActivity::class.java.simpleName
        private const val KEY_PSP_INFO = "KEY_PSP_INFO"

        fun newIntent(context: Context, pspInfo: PspInfo): Intent {
            return Intent(context, ExclusiveUserFlowActivity::class.java).apply {
                putExtra(KEY_PSP_INFO, pspInfo)
            }
        }
    }

    /**
     * Read lazily so the intent exists by first use; needs the extra set by newIntent.
     */
    private val pspInfo: PspInfo by lazy { intent?.extras?.get(KEY_PSP_INFO) as PspInfo }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lightPspNavigation.openByStatus(pspInfo)
    }

    /**
     * Built at construction so its launchers register before the activity starts, as the Activity
     * Result API requires.
     */
    private val lightPspNavigation = ExclusiveUserFlowLightPspNavigation(
        this,
        this
    )
}
