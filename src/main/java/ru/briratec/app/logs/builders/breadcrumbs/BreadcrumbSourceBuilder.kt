/*
 * Contract for objects whose build() yields one AppBreadcrumb.
 */
package ru.briratec.app.logs.builders.breadcrumbs

import ru.briratec.app.logs.models.breadcrumb.AppBreadcrumb

interface BreadcrumbSourceBuilder {
    fun build(): AppBreadcrumb
}
