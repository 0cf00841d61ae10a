/*
 * Query value that pairs a pspId with an articleId, both non-null strings.
 */
package ru.briratec.superapp.domain.dashboard.model

data class UsefulArticleInfoQuery(val pspId: String, val articleId: String)
