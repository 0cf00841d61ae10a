package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

/** myhealth://main/minipsp/{tag}/content/{articleId}. */
@Parcelize
data class OpenUsefulArticleDeeplinkDataType(val pspTag: String, val articleId: String) : DeeplinkDataType
