/*
 * Declares the access log operations: insert and the two clears take a Continuation in coroutine
 * style, while getAll returns a Flow of the whole log list.
 */
package peldevo.vault.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AccessLogDao {
    Object insert(AccessLog accessLog, Continuation<? super Unit> continuation);

    Flow<List<AccessLog>> getAll();

    Object clearAll(Continuation<? super Unit> continuation);

    Object nuke(Continuation<? super Unit> continuation);
}
