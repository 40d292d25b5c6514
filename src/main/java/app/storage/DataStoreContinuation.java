/*
 * Carries the suspended state for StorageFileStore.load: q records the value it resumes with, sets
 * the top bit of state, and calls load again with this object, so load can continue from the saved
 * fields.
 */
package app.storage;

import Y6.z_2;

import j6.Continuation;

import l6.ContinuationImpl;

public final class DataStoreContinuation extends ContinuationImpl {
    public StorageFileStore callback;
    public final StorageFileStore owner;
    public Object result;
    public z_2 resultHolder;
    public int state;

    public DataStoreContinuation(StorageFileStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object q(Object object) {
        this.result = object;
        this.state |= 0x80000000;
        return StorageFileStore.load(this.owner, this);
    }
}
