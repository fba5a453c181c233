// Part of the LitePal stand-in (not served), used by LitePal and LitePalSupport only: maps a model class
// to a SQLite table named after the class, one column per stored field (String, numbers, boolean, Date,
// byte[]), plus the row id. Every value goes to SQLite as a parameter.
package org.litepal.crud;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ModelTable {

    private static final String DATABASE_NAME = "litepal.db";

    private static SQLiteDatabase sDatabase;
    private static Application sDatabaseOwner;
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();

    private ModelTable() {
    }

    /** Rows of the model's table matching the condition (SQL with ?, then its arguments), at most limit (0: all). */
    public static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions, int limit) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] arguments = arguments(conditions);
        List<T> models = new ArrayList<>();
        // Rows always come back ordered by id here, while LitePal leaves the order to SQLite
        // unless order() is called, and this stub's FluentQuery has no order().
        try (Cursor cursor = db.query(quote(tableName(modelClass)), null, where, arguments, null, null, "id",
                limit > 0 ? String.valueOf(limit) : null)) {
            while (cursor.moveToNext()) {
                models.add(read(modelClass, cursor));
            }
        }
        return models;
    }

    /** The row with this id, or null. */
    public static synchronized <T> T find(Class<T> modelClass, long id) {
        List<T> models = find(modelClass, new String[]{"id = ?", String.valueOf(id)}, 1);
        return models.isEmpty() ? null : models.get(0);
    }

    /** Deletes the rows matching the condition (all rows without one) and returns how many went. */
    public static synchronized int deleteAll(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        return db.delete(quote(tableName(modelClass)), where, arguments(conditions));
    }

    static synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = table(modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field field : storedFields(modelClass)) {
                put(values, field.getName(), field.get(model));
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        String table = quote(tableName(modelClass));
        if (model.baseObjId > 0) {
            int updated = db.update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)});
            if (updated > 0) {
                return true;
            }
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        setId(model, id);
        return true;
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : storedFields(modelClass)) {
                int column = cursor.getColumnIndex(field.getName());
                if (column < 0 || cursor.isNull(column)) {
                    continue;
                }
                field.set(model, value(field.getType(), cursor, column));
            }
            if (model instanceof LitePalSupport) {
                setId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        }
    }

    private static void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        Field idField = idField(model.getClass());
        if (idField == null) {
            return;
        }
        try {
            if (idField.getType() == int.class || idField.getType() == Integer.class) {
                idField.set(model, (int) id);
            } else {
                idField.set(model, id);
            }
        } catch (IllegalAccessException ignored) {
            // the row id stays in baseObjId
        }
    }

    private static Object value(Class<?> type, Cursor cursor, int column) {
        if (type == String.class) {
            return cursor.getString(column);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(column);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(column));
        } else {
            return cursor.getBlob(column);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Integer || value instanceof Short) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    private static boolean isStored(Field field) {
        int modifiers = field.getModifiers();
        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
            return false;
        }
        if ("id".equalsIgnoreCase(field.getName())) {
            return false;
        }
        Class<?> type = field.getType();
        return type.isPrimitive() && type != char.class && type != byte.class
                || type == String.class || type == Integer.class || type == Long.class || type == Short.class
                || type == Boolean.class || type == Float.class || type == Double.class || type == Date.class
                || type == byte[].class;
    }

    private static List<Field> storedFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (isStored(field)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if ("id".equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())
                        && (type == long.class || type == Long.class || type == int.class || type == Integer.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(java.util.Locale.ROOT);
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static String[] arguments(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] arguments = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, arguments, 0, arguments.length);
        return arguments;
    }

    /** The open database, with the model's table made (and any new field added as a column). */
    private static SQLiteDatabase table(Class<?> modelClass) {
        Application application = currentApplication();
        if (application == null) {
            throw new IllegalStateException("LitePal needs a running application");
        }
        if (sDatabase == null || sDatabaseOwner != application || !sDatabase.isOpen()) {
            if (sDatabase != null && sDatabase.isOpen()) {
                sDatabase.close();
            }
            java.io.File file = application.getDatabasePath(DATABASE_NAME);
            java.io.File folder = file.getParentFile();
            if (folder != null && !folder.isDirectory()) {
                folder.mkdirs();
            }
            sDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
            sDatabaseOwner = application;
            sCreatedTables.clear();
        }
        // Each model's table is made, and given any missing columns, on its first use after the
        // database opens; LitePal instead builds its tables from the mapping list in litepal.xml
        // when the database is created or its version rises.
        if (sCreatedTables.add(modelClass)) {
            String table = quote(tableName(modelClass));
            sDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor cursor = sDatabase.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase(java.util.Locale.ROOT));
                }
            }
            for (Field field : storedFields(modelClass)) {
                if (!columns.contains(field.getName().toLowerCase(java.util.Locale.ROOT))) {
                    // Columns are only ever added here, so a removed field's column stays and a
                    // changed field keeps its old column type, whereas LitePal drops or rebuilds
                    // such columns on a version upgrade.
                    sDatabase.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + " " + sqlType(field.getType()));
                }
            }
        }
        return sDatabase;
    }

    /** The code never hands LitePal a context, so the running application is looked up. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
