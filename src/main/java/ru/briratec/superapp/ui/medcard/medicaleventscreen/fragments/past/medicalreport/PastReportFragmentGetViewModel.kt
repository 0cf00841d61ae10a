/*
 * Resolves PastReportViewModel through Koin for a component, combining an optional qualifier, an
 * owner factory and optional parameters. Nothing is cached here, so repeated calls depend on the
 * owner's view model store to hand back the same instance.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class PastReportFragmentGetViewModel(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is passed as a function, so it is built only when Koin asks for it, not when
        // this object is constructed.
        return callbacks.getViewModel(
            qualifier = qualifier,
            clazz = PastReportViewModel::class,
            owner = owner,
            parameters = parameters
        )
    }
}
