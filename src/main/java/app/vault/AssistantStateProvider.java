package app.vault;

import functions.ThunkAction;

// Thunk som returnerer startverdien fra AssistantActivityKt.
public final class AssistantStateProvider implements ThunkAction {

    @Override
    public final Object invoke() {
        // initialState is called on every invoke; this class keeps no result.
        return AssistantActivityKt.initialState();
    }
}
