package app.storage2;

import com.facebook.ads.a_2;

import encoding.HandlerRegistry;

/**
 * Holds the shared instance built from the classes registered below.
 */
public abstract class TypeRegistry {
	/**
	 * Assigned once in the static block below, when the class is first initialized.
	 */
	public final static a_2 registry;

	static {
		final HandlerRegistry builder = new HandlerRegistry();

		builder.register(TypeRegistry.class, ApiService.INSTANCE);
		builder.register(Failure.class, ApiService.INSTANCE);

		registry = new a_2(builder, 8);
	}
}
