package app.vault;

import kotlin.jvm.functions.Function0;

// Thunk that returns the initial value from AssistantActivityKt.
public final class AssistantStateProvider implements Function0 {

    @Override
    public final Object invoke() {
        // initialState is called on every invoke; this class keeps no result.
        return AssistantActivityKt.initialState();
    }
}
