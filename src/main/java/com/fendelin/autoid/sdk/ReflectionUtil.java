/*
 * Wraps one class loader so callers can look up classes by name and use them without referencing
 * them at compile time: create instances, call methods, read and write fields, and resolve enum
 * constants. Every operation first resolves its class through getClassObject, so all lookups share
 * the loader given to the constructor. A missing class or constructor yields null, other
 * reflective failures become IllegalStateException, and exceptions thrown by the called code are
 * unwrapped by rethrow.
 */
package com.fendelin.autoid.sdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the classes of the implementation jar by name through the class loader that loaded it.
 * Nested classes are named in binary form ("Outer$Inner"). A failed reflective lookup or access
 * is thrown as an unchecked exception; an exception thrown by the called code is passed on.
 */
public class ReflectionUtil {
    /**
     * The only state. It is fixed at construction and used for every name lookup, so two instances
     * with different loaders can resolve the same name to different classes.
     */
    private final ClassLoader mClassLoader;

    public ReflectionUtil(ClassLoader classLoader) {
        mClassLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return mClassLoader;
    }

    /**
     * @return the class, or null when the loader cannot find it.
     */
    public Class<?> getClassObject(String className) {
        try {
            // Passing true runs the class's static initializers on first load. An exception from
            // them is not a ClassNotFoundException, so it is not caught here.
            return Class.forName(className, true, mClassLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * @param innerName simple name of the nested enum, or null for the class itself.
     */
    public Class<?> getEnumClass(String className, String innerName) {
        // Builds the binary name: owner "a.B" with innerName "Mode" becomes "a.B$Mode", which is
        // the name the loader expects for a nested type.
        return getClassObject(innerName == null ? className : className + "$" + innerName);
    }

    public Class<?> getEnumClass(Class<?> owner, String innerName) {
        // getName of a nested owner already contains its own '$', so deeper nesting composes
        // correctly.
        return getEnumClass(owner.getName(), innerName);
    }

    /**
     * @return the constant of that name, or null when the enum has none.
     */
    public Object getEnumObj(Class<?> enumClass, String constantName) {
        // Matches by constant name rather than by identity, so it also works when the enum was
        // loaded by another loader than the caller's.
        for (Object constant : enumClass.getEnumConstants()) {
            if (((Enum<?>) constant).name().equals(constantName)) {
                return constant;
            }
        }
        return null;
    }

    public Object getReflectionInstance(String className) {
        // Empty arrays select the no-argument constructor.
        return getReflectionInstance(className, new Class<?>[0], new Object[0]);
    }

    public Object getReflectionInstance(String className, Class<?> paramType, Object arg) {
        return getReflectionInstance(className, new Class<?>[]{paramType}, new Object[]{arg});
    }

    /**
     * @return the new instance, or null when the class or the constructor is not found.
     */
    public Object getReflectionInstance(String className, Class<?>[] paramTypes, Object[] args) {
        Class<?> cls = getClassObject(className);
        if (cls == null) {
            return null;
        }
        try {
            // paramTypes must name the declared types exactly, for example int.class rather than
            // Integer.class, because getDeclaredConstructor does no widening or unboxing.
            Constructor<?> constructor = cls.getDeclaredConstructor(paramTypes);
            // Allows non-public constructors to be called.
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (InvocationTargetException e) {
            // The constructor itself threw, so its cause is passed on instead of the reflective
            // wrapper.
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            // Remaining failures, such as an abstract class, become unchecked. This catch must
            // stay last: the two catches above are its subclasses, and the compiler rejects them
            // if they come after it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls a public method declared on or inherited by className. A null target makes it a
     * static call. Primitive results come back boxed.
     */
    public Object invokeMethod(Object target, String methodName, String className, Class<?>[] paramTypes, Object[] args) {
        try {
            // getMethod sees only public methods, but includes inherited ones. Parameter types
            // must match the declaration exactly.
            Method method = getClassObject(className).getMethod(methodName, paramTypes);
            // For a static method the target is ignored, so null works. For an instance method the
            // target must be an instance of the class.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the field's current value, primitives boxed.
     */
    public Object invokeGetField(Object instance, String fieldName, String className) {
        try {
            // instance may be null when the field is static.
            return getField(fieldName, className).get(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void invokeSetField(Object value, Object instance, String fieldName, String className) {
        try {
            // A primitive field takes the boxed value, for example an Integer for an int. A
            // mismatched type raises IllegalArgumentException, which is not a
            // ReflectiveOperationException and so is not wrapped.
            getField(fieldName, className).set(instance, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The field declared by className, or else a public one it inherits.
     */
    private Field getField(String fieldName, String className) throws NoSuchFieldException {
        Class<?> cls = getClassObject(className);
        Field field;
        try {
            // getDeclaredField finds fields of any access level, but only the class's own. The
            // fallback getField adds inherited public fields. If both miss, the second
            // NoSuchFieldException reaches the caller, which wraps it.
            field = cls.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            field = cls.getField(fieldName);
        }
        // Needed for private or protected declared fields.
        field.setAccessible(true);
        return field;
    }

    /**
     * Returns rather than throws, so callers write "throw rethrow(e)" and the compiler knows the
     * catch block never completes normally. A RuntimeException cause is passed on unchanged; a
     * checked exception or an Error cause is wrapped in IllegalStateException.
     */
    private static RuntimeException rethrow(InvocationTargetException e) {
        if (e.getCause() instanceof RuntimeException) {
            return (RuntimeException) e.getCause();
        }
        return new IllegalStateException(e.getCause());
    }
}
