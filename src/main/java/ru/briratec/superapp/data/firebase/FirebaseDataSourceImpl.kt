/*
 * Wraps Firebase Messaging and Installations behind the domain data source. A state flow holds the
 * latest push token, seeded by an asynchronous fetch at construction and overwritten by
 * updateMessagingToken; observers see only non-null values.
 */
package ru.briratec.superapp.data.firebase

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.tasks.await
import ru.briratec.superapp.domain.firebase.FirebaseDataSource

class FirebaseDataSourceImpl : FirebaseDataSource {

    private val _tokenFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * filterNotNull hides the initial null, so collectors wait until a token arrives; a token
     * equal to the current one is not emitted again.
     */
    private val tokenFlow = _tokenFlow.asStateFlow().filterNotNull()

    init {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                _tokenFlow.value = task.result
            }
        }
    }

    override fun updateMessagingToken(token: String) {
        _tokenFlow.value = token
    }

    override fun observeMessagingToken(): Flow<String> = tokenFlow

    override suspend fun getMessagingToken(): String {
        return FirebaseMessaging.getInstance().token.await()
    }

    override suspend fun getInstallationId(): String {
        return FirebaseInstallations.getInstance().id.await()
    }

    override fun deleteMessagingToken() {
        FirebaseMessaging.getInstance().deleteToken()
    }
}
