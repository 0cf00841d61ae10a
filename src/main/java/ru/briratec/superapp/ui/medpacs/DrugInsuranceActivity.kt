/*
 * Hosts the drug insurance flow in one fragment container driven by a Cicerone router. newIntent
 * puts the policy number into the extras, and it is read lazily when the info screen is opened as
 * the root. The info fragment reaches this activity through DrugInsuranceFragment.Listener, and
 * openDrugInsuranceChat pushes the chat screen on top, so going back returns to the info screen.
 */
package ru.briratec.superapp.ui.medpacs

import android.content.Context
import android.content.Intent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityDrugInsuranceBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar

class DrugInsuranceActivity :
    AppActivity(R.layout.activity_drug_insurance), DrugInsuranceFragment.Listener {

    override val navigator: Navigator =
        AppNavigator(this, R.id.fragment_container_view, supportFragmentManager, false)

    /**
     * Read from the intent extras on first use; starting the activity without newIntent leaves it
     * null, and the cast fails at that point.
     */
    private val policyNumber by lazy { intent?.extras?.get(KEY_POLICY_NUMBER) as String }
    private val binding by viewBinding(ActivityDrugInsuranceBinding::bind)

    override fun initViews() {
        binding.root.fitNavigationBar()
        // A screen restored after recreation (for example the chat) is kept.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) openDrugInsuranceInfo()
    }

    private fun openDrugInsuranceInfo() {
        // newRootScreen clears any screens already in the chain and makes the info screen the only
        // root.
        router.newRootScreen(MedPackScreens.openDrugInsuranceInfo(policyNumber))
    }

    override fun openDrugInsuranceChat(insurance: DrugInsurance) {
        // navigateTo adds the chat on top of the info screen instead of replacing it.
        router.navigateTo(MedPackScreens.openDrugInsuranceChat(insurance))
    }

    companion object {
        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"
        fun newIntent(context: Context, policyNumber: String): Intent =
            Intent(
                context, DrugInsuranceActivity::class.java
            ).putExtra(KEY_POLICY_NUMBER, policyNumber)
    }
}
