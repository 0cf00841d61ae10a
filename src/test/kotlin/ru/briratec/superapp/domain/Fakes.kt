package ru.briratec.superapp.domain

import java.lang.reflect.Proxy

/**
 * A stand-in for any interface: property getters read [values] (the key is the property name
 * without get/is/set, first letter lower-cased), setters write it, everything else returns the
 * type's zero value.
 */
inline fun <reified T> fake(values: MutableMap<String, Any?> = mutableMapOf()): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val name = method.name
        val key = name.removePrefix("get").removePrefix("is").removePrefix("set").replaceFirstChar { it.lowercase() }
        when {
            name == "toString" -> "fake ${T::class.java.simpleName}"
            name == "hashCode" -> System.identityHashCode(proxy)
            name == "equals" -> proxy === args?.get(0)
            name.startsWith("set") && args?.size == 1 -> { values[key] = args[0]; null }
            (name.startsWith("get") || name.startsWith("is")) && args.isNullOrEmpty() && key in values -> values[key]
            else -> when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        }
    } as T
