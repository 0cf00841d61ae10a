package ru.briratec.superapp.data.database.newmessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData

class NewMessageDbDataSourceImpl(
    private val newMessageDao: NewMessageDao
) : NewMessageDbDataSource {

    /**
     * Only saveNewMessage takes this lock, and one lock is shared by all chat tags in this
     * instance.
     */
    private val saveNewMessageMutex = Mutex()

    override suspend fun saveAllNewMessages(newMessagesList: List<NewMessageData>) {
        newMessageDao.saveAllNewMessages(newMessagesList.map { it.toEntity() })
    }

    // Merges the stored dialog types with the incoming ones, without duplicates.
    override suspend fun saveNewMessage(newMessageData: NewMessageData) = withContext(Dispatchers.IO) {
        // The read and the write-back must stay inside one locked section, or two callers could
        // read the same old types and the later write would drop the other's additions.
        saveNewMessageMutex.withLock {
        val oldTypes = newMessageDao.getNewMessage(newMessageData.chatTag)?.dialogTypes.orEmpty()
        val newTypes = newMessageData.dialogTypes.orEmpty()
        // Null on either side counts as empty, and distinct keeps first-occurrence order, so
        // stored [A, B] plus incoming [B, C] becomes [A, B, C].
        val types = (oldTypes + newTypes).distinct()
        newMessageDao.saveNewMessage(newMessageData.copy(dialogTypes = types).toEntity())
        }
    }

    /**
     * A null from the DAO stays null in the flow instead of being converted.
     */
    override fun getNewMessageFlow(type: String): Flow<NewMessageData?> =
        newMessageDao.getNewMessageFlow(type).map { it?.toDomain() }

    override fun getAllNewMessages(): Flow<List<NewMessageData>> =
        newMessageDao.getAllNewMessages().map { list -> list.map { it.toDomain() } }

    override suspend fun deleteNewMessage(type: String) {
        newMessageDao.deleteNewMessage(type)
    }

    override suspend fun deleteAllNewMessages(type: List<String>) {
        newMessageDao.deleteAllNewMessage(type)
    }

    override suspend fun updateNewMessage(newMessageData: NewMessageData) {
        newMessageDao.updateNewMessage(newMessageData.toEntity())
    }

}
