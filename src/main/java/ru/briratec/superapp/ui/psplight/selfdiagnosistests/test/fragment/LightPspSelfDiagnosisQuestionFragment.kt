package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.fragment

import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentLightPspSelfDiagnosisQuestionBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisQuestion
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.LightPspSelfDiagnosisTestViewModel
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.dialog.LightPspSelfDiagnosisQuestionConfirmationBottomSheetDialog
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view.LightPspOneRequiredAnswerOptionGridListView
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view.LightPspOneRequiredAnswerOptionVerticalListView
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view.LightPspReadOnlyQuestionView
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view.LightPspSeveralRequiredAnswerOptionVerticalListView

/**Отображает вопрос теста самодиагностики */
class LightPspSelfDiagnosisQuestionFragment :
    AppFragment(R.layout.fragment_light_psp_self_diagnosis_question),
    LightPspSelfDiagnosisQuestionConfirmationBottomSheetDialog.Listener {

    /**
     * The owner is the activity, so this fragment shares one view model instance with anything
     * else in that activity that resolves it this way, and the question state outlives the
     * fragment's view.
     */
    private val viewModel: LightPspSelfDiagnosisTestViewModel by sharedViewModel(
        owner = {
            ViewModelOwner.from(requireActivity(), requireActivity())
        }
    )

    private val binding: FragmentLightPspSelfDiagnosisQuestionBinding by viewBinding(
        FragmentLightPspSelfDiagnosisQuestionBinding::bind
    )

    /** Текущий отображаемый view с контентом вопроса */
    private var currentView: View? = null

    /** Ключ, который определяет, нужно ли показывать диалог подтверждения */
    private var needToShowQuestionConfirmationDialog: Boolean = false

    override fun initViews() {
        // The button stays disabled until the first question arrives; showContent then sets it for
        // each question type.
        setIsButtonEnabled(false)

        binding.nextBtn.setOnClickListener {

            // Получаем пользовательские ответы
            val answers = getAnswers(currentView)

            // Сохраняем ответы
            viewModel.saveAnswer(answers)

            // Если требуется подтверждение, то сначала будет показано сообщение, и после клика
            // по кнопке, отображение перейдёт дальше (см.: onContinueTestClickListener())
            if (needToShowQuestionConfirmationDialog) {
                // Answers are already saved at this point. Only onContinueTestClickListener()
                // moves on to the next question, so the test stays on this question until the
                // dialog reports a click.
                showQuestionConfirmationDialog()
            } else {
                viewModel.nextQuestion()
            }
        }

        // This bypasses the enabled state of the next button and the confirmation dialog. It saves
        // an empty list, the same shape a read-only question produces.
        binding.difficultToAnswerButton.setOnClickListener {
            // сохраняем пустой набор вариантов ответа
            val answers = emptyList<String>()
            viewModel.saveAnswer(answers)

            // переходим дальше
            viewModel.nextQuestion()
        }
    }

    override fun subscribeViewModel() {

        // Every emission rebuilds the content view and resets the button and the confirmation
        // flag, so any selection made on the previous view is discarded.
        viewModel.currentQuestion.observe(viewLifecycleOwner) { question ->

            // Отображаем название вопроса
            binding.questionTv.setText(question.title)

            // Отображаем контент в зависимости от типа вопроса
            showContent(question)
        }
    }

    /**
     * Called by the confirmation dialog. It is the only way forward from a question that needed
     * confirmation.
     */
    override fun onContinueTestClickListener() {

        // Бизнес логика продолжения теста, после клика 'продолжить' в диалоге.
        viewModel.nextQuestion()
    }

    /**
     * Отображает контент (варианты ответа)
     */
    private fun showContent(question: LightPspSelfDiagnosisQuestion) {

        // кнопка "затрудняюсь ответить"
        binding.difficultToAnswerButton.isVisible = question.isDifficultToAnswerBtnVisible

        // удаляем предыдущий контент (вернее - его view)
        binding.questionContentContainer.removeAllViews()

        // определяем контент для отображения в зависимости от типа вопроса
        val contentView = when (question) {

            is LightPspSelfDiagnosisQuestion.ReadOnly -> {
                // кнопка "дальше" - активна
                setIsButtonEnabled(true)

                // The flag is set again for every question type, so a read-only question's
                // confirmation never carries over to the next question.
                needToShowQuestionConfirmationDialog = true

                LightPspReadOnlyQuestionView(requireContext()).apply {
                    setData(question)
                }
            }

            is LightPspSelfDiagnosisQuestion.OneRequiredAnswerOptionVerticalList -> {
                // кнопка "дальше" - активна, после выбора пользователем хотя бы одного варианта ответа
                setIsButtonEnabled(false)

                needToShowQuestionConfirmationDialog = false

                LightPspOneRequiredAnswerOptionVerticalListView(
                    requireContext()
                ) {
                    // после выбора пользователем хотя бы одного варианта ответа
                    setIsButtonEnabled(true)
                }.apply { setData(question) }
            }

            is LightPspSelfDiagnosisQuestion.SeveralRequiredAnswerOptionVerticalList -> {
                // кнопка "дальше" - активна, после выбора пользователем хотя бы одного варианта ответа
                setIsButtonEnabled(false)

                needToShowQuestionConfirmationDialog = false

                // The button is re-enabled on every select callback and disabled on every deselect
                // callback.
                LightPspSeveralRequiredAnswerOptionVerticalListView(
                    requireContext(),
                    enableNextButton = {
                        // после выбора пользователем хотя бы одного варианта ответа
                        setIsButtonEnabled(true)
                    },
                    disableNextButton = {
                        // блокируем кнопку продолжить
                        setIsButtonEnabled(false)
                    }
                ).apply { setData(question) }
            }

            is LightPspSelfDiagnosisQuestion.OneRequiredAnswerOptionGridList -> {
                // кнопка "дальше" - активна, после выбора пользователем хотя бы одного варианта ответа
                setIsButtonEnabled(false)

                needToShowQuestionConfirmationDialog = false

                LightPspOneRequiredAnswerOptionGridListView(
                    requireContext()
                ) {
                    // после выбора пользователем хотя бы одного варианта ответа
                    setIsButtonEnabled(true)
                }.apply { setData(question) }
            }
        }

        // сохраняем текущий вид контента (используется при сохранении ответа)
        currentView = contentView

        // добавляем контент в контейнер
        binding.questionContentContainer.addView(contentView)
    }

    /**
     * Получает пользовательские ответы
     */
    private fun getAnswers(currentView: View?): List<String> = when {
        // A read-only question always yields an empty list, and listOfNotNull turns a missing
        // single choice into an empty list as well.
        currentView is LightPspReadOnlyQuestionView -> emptyList()
        currentView is LightPspOneRequiredAnswerOptionVerticalListView ->
            listOfNotNull(currentView.getChosenAnswerId())
        currentView is LightPspSeveralRequiredAnswerOptionVerticalListView ->
            currentView.getChosenAnswersIds()
        currentView is LightPspOneRequiredAnswerOptionGridListView ->
            listOfNotNull(currentView.getChosenAnswerId())
        else -> emptyList()
    }

    /**
     * Устанавливает активность кнопки продолжить
     */
    private fun setIsButtonEnabled(isEnabled: Boolean) {
        binding.nextBtn.isEnabled = isEnabled
    }

    /**
     * Показывает диалог подтверждения вопроса.
     */
    private fun showQuestionConfirmationDialog() {

        val message = resources.getString(R.string.self_diagnosis_question_confirmation_title)
        LightPspSelfDiagnosisQuestionConfirmationBottomSheetDialog
            .newInstance(confirmationTitle = message)
            .show(
                childFragmentManager,
                LightPspSelfDiagnosisQuestionConfirmationBottomSheetDialog.TAG
            )
    }

    companion object {
        /**
         * qualifiedName is nullable in Kotlin, but it is non-null for a named class like this one.
         */
        val TAG: String? = LightPspSelfDiagnosisQuestionFragment::class.qualifiedName
        fun newInstance() = LightPspSelfDiagnosisQuestionFragment()
    }
}
