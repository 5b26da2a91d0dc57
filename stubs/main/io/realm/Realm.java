/*
 * Stand-in for Realm's Java library, whose native core runs only on Android devices. A small
 * working store with only the members this app calls: the rows of every model class are kept in
 * one JSON file in the files dir of the context given to init. getDefaultInstance reads that file,
 * commitTransaction writes it back; rows keep the order in which they were added.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static File file;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();

    public static void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
    }

    /**
     * Without an earlier init, file is null and this throws NullPointerException, where Realm
     * throws IllegalStateException asking for init. Each call returns a fresh copy of the file,
     * not one shared live database. A commit therefore writes its own copy whole, over rows that
     * another instance committed after this one was read.
     */
    public static Realm getDefaultInstance() {
        Realm realm = new Realm();
        if (!file.exists()) {
            return realm;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                Class<?> clazz = Class.forName(name);
                JSONArray rows = json.getJSONArray(name);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    RealmObject object = (RealmObject) clazz.getDeclaredConstructor().newInstance();
                    for (Field field : fields(clazz)) {
                        field.set(object, row.isNull(field.getName()) ? null : row.get(field.getName()));
                    }
                    realm.table(clazz).add(object);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        return realm;
    }

    /** Nothing stays open here between calls: getDefaultInstance has read the file whole. */
    public void close() {
    }

    /**
     * Takes no lock and is not required. createObject and setters work outside a transaction here,
     * which Realm rejects with IllegalStateException.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            JSONObject json = new JSONObject();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                JSONArray rows = new JSONArray();
                for (RealmObject object : table.getValue()) {
                    JSONObject row = new JSONObject();
                    for (Field field : fields(table.getKey())) {
                        Object value = field.get(object);
                        row.put(field.getName(), value == null ? JSONObject.NULL : value);
                    }
                    rows.put(row);
                }
                json.put(table.getKey().getName(), rows);
            }
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /** Adds a row whose primary key is primaryKeyValue; setters called before the commit are kept. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            primaryKey(clazz).set(object, primaryKeyValue);
            // No existing row with this key is looked for, so a second row is added. Realm throws
            // RealmPrimaryKeyConstraintException in that case.
            table(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Replaces the row with the same primary key value, or adds the object as a new row. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<E> table = table(object.getClass());
        String primaryKey = primaryKey(object.getClass()).getName();
        for (int i = 0; i < table.size(); i++) {
            if (get(table.get(i), primaryKey).equals(get(object, primaryKey))) {
                table.set(i, object);
                return object;
            }
        }
        table.add(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> List<E> table(Class<?> clazz) {
        if (!tables.containsKey(clazz)) {
            tables.put(clazz, new ArrayList<RealmObject>());
        }
        return (List<E>) tables.get(clazz);
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object get(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz + " has no @PrimaryKey");
    }
}
