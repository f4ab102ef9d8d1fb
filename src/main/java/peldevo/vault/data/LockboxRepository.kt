package peldevo.vault.data

import kotlinx.coroutines.flow.Flow

/**
 * Thin wrapper: every call goes straight to one DAO, with no caching or checks added here.
 */
class LockboxRepository(
    private val lockboxDao: LockboxDao,
    private val massiveVaultDao: MassiveVaultDao,
    private val accessLogDao: AccessLogDao,
    private val savedPasswordDao: SavedPasswordDao
) {
    /**
     * A getter, so each read of the property calls getAll() again instead of reusing one Flow.
     */
    val allLockboxes: Flow<List<Lockbox>> get() = lockboxDao.getAll()
    val allMassiveVaultItems: Flow<List<MassiveVaultItem>> get() = massiveVaultDao.getAll()
    val allAccessLogs: Flow<List<AccessLog>> get() = accessLogDao.getAll()

    // The same flows as calls; their JVM names differ from the property getters above.
    @JvmName("lockboxesFlow") fun getAllLockboxes(): Flow<List<Lockbox>> = allLockboxes
    @JvmName("massiveVaultItemsFlow") fun getAllMassiveVaultItems(): Flow<List<MassiveVaultItem>> = allMassiveVaultItems
    @JvmName("accessLogsFlow") fun getAllAccessLogs(): Flow<List<AccessLog>> = allAccessLogs

    /**
     * This repository serves the real vault; the decoy vault keeps its own data.
     */
    val isDecoySession: Boolean get() = false

    suspend fun getByName(name: String) = lockboxDao.getByName(name)
    suspend fun insertLockbox(lockbox: Lockbox) { lockboxDao.insert(lockbox) }
    suspend fun updateLockbox(lockbox: Lockbox) { lockboxDao.update(lockbox) }
    suspend fun deleteLockbox(lockbox: Lockbox) { lockboxDao.delete(lockbox) }
    /**
     * Wipes the four tables in this order. If one call throws, the later ones do not run and
     * tables already cleared stay cleared.
     */
    suspend fun nuke() {
        lockboxDao.nuke()
        massiveVaultDao.nuke()
        accessLogDao.nuke()
        savedPasswordDao.getAll().forEach { savedPasswordDao.deleteById(it.id) }
    }
    suspend fun getLockboxById(id: Int) = lockboxDao.getById(id)
    suspend fun getLockboxCount(): Int = lockboxDao.getCount()
    suspend fun getAllSavedPasswords() = savedPasswordDao.getAll()

    suspend fun insertMassiveVaultItem(item: MassiveVaultItem) { massiveVaultDao.insert(item) }
    suspend fun updateMassiveVaultItem(item: MassiveVaultItem) { massiveVaultDao.update(item) }
    suspend fun deleteMassiveVaultItemById(id: Int) { massiveVaultDao.deleteById(id) }
    suspend fun getMassiveVaultItemById(id: Int) = massiveVaultDao.getById(id)
    suspend fun getMassiveVaultItemByName(name: String) = massiveVaultDao.getByName(name)
    suspend fun insertSavedPassword(password: SavedPassword) { savedPasswordDao.insert(password) }
    suspend fun getSavedPasswordByTitle(title: String) = savedPasswordDao.getByTitle(title)
    suspend fun insertAccessLog(log: AccessLog) { accessLogDao.insert(log) }
    suspend fun clearAccessLogs() { accessLogDao.clearAll() }
}
