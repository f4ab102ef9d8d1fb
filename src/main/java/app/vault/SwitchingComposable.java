/*
 * Function2 invoked with a Composer and an Integer that passes three captured objects, the
 * captured changed int, the composer and the flags to one of twelve functions taking a Composer,
 * chosen by caseId. The four constructors store their arguments into first, second and third in
 * different orders. Each branch casts the fields back in the order its target expects, so the
 * constructor a caller uses must agree with the branch its opcode selects.
 */
package app.vault;

import peldevo.vault.MainScreenEntries;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import java.util.List;

import peldevo.vault.data.Lockbox;
import peldevo.vault.data.MassiveVaultItem;

// Composable lambda (Composer, Int): caseId picks which composable is called with the stored arguments.
public final class SwitchingComposable implements Function2 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Positional order is second, first, third. new SwitchingComposable(s, f0, f1, c, 0), with a
     * String s, a Function0 f0 and a Function1 f1, stores s in second, f0 in first and f1 in
     * third; case 0 then passes s, f1, f0.
     */
    public SwitchingComposable(Object second, Function0 first, Function third, int changed, int opcode) {
        this.caseId = opcode; this.second = second; this.first = first; this.third = third; this.changed = changed;
    }

    /**
     * Positional order is second, third, first. For case 1, a Message, a Function1 and another
     * Function1 given in that order end up in second, third and first, which that branch passes
     * back in the same sequence.
     */
    public SwitchingComposable(Object second, Object third, Function first, int changed, int opcode) {
        this.caseId = opcode; this.first = first; this.third = third; this.second = second; this.changed = changed;
    }

    /**
     * Positional order is third, second, first. For case 7, an ImageVector, a String and a String
     * given in that order are handed back as third, second, first, the order they came in.
     */
    public SwitchingComposable(Object third, String second, Object first, int changed, int opcode) {
        this.caseId = opcode; this.third = third; this.first = first; this.second = second; this.changed = changed;
    }

    public SwitchingComposable(Function0 first, Function0 second, Function0 third, int changed) {
        // The only constructor without an opcode; it always sets case 10, whose three Function0
        // values are passed in first, second, third order.
        this.caseId = 10; this.first = first; this.second = second; this.third = third; this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Every branch casts arg0 and unboxes arg1 the same way, so a null arg1 throws
        // NullPointerException in any branch. A caseId outside 0 to 10 reaches
        // renderRenameItemDialog.
        switch (caseId) {
        case 0: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return AssistantActivityKt.userInputBarContent((String) second, (Function1) third, (Function0) first, changed, composer, flags);
        }
        case 1: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return AssistantActivityKt.messageBubbleContent((Message) second, (Function1) third, (Function1) first, changed, composer, flags);
        }
        case 2: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return DatabaseInspectorActivityKt.databaseInspectorScreenContent((List) second, ((List) third), (Function0) first, changed, composer, flags);
        }
        case 3: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return DecoyVaultActivityKt.fakeItemDetailContent((FakeItem) third, (String) second, (Function0) first, changed, composer, flags);
        }
        case 4: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return DecoyVaultActivityKt.fakeItemRowContent((FakeItem) second, (Function0) first, (Function1) third, changed, composer, flags);
        }
        case 5: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return DecoyVaultActivityKt.decoyVaultScreenContent((DecoyVaultViewModel) second, (Function0) first, (Function0) third, changed, composer, flags);
        }
        case 6: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return DecoyVaultActivityKt.renameFakeItemDialogContent((FakeItem) second, (Function0) first, (Function2) third, changed, composer, flags);
        }
        case 7: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return MainScreenEntries.featureItem((androidx.compose.ui.graphics.vector.ImageVector) third, (String) second, (String) first, changed, composer, flags);
        }
        case 8: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return MainScreenEntries.renameDialogContent((Lockbox) second, (Function0) first, (Function1) third, changed, composer, flags);
        }
        case 9: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return MainScreenEntries.changeLockDialogContent((Screen.Content) second, (Function0) first, (Function3) third, changed, composer, flags);
        }
        case 10: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return MainScreenEntries.upgradeContent((Function0) first, (Function0) second, (Function0) third, changed, composer, flags);
        }
        default: {
            final Composer composer = (Composer) arg0;
            final int flags = (Integer) arg1;
            return MassiveVaultCallbacks.renderRenameItemDialog((MassiveVaultItem) second, (Function0) first, (Function1) third, changed, composer, flags);
        }
        }
    }
}
