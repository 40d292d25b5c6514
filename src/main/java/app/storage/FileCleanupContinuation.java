/*
 * Carries the suspended state for CleanupOperation.cleanup: q records the value it resumes with,
 * sets the top bit of state, and calls cleanup again with this object and null, returning its
 * result.
 */
package app.storage;

import Y6.s_2;
import Y6.y_2;

import j6.Continuation;

import l6.ContinuationImpl;

public final class FileCleanupContinuation extends ContinuationImpl {
    public s_2 callback;
    public final CleanupOperation owner;
    public y_2 cursor;
    public Object result;
    public int state;
    public s_2 value;

    public FileCleanupContinuation(CleanupOperation owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object q(Object result) {
        this.result = result;
        state |= 0x80000000;
        return owner.cleanup(this, null);
    }
}
