/*
 * Resolves DoctorConsultationDateViewModel through Koin's getViewModel each time it is invoked. It
 * passes the stored qualifier, the owner factory (such as
 * DoctorConsultationDateViewModelOwnerFactory) and the optional parameters, so the owner that
 * factory returns decides which store holds the view model.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DoctorConsultationDateViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: (() -> ViewModelOwner),
    private val parameters: (() -> ParametersHolder)?
) : (() -> ViewModel) {
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(
            qualifier,
            DoctorConsultationDateViewModel::class,
            owner,
            parameters
        )
    }
}
