/*
 * After a server player drops an item, scales the dropped item's velocity by the longshot
 * multiplier when the player has the effect.
 */
package com.galsarel.longshot.mixin;

import com.galsarel.longshot.Longshot;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1309 {
	/**
	 * Extending class_1309 lets the mixin call the inherited effect lookup on the player through
	 * this.
	 */
	protected ServerPlayerEntityMixin(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
	}

	@ModifyReturnValue(method = "dropItem", at = @At("RETURN"))
	class_1542 longshot$amplifyVelocity(class_1542 itemEntity, @Local(ordinal = 0, argsOnly = true) boolean throwRandomly) {
		// Random throws keep their scatter velocity. Only aimed drops are amplified.
		if (throwRandomly) {
			return itemEntity;
		}

		class_1293 instance = this.method_6112(Longshot.STATUS_EFFECT);

		if (instance != null) {
			// dropItem can return null when nothing was spawned, so there is no entity to adjust.
			if (itemEntity == null) {
				return null;
			}

			// Passing base 1 turns adjustSpeed into a multiplier. With the default increase 0.5,
			// level 0 scales the velocity by 1.5 and level 1 by 2.0.
			itemEntity.method_18799(itemEntity.method_18798().method_1021(Longshot.adjustSpeed(1, instance.method_5578())));
		}

		return itemEntity;
	}
}
