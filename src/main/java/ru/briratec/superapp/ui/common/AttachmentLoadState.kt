/*
 * Four load states for an attachment: default, loading, success and error.
 */
package ru.briratec.superapp.ui.common

enum class AttachmentLoadState {

    DEFAULT,

    LOADING,

    SUCCESS,

    ERROR
}
