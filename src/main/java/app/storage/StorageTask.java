/*
 * Function object whose index picks the job. Case 0 asks the store's producePath for a Path,
 * rejects one the check reports as not absolute, and returns s4.e_2.n of its text. Any other index
 * removes the text of the store's dataStore path from OkioStorage.activeFiles under the shared
 * lock and returns Unit.
 */
package app.storage;

import Y6.Path;

import e6.Unit;

import r6.Function0;

import s6.Lambda;

public final class StorageTask extends Lambda implements Function0 {
    public final int index;
    public final OkioStorage store;

    public StorageTask(OkioStorage store, int index) {
        super(0);
        this.index = index;
        this.store = store;
    }

    @Override
    public final Object a() {
        switch(this.index) {
            case 0: {
                // Resolve the normalized absolute path
                Path path = (Path)this.store.producePath.a();
                // A -1 result fails fast with an IllegalStateException naming the supplier and the
                // path it returned.
                if(Z6.c_2.a(path) == -1) {
                    throw new IllegalStateException(("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + this.store.producePath + ", instead got " + path).toString());
                }
                return s4.e_2.n(path.a.q(), true);
            }
            default: {
                // Release the path from the active set
                s4.e_2 lock = OkioStorage.lock;
                OkioStorage owner = this.store;
                synchronized(lock) {
                    OkioStorage.activeFiles.remove(((Path)owner.dataStore.getValue()).a.q());
                }
                return Unit.a;
            }
        }
    }
}
