// Stand-in for LitePal's static entry point (org.litepal.LitePal), not served by any registry:
// initialise from assets/litepal.xml, then find, delete and query the mapped entities in SQLite
// through org.litepal.crud.Orm. A lazy find leaves association fields as constructed; an eager one
// fills them (one level deep). Lists of Strings are always filled.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Orm;

import java.util.List;

public class LitePal {

    private LitePal() {
    }

    /** Remembers the application context; the database is opened on first use. */
    public static void initialize(Context context) {
        Orm.initialize(context);
    }

    /** The row with the smallest id, associations not loaded; null for an empty table. */
    public static <T> T findFirst(Class<T> modelClass) {
        return Orm.first(modelClass, null, null, false);
    }

    public static <T> T find(Class<T> modelClass, long id, boolean isEager) {
        return Orm.first(modelClass, "id = ?", new String[]{String.valueOf(id)}, isEager);
    }

    /** The rows with the given ids, or every row when no id is given; associations not loaded. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return findAll(modelClass, false, ids);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager, long... ids) {
        if (ids == null || ids.length == 0) {
            return Orm.query(modelClass, null, null, isEager);
        }
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i > 0 ? "," : "").append(ids[i]);
        }
        return Orm.query(modelClass, in.append(')').toString(), null, isEager);
    }

    /** Deletes the row and the rows depending on it; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return Orm.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * conditions[0] is a where clause with ? placeholders, the rest its arguments; no conditions
     * delete every row. Dependent rows go too; returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Orm.delete(modelClass, FluentQuery.clause(conditions), FluentQuery.args(conditions));
    }

    /** conditions[0] is a where clause with ? placeholders, the rest its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
