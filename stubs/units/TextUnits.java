// Compat layer over Compose ui-unit (androidx.compose.ui.unit.TextUnitKt): sp values as packed TextUnit longs.
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    private TextUnits() {
    }

    public static long ofInt(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long ofDouble(double value) {
        return TextUnitKt.getSp(value);
    }
}
