/*
 * Runtime-visible annotation on types that carries an integer version, defaulting to 1.
 */
package com.baidu.shuchengreadersdk.netprotocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 应用database的version字段,不定义为1.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SuperTable
{
	/**
	 * Retention RUNTIME lets code read this value through reflection.
	 */
	int version() default 1;
}
