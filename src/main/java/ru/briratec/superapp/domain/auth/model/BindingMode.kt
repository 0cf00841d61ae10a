/*
 * Three plain values with no behaviour; callers give each its meaning.
 */
package ru.briratec.superapp.domain.auth.model

enum class BindingMode {
    PROMPT,
    NONE,
    ELSE
}
