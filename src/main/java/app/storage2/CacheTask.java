/*
 * Runs one of three jobs chosen by kind: 0 flushes a pending key-value state to its writer, 1
 * hands off to a ConfigLoader, and any other value reads a stored JSON file into a StoredConfig.
 * The payload must be the type that kind expects, or the cast throws ClassCastException.
 */
package app.storage2;

import configs.ConfigLoader;
import files.FileStore;
import files.StoredConfig;
import holders.Triple;
import state.PendingState;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheTask implements Callable {
	public final int kind;

	public final Object payload;

	public CacheTask(final Object payload, final int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object call() throws IOException {
		switch (this.kind) {
			case 0:
				return flushPending();
			case 1:
				return ((ConfigLoader) this.payload).load();
			default:
				return readStored();
		}
	}
	private Object flushPending() {
		final PendingState that = (PendingState) payload;

		((AtomicReference) that.queued).set(null);

		Map snapshot = null;

		// The mark check, the snapshot and the mark reset all run under one lock on the state, so
		// another holder of that lock cannot change the mark between check and reset. The write
		// itself runs after the lock is released.
		synchronized (that) {
			if (((AtomicMarkableReference) that.marked).isMarked()) {
				snapshot = ((KeyValues) ((AtomicMarkableReference) that.marked).getReference()).toMap();

				((AtomicMarkableReference) that.marked).set((KeyValues) ((AtomicMarkableReference) that.marked).getReference(), false);
			}
		}

		// A null snapshot means nothing was marked, so no write is made.
		if (snapshot != null) {
			((KeyWriter) ((Triple) that.owner).first).write(
					(String) ((Triple) that.owner).third,
					snapshot,
					that.option
			);
		}

		return null;
	}

	private Object readStored() throws IOException {
		final FileStore store = (FileStore) payload;

		synchronized (store) {
			FileInputStream stream = null;
			try {
				stream = store.context.openFileInput(store.fileName);
				final int available = stream.available();
				final byte[] bytes = new byte[available];
				stream.read(bytes, 0, available);
				return StoredConfig.fromJson(new JSONObject(new String(bytes, "UTF-8")));
			} catch (JSONException | FileNotFoundException e) {
				// A missing or malformed file yields no stored value.
				return null;
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		}
	}
}
