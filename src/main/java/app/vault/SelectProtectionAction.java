/*
 * Function0 that holds a ProtectionType and two MutableState values and, when invoked, passes all
 * three in the same order to one of two selectProtectionType handlers chosen by caseId, returning
 * its result.
 */
package app.vault;

import kotlin.jvm.functions.Function0;

import peldevo.vault.data.ProtectionType;

// Thunk that selects the captured ProtectionType.
public final class SelectProtectionAction implements Function0 {
    public final int caseId;
    public final ProtectionType type;
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;

    public SelectProtectionAction(ProtectionType type, androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, int opcode) {
        this.caseId = opcode; this.type = type; this.first = first; this.second = second;
    }

    @Override
    public final Object invoke() {
        // Both branches pass identical arguments and differ only in the target class: caseId 0
        // selects the add-lockbox handler, and every other value selects the change-lock handler.
        switch (caseId) {
        case 0: {
            final androidx.compose.runtime.MutableState state = second;
            return AddLockboxProtectionCallbacks.selectProtectionType(type, first, state);
        }
        default: {
            final androidx.compose.runtime.MutableState state = second;
            return ChangeLockProtectionCallbacks.selectProtectionType(type, first, state);
        }
        }
    }
}
