/*
 * Bundles several single-method callbacks into one class, each casting its untyped argument to the
 * type it expects; the methods share no state except the static defaults instance that create
 * reads and may set.
 */
package app.image.decode;

import values.ValueWrapper;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Set;

import formats.MalformedDataException;

import hooks.Hook;

public final class BitmapDecoder
		implements mappers.Mapper,
		Hook,
		factories.ComponentFactory,
		resources.Releasable,
		listeners.ListenerEvent,
		SuccessContinuation {

	public static Bitmap decodeBitmap(int bitmapLength, byte[] bitmapBytes)
			throws imaging.ImageDecodeException {
		// Both failure kinds become ImageDecodeException, but only the malformed-data case adds
		// the array length and declared length to the message.
		try {
			return bitmaps.BitmapUtil.decode(bitmapLength, -1, bitmapBytes);
		} catch (MalformedDataException err) {
			throw new imaging.ImageDecodeException(
					"Could not decode image data with BitmapFactory. (data.length = "
							+ bitmapBytes.length
							+ ", input length = "
							+ bitmapLength
							+ ")",
					err);
		} catch (IOException err) {
			throw new imaging.ImageDecodeException(err);
		}
	}

	@Override
	public void accept( Object listener) {
		((listeners.Listener)listener).onEvent();
	}

	@Override
	public Object apply( Object entry) {
		// A non-Entry argument fails the cast with ClassCastException.
		return ValueWrapper.wrap(((entries.Entry)entry).value);
	}

	@Override
	public void release() { }

	@Override
	public Object create(components.ComponentContainer container) {
		Set registrations = container.setOf(registry.Registration.class);
		// Lazily create the shared defaults instance (double-checked locking)
		registry.RegistryDefaults defaults = registry.RegistryDefaults.instance;
		// Checking again inside the lock means that when two threads both see null, only the first
		// creates and stores an instance.
		if (defaults == null) {
			synchronized(registry.RegistryDefaults.class) {
				defaults = registry.RegistryDefaults.instance;
				if (defaults == null) {
					defaults = new registry.RegistryDefaults(0);
					registry.RegistryDefaults.instance = defaults;
				}
			}
		}

		return new registry.RegistrySnapshot(registrations, defaults);
	}

	@Override
	public Task then( Object result) {
		results.TaskResult taskResult = (results.TaskResult)result;
		// The returned task is already complete with a null result.
		return Tasks.forResult(null);
	}
}
