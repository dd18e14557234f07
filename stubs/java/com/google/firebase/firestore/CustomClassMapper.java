// Part of the stand-in for com.google.firebase:firebase-firestore, which no registry here serves: converts
// app objects (beans with getters/setters or public fields) to stored maps and back, as Firestore's mapper does.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class CustomClassMapper {
    private static final Map<Class<?>, BeanMapper<?>> MAPPERS = new ConcurrentHashMap<>();

    private CustomClassMapper() {}

    /** Converts an object to stored form: Long, Double, Timestamp, String, Boolean, List, Map or a FieldValue. */
    static Object serialize(Object o) {
        return serialize(o, "");
    }

    @SuppressWarnings("unchecked")
    private static Object serialize(Object o, String path) {
        if (o == null) return null;
        if (o instanceof Number) {
            if (o instanceof Long || o instanceof Integer) return ((Number) o).longValue();
            if (o instanceof Double || o instanceof Float) return ((Number) o).doubleValue();
            throw serializeError(path, "Numbers of type " + o.getClass().getSimpleName()
                    + " are not supported, please use an int, long, float or double");
        }
        // Firestore's mapper also passes GeoPoint, Blob and DocumentReference values through
        // unchanged; this stub has no such case, so those objects fall through to the bean mapper
        // below.
        if (o instanceof String || o instanceof Boolean || o instanceof Timestamp || o instanceof FieldValue) return o;
        if (o instanceof Character) throw serializeError(path, "Characters are not supported, please use Strings");
        if (o instanceof Date) return new Timestamp((Date) o);
        if (o instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw serializeError(path, "Maps with non-string keys are not supported");
                }
                String key = (String) e.getKey();
                result.put(key, serialize(e.getValue(), child(path, key)));
            }
            return result;
        }
        if (o instanceof Collection) {
            if (!(o instanceof List)) throw serializeError(path, "Serializing Collections is not supported, please use Lists instead");
            List<Object> result = new ArrayList<>();
            int i = 0;
            for (Object item : (List<Object>) o) result.add(serialize(item, child(path, "[" + i++ + "]")));
            return result;
        }
        if (o.getClass().isArray()) throw serializeError(path, "Serializing Arrays is not supported, please use Lists instead");
        if (o instanceof Enum) return ((Enum<?>) o).name();
        return mapper(o.getClass()).serialize(o, path);
    }

    static <T> T convertToCustomClass(Object o, Class<T> clazz) {
        return clazz.cast(deserialize(o, clazz, ""));
    }

    @SuppressWarnings("unchecked")
    private static Object deserialize(Object o, Type type, String path) {
        if (type instanceof Class) return deserializeToClass(o, (Class<?>) type, path);
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            if (o == null) return null;
            if (List.class.isAssignableFrom(raw)) {
                if (!(o instanceof List)) throw deserializeError(path, "Expected a List, but got a " + o.getClass());
                List<Object> result = new ArrayList<>();
                int i = 0;
                for (Object item : (List<Object>) o) {
                    result.add(deserialize(item, pt.getActualTypeArguments()[0], child(path, "[" + i++ + "]")));
                }
                return result;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Type keyType = pt.getActualTypeArguments()[0];
                if (!keyType.equals(String.class)) {
                    throw deserializeError(path, "Only Maps with string keys are supported, but found Map with key type " + keyType);
                }
                if (!(o instanceof Map)) throw deserializeError(path, "Expected a Map while deserializing, but got a " + o.getClass());
                Map<String, Object> result = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                    result.put(e.getKey(), deserialize(e.getValue(), pt.getActualTypeArguments()[1], child(path, e.getKey())));
                }
                return result;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                throw deserializeError(path, "Collections are not supported, please use Lists instead");
            }
            return deserializeToClass(o, raw, path);
        }
        if (type instanceof WildcardType) {
            if (((WildcardType) type).getLowerBounds().length > 0) {
                throw deserializeError(path, "Generic lower-bounded wildcard types are not supported");
            }
            return deserialize(o, ((WildcardType) type).getUpperBounds()[0], path);
        }
        if (type instanceof TypeVariable) return deserialize(o, ((TypeVariable<?>) type).getBounds()[0], path);
        if (type instanceof GenericArrayType) throw deserializeError(path, "Generic Arrays are not supported, please use Lists instead");
        throw deserializeError(path, "Unknown type encountered: " + type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object deserializeToClass(Object o, Class<?> clazz, String path) {
        if (o == null) return null;
        if (clazz.isPrimitive() || Number.class.isAssignableFrom(clazz) || Boolean.class.equals(clazz)
                || Character.class.equals(clazz)) {
            return deserializeToPrimitive(o, clazz, path);
        }
        if (String.class.equals(clazz)) {
            if (o instanceof String) return o;
            throw deserializeError(path, "Failed to convert value of type " + o.getClass().getName() + " to String");
        }
        if (Date.class.equals(clazz)) {
            if (o instanceof Date) return o;
            if (o instanceof Timestamp) return ((Timestamp) o).toDate();
            throw deserializeError(path, "Failed to convert value of type " + o.getClass().getName() + " to Date");
        }
        if (Timestamp.class.equals(clazz)) {
            if (o instanceof Timestamp) return o;
            if (o instanceof Date) return new Timestamp((Date) o);
            throw deserializeError(path, "Failed to convert value of type " + o.getClass().getName() + " to Timestamp");
        }
        // Firestore's mapper can also produce GeoPoint, Blob and DocumentReference targets; this
        // stub has no branch for them, so such a class reaches the Map check and the bean mapper.
        if (clazz.isArray()) throw deserializeError(path, "Converting to Arrays is not supported, please use Lists instead");
        if (clazz.getTypeParameters().length > 0) {
            throw deserializeError(path, "Class " + clazz.getName() + " has generic type parameters");
        }
        if (Object.class.equals(clazz)) return o;
        if (clazz.isEnum()) {
            if (!(o instanceof String)) {
                throw deserializeError(path, "Expected a String while deserializing to enum " + clazz + " but got a " + o.getClass());
            }
            try {
                return Enum.valueOf((Class<? extends Enum>) clazz, (String) o);
            } catch (IllegalArgumentException e) {
                throw deserializeError(path, "Could not find enum value of " + clazz.getName() + " for value \"" + o + "\"");
            }
        }
        if (!(o instanceof Map)) {
            throw deserializeError(path, "Can't convert object of type " + o.getClass().getName() + " to type " + clazz.getName());
        }
        return mapper(clazz).deserialize((Map<String, Object>) o, path);
    }

    private static Object deserializeToPrimitive(Object o, Class<?> clazz, String path) {
        if (Integer.class.equals(clazz) || int.class.equals(clazz)) {
            if (o instanceof Integer) return o;
            if (o instanceof Long || o instanceof Double) {
                double value = ((Number) o).doubleValue();
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) return ((Number) o).intValue();
                throw deserializeError(path, "Numeric value out of 32-bit integer range: " + value
                        + ". Did you mean to use a long or double instead of an int?");
            }
            throw deserializeError(path, "Failed to convert a value of type " + o.getClass().getName() + " to int");
        }
        if (Boolean.class.equals(clazz) || boolean.class.equals(clazz)) {
            if (o instanceof Boolean) return o;
            throw deserializeError(path, "Failed to convert value of type " + o.getClass().getName() + " to boolean");
        }
        if (Double.class.equals(clazz) || double.class.equals(clazz)) return toDouble(o, path);
        if (Float.class.equals(clazz) || float.class.equals(clazz)) return toDouble(o, path).floatValue();
        if (Long.class.equals(clazz) || long.class.equals(clazz)) {
            if (o instanceof Integer || o instanceof Long) return ((Number) o).longValue();
            if (o instanceof Double) {
                double value = (Double) o;
                if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) return (long) value;
                throw deserializeError(path, "Numeric value out of 64-bit long range: " + value
                        + ". Did you mean to use a double instead of a long?");
            }
            throw deserializeError(path, "Failed to convert a value of type " + o.getClass().getName() + " to long");
        }
        throw deserializeError(path, "Deserializing values to " + clazz.getSimpleName() + " is not supported");
    }

    private static Double toDouble(Object o, String path) {
        if (o instanceof Integer) return ((Integer) o).doubleValue();
        if (o instanceof Long) {
            long value = (Long) o;
            double d = (double) value;
            if ((long) d == value) return d;
            throw deserializeError(path, "Loss of precision while converting number to double: " + o
                    + ". Did you mean to use a 64-bit long instead?");
        }
        if (o instanceof Double) return (Double) o;
        throw deserializeError(path, "Failed to convert a value of type " + o.getClass().getName() + " to double");
    }

    private static String child(String path, String name) {
        return path.isEmpty() ? name : path + "." + name;
    }

    private static IllegalArgumentException serializeError(String path, String reason) {
        reason = "Could not serialize object. " + reason;
        if (!path.isEmpty()) reason += " (found in field '" + path + "')";
        return new IllegalArgumentException(reason);
    }

    private static RuntimeException deserializeError(String path, String reason) {
        reason = "Could not deserialize object. " + reason;
        if (!path.isEmpty()) reason += " (found in field '" + path + "')";
        return new RuntimeException(reason);
    }

    @SuppressWarnings("unchecked")
    private static <T> BeanMapper<T> mapper(Class<T> clazz) {
        BeanMapper<?> mapper = MAPPERS.get(clazz);
        if (mapper == null) {
            mapper = new BeanMapper<>(clazz);
            MAPPERS.put(clazz, mapper);
        }
        return (BeanMapper<T>) mapper;
    }

    /**
     * Properties come from public getters (get/is) and public fields; setters and declared fields
     * of any visibility, up the class chain, are then attached to those properties.
     */
    private static final class BeanMapper<T> {
        private final Class<T> clazz;
        private final Constructor<T> constructor;
        private final boolean warnOnUnknownProperties;
        // lower-cased name -> name, to catch names that differ only in case
        private final Map<String, String> properties = new LinkedHashMap<>();
        private final Map<String, Method> getters = new HashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();
        private final Set<String> serverTimestamps = new HashSet<>();

        BeanMapper(Class<T> clazz) {
            this.clazz = clazz;
            warnOnUnknownProperties = !clazz.isAnnotationPresent(IgnoreExtraProperties.class);
            Constructor<T> ctor;
            try {
                ctor = clazz.getDeclaredConstructor();
                ctor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                ctor = null;
            }
            constructor = ctor;

            for (Method method : clazz.getMethods()) {
                if (isGetter(method) && !method.isAnnotationPresent(Exclude.class)) {
                    // The property name comes only from the getter's name, and fields use their
                    // own name; @PropertyName is not read anywhere here, whereas Firestore's
                    // mapper takes the stored name from that annotation when it is present.
                    String name = serializedName(method.getName());
                    addProperty(name);
                    method.setAccessible(true);
                    if (getters.containsKey(name)) {
                        throw new RuntimeException("Found conflicting getters for name " + method.getName() + " on class " + clazz.getName());
                    }
                    getters.put(name, method);
                    if (method.isAnnotationPresent(ServerTimestamp.class)) {
                        checkServerTimestamp(method.getReturnType(), "Method " + method.getName());
                        serverTimestamps.add(name);
                    }
                }
            }
            for (Field field : clazz.getFields()) {
                if (field.getDeclaringClass() != Object.class && !Modifier.isStatic(field.getModifiers())
                        && !Modifier.isTransient(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)) {
                    addProperty(field.getName());
                }
            }

            Class<?> current = clazz;
            do {
                for (Method method : current.getDeclaredMethods()) {
                    if (!isSetter(method)) continue;
                    String name = serializedName(method.getName());
                    String existing = properties.get(name.toLowerCase(Locale.US));
                    if (existing == null) continue;
                    if (!existing.equals(name)) {
                        throw new RuntimeException("Found setter on " + current.getName() + " with invalid case-sensitive name: " + method.getName());
                    }
                    Method existingSetter = setters.get(name);
                    if (existingSetter == null) {
                        method.setAccessible(true);
                        setters.put(name, method);
                    } else if (!existingSetter.getParameterTypes()[0].equals(method.getParameterTypes()[0])) {
                        throw new RuntimeException("Class " + clazz.getName() + " has multiple setter overloads with name " + method.getName());
                    }
                }
                for (Field field : current.getDeclaredFields()) {
                    String name = field.getName();
                    if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Exclude.class)) continue;
                    if (properties.containsKey(name.toLowerCase(Locale.US)) && !fields.containsKey(name)) {
                        field.setAccessible(true);
                        fields.put(name, field);
                        if (field.isAnnotationPresent(ServerTimestamp.class)) {
                            checkServerTimestamp(field.getType(), "Field " + name);
                            serverTimestamps.add(name);
                        }
                    }
                }
                current = current.getSuperclass();
            } while (current != null && current != Object.class);

            if (properties.isEmpty()) throw new RuntimeException("No properties to serialize found on class " + clazz.getName());
        }

        private static void checkServerTimestamp(Class<?> type, String what) {
            if (type != Date.class && type != Timestamp.class) {
                throw new IllegalArgumentException(what + " is annotated with @ServerTimestamp but is " + type
                        + " instead of Date or Timestamp.");
            }
        }

        private void addProperty(String name) {
            String old = properties.put(name.toLowerCase(Locale.US), name);
            if (old != null && !name.equals(old)) {
                throw new RuntimeException("Found two getters or fields with conflicting case sensitivity for property: "
                        + name.toLowerCase(Locale.US));
            }
        }

        private static boolean isGetter(Method m) {
            return (m.getName().startsWith("get") || m.getName().startsWith("is"))
                    && m.getDeclaringClass() != Object.class && Modifier.isPublic(m.getModifiers())
                    && !Modifier.isStatic(m.getModifiers()) && m.getReturnType() != void.class
                    && m.getParameterTypes().length == 0 && !m.isBridge() && !m.isSynthetic();
        }

        private static boolean isSetter(Method m) {
            return m.getName().startsWith("set") && m.getDeclaringClass() != Object.class
                    && !Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class
                    && m.getParameterTypes().length == 1 && !m.isBridge() && !m.isSynthetic();
        }

        // getMem_name -> mem_name, isOnline -> online, getURL -> url
        private static String serializedName(String methodName) {
            String prefix = methodName.startsWith("get") ? "get" : methodName.startsWith("set") ? "set" : "is";
            char[] chars = methodName.substring(prefix.length()).toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                chars[i] = Character.toLowerCase(chars[i]);
            }
            return new String(chars);
        }

        Map<String, Object> serialize(Object object, String path) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (String property : properties.values()) {
                Object value;
                try {
                    if (getters.containsKey(property)) {
                        value = getters.get(property).invoke(object);
                    } else {
                        value = fields.get(property).get(object);
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
                if (value == null && serverTimestamps.contains(property)) {
                    result.put(property, FieldValue.SERVER_TIMESTAMP);
                } else {
                    result.put(property, CustomClassMapper.serialize(value, child(path, property)));
                }
            }
            return result;
        }

        T deserialize(Map<String, Object> values, String path) {
            if (constructor == null) {
                throw deserializeError(path, "Class " + clazz.getName()
                        + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped");
            }
            T instance;
            try {
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String name = entry.getKey();
                String childPath = child(path, name);
                try {
                    if (setters.containsKey(name)) {
                        Method setter = setters.get(name);
                        setter.invoke(instance, CustomClassMapper.deserialize(entry.getValue(), setter.getGenericParameterTypes()[0], childPath));
                    } else if (fields.containsKey(name)) {
                        Field field = fields.get(name);
                        field.set(instance, CustomClassMapper.deserialize(entry.getValue(), field.getGenericType(), childPath));
                    } else if (warnOnUnknownProperties) {
                        String message = "No setter/field for " + name + " found on class " + clazz.getName();
                        if (properties.containsKey(name.toLowerCase(Locale.US))) message += " (fields/setters are case sensitive!)";
                        Log.w("Firestore", "(CustomClassMapper) " + message);
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
            return instance;
        }
    }
}
