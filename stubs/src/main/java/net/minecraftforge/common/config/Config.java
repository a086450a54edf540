// Stand-in for Forge 1.12.2's @Config: not the real game.
package net.minecraftforge.common.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keeps only LangKey of the game's nested config annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
	String modid();

	String name() default "";

	String category() default "general";

	Type type() default Type.INSTANCE;

	enum Type {
		INSTANCE
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.FIELD, ElementType.TYPE})
	@interface LangKey {
		String value();
	}
}
