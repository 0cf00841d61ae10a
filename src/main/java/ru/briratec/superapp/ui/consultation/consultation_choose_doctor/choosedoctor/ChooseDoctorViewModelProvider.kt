/*
 * Defers resolving ChooseDoctorViewModel through Koin's getViewModel until invoked, handing over
 * the stored qualifier, owner supplier and parameters unchanged. Each invoke issues a fresh
 * getViewModel call, and the view model is kept in that owner's store.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import android.content.ComponentCallbacks

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ChooseDoctorViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ChooseDoctorViewModel {
    override fun invoke(): ChooseDoctorViewModel =
        callbacks.getViewModel(qualifier, ChooseDoctorViewModel::class, owner, parameters)
}
