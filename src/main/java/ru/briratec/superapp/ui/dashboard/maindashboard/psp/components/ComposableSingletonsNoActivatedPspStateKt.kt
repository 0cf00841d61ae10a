/*
 * Holds one reusable composable lambda that passes a list of PspInfoUi to LazyListItem.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp.components

import androidx.compose.runtime.Composable

import ru.briratec.superapp.ui.psp.list.model.PspInfoUi

object `ComposableSingletons$NoActivatedPspStateKt` {
    internal val `lambda$1509423815`: @Composable (List<PspInfoUi>) -> Unit = {
        LazyListItem(it)
    }
}
