/*
 * Carries the suspended state for FileOperation.read: q stores the value it resumes with in
 * result, sets the top bit of state, and calls read again with null and this object.
 */
package app.storage;

import Y6.Path;

import j6.Continuation;

import l6.ContinuationImpl;

public final class FileReadContinuation extends ContinuationImpl {
    public final FileOperation owner;
    public Object result;
    public Path handle;
    public Object config;
    public FileOperation holder;
    public Object value;
    public int state;

    public FileReadContinuation(FileOperation owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object q(Object result) {
        this.result = result;
        state |= 0x80000000;
        return owner.read(null, this);
    }
}
