/*
 * Storage backed by a FileSystem and a path supplier, with FilePathFactory.defaultInstance as its
 * path serializer. The static activeFiles set and its lock are shared by every instance. dataStore
 * wraps StorageTask case 0, and the task's release case reads that value to drop this store's path
 * from the set.
 */
package app.storage;

import L6.l_2;

import V.b0_2;

import Y6.FileSystem;
import Y6.t_2;

import java.util.LinkedHashSet;

import r6.Function0;
import r6.Function2;

public final class OkioStorage implements b0_2 {
    // Guarded by lock
    public static final LinkedHashSet activeFiles = new LinkedHashSet<>();
    public static final s4.e_2 lock = new s4.e_2(20);

    public final e6.h_2 dataStore = new e6.h_2(new StorageTask(this, 0));
    public final FileSystem fileSystem;
    public final Function2 pathSerializer;
    public final Function0 producePath;

    public OkioStorage(t_2 fileSystem, l_2 producePath) {
        Function2 defaultSerializer = FilePathFactory.defaultInstance;
        this.fileSystem = fileSystem;
        this.pathSerializer = defaultSerializer;
        this.producePath = producePath;

    }

}
