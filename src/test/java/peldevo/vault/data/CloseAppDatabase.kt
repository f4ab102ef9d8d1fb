package peldevo.vault.data

/** Closes and forgets the database singleton: it outlives a test's application, and the next test opens its own. */
fun closeAppDatabase() {
    AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}
