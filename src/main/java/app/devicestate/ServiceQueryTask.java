/*
 * Reads one configuration value for the current identity from the MeasurementRuntime in holder and
 * publishes it through a shared AtomicReference. Every branch sets the value and calls notify
 * while holding the reference's monitor, so a thread waiting on that same object is woken once the
 * result, or a failure, is in.
 */
package app.devicestate;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceQueryTask implements Runnable {
    /**
     * 0 reads the flag, 1 the limit, and any other value, such as 2 or -1, the count.
     */
    public final int mode;
    public final ResultHolder holder;
    public final AtomicReference result;

    public ServiceQueryTask(ResultHolder metadataProvider, AtomicReference atomicReference, int i) {
        this.mode = i;
        this.holder = metadataProvider;
        this.result = atomicReference;
    }

    private final void fetchFlag() {
        synchronized (result) {
            try {
                // The cast throws ClassCastException unless holder.value is a MeasurementRuntime;
                // notify still runs from the finally block and the reference keeps its earlier
                // value.
                MeasurementRuntime runtime = (MeasurementRuntime) holder.value;
                result.set(runtime.config.readFlag(runtime.identity().getId(), ParamKey.FLAG_KEY));
            } finally {
                // Wakes the thread waiting for the result.
                result.notify();
            }
        }
    }

    private final void fetchLimit() {
        synchronized (result) {
            try {
                MeasurementRuntime runtime = (MeasurementRuntime) holder.value;
                result.set(runtime.config.readLimit(runtime.identity().getId(), ParamKey.LIMIT_KEY));
            } finally {
                result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fetchFlag();
                break;
            case 1:
                fetchLimit();
                break;
            default:
                synchronized (result) {
                    try {
                        MeasurementRuntime runtime = (MeasurementRuntime) holder.value;
                        result.set(runtime.config.readCount(runtime.identity().getId(), ParamKey.COUNT_KEY));
                    } finally {
                        result.notify();
                    }
                }
                break;
        }
    }
}
