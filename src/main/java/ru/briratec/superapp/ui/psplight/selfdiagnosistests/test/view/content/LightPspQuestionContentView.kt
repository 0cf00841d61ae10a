/*
 * Shows one question's content in whichever of three child views matches the Content subtype: an
 * image view, a web view for HTML, or a list for strings. The layout is inflated and bound in
 * init, so the binding is ready before setData is called. setData first shows only the matching
 * view and hides the others, then fills that view.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view.content

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewLightPspSelfDiagnosisTestQuestionContentBinding
import ru.briratec.superapp.domain.lightpsp.model.Content
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class LightPspQuestionContentView : ConstraintLayout {

    private val binding: ViewLightPspSelfDiagnosisTestQuestionContentBinding

    init {
        // The layout is inflated into this view and then bound to it
        LayoutInflater.from(context)
            .inflate(R.layout.view_light_psp_self_diagnosis_test_question_content, this, true)
        binding = ViewLightPspSelfDiagnosisTestQuestionContentBinding.bind(this)
    }

    fun setData(content: Content) {
        // Visibility is reset on every call, so a view reused for new content hides what it showed
        // before; for an Image, contentIv is shown and contentWv and contentRv are set to gone.
        handleVisibility(content)
        setDataToContentView(content)
    }

    private fun handleVisibility(content: Content) {
        binding.apply {
            contentIv.isVisible = content is Content.Image
            contentWv.isVisible = content is Content.Html
            contentRv.isVisible = content is Content.Strings
        }
    }

    private fun setDataToContentView(content: Content) {
        when (content) {
            is Content.Image -> loadImage(content.url)
            is Content.Html -> loadHtml(content.string)
            is Content.Strings -> loadStrings(content.items)
        }
    }

    private fun loadStrings(strings: List<String>) {
        with(binding) {
            // A new adapter is made on each call, so the old list is dropped rather than merged.
            contentRv.adapter =
                LightPspQuestionStringsAdapter().also { it.submitList(strings) }
        }
    }

    private fun loadImage(url: String) {
        binding.contentIv.loadImageFromUrl(url)
    }

    /**
     * The HTML is passed as base64 of its UTF-8 bytes, and the charset in the
     * MIME type marks the HTML as UTF-8.
     */
    private fun loadHtml(html: String) {
        // NO_PADDING leaves off the trailing '=' characters.
        val encoded = Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
        binding.contentWv.loadData(encoded, "text/html; charset=UTF-8", "base64")
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * Each shorter constructor passes its defaults down to this one, and the init block runs after
     * this super call.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

}
