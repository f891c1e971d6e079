/*
 * Converts between JSON arrays and Java collections in both directions. supports admits any
 * Collection type. deserialize builds a concrete collection for the requested generic type and
 * fills it one element at a time through JsonDeserializer.convertValue, using the first type
 * argument as the element type. serialize turns any iterable into an ArrayList of values prepared
 * by JsonConverter.toSerializable.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionTypeAdapter implements Deserializer, Serializer {
    @Override
    public final boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        Collection<Object> collection = null;
        // The check is an exact class match, so only a JsonArrayParser itself is converted; any
        // other input, including a subclass, falls through and null is returned.
        if (obj.getClass().equals(JsonArrayParser.class)) {
            Class<?> rawClass = TypeUtil.getRawClass(type);
            JsonArrayParser jsonArrayParser = (JsonArrayParser) obj;
            collection = createCollection(rawClass, type);
            // A raw type such as plain List gives no element type to convert to, so it is rejected
            // here with an IllegalArgumentException.
            if (type instanceof ParameterizedType) {
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                for (int i = 0; i < jsonArrayParser.values.size(); i++) {
                    collection.add(JsonDeserializer.convertValue(jsonArrayParser.get(i), type2));
                }
            } else {
                throw new IllegalArgumentException("Does not support the implement for generics.");
            }
        }
        return collection;
    }

    private static Collection<Object> createCollection(Class<?> cls, Type type) {
        // Each later test asks whether the requested type is a supertype of a concrete class, so
        // order decides the result: Set and Collection both get a HashSet, List skips the three
        // set tests and gets an ArrayList, and SortedSet gets a TreeSet. AbstractCollection is
        // matched exactly first because it would otherwise also match HashSet.
        if (cls == AbstractCollection.class) {
            return new ArrayList();
        }
        if (cls.isAssignableFrom(HashSet.class)) {
            return new HashSet();
        }
        if (cls.isAssignableFrom(LinkedHashSet.class)) {
            return new LinkedHashSet();
        }
        if (cls.isAssignableFrom(TreeSet.class)) {
            return new TreeSet();
        }
        if (cls.isAssignableFrom(ArrayList.class)) {
            return new ArrayList();
        }
        if (cls.isAssignableFrom(EnumSet.class)) {
            // Reached only when EnumSet itself is requested, since its supertypes already matched
            // HashSet; the element class is taken from the first type argument.
            return EnumSet.noneOf((Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class));
        }
        // Any other type, for example a concrete class like LinkedList, is built through its
        // no-argument constructor, and any failure becomes an IllegalArgumentException naming the
        // class.
        try {
            return (Collection) cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("create instane error, class " + cls.getName());
        }
    }

    @Override
    public final Object serialize(Object obj) {
        List<Object> list = new ArrayList<>();
        // Elements are converted in iteration order, so a set comes back as a list in whatever
        // order the set yields.
        for (Object obj2 : (Iterable) obj) {
            list.add(JsonConverter.toSerializable(obj2));
        }
        return list;
    }
}
