package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.OpenUsefulArticleDeeplinkDataType

object SpecificUsefulArticleDeeplinkTypeResolver : DeeplinkTypeResolver {

    override fun validateDeeplink(deeplink: String): Boolean {
        return deeplink.matches(Regex("myhealth://main/minipsp/[a-z]*/content/([a-z]|[0-9]|[-])*$"))
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        // The first segment after "/minipsp/". In .../minipsp/onko/content/a-1 it is "onko", and
        // it is "" if that segment is empty.
        val psp = deeplink.substringAfter("/minipsp/").substringBefore("/")
        // For example, "a-1". An empty id passes validation and is passed on as "".
        val articleCmsId = deeplink.substringAfter("/content/")
        return OpenUsefulArticleDeeplinkDataType(pspTag = psp, articleId = articleCmsId)
    }
}
