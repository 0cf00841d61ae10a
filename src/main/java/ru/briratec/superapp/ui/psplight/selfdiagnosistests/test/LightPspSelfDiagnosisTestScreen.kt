/*
 * Builds the Cicerone screens for the self-diagnosis flow. One is an activity screen that launches
 * the test activity with both IDs. The other two are the fragment screens the activity navigates
 * between.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.fragment.LightPspSelfDiagnosisQuestionFragment
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.fragment.LightPspSelfDiagnosisTestResultFragment

object LightPspSelfDiagnosisTestScreen {

    fun getSelfDiagnosisTestScreen(
        pspId: String, testId: String
    ): ActivityScreen {
        return ActivityScreen {
            LightPspSelfDiagnosisTestActivity.newIntent(it, pspId, testId)
        }
    }

    /**
     * The getter creates a new FragmentScreen keyed by the fragment's TAG on every access, so each
     * navigateTo builds a fresh fragment instance.
     */
    val questionScreen: FragmentScreen
        get() = FragmentScreen(LightPspSelfDiagnosisQuestionFragment.TAG) {
            LightPspSelfDiagnosisQuestionFragment.newInstance()
        }

    val testResultFragmentScreen: FragmentScreen
        get() = FragmentScreen(LightPspSelfDiagnosisTestResultFragment.TAG) {
            LightPspSelfDiagnosisTestResultFragment.newInstance()
        }
}
