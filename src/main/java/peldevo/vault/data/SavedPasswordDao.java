/*
 * Declares access to saved passwords: an observed Flow of all entries, plus suspending calls to
 * fetch all, look up by title, insert and delete by id, each resuming its Continuation.
 */
package peldevo.vault.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface SavedPasswordDao {
  Flow<List<SavedPassword>> getAllSavedPasswords();

  Object getAll(Continuation<? super List<SavedPassword>> $completion);

  Object getByTitle(String title, Continuation<? super SavedPassword> $completion);

  Object insert(SavedPassword savedPassword, Continuation<? super Unit> $completion);

  Object deleteById(int id, Continuation<? super Unit> $completion);
}
