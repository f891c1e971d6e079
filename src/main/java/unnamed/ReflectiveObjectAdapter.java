/*
 * Maps plain objects to and from a JSON field tree by reflection over the declared fields of each
 * class from the concrete class up to, but not including, Object. deserialize builds the target
 * with its no-arg constructor. It fills each field whose name is a key in the JsonObject,
 * converting the value with JsonDeserializer.convertValue for the field's generic type. serialize
 * walks the same chain into a TreeMap keyed by field name, so keys come out sorted, and passes
 * each non-null value to JsonConverter.toSerializable. accepts returns true for every type.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class ReflectiveObjectAdapter implements Deserializer, Serializer {
    @Override
    public final Object deserialize(Object jsonObject, Type type) {
        try {
            Class thisClazz;
            // The class is compared with equals, so only an exact JsonObject is read; any other
            // input, a subclass included, returns null instead of throwing.
            if (!jsonObject.getClass().equals(JsonObject.class)) {
                return null;
            }
            JsonObject json = (JsonObject) jsonObject;
            // The type must be a raw Class with a no-arg constructor; otherwise the cast or
            // newInstance fails and the exception is rethrown.
            Class originClazz = (Class) type;
            Object object = originClazz.newInstance();
            Class targetClazz = originClazz;
            while (true) {
                thisClazz = targetClazz;
                // Subclass fields are visited before superclass fields. A superclass field with
                // the same name as a subclass field is therefore set from the same JSON key.
                if (thisClazz.equals(Object.class)) {
                    break;
                }
                Field[] declaredFields = thisClazz.getDeclaredFields();
                if (!(declaredFields == null || declaredFields.length <= 0)) {
                    int length = declaredFields.length;
                    for (int i = 0; i < length; i++) {
                        Field tempField = declaredFields[i];
                        String fieldName = tempField.getName();
                        Type fieldType = tempField.getGenericType();
                        int modifiers = tempField.getModifiers();
                        // Only fields that are both static and final are skipped, so a static
                        // non-final field matching a key is written for the whole class.
                        if (json.fields.containsKey(fieldName)
                                && !(Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers))) {
                            tempField.setAccessible(true);
                            tempField.set(object, JsonDeserializer.convertValue(json.get(fieldName), fieldType));
                        }
                    }
                }
                targetClazz = thisClazz.getSuperclass();
            }
            return object;
        } catch (Throwable thrown) {
            // Checked reflection exceptions come out unchanged, not wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object serialize(Object src) {
        try {
            Class<?> curr;
            Object fieldValue;
            // If a subclass and a superclass declare the same field name, the superclass value is
            // visited later and replaces the subclass entry whenever it is non-null.
            Map<String, Object> result = new TreeMap<>();
            Class<?> curr2 = src.getClass();
            Field[] fields = curr2.getDeclaredFields();
            while (!curr2.equals(Object.class)) {
                if (!(fields == null || fields.length <= 0)) {
                    int length = fields.length;
                    for (int i = 0; i < length; i++) {
                        Field tempField = fields[i];
                        if (tempField == null || src == null) {
                            fieldValue = null;
                        } else if ("this$0".equals(tempField.getName())) {
                            // skip the reference an inner class holds to its outer instance
                            fieldValue = null;
                        } else {
                            boolean fieldIsAccessible = tempField.isAccessible();
                            tempField.setAccessible(true);
                            Object fieldValue2 = tempField.get(src);
                            if (fieldValue2 == null) {
                                fieldValue = null;
                            } else {
                                tempField.setAccessible(fieldIsAccessible);
                                fieldValue = JsonConverter.toSerializable(fieldValue2);
                            }
                        }
                        // A null field value, or a value that toSerializable turns into null, adds
                        // no key at all.
                        if (fieldValue != null) {
                            result.put(tempField.getName(), fieldValue);
                        }
                    }
                }
                // The superclass's fields are fetched before the loop tests for Object, so the
                // last fetch reads Object's fields without using them.
                curr = curr2.getSuperclass();
                fields = curr.getDeclaredFields();
                curr2 = curr;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean accepts(Class<?> type) {
        // Every class is accepted, including one without a no-arg constructor, which then fails
        // inside deserialize.
        return true;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics erase the cast to T, so the original throwable propagates. The RuntimeException
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
