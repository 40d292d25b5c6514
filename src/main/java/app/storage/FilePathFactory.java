/*
 * Default path serializer for OkioStorage: j casts its arguments to Path and FileSystem and
 * returns a Z_2 built from the text of s4.e_2.n(path text, true).
 */
package app.storage;

import V.Z_2;

import Y6.FileSystem;
import Y6.Path;

import r6.Function2;

import s6.Lambda;

public final class FilePathFactory extends Lambda implements Function2 {
    public static final FilePathFactory defaultInstance;

    static {
        defaultInstance = new FilePathFactory(2);
    }

    public FilePathFactory(int arity) {
        super(arity);
    }

    @Override
    public Object j(Object first, Object second) {
        Path path = (Path)first;
        FileSystem fileSystem = (FileSystem)second;
        return new Z_2(s4.e_2.n(path.a.q(), true).a.q());
    }
}
