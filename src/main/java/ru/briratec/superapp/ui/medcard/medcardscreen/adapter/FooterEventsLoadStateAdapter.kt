package ru.briratec.superapp.ui.medcard.medcardscreen.adapter

/**
 * Footer of the past events list: the same loading indicator and retry button as the other paged
 * lists.
 */
typealias FooterEventsLoadStateAdapter = FooterLoadStateAdapter
