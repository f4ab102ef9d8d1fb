/*
 * Persists the decoy item list as one Gson JSON string and keeps the decoy password beside it in
 * the same preferences file.
 */
package app.vault

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Decoy items and the decoy password live in their own preferences file, separate from
 * "PeldevoVaultPrefs".
 */
object DecoyDataManager {
    private const val DECOY_PREFS_NAME = "Peldevo_decoy_vault_prefs"
    private const val DECOY_ROOT_KEY = "decoy_root_items_json"
    private const val DECOY_ENCRYPTION_PASS_KEY = "decoy_encryption_password"
    private val gson = Gson()

    /**
     * Replaces the whole stored list; apply() updates memory at once and writes to disk in the
     * background.
     */
    fun saveItems(context: Context, items: List<FakeItem>) {
        val json = gson.toJson(items)
        val prefs = context.getSharedPreferences(DECOY_PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putString(DECOY_ROOT_KEY, json).apply()
    }

    fun loadItems(context: Context): List<FakeItem> {
        val prefs = context.getSharedPreferences(DECOY_PREFS_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(DECOY_ROOT_KEY, null)
        return if (json != null) {
            // The TypeToken keeps the List<FakeItem> element type that erasure would lose, so Gson
            // builds FakeItem objects.
            val type = object : TypeToken<List<FakeItem>>() {}.type
            gson.fromJson<List<FakeItem>>(json, type)
        } else {
            // Nothing saved yet yields an empty list rather than null.
            mutableListOf()
        }
    }

    fun saveEncryptionPassword(context: Context, password: String?) {
        // A null password removes the key, after which hasEncryptionPassword returns false.
        context.getSharedPreferences(DECOY_PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(DECOY_ENCRYPTION_PASS_KEY, password).apply()
    }

    fun hasEncryptionPassword(context: Context): Boolean {
        val prefs = context.getSharedPreferences(DECOY_PREFS_NAME, Context.MODE_PRIVATE)
        val pass = prefs.getString(DECOY_ENCRYPTION_PASS_KEY, null)
        return !pass.isNullOrBlank()
    }
}
