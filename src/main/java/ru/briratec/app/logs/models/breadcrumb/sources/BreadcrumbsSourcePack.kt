/*
 * Tags a list of breadcrumb sources as OnlyThis or AddToExisting, in the same way as
 * AppBreadcrumbsPack.
 */
package ru.briratec.app.logs.models.breadcrumb.sources

/**
 * The private constructor limits subclasses to the two nested variants.
 */
sealed class BreadcrumbsSourcePack private constructor(
    open val items: List<BreadcrumbSource>
){
    data class OnlyThis(
        override val items: List<BreadcrumbSource>
    ) : BreadcrumbsSourcePack(items)

    data class AddToExisting(
        override val items: List<BreadcrumbSource>
    ) : BreadcrumbsSourcePack(items)
}
