// Compat layer over Room (androidx.room.util.CursorUtil): the renamed column lookup of the DAO code.
package cursorutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class CursorColumns {
    private CursorColumns() {
    }

    public static int indexOf(Cursor c, String name) {
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }
}
