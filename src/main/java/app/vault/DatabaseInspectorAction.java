/*
 * Zero-argument Function0 that holds one DatabaseInspectorActivity and an integer case, and on
 * invoke passes the activity to one of four static helpers, returning whatever that helper
 * returns.
 */
package app.vault;

import kotlin.jvm.functions.Function0;

// Thunk for DatabaseInspectorActivity; caseId picks the call.
public final class DatabaseInspectorAction implements Function0 {
    public final int caseId;
    public final DatabaseInspectorActivity activity;

    public DatabaseInspectorAction(DatabaseInspectorActivity activity, int opcode) {
        this.caseId = opcode; this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 are matched exactly; any other value, including negatives, falls to
        // viewModelOf.
        switch (caseId) {
        case 0:
            return DatabaseInspectorActivityCallbacks.finishActivity(activity);
        case 1:
            return DatabaseInspectorActivity.databaseOf(activity);
        case 2:
            return DatabaseInspectorActivity.repositoryOf(activity);
        default:
            return DatabaseInspectorActivity.viewModelOf(activity);
        }
    }
}
