/*
 * Declares operations on MassiveVaultItem records: insert, update, deleteById, nuke, lookups by id
 * or by name, and getAll as a Flow of lists. Every method except getAll takes a Continuation, the
 * Java form of a Kotlin suspend function.
 */
package peldevo.vault.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface MassiveVaultDao {
  Object insert(MassiveVaultItem item, Continuation<? super Unit> completion);

  Object update(MassiveVaultItem item, Continuation<? super Unit> completion);

  Object deleteById(int itemId, Continuation<? super Unit> completion);

  Object nuke(Continuation<? super Unit> completion);

  Flow<List<MassiveVaultItem>> getAll();

  Object getById(int itemId, Continuation<? super MassiveVaultItem> completion);

  Object getByName(String name, Continuation<? super MassiveVaultItem> completion);
}
