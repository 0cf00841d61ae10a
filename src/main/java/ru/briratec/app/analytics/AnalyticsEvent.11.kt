package ru.briratec.app.analytics

private const val MAIN_RESOURCE = "main"

/**
 * Built only through Builder. names and parameterMap are the builder's own maps, so another with*
 * call on the same builder changes events already built.
 */
class AnalyticsEvent private constructor(build: Builder) {

    val names = build.names
    val parameterMap = build.parameterMap
    val analyticTypeList = build.analyticTypeList


    class Builder {

        internal val names: MutableMap<AnalyticsSystemType, EventName> = mutableMapOf()
        internal val parameterMap: MutableMap<String, String> = mutableMapOf()
        /**
         * By default the event goes to every system type.
         */
        internal var analyticTypeList = AnalyticsSystemType.all()

        /**
         * Replaces all names. If a type appears twice in the list, its last pair wins.
         */
        fun withNames(names: List<Pair<AnalyticsSystemType, EventName>>): Builder {
            this.names.clear()
            this.names += names
            return this
        }

        fun withNamesLog(nameLog: String): Builder {
            return withNames(AnalyticsSystemType.all().map { it to nameLog.eventName() })
        }

        /**
         * Copies the entries, so later edits to the passed map are not seen.
         */
        fun withParameterMap(parameterMap: MutableMap<String, String>): Builder {
            this.parameterMap.clear()
            this.parameterMap += parameterMap
            return this
        }


        fun withAnalyticTypeList(analyticTypeList: List<AnalyticsSystemType>): Builder {
            this.analyticTypeList = analyticTypeList
            return this
        }

        fun build(): AnalyticsEvent = AnalyticsEvent(this)
    }
}
