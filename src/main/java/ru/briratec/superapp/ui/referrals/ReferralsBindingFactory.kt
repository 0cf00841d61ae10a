/*
 * Creates the ActivityReferralsBinding for an activity and returns it typed as a plain
 * ViewBinding.
 */
package ru.briratec.superapp.ui.referrals

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import ru.briratec.superapp.databinding.ActivityReferralsBinding

class ReferralsBindingFactory : Function1<ComponentActivity, ViewBinding> by (fun(activity: ComponentActivity): ViewBinding {
            /**
             * This binds views that already exist rather than inflating new ones, so the
             * activity's layout must already be set.
             */
            val rootView = findRootView(activity)
            return ActivityReferralsBinding.bind(rootView)
        })
