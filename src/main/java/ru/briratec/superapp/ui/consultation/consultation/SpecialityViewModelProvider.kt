/*
 * Resolves SelectSpecialityViewModel through Koin's getViewModel for the given callbacks. It
 * passes the qualifier, the owner supplier and the optional parameters supplier straight through,
 * and a null parameters supplier passes no parameters.
 */
package ru.briratec.superapp.ui.consultation.consultation

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SpecialityViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return callbacks.getViewModel(qualifier, SelectSpecialityViewModel::class, owner, parameters)
    }
}
