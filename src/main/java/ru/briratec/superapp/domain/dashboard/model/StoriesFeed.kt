/*
 * Feed string and tag list; either one may be null.
 */
package ru.briratec.superapp.domain.dashboard.model

data class StoriesFeed(val feed: String?, val tags: ArrayList<String>?)
