/*
 * Bottom sheet shown before a consultation starts, drawn with Jetpack Compose inside the
 * ComposeView of a shared default layout. The layout is inflated in onCreateView and bound through
 * viewBinding. initViews then installs the composable content.
 */
package ru.briratec.superapp.ui.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DefaultComposeLayoutBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

/**
 * Диалог, для информационного сообщения перед началом консультации.
 */
class ConsultationGetReadyBottomSheetDialog : AppBottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogRounded40Theme_AlwaysRounded

    private val binding: DefaultComposeLayoutBinding by viewBinding(DefaultComposeLayoutBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DefaultComposeLayoutBinding.inflate(inflater).root

    override fun initViews() = with(binding) {
        composeView.run {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ConsultationGetReadyBottomSheetDialog()
            }
        }
    }

    companion object{
        /**
         * A fixed string rather than one derived from the class name.
         */
        val TAG: String = "ComposeInfoBottomSheetDialog"

        fun create() = ConsultationGetReadyBottomSheetDialog()
    }
}
