/*
 * Carries the suspended state for FileOperation.write: q stores the resumed value in input, sets
 * the top bit of state, and calls write again with null and this object.
 */
package app.storage;

import j6.Continuation;

import l6.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {
    public FileOperation callback;
    public final FileOperation owner;
    public StorageFileStore operation;
    public Object input;
    public boolean param;
    public int state;

    public FileWriteContinuation(FileOperation operation, Continuation completion) {
        super(completion);
        owner = operation;
    }

    @Override
    public Object q(Object result) {
        input = result;
        state |= 0x80000000;
        return owner.write(null, this);
    }
}
