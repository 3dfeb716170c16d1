package com.google.gson.y;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Clients create an anonymous subclass of this class,
 * which keeps the type argument available at runtime, for example
 * {@code new a<List<String>>() {}}.
 */
@SuppressWarnings("unused")
public class a<T> {
    final Class<? super T> a_4;
    final Type b;
    final int c;

    /**
     * Must be called from a subclass that fixes T, because the type argument is read from that
     * subclass's generic superclass.
     */
    protected a() {
        Type superclass = getClass().getGenericSuperclass();
        // A raw subclass records no type argument, so there is nothing to capture and construction
        // fails.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        b = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        a_4 = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(b);
        // The hash is computed once and returned from then on. b is final, so the cached value
        // cannot drift.
        c = b.hashCode();
    }

    /**
     * Constructs a type literal.
     */
    public static <T> a<T> a(Class<T> type) {
        return new a<T>(type);
    }

    /**
     * Constructs a type literal.
     */
    public static a<?> b(Type type) {
        return new a<>(type);
    }

    /**
     * Returns the raw (non-generic) type for this type.
     */
    public final Class<? super T> c() {
        return a_4;
    }

    /**
     * Gets underlying {@code Type} instance.
     */
    public final Type d() {
        return b;
    }

    /**
     * Returns true if {@code o} is the same parameterized type as this type literal.
     */
    @Override
    public final boolean equals(Object o) {
        // Only b is compared, so tokens from different subclasses that describe the same type are
        // equal.
        return o instanceof a && com.google.gson.internal.$Gson$Types.equals(b, ((a) o).b);
    }

    /**
     * Returns the hash code of this type literal.
     */
    @Override
    public final int hashCode() {
        return c;
    }

    /**
     * Returns a string representation of the type.
     */
    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(b);
    }

    a(Type type) {
        // Throws NullPointerException for a null type before any field is set.
        type.getClass(); // null check
        b = com.google.gson.internal.$Gson$Types.canonicalize(type);
        a_4 = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(b);
        c = b.hashCode();
    }
}
