/** Stand-in for Realm's io.realm.RealmQuery (its Android library's native code does not load here), written from the app's calls:
 * equality and begins-with conditions on fields read by name, all of which must hold. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return add(fieldName, new Prefix(value));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        fields.add(field(clazz, fieldName));
        values.add(value);
        return this;
    }

    boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            Object stored = read(fields.get(i), object);
            Object wanted = values.get(i);
            // A condition whose value type does not fit the field just fails to match in this
            // stub, whereas Realm throws on the type mismatch.
            boolean equal = wanted instanceof Prefix
                    ? stored instanceof String && ((String) stored).startsWith(((Prefix) wanted).text)
                    : stored instanceof Number && wanted instanceof Number
                    ? ((Number) stored).longValue() == ((Number) wanted).longValue()
                    : Objects.equals(stored, wanted);
            if (!equal) {
                return false;
            }
        }
        return true;
    }

    /** A beginsWith condition's text. */
    private static final class Prefix {
        final String text;

        Prefix(String text) {
            this.text = text;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        // A dotted link path such as "owner.name" is looked up here as a single field name and
        // throws, whereas Realm follows the link.
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
