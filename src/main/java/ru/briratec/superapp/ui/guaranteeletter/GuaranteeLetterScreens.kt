/*
 * Builds Cicerone FragmentScreen destinations for the guarantee letter flow: choosing a clinic,
 * the success page, error pages, and cancelling a guarantee letter or a preorder. Each method
 * captures its arguments in a creator lambda. The fragment is therefore constructed only when the
 * navigator invokes that lambda, not when the screen object is returned to the caller.
 */
package ru.briratec.superapp.ui.guaranteeletter

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.ui.guaranteeletter.cancel.GuaranteeLetterCancelFragment
import ru.briratec.superapp.ui.guaranteeletter.cancel.PreorderCancelFragment
import ru.briratec.superapp.ui.guaranteeletter.cancel.model.GuaranteeLetterCancelInfo
import ru.briratec.superapp.ui.guaranteeletter.cancel.model.PreorderCancelInfo
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.ChooseClinicFragment
import ru.briratec.superapp.ui.guaranteeletter.successpage.GuaranteeLetterSuccessFragment

object GuaranteeLetterScreens {

    /**
     * Policy number, referral id and referral type go to ChooseClinicFragment.newInstance in this
     * order; all are plain strings, so swapped arguments still compile.
     */
    fun openChooseClinic(
        policyNumber: String,
        referralId: String,
        referralType: String
    ): FragmentScreen {
        return FragmentScreen {
            ChooseClinicFragment.newInstance(policyNumber, referralId, referralType)
        }
    }

    fun openGuaranteeLetterSuccessClinic(guaranteeLetterSuccessInfo: GuaranteeLetterSuccessInfo): FragmentScreen {
        return FragmentScreen {
            GuaranteeLetterSuccessFragment.newInstance(guaranteeLetterSuccessInfo)
        }
    }

    /**
     * The three error screens below share one body: each opens GuaranteeLetterErrorFragment with
     * the given title and subtitle, so only the method name tells them apart.
     */
    fun openTheServiceIsNotProvided(
        title: String,
        subtitle: String
    ): FragmentScreen {
        return FragmentScreen {
            GuaranteeLetterErrorFragment.newInstance(title, subtitle)
        }
    }

    fun openErrorWhileRegistering(
        title: String,
        subtitle: String
    ): FragmentScreen {
        return FragmentScreen {
            GuaranteeLetterErrorFragment.newInstance(title, subtitle)
        }
    }

    fun openGeneralException(
        title: String,
        subtitle: String
    ): FragmentScreen {
        return FragmentScreen {
            GuaranteeLetterErrorFragment.newInstance(title, subtitle)
        }
    }

    /**
     * Packs five strings into GuaranteeLetterCancelInfo by position; this order must match that
     * constructor's parameters, because the compiler cannot catch swapped strings.
     */
    fun openGuaranteeLetterCancel(
        policyNumber: String,
        referralId: String,
        referralType: String,
        guaranteeLetterId: String,
        clinicPhone: String
    ): FragmentScreen {
        return FragmentScreen {
            GuaranteeLetterCancelFragment.newInstance(
                GuaranteeLetterCancelInfo(
                    policyNumber,
                    referralId,
                    referralType,
                    guaranteeLetterId,
                    clinicPhone
                )
            )
        }
    }

    /**
     * Works like the guarantee letter cancel screen, but wraps a preorder id in PreorderCancelInfo
     * for PreorderCancelFragment.
     */
    fun openPreorderCancel(
        policyNumber: String,
        referralId: String,
        referralType: String,
        preorderId: String,
        clinicPhone: String
    ): FragmentScreen {
        return FragmentScreen {
            PreorderCancelFragment.newInstance(
                PreorderCancelInfo(
                    policyNumber,
                    referralId,
                    referralType,
                    preorderId,
                    clinicPhone
                )
            )
        }
    }
}
