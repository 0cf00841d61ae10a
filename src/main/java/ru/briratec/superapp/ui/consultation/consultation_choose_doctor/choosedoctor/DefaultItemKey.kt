package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

// Default lazy list item key: no key for any item
private class DefaultItemKey : (Any?) -> Any? { override fun invoke(item: Any?): Any? = null }
