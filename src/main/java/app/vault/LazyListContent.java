/*
 * Function1 that receives a LazyListScope and fills it by calling one of three list builders with
 * four captured objects plus one MutableState. Each constructor fixes caseId (0, 1 or 2) by its
 * parameter types, so the invoke branch always matches how the fields were filled. Field names do
 * not follow argument position, and each branch casts the fields back in its own order.
 */
package app.vault;

import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Content lambda for lazy lists; caseId picks which list is built.
public final class LazyListContent implements Function1 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Kept apart from the four Object fields because every branch passes it, typed as
     * MutableState, without a cast.
     */
    public final androidx.compose.runtime.MutableState state;

    public LazyListContent(List first, Function1 second, ClipboardManager third, Context fourth, androidx.compose.runtime.MutableState state) {
        this.caseId = 0; this.first = first; this.second = second; this.third = third; this.fourth = fourth; this.state = state;
    }

    public LazyListContent(androidx.compose.runtime.State first, androidx.compose.runtime.State second, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState third, androidx.compose.runtime.MutableState fourth) {
        this.caseId = 1; this.first = first; this.second = second; this.state = state; this.third = third; this.fourth = fourth;
    }

    /**
     * Here first holds the view model, second and third two MutableState values, and fourth the
     * Context, so the default branch reads fourth before second.
     */
    public LazyListContent(androidx.compose.runtime.MutableState state, PasswordGeneratorViewModel first, Context fourth, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third) {
        this.caseId = 2; this.state = state; this.first = first; this.fourth = fourth; this.second = second; this.third = third;
    }

    @Override
    public final Object invoke(Object arg0) {
        // No constructor sets a value other than 0, 1 or 2, so the default branch serves only case
        // 2.
        switch (caseId) {
        case 0:
            return ChatListCallbacks.populateChatList((List) first, (Function1) second, (ClipboardManager) third, (Context) fourth, state, (androidx.compose.foundation.lazy.LazyListScope) arg0);
        case 1:
            // state goes third here, between the two State holders and the remaining MutableState
            // values, not last as arg0 does.
            return MassiveVaultItemListCallbacks.buildItemList((androidx.compose.runtime.State) first, (androidx.compose.runtime.State) second, state, (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth, (androidx.compose.foundation.lazy.LazyListScope) arg0);
        default:
            return PasswordGeneratorActivityKt.populateSavedPasswordList(state, (PasswordGeneratorViewModel) first, (Context) fourth, (androidx.compose.runtime.MutableState) second, (androidx.compose.runtime.MutableState) third, (androidx.compose.foundation.lazy.LazyListScope) arg0);
        }
    }
}
