/*
 * Builds the view binding for an activity by binding its root view with
 * ActivityFutureEventsBinding, for use as a binding factory function.
 */
package ru.briratec.superapp.ui.futureevents

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import ru.briratec.superapp.databinding.ActivityFutureEventsBinding

class FutureEventsBindingFactory : Function1<ComponentActivity, ViewBinding> {
    override fun invoke(activity: ComponentActivity): ViewBinding {
        return ActivityFutureEventsBinding.bind(activity.findRootView())
    }
}
