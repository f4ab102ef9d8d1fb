/*
 * Function1 that pairs one captured value with the single argument it is called with and forwards
 * both to one of nine static handlers picked by caseId, returning that handler's result. The
 * captured value always goes first and the argument second. Casts to each handler's types happen
 * at call time, and nothing is kept between calls.
 */
package app.vault;

import android.content.Context;
import android.content.pm.ConfigurationInfo;

import java.io.File;

import device.DeviceScreenInput;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Lambda with one argument; caseId picks the call, value is the captured value.
public final class MultiCallbackAdapter implements Function1 {
    public final int caseId;
    public final Object value;

    public MultiCallbackAdapter(int opcode, Object value) {
        this.caseId = opcode; this.value = value;
    }

    @Override
    public final Object invoke(Object arg0) {
        // caseId is fixed at construction; any value outside 0 to 7 runs the default branch, so
        // value must then be a DecryptedResult.
        switch (caseId) {
        case 0:
            return ChatInputCallbacks.onSuggestionClick((Function1) value, (String) arg0);
        case 1:
            return UserInputBarCallbacks.onKeyboardAction((Function0) value, (androidx.compose.foundation.text.KeyboardActionScope) arg0);
        case 2:
            return DecoyVaultActivityKt.sameFakeItemId((FakeItem) value, (FakeItem) arg0);
        case 3:
            return DeviceScreenCallbacks.handleInput((Context) value, (DeviceScreenInput) arg0);
        case 4:
            return ContentScreenCallbacks.createVideoView((File) value, (Context) arg0);
        case 5:
            return MassiveVaultActivityCallbacks.unlockVault((MassiveVaultActivity) value, (String) arg0);
        case 6:
            return SecurityCheckActivityCallbacks.analyzeEnteredPassword((SecurityCheckActivity) value, (String) arg0);
        case 7:
            return FakeLauncherActivityKt.populateDeviceInfoList((ConfigurationInfo) value, (androidx.compose.foundation.lazy.LazyListScope) arg0);
        default:
            return MassiveVaultCallbacks.disposeDecryptedResult((DecryptedResult) value, (androidx.compose.runtime.DisposableEffectScope) arg0);
        }
    }
}
