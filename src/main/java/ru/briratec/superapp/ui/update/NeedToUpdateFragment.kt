/*
 * Shows an update screen whose button opens this app's RuStore page in the RuStore app when that
 * package is installed, or otherwise opens a RuStore instruction page through ChromeTabsUtils. The
 * app version status reaches the fragment only through the arguments bundle that newInstance
 * builds.
 */
package ru.briratec.superapp.ui.update

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentNeedToUpdateBinding
import ru.briratec.superapp.domain.configurationcontroller.model.AppVersionStatus
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar

class NeedToUpdateFragment : AppFragment(R.layout.fragment_need_to_update) {
    companion object {
        val TAG: String = NeedToUpdateFragment::class.java.simpleName
        private const val KEY_APP_STATUS = "KEY_APP_STATUS"

        /**
         * Keeping the status in the arguments bundle lets it survive fragment recreation; bundleOf
         * throws if the value is neither Parcelable nor Serializable.
         */
        fun newInstance(appVersionStatus: AppVersionStatus) = NeedToUpdateFragment().apply {
            arguments = bundleOf(
                KEY_APP_STATUS to appVersionStatus,
            )
        }
    }

    private val binding: FragmentNeedToUpdateBinding by viewBinding(FragmentNeedToUpdateBinding::bind)

    private val appVersionStatus: AppVersionStatus by lazy {
        requireArguments().get(KEY_APP_STATUS) as AppVersionStatus
    }

    override fun initViews() {
        binding.rootLayout.fitNavigationBar()
        binding.actionBtn.setOnClickListener {
            if (isRuStoreInstalled()) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://apps.rustore.ru/app/ru.briratec.superapp")
                    // Setting the package limits the intent to the RuStore app, so the link is not
                    // handed to a browser.
                    `package` = "ru.vk.store"
                }
                requireContext().startActivity(intent)
            } else {
                ChromeTabsUtils.openUrl(requireContext(), "https://www.rustore.ru/instruction")
            }
        }
    }

    /**
     * Gives true when getPackageInfo finds the RuStore package and false when it throws
     * NameNotFoundException.
     */
    private fun isRuStoreInstalled(): Boolean {
        return try {
            requireContext().packageManager.getPackageInfo("ru.vk.store", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
