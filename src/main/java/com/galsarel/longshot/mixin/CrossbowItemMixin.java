/*
 * While a crossbow shoots, replaces the speed argument passed to the projectile's velocity setter.
 * If the shooter has the longshot effect, the speed is raised through Longshot.adjustSpeed
 * according to the effect's level.
 */
package com.galsarel.longshot.mixin;

import com.galsarel.longshot.Longshot;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1764;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1764.class)
public class CrossbowItemMixin {
	@ModifyArg(method = "shoot", index = 3, at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/projectile/ProjectileEntity;setVelocity(DDDFF)V"))
	private float longshot$adjustSpeed(float speed, @Local(ordinal = 0, argsOnly = true) class_1309 shooter) {
		class_1293 effect = shooter.method_6112(Longshot.STATUS_EFFECT);

		// Without the effect the vanilla speed passes through unchanged.
		if (effect != null) {
			return Longshot.adjustSpeed(speed, effect.method_5578());
		}

		return speed;
	}
}
