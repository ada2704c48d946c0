package stubs.robolectric;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import dalvik.system.BaseDexClassLoader;

/**
 * STAND-IN, not project code: Robolectric's JVM cannot load dex files, so this shadow makes
 * DexClassLoader (through BaseDexClassLoader) load plain class files from the jar at its dex path,
 * jar first, and take java.*, android.* and dalvik.* names it does not hold from the sandbox, as
 * a device's boot class path would. Registered for every run with shadows= in
 * robolectric.properties.
 */
@Implements(BaseDexClassLoader.class)
public class ShadowBaseDexClassLoader {
    private static final String[] BOOT_PREFIXES = {"java.", "android.", "dalvik."};

    @RealObject
    private BaseDexClassLoader realLoader;
    private String dexPath;

    @Implementation
    protected void __constructor__(String dexPath, String librarySearchPath, ClassLoader parent,
            ClassLoader[] sharedLibraryLoaders, ClassLoader[] sharedLibraryLoadersAfter, boolean isTrusted) {
        // Only the dex path is kept: the library search path, shared library loaders and isTrusted
        // are ignored. Android's constructor builds its DexPathList from them, and its findClass
        // tries the shared library loaders first.
        this.dexPath = dexPath;
    }

    @Implementation
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes;
        try (ZipFile jar = new ZipFile(dexPath)) {
            ZipEntry entry = jar.getEntry(name.replace('.', '/') + ".class");
            bytes = entry == null ? null : jar.getInputStream(entry).readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
        if (bytes == null) {
            for (String prefix : BOOT_PREFIXES) {
                if (name.startsWith(prefix)) {
                    return realLoader.getClass().getClassLoader().loadClass(name);
                }
            }
            throw new ClassNotFoundException(name);
        }
        try {
            MethodHandle defineClass = MethodHandles.privateLookupIn(BaseDexClassLoader.class, MethodHandles.lookup())
                    .findVirtual(ClassLoader.class, "defineClass",
                            MethodType.methodType(Class.class, String.class, byte[].class, int.class, int.class));
            return (Class<?>) defineClass.invoke(realLoader, name, bytes, 0, bytes.length);
        } catch (Throwable e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
