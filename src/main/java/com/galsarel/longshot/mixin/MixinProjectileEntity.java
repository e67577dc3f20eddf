/*
 * Adjusts the speed that class_1676's setVelocity(Entity, FFFFF) overload forwards to the raw
 * setVelocity(DDDFF). Longshot.adjustSpeed is applied only when the shooter is a class_1309 that
 * has Longshot.STATUS_EFFECT.
 */
package com.galsarel.longshot.mixin;

import com.galsarel.longshot.Longshot;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1676.class)
public class MixinProjectileEntity {
	@ModifyArg(method = "setVelocity(Lnet/minecraft/entity/Entity;FFFFF)V", index = 3, at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/projectile/ProjectileEntity;setVelocity(DDDFF)V"))
	float longshot$adjustSpeed(float speed, @Local(argsOnly = true) class_1297 shooter) {
		// The parameter is a general class_1297, and the effect lookup needs a class_1309, so any
		// other shooter keeps its speed.
		if (shooter instanceof class_1309 livingEntity) {
			class_1293 instance = livingEntity.method_6112(Longshot.STATUS_EFFECT);
			// Without the effect instance, the speed is returned unchanged.
			if (instance == null) {
				return speed;
			}
			return Longshot.adjustSpeed(speed, instance.method_5578());
		}
		return speed;
	}
}
