/*
 * Holds the UI state of the signed-documents list. Each factory method sets just one field and
 * leaves the others at their defaults, so observers can tell loading, error, empty and content
 * apart by the field that was set.
 */
package ru.briratec.superapp.ui.profile.documents.model

import ru.briratec.superapp.domain.user.model.UserSignedDocument

data class UserSignedDocumentsState(
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val error: Throwable? = null,
    val documents: List<UserSignedDocument>? = null,
) {
    companion object {
        fun loading(): UserSignedDocumentsState {
            return UserSignedDocumentsState(isLoading = true)
        }

        fun error(error: Throwable): UserSignedDocumentsState {
            return UserSignedDocumentsState(error = error)
        }

        fun empty(): UserSignedDocumentsState {
            return UserSignedDocumentsState(isEmpty = true)
        }

        /**
         * This method does not check for an empty list; the view model calls empty() instead when
         * the list is empty.
         */
        fun content(documents: List<UserSignedDocument>): UserSignedDocumentsState {
            return UserSignedDocumentsState(documents = documents)
        }
    }
}
