/*
 * Holds one nullable UserFlow in memory for the whole process.
 */
package ru.briratec.superapp.data.runtime.userflow

import ru.briratec.superapp.domain.userflow.model.UserFlow

object UserFlowRuntimeStorage {
    var userFlow: UserFlow? = null
}
