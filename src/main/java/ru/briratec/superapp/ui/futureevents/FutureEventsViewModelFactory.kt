/*
 * Resolves FutureEventsViewModel through Koin on demand, using the callbacks, qualifier, owner
 * supplier and optional parameter supplier captured at construction.
 */
package ru.briratec.superapp.ui.futureevents

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FutureEventsViewModelFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Each call goes through getViewModel, and the owner and parameters are handed over as
     * suppliers rather than evaluated here.
     */
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(
            qualifier,
            FutureEventsViewModel::class,
            owner,
            parameters
        )
    }
}
