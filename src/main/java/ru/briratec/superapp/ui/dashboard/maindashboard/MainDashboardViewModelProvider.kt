/*
 * Defers obtaining MainDashboardViewModel through Koin until invoked, using the stored qualifier,
 * owner factory and optional parameter factory.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainDashboardViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The owner lambda is evaluated by Koin at call time, and repeated calls for the same owner
     * return the instance already kept in its store.
     */
    override fun invoke(): ViewModel = callbacks.getViewModel(qualifier, MainDashboardViewModel::class, owner, parameters)
}
