/*
 * Holds serializable API configuration for one environment: its client id, a task string and a
 * list of named URL entries. The companion builds one default configuration for each of five
 * environments, using the private add, and keeps a replaceable working list, allApiSettings, made
 * of copies of them. Instance methods compare an instance with that working list:
 * addNewAppVersionEndpoints fills in entries the instance lacks, and getCurrentApiList puts the
 * instance in place of its environment's stored entry. Companion properties initialize in
 * declaration order, so defaultApiSettings must stay above allApiSettings, whose initializer reads
 * it.
 */
package ru.briratec.superapp.domain.selectapi.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ApiSettings(
    val environment: Environment,
    val clientId: String,
    var task: String = "",
    var urlList: List<UrlInfo> = listOf(),
) {
    /**
     * Reassigns urlList to a new list with one more entry, so any list already handed out is left
     * unchanged. Names are not checked for duplicates: adding the same name twice leaves two
     * entries. The production check below uses reflection and runs again on every call.
     */
    private fun add(urlInfoPair: Pair<String, String>) {
        urlList = urlList.toMutableList().also {
            val name = urlInfoPair.first
            val value = urlInfoPair.second
            // Resolves the "Prod" environment by its serial name, then by constant name, defaulting to Prod
            val isProduction = (try {
                // First attempt: scan the enum's constant fields, pair each one's serial-name
                // annotation value with its field name, and take the field whose serial name is
                // "Prod". first throws when nothing matches, and the catch below moves on to the
                // next attempt.
                Environment.valueOf(
                    Environment::class.java.declaredFields
                        .filter { it.isEnumConstant }
                        .map { field ->
                            field.declaredAnnotations.findSerialNameValue() to field.name
                        }
                        .first { it.first == "Prod" }
                        .second
                )
            } catch (_: Exception) {
                // Second attempt: treat "Prod" as the constant's own name.
                try {
                    Environment.valueOf("Prod")
                } catch (_: Exception) {
                    try {
                        // Third attempt: the upper-snake-case form of the same name.
                        Environment.valueOf("Prod".camelToUpperSnakeCase())
                    } catch (_: Exception) {
                        // A null result here falls through to the elvis operator, which uses
                        // Environment.Prod; the resolved value is then compared with this
                        // instance's environment.
                        null
                    }
                }
            } ?: Environment.Prod) == environment

            // isCompiledEnv is true only when this configuration's environment equals the resolved
            // production environment, so entries built for other environments get false.
            it.add(
                UrlInfo(
                    name = name,
                    defaultUrl = value,
                    isCompiledEnv = isProduction
                )
            )
        }.toList()
    }

    /**
     * Matches the stored configuration by environment and throws IllegalStateException when none
     * exists. Entries already in urlList are kept as they are; a stored entry is appended only
     * when no existing entry has the same name. For example, current names [OAUTH2_API_URL,
     * CHAT_API_URL] and stored names [OAUTH2_API_URL, CHAT_API_URL, PILLBOX_URL] give three
     * entries, with the stored PILLBOX_URL added last. The method returns a copy and leaves this
     * instance unchanged.
     */
    fun addNewAppVersionEndpoints(): ApiSettings {
        val config = allApiSettings.firstOrNull { it.environment == environment }
            ?: error("Compatibility error, no $environment config found in new version")
        var newUrlList = urlList.toMutableList()
        config.urlList.forEach {
            if (newUrlList.firstOrNull { url ->
                    url.name == it.name
                } == null) {
                // Appends a new UrlInfo instance, so the result shares no entry object with
                // allApiSettings.
                newUrlList.add(it.copy())
            }
        }
        return copy(
            urlList = newUrlList.toList()
        )
    }

    /**
     * The result has the same size and order as allApiSettings, with every entry whose environment
     * matches replaced by this instance. If no stored entry has this environment, this instance
     * does not appear in the result.
     */
    fun getCurrentApiList(): List<ApiSettings> {
        return allApiSettings.map {
            if (it.environment == environment) {
                this
            } else {
                it
            }
        }
    }

    /**
     * Gives one string per entry of getCurrentApiList, in the same order.
     */
    fun getEnvStrings(): List<String> =
        getCurrentApiList().map { it.environment.toString() }

    companion object {
        const val defaultUrlSuffix = ".dev."

        /**
         * Lists five configurations, one each for Prod, Stage, Develop, Feature and Custom. Each
         * uses apply, so add runs on the new instance before it goes into the list. All five
         * register the same thirteen names in the same order. Feature and Custom use the same
         * hosts as Develop.
         */
        val defaultApiSettings = listOf(
            ApiSettings(
                clientId = "YOUR_PROD_CLIENT_ID",
                environment = Environment.Prod
            ).apply {
                add("OAUTH2_API_URL" to "https://id.app.alpha-service.example/")
                add("COMMON_API_URL" to "https://id.app.alpha-service.example/api/")
                add("CHAT_API_URL" to "https://chat2.app.alpha-service.example/")
                add("SUPERAPP_API_URL" to "https://api.app.alpha-service.example/api/ios/")
                add("MEDPACS_URL" to "https://medpackages-api.app.alpha-service.example/")
                add("MED_API_URL" to "https://cch-api2.app.alpha-service.example/")
                add("CONFIGURATION_CONTROLLER_API_URL" to "https://configuration-controller-api.app.alpha-service.example")
                add("PILLBOX_URL" to "https://drug-schedules-api-public.app.alpha-service.example/")
                add("COURSES_API_URL" to "https://cms-api.app.alpha-service.example/")
                add("DISCOUNTS_URL" to "https://discounts-api.app.alpha-service.example/")
                add("LIGHT_PSP_URL" to "https://psp-mini-api.app.alpha-service.example/")
                add("CUSTOM_PSP_URL" to "https://psp-custom-api.app.alpha-service.example/")
                add("HEALTH_INDICATORS" to "https://health-indicators-api.app.alpha-service.example/")
            },
            ApiSettings(
                clientId = "YOUR_STAGE_CLIENT_ID",
                environment = Environment.Stage
            ).apply {
                add("OAUTH2_API_URL" to "https://id.staging.beta-service.example/")
                add("COMMON_API_URL" to "https://id.staging.beta-service.example/api/")
                add("CHAT_API_URL" to "https://chat2.staging.beta-service.example/")
                add("SUPERAPP_API_URL" to "https://api.staging.beta-service.example/api/ios/")
                add("MEDPACS_URL" to "https://medpackages-api.staging.beta-service.example/")
                add("MED_API_URL" to "https://cch-api2.staging.beta-service.example/")
                add("CONFIGURATION_CONTROLLER_API_URL" to "https://configuration-controller-api.staging.beta-service.example")
                add("PILLBOX_URL" to "https://drug-schedules-api-public.staging.beta-service.example/")
                add("COURSES_API_URL" to "https://cms-api.staging.beta-service.example/")
                add("DISCOUNTS_URL" to "https://discounts-api.staging.beta-service.example/")
                add("LIGHT_PSP_URL" to "https://psp-mini-api.staging.beta-service.example/")
                add("CUSTOM_PSP_URL" to "https://psp-custom-api.staging.beta-service.example/")
                add("HEALTH_INDICATORS" to "https://health-indicators-api.staging.beta-service.example/")
            },
            ApiSettings(
                clientId = "YOUR_DEV_CLIENT_ID",
                environment = Environment.Develop
            ).apply {
                add("OAUTH2_API_URL" to "https://id.dev.beta-service.example/")
                add("COMMON_API_URL" to "https://id.dev.beta-service.example/api/")
                add("CHAT_API_URL" to "https://chat2.dev.beta-service.example/")
                add("SUPERAPP_API_URL" to "https://api.dev.beta-service.example/api/ios/")
                add("MEDPACS_URL" to "https://medpackages-api.dev.beta-service.example/")
                add("MED_API_URL" to "https://cch-api2.dev.beta-service.example/")
                add("CONFIGURATION_CONTROLLER_API_URL" to "https://configuration-controller-api.dev.beta-service.example")
                add("PILLBOX_URL" to "https://drug-schedules-api-public.dev.beta-service.example/")
                add("COURSES_API_URL" to "https://cms-api.dev.beta-service.example/")
                add("DISCOUNTS_URL" to "https://discounts-api.dev.beta-service.example/")
                add("LIGHT_PSP_URL" to "https://psp-mini-api.dev.beta-service.example/")
                add("CUSTOM_PSP_URL" to "https://psp-custom-api.dev.beta-service.example/")
                add("HEALTH_INDICATORS" to "https://health-indicators-api.dev.beta-service.example/")
            },
            ApiSettings(
                clientId = "YOUR_DEV_CLIENT_ID",
                environment = Environment.Feature
            ).apply {
                task =""
                add("OAUTH2_API_URL" to "https://id.dev.beta-service.example/")
                add("COMMON_API_URL" to "https://id.dev.beta-service.example/api/")
                add("CHAT_API_URL" to "https://chat2.dev.beta-service.example/")
                add("SUPERAPP_API_URL" to "https://api.dev.beta-service.example/api/ios/")
                add("MEDPACS_URL" to "https://medpackages-api.dev.beta-service.example/")
                add("MED_API_URL" to "https://cch-api2.dev.beta-service.example/")
                add("CONFIGURATION_CONTROLLER_API_URL" to "https://configuration-controller-api.dev.beta-service.example/")
                add("PILLBOX_URL" to "https://drug-schedules-api-public.dev.beta-service.example/")
                add("COURSES_API_URL" to "https://cms-api.dev.beta-service.example/")
                add("DISCOUNTS_URL" to "https://discounts-api.dev.beta-service.example/")
                add("LIGHT_PSP_URL" to "https://psp-mini-api.dev.beta-service.example/")
                add("CUSTOM_PSP_URL" to "https://psp-custom-api.dev.beta-service.example/")
                add("HEALTH_INDICATORS" to "https://health-indicators-api.dev.beta-service.example/")
            },
            ApiSettings(
                clientId = "YOUR_DEV_CLIENT_ID",
                environment = Environment.Custom
            ).apply {
                add("OAUTH2_API_URL" to "https://id.dev.beta-service.example/")
                add("COMMON_API_URL" to "https://id.dev.beta-service.example/api/")
                add("CHAT_API_URL" to "https://chat2.dev.beta-service.example/")
                add("SUPERAPP_API_URL" to "https://api.dev.beta-service.example/api/ios/")
                add("MEDPACS_URL" to "https://medpackages-api.dev.beta-service.example/")
                add("MED_API_URL" to "https://cch-api2.dev.beta-service.example/")
                add("CONFIGURATION_CONTROLLER_API_URL" to "https://configuration-controller-api.dev.beta-service.example/")
                add("PILLBOX_URL" to "https://drug-schedules-api-public.dev.beta-service.example/")
                add("COURSES_API_URL" to "https://cms-api.dev.beta-service.example/")
                add("DISCOUNTS_URL" to "https://discounts-api.dev.beta-service.example/")
                add("LIGHT_PSP_URL" to "https://psp-mini-api.dev.beta-service.example/")
                add("CUSTOM_PSP_URL" to "https://psp-custom-api.dev.beta-service.example/")
                add("HEALTH_INDICATORS" to "https://health-indicators-api.dev.beta-service.example/")
            },
        )

        /**
         * Starts as copies of the defaults; callers may reassign it, and resetApiSettings restores
         * it. addNewAppVersionEndpoints and getCurrentApiList read whatever list it holds when
         * they are called.
         */
        var allApiSettings = getInitApiSettings()

        /**
         * Copies each configuration and each of its UrlInfo entries. Because urlList and task are
         * var, this keeps later changes to the working list from reaching defaultApiSettings.
         */
        private fun getInitApiSettings(): List<ApiSettings> {
            return defaultApiSettings.map { apiSettings ->
                apiSettings.copy(
                    urlList = apiSettings.urlList.map {
                        it.copy()
                    }
                )
            }
        }

        /**
         * Throws away all changes to the working list by rebuilding it from the defaults.
         */
        fun resetApiSettings() {
            allApiSettings = getInitApiSettings()
        }

        /**
         * Removes only the space character and lowercases the rest; for example "Feature ABC 12"
         * becomes "featureabc12". Tabs and other whitespace are left in place.
         */
        fun toUrlBranchSuffix(string: String): String {
            return string.replace(" ", "").lowercase()
        }
    }
}
