/*
 * Hooks the projectile velocity method that takes a shooter entity, and rewrites the speed it
 * forwards to the lower-level velocity setter. Only living shooters with the longshot effect get
 * the level-scaled boost.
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
public class ProjectileEntityMixin {
	@ModifyArg(method = "setVelocity(Lnet/minecraft/entity/Entity;FFFFF)V", index = 3, at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/projectile/ProjectileEntity;setVelocity(DDDFF)V"))
	float longshot$adjustSpeed(float speed, @Local(argsOnly = true) class_1297 shooter) {
		// Only living entities can carry status effects, so other shooters or a null shooter keep
		// the original speed.
		if (shooter instanceof class_1309 livingEntity) {
			class_1293 effect = livingEntity.method_6112(Longshot.STATUS_EFFECT);

			if (effect != null) {
				return Longshot.adjustSpeed(speed, effect.method_5578());
			}
		}

		return speed;
	}
}
