package app.loader;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

/** Instantiates a GlideModule implementation from its class name via reflection */
@Deprecated
public final class ModuleLoader {

    /**
     * Resolves className, builds it through its no-argument constructor and returns it as a
     * GlideModule. It never returns null: an unknown class gives IllegalArgumentException, and
     * any other failure gives RuntimeException.
     */
    public static GlideModule loadModule(String className) {
        Object instance;
        Class<?> clazz;

        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        try {
            instance = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwModuleError(clazz, e);
            // throwModuleError always throws, so these returns never run. They only keep instance
            // definitely assigned.
            return null;
        } catch (IllegalAccessException e) {
            throwModuleError(clazz, e);
            return null;
        } catch (NoSuchMethodException e) {
            throwModuleError(clazz, e);
            return null;
        } catch (InvocationTargetException e) {
            throwModuleError(clazz, e);
            return null;
        }

        if (!(instance instanceof GlideModule)) {
            // The object has already been constructed at this point.
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
        }
        return (GlideModule) instance;
    }

    public static void throwModuleError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
