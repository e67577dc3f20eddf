/*
 * Status effect subclass that only passes its category and color to the superclass.
 */
package com.galsarel.longshot.entity.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class LongshotStatusEffect extends class_1291 {
	public LongshotStatusEffect(class_4081 type, int color) {
		super(type, color);
	}
}
