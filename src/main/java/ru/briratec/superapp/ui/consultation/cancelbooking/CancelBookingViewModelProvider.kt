/*
 * Supplies CancelBookingViewModel from Koin whenever it is invoked. The optional qualifier and
 * parameters are passed through unchanged, and the model is scoped to the owner that the owner
 * function returns.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CancelBookingViewModelProvider(private val callbacks: ComponentCallbacks,
                                              private val qualifier: Qualifier?,
                                              private val owner: () -> ViewModelOwner,
                                              private val parameters: ParametersDefinition?) : () -> ViewModel {

    /**
     * The owner is handed to Koin as a function, not as a value resolved here.
     */
    override fun invoke(): ViewModel = callbacks.getViewModel(qualifier, CancelBookingViewModel::class, owner, parameters)
}
