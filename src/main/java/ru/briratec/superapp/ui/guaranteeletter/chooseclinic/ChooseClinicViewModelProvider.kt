/*
 * Resolves ChooseClinicViewModel through Koin's getSharedViewModel. Owner and parameters stay
 * lambdas, so they are evaluated only when Koin builds or looks up the view model, not when this
 * provider is created.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChooseClinicViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ChooseClinicViewModel {

    override fun invoke(): ChooseClinicViewModel = fragment.getSharedViewModel(
        qualifier = qualifier,
        clazz = ChooseClinicViewModel::class,
        owner = owner,
        parameters = parameters,
    )
}
