// Stand-in for LitePal's storage engine (org.litepal), not served by any registry; internal to the
// stand-in (the app calls LitePal, FluentQuery and LitePalSupport, which use it). A small ORM over
// android.database.sqlite: it reads assets/litepal.xml (<dbname>, <version>,
// <list><mapping class=".."/></list>), maps each class's declared fields (static, transient and
// final ones skipped) to columns of a table named after the class, and follows LitePal's
// conventions for associations: a reference to a mapped class is a foreign key column
// `<othertable>_id` on the owner's table; a List of a mapped class is a foreign key `<ownertable>_id`
// on the other table, or a join table `<a>_<b>` when both sides hold Lists; a List of Strings or
// numbers goes to a table `<ownertable>_<field>`. Booleans are stored as 0/1.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Orm {
    private static final String TAG = "LitePal";
    private static final Object LOCK = new Object();

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, Model> models = new LinkedHashMap<>();
    /** table -> (column -> SQL type), in creation order. */
    private static final Map<String, Map<String, String>> schema = new LinkedHashMap<>();

    private static final int REF = 0;   // field holds one mapped object; foreign key on own table
    private static final int MANY = 1;  // field holds a List of mapped objects; foreign key on theirs
    private static final int JOIN = 2;  // both sides hold Lists; rows in a join table

    private static final class Assoc {
        Field field;
        Model other;
        int kind;
        String fk;                        // REF: column on own table; MANY: column on other table
        String join, selfCol, otherCol;   // JOIN
    }

    private static final class Model {
        Class<?> cls;
        String table, fkName;
        Field id;
        final List<Field> columns = new ArrayList<>();
        final List<Field> candidates = new ArrayList<>();   // fields that may be associations
        final List<Assoc> assocs = new ArrayList<>();
        final Map<Field, String> valueLists = new LinkedHashMap<>();   // List<String> field -> table
        final List<String[]> dependents = new ArrayList<>();   // {table, fk column} pointing here
        final List<String[]> ownerTables = new ArrayList<>();  // {join or list table, owner column}
    }

    private Orm() {
    }

    // ---------------------------------------------------------------- setup

    public static void initialize(Context ctx) {
        synchronized (LOCK) {
            Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            if (helper != null && app != context) {
                helper.close();
                helper = null;
            }
            context = app;
        }
    }

    private static SQLiteDatabase db() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            String name = null;
            int version = 1;
            List<String> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    String value = p.getAttributeValue(null, "value");
                    if ("dbname".equals(p.getName())) name = value;
                    if ("version".equals(p.getName())) version = Integer.parseInt(value.trim());
                    // Other tags are ignored, such as LitePal's storage setting, so the database
                    // always sits in the app's default database folder.
                    if ("mapping".equals(p.getName())) classes.add(p.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            if (name == null || name.isEmpty()) throw new IllegalStateException("litepal.xml has no dbname");
            if (!name.endsWith(".db")) name += ".db";
            buildModels(classes);
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // An upgrade here only adds tables and columns; LitePal's own upgrade also
                    // drops the tables and columns whose classes or fields left the mapping.
                    createTables(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static void buildModels(List<String> classNames) {
        models.clear();
        schema.clear();
        for (String name : classNames) {
            Class<?> cls;
            try {
                cls = Class.forName(name.trim());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps unknown class " + name, e);
            }
            Model m = new Model();
            m.cls = cls;
            m.table = cls.getSimpleName();
            m.fkName = m.table.toLowerCase(Locale.ROOT) + "_id";
            Map<String, String> cols = table(m.table);
            cols.put("id", "integer primary key autoincrement");
            for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // LitePal's Column annotations (ignore, unique, nullable, defaultValue) are
                    // not read here; besides these modifiers, a field cannot be kept out of the
                    // table.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || Modifier.isFinal(mod) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    boolean idName = f.getName().equals("id") || f.getName().equals("_id");
                    if (idName && (t == long.class || t == Long.class || t == int.class || t == Integer.class)) {
                        m.id = f;
                    } else if (sqlType(t) != null) {
                        m.columns.add(f);
                        cols.put(f.getName(), sqlType(t));
                    } else {
                        m.candidates.add(f);
                    }
                }
            }
            models.put(cls, m);
        }
        for (Model m : models.values()) {
            for (Field f : m.candidates) {
                Class<?> element = elementType(f);
                Model other = models.get(element != null ? element : f.getType());
                if (element != null && other == null && element != byte[].class && sqlType(element) != null) {
                    String t = m.table.toLowerCase(Locale.ROOT) + "_" + f.getName().toLowerCase(Locale.ROOT);
                    m.valueLists.put(f, t);
                    table(t).put(m.fkName, "integer");
                    table(t).put(f.getName().toLowerCase(Locale.ROOT), sqlType(element));
                    m.ownerTables.add(new String[]{t, m.fkName});
                }
                if (other == null) continue;
                Assoc a = new Assoc();
                a.field = f;
                a.other = other;
                if (element == null) {
                    a.kind = REF;
                    a.fk = other.fkName;
                    table(m.table).put(a.fk, "integer");
                    addDependent(other, m.table, a.fk);
                } else if (holdsListOf(other, m.cls)) {
                    a.kind = JOIN;
                    String x = m.table.toLowerCase(Locale.ROOT), y = other.table.toLowerCase(Locale.ROOT);
                    a.join = x.compareTo(y) < 0 ? x + "_" + y : y + "_" + x;
                    a.selfCol = m.fkName;
                    a.otherCol = other.fkName;
                    table(a.join).put(a.selfCol, "integer");
                    table(a.join).put(a.otherCol, "integer");
                    m.ownerTables.add(new String[]{a.join, a.selfCol});
                } else {
                    a.kind = MANY;
                    a.fk = m.fkName;
                    table(other.table).put(a.fk, "integer");
                    addDependent(m, other.table, a.fk);
                }
                m.assocs.add(a);
            }
        }
    }

    private static void addDependent(Model m, String table, String fk) {
        for (String[] d : m.dependents) {
            if (d[0].equals(table) && d[1].equals(fk)) return;
        }
        m.dependents.add(new String[]{table, fk});
    }

    private static Map<String, String> table(String name) {
        Map<String, String> cols = schema.get(name);
        if (cols == null) {
            cols = new LinkedHashMap<>();
            schema.put(name, cols);
        }
        return cols;
    }

    /** Creates missing tables and adds missing columns, keeping existing rows. */
    private static void createTables(SQLiteDatabase db) {
        for (Map.Entry<String, Map<String, String>> t : schema.entrySet()) {
            StringBuilder sql = new StringBuilder("create table if not exists " + t.getKey() + " (");
            String sep = "";
            for (Map.Entry<String, String> c : t.getValue().entrySet()) {
                sql.append(sep).append(c.getKey()).append(' ').append(c.getValue());
                sep = ", ";
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("pragma table_info(" + t.getKey() + ")", null)) {
                while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
            for (Map.Entry<String, String> c : t.getValue().entrySet()) {
                if (!existing.contains(c.getKey().toLowerCase(Locale.ROOT))) {
                    db.execSQL("alter table " + t.getKey() + " add column " + c.getKey() + " " + c.getValue());
                }
            }
        }
    }

    private static Model model(Class<?> cls) {
        db();
        Model m = models.get(cls);
        if (m == null) throw new IllegalArgumentException(cls.getName() + " is not mapped in litepal.xml");
        return m;
    }

    /**
     * Only these types become columns; LitePal also maps short, byte, char and java.util.Date
     * fields, which here become neither columns nor associations and are not stored.
     */
    private static String sqlType(Class<?> t) {
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class) return "integer";
        if (t == long.class || t == Long.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class) return "text";
        if (t == byte[].class) return "blob";
        return null;
    }

    private static Class<?> elementType(Field f) {
        if (!Collection.class.isAssignableFrom(f.getType())) return null;
        Type g = f.getGenericType();
        if (!(g instanceof ParameterizedType)) return null;
        Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
        if (a instanceof WildcardType) a = ((WildcardType) a).getUpperBounds()[0];
        return a instanceof Class ? (Class<?>) a : null;
    }

    private static boolean holdsListOf(Model m, Class<?> element) {
        for (Field f : m.candidates) {
            if (elementType(f) == element) return true;
        }
        return false;
    }

    public static void checkColumn(Class<?> cls, String fieldName) {
        synchronized (LOCK) {
            for (Field f : model(cls).columns) {
                if (f.getName().equals(fieldName)) return;
            }
        }
        Log.w(TAG, cls.getSimpleName() + " has no column " + fieldName);
    }

    // ---------------------------------------------------------------- values

    private static void put(ContentValues cv, String col, Object v) {
        if (v == null) cv.putNull(col);
        else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
        else if (v instanceof Integer) cv.put(col, (Integer) v);
        else if (v instanceof Long) cv.put(col, (Long) v);
        else if (v instanceof Float) cv.put(col, (Float) v);
        else if (v instanceof Double) cv.put(col, (Double) v);
        else if (v instanceof byte[]) cv.put(col, (byte[]) v);
        else cv.put(col, v.toString());
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return null;
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == byte[].class) return c.getBlob(i);
        return c.getString(i);
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setId(Model m, Object o, long id) {
        if (m.id == null) return;
        boolean isInt = m.id.getType() == int.class || m.id.getType() == Integer.class;
        set(m.id, o, isInt ? (Object) (int) id : (Object) id);
    }

    private static Set<Long> linked(LitePalSupport o, Assoc a) {
        Set<Long> ids = o.links.get(a.field.getName());
        return ids != null ? ids : new HashSet<Long>();
    }

    private static String[] arg(long id) {
        return new String[]{String.valueOf(id)};
    }

    // ---------------------------------------------------------------- queries

    /** Rows of cls matching where (null = all), in id order; eager also fills associations. */
    public static <T> List<T> query(Class<T> cls, String where, String[] args, boolean eager) {
        synchronized (LOCK) {
            return query(db(), model(cls), cls, where, args, eager, null);
        }
    }

    public static <T> T first(Class<T> cls, String where, String[] args, boolean eager) {
        synchronized (LOCK) {
            List<T> list = query(db(), model(cls), cls, where, args, eager, "1");
            return list.isEmpty() ? null : list.get(0);
        }
    }

    private static <T> List<T> query(SQLiteDatabase db, Model m, Class<T> cls, String where, String[] args,
                                     boolean eager, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(m.table, null, where, args, null, null, "id", limit)) {
            while (c.moveToNext()) {
                T o = newInstance(cls);
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                ((LitePalSupport) o).baseObjId = id;
                setId(m, o, id);
                for (Field f : m.columns) {
                    int i = c.getColumnIndex(f.getName());
                    Object v = i < 0 ? null : read(c, i, f.getType());
                    if (v != null) set(f, o, v);   // NULL keeps the constructor's default
                }
                list.add(o);
            }
        }
        for (T o : list) {
            long id = ((LitePalSupport) o).baseObjId;
            for (Map.Entry<Field, String> e : m.valueLists.entrySet()) {
                Class<?> element = elementType(e.getKey());
                List<Object> values = new ArrayList<>();
                try (Cursor c = db.query(e.getValue(), new String[]{e.getKey().getName().toLowerCase(Locale.ROOT)},
                        m.fkName + " = ?", arg(id), null, null, "rowid")) {
                    while (c.moveToNext()) values.add(read(c, 0, element));
                }
                set(e.getKey(), o, values);
            }
            if (eager) loadAssociations(db, m, (LitePalSupport) o);
        }
        return list;
    }

    /** Fills the object's association fields with lazily loaded rows and records their ids. */
    private static void loadAssociations(SQLiteDatabase db, Model m, LitePalSupport o) {
        String[] id = arg(o.baseObjId);
        for (Assoc a : m.assocs) {
            Set<Long> ids = new HashSet<>();
            if (a.kind == REF) {
                Object ref = null;
                try (Cursor c = db.query(m.table, new String[]{a.fk}, "id = ?", id, null, null, null)) {
                    if (c.moveToNext() && !c.isNull(0)) {
                        List<?> r = query(db, a.other, a.other.cls, "id = ?", arg(c.getLong(0)), false, null);
                        ref = r.isEmpty() ? null : r.get(0);
                    }
                }
                set(a.field, o, ref);
                if (ref != null) ids.add(((LitePalSupport) ref).baseObjId);
            } else {
                String where = a.kind == MANY ? a.fk + " = ?"
                        : "id in (select " + a.otherCol + " from " + a.join + " where " + a.selfCol + " = ?)";
                List<?> r = query(db, a.other, a.other.cls, where, id, false, null);
                set(a.field, o, new ArrayList<>(r));
                for (Object x : r) ids.add(((LitePalSupport) x).baseObjId);
            }
            o.links.put(a.field.getName(), ids);
        }
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            Constructor<T> k = cls.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName() + " needs a constructor without parameters", e);
        }
    }

    // ---------------------------------------------------------------- writes

    static boolean save(LitePalSupport o) {
        synchronized (LOCK) {
            SQLiteDatabase db = db();
            Model m = model(o.getClass());
            long before = o.baseObjId;
            db.beginTransaction();
            try {
                ContentValues cv = values(m, o);
                if (o.baseObjId > 0) {
                    db.update(m.table, cv, "id = ?", arg(o.baseObjId));
                } else {
                    o.baseObjId = db.insertOrThrow(m.table, null, cv);
                }
                writeLinks(db, m, o, o.baseObjId);
                db.setTransactionSuccessful();
            } catch (RuntimeException e) {
                Log.e(TAG, "save of " + m.table + " failed", e);
                o.baseObjId = before;
                return false;
            } finally {
                db.endTransaction();
            }
            setId(m, o, o.baseObjId);
            return true;
        }
    }

    static int update(LitePalSupport o, long id) {
        synchronized (LOCK) {
            SQLiteDatabase db = db();
            Model m = model(o.getClass());
            db.beginTransaction();
            try {
                int n = db.update(m.table, values(m, o), "id = ?", arg(id));
                if (n > 0) writeLinks(db, m, o, id);
                db.setTransactionSuccessful();
                return n;
            } finally {
                db.endTransaction();
            }
        }
    }

    /** Every column except id, plus the foreign keys of references to saved objects. */
    private static ContentValues values(Model m, LitePalSupport o) {
        ContentValues cv = new ContentValues();
        for (Field f : m.columns) put(cv, f.getName(), get(f, o));
        for (Assoc a : m.assocs) {
            if (a.kind != REF) continue;
            LitePalSupport ref = (LitePalSupport) get(a.field, o);
            if (ref != null && ref.baseObjId > 0) cv.put(a.fk, ref.baseObjId);
            else if (ref == null && !linked(o, a).isEmpty()) cv.putNull(a.fk);   // reference was cleared
        }
        return cv;
    }

    /**
     * Rewrites the value lists, and applies to the association links what was added to or removed
     * from each list since it was loaded or last saved. A lazily loaded object starts with no
     * recorded links, so its (empty) lists unlink nothing.
     */
    private static void writeLinks(SQLiteDatabase db, Model m, LitePalSupport o, long id) {
        String[] own = arg(id);
        for (Map.Entry<Field, String> e : m.valueLists.entrySet()) {
            db.delete(e.getValue(), m.fkName + " = ?", own);
            Collection<?> values = (Collection<?>) get(e.getKey(), o);
            if (values == null) continue;
            for (Object v : values) {
                ContentValues cv = new ContentValues();
                cv.put(m.fkName, id);
                put(cv, e.getKey().getName().toLowerCase(Locale.ROOT), v);
                db.insertOrThrow(e.getValue(), null, cv);
            }
        }
        for (Assoc a : m.assocs) {
            Set<Long> now = new HashSet<>();
            Object value = get(a.field, o);
            if (a.kind == REF) {
                if (value != null && ((LitePalSupport) value).baseObjId > 0) now.add(((LitePalSupport) value).baseObjId);
                o.links.put(a.field.getName(), now);
                continue;
            }
            if (value != null) {
                for (Object x : (Collection<?>) value) {
                    if (x != null && ((LitePalSupport) x).baseObjId > 0) now.add(((LitePalSupport) x).baseObjId);
                }
            }
            Set<Long> before = linked(o, a);
            for (Long other : now) {
                if (before.contains(other)) continue;
                if (a.kind == MANY) {
                    ContentValues cv = new ContentValues();
                    cv.put(a.fk, id);
                    db.update(a.other.table, cv, "id = ?", arg(other));
                } else {
                    String where = a.selfCol + " = ? and " + a.otherCol + " = ?";
                    String[] args = {String.valueOf(id), String.valueOf(other)};
                    try (Cursor c = db.query(a.join, null, where, args, null, null, null)) {
                        if (c.getCount() > 0) continue;
                    }
                    ContentValues cv = new ContentValues();
                    cv.put(a.selfCol, id);
                    cv.put(a.otherCol, other);
                    db.insertOrThrow(a.join, null, cv);
                }
            }
            for (Long other : before) {
                if (now.contains(other)) continue;
                if (a.kind == MANY) {
                    ContentValues cv = new ContentValues();
                    cv.putNull(a.fk);
                    db.update(a.other.table, cv, "id = ? and " + a.fk + " = ?", new String[]{"" + other, "" + id});
                } else {
                    db.delete(a.join, a.selfCol + " = ? and " + a.otherCol + " = ?", new String[]{"" + id, "" + other});
                }
            }
            o.links.put(a.field.getName(), now);
        }
    }

    /**
     * Deletes the rows of cls matching where (null = all), and with each of them the rows that
     * point to it: rows of other tables holding its foreign key, its join rows and its value lists.
     * Returns the number of rows deleted, cascaded ones included.
     */
    public static int delete(Class<?> cls, String where, String[] args) {
        synchronized (LOCK) {
            SQLiteDatabase db = db();
            Model m = model(cls);
            int n = 0;
            db.beginTransaction();
            try {
                List<Long> ids = new ArrayList<>();
                try (Cursor c = db.query(m.table, new String[]{"id"}, where, args, null, null, null)) {
                    while (c.moveToNext()) ids.add(c.getLong(0));
                }
                for (long id : ids) {
                    String[] own = arg(id);
                    n += db.delete(m.table, "id = ?", own);
                    for (String[] d : m.dependents) n += db.delete(d[0], d[1] + " = ?", own);
                    for (String[] t : m.ownerTables) n += db.delete(t[0], t[1] + " = ?", own);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return n;
        }
    }
}
