// Compat layer over Room (androidx.room.util.CursorUtil): the renamed column lookup of the DAO code.
package columns;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class ColumnUtil {
    private ColumnUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor c, String name) {
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }
}
