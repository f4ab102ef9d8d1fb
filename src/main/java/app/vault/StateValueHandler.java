/*
 * One-argument setter behind text fields, a slider, switches, a lazy list and item pickers. invoke
 * casts the incoming value to the type its selector needs, then passes it with the bound
 * MutableState to that selector's handler and returns the handler's result. Which kind of state
 * each handler expects is fixed by whoever builds the handler, since the field's type is the same
 * for every branch.
 */
package app.vault;

/**
 * One-argument handler that writes a new value through state. The expected type of value depends
 * on selector. It is String for 0 to 13 and 22, Float for 14, and Boolean for 15 to 18. It is
 * LazyListScope for 19, FakeItem for 20 and 21, and SecurityFinding for every other value.
 */
public final class StateValueHandler implements kotlin.jvm.functions.Function1 {
    /**
     * selector fixes both the handler that runs and the type invoke casts value to.
     */
    public final int selector;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Here selector comes before state.
     */
    public StateValueHandler(int selector, androidx.compose.runtime.MutableState state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Selector 0 is rename, 1 to 5 credit card fields, 6 to 9 login fields, 10 and 11 text
        // note fields, and 12 item rename. Selector 13 is the vault password, 14 to 18 generator
        // options, 19 the findings list, 20 and 21 decoy item choices, and 22 lock input.
        switch (selector) {
            case 0:
                return RenameDialogCallbacks.onNameChange(this.state, (String) value);
            case 1:
                return AddCreditCardDialogCallbacks.onTitleChange(this.state, (String) value);
            case 2:
                return AddCreditCardDialogCallbacks.onCardholderNameChange(this.state, (String) value);
            case 3:
                return AddCreditCardDialogCallbacks.onCardNumberChange(this.state, (String) value);
            case 4:
                return AddCreditCardDialogCallbacks.onExpiryChange(this.state, (String) value);
            case 5:
                return AddCreditCardDialogCallbacks.onCvcChange(this.state, (String) value);
            case 6:
                return AddLoginDialogCallbacks.setTitle(this.state, (String) value);
            case 7:
                return AddLoginDialogCallbacks.setWebsite(this.state, (String) value);
            case 8:
                return AddLoginDialogCallbacks.setUsername(this.state, (String) value);
            case 9:
                return AddLoginDialogCallbacks.setPassword(this.state, (String) value);
            case 10:
                return AddTextNoteDialogCallbacks.setTitle(this.state, (String) value);
            case 11:
                return AddTextNoteDialogCallbacks.setContent(this.state, (String) value);
            case 12:
                return RenameItemDialogCallbacks.onNameChanged(this.state, (String) value);
            case 13:
                return VaultSettingsDialogCallbacks.updatePassword(this.state, (String) value);
            case 14:
                // Casting to Float and unboxing means a null value throws NullPointerException. A
                // boxed Integer throws ClassCastException even though it is numeric, so 12f works
                // and an Integer 12 fails.
                float length = (Float) value;
                return GeneratorTabCallbacks.setLength(this.state, length);
            case 15:
                // The same unboxing applies here: null throws NullPointerException and a
                // non-Boolean throws ClassCastException.
                boolean uppercase = (Boolean) value;
                return GeneratorTabCallbacks.toggleUppercase(this.state, uppercase);
            case 16:
                boolean lowercase = (Boolean) value;
                return GeneratorTabCallbacks.toggleLowercase(this.state, lowercase);
            case 17:
                boolean numbers = (Boolean) value;
                return GeneratorTabCallbacks.toggleNumbers(this.state, numbers);
            case 18:
                boolean symbols = (Boolean) value;
                return GeneratorTabCallbacks.toggleSymbols(this.state, symbols);
            case 19:
                // In this branch the argument is the list scope itself rather than a user value,
                // and the state is passed along with it.
                androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) value;
                return SecurityFindingsCallbacks.populateFindings(this.state, scope);
            case 20:
                return DecoyVaultActivityKt.setSelectedItem(this.state, (FakeItem) value);
            case 21:
                return DecoyVaultActivityKt.setItemToDelete(this.state, (FakeItem) value);
            case 22:
                return MassiveVaultCallbacks.updateLockInput(this.state, (String) value);
            default:
                // Any selector outside 0 to 22, such as 23 or -1, reaches this branch, so value
                // must then be a SecurityFinding.
                return SecurityCheckActivityKt.addFinding(this.state, (SecurityFinding) value);
        }
    }
}
