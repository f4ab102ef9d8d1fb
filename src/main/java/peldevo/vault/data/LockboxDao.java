/*
 * Declares lockbox storage operations in coroutine style: each method returning Object takes a
 * Continuation and delivers its result through it, while getAll returns a Flow of the list. It
 * also provides lookups by id and by name, and a row count.
 */
package peldevo.vault.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LockboxDao {
    Object insert(Lockbox lockbox, Continuation<? super Unit> continuation);

    Object update(Lockbox lockbox, Continuation<? super Unit> continuation);

    Object delete(Lockbox lockbox, Continuation<? super Unit> continuation);

    Flow<List<Lockbox>> getAll();

    Object getById(int id, Continuation<? super Lockbox> continuation);

    Object getByName(String name, Continuation<? super Lockbox> continuation);

    Object getCount(Continuation<? super Integer> continuation);

    Object nuke(Continuation<? super Unit> continuation);
}
