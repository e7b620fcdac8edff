/*
 * Checks dbutils on a fresh table. Three maps are inserted, then one update is keyed on two
 * columns, and the rows are read back in insert order to compare them as one string.
 */
package net.melvetor.cherryslot;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class dbutilsTest {
    static Map map(Object... pairs) {
        Map m = new Map();
        m.Initialize();
        // The arguments alternate key and value.
        for (int i = 0; i < pairs.length; i += 2) m.Put(pairs[i], pairs[i + 1]);
        return m;
    }

    @Test
    public void insertsEachMapAsARowAndUpdatesTheMatchingRows() throws Exception {
        SQL sql = new SQL();
        sql.Initialize("", "", true);
        sql.ExecNonQuery("CREATE TABLE [T] ([Id] INTEGER, [name] TEXT, [coins] REAL)");
        List rows = new List();
        rows.Initialize();
        // The apostrophe is bound as part of a value. The second map has no coins, so that column
        // stays null.
        rows.Add(map("Id", 1, "name", "o'brien", "coins", 5).getObject());
        rows.Add(map("Id", 2, "name", "o'brien").getObject());
        rows.Add(map("Id", 1, "name", "x").getObject());
        dbutils._insericislot(null, sql, "T", rows);
        // Only the row matching both Id 1 and o'brien changes. The third row has Id 1 but the name
        // x, so it keeps null.
        dbutils._updaterecord(null, sql, "T", "coins", 7.5, map("Id", 1, "name", "o'brien"));
        Cursor c = sql.getObject().rawQuery("SELECT Id, name, coins FROM T ORDER BY rowid", null);
        StringBuilder table = new StringBuilder();
        while (c.moveToNext()) table.append(c.getInt(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append(';');
        assertEquals("1 o'brien 7.5;2 o'brien null;1 x null;", table.toString());
    }
}
