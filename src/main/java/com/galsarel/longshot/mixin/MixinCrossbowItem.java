/*
 * Rewrites the speed that the crossbow class's shoot method passes to
 * ProjectileEntity.setVelocity. When the shooter has Longshot.STATUS_EFFECT, the speed is run
 * through Longshot.adjustSpeed.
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
public class MixinCrossbowItem {
	/**
	 * Index 3 selects the first float of setVelocity(DDDFF), the one after the three doubles;
	 * ordinal 0 with argsOnly binds shoot's first class_1309 parameter.
	 */
	@ModifyArg(method = "shoot", index = 3, at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/projectile/ProjectileEntity;setVelocity(DDDFF)V"))
	private float longshot$adjustSpeed(float speed, @Local(ordinal = 0, argsOnly = true) class_1309 shooter) {
		class_1293 instance = shooter.method_6112(Longshot.STATUS_EFFECT);
		// A null from method_6112 means the effect is absent, so the vanilla speed passes through.
		if (instance == null) {
			return speed;
		}
		return Longshot.adjustSpeed(speed, instance.method_5578());
	}
}
