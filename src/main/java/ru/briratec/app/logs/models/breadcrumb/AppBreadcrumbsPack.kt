/*
 * Tags a list of breadcrumbs as one of two variants, OnlyThis or AddToExisting.
 */
package ru.briratec.app.logs.models.breadcrumb

/**
 * The private constructor lets only the nested variants subclass it.
 */
sealed class AppBreadcrumbsPack private constructor(
    open val items: List<AppBreadcrumb>
){
    data class OnlyThis(
        override val items: List<AppBreadcrumb>
    ) : AppBreadcrumbsPack(items)

    data class AddToExisting(
        override val items: List<AppBreadcrumb>
    ) : AppBreadcrumbsPack(items)
}
