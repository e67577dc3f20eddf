/*
 * Runs at the return of class_1657's dropItem and multiplies the returned item entity's velocity
 * by Longshot.adjustSpeed(1F, level) when the player has Longshot.STATUS_EFFECT. Random throws,
 * players without the effect and null results leave the drop as it was.
 */
package com.galsarel.longshot.mixin;

import com.galsarel.longshot.Longshot;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class MixinPlayerEntity extends class_1309 {
	/**
	 * Extending class_1309 lets this abstract mixin call the inherited method_6112 on itself; the
	 * constructor only forwards to super.
	 */
	protected MixinPlayerEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Inject(method = "dropItem(Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;", at = @At("RETURN"))
	void longshot$amplifyVelocity(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
		// Drops with throwRandomly set are skipped, so only deliberate throws get the boost.
		if (throwRandomly) {
			return;
		}
		class_1293 instance = method_6112(Longshot.STATUS_EFFECT);
		if (instance == null) {
			return;
		}
		class_1542 entity = cir.getReturnValue();
		// dropItem can return null, and the velocity must not be touched then.
		if (entity == null) {
			return;
		}
		// Passing 1F turns adjustSpeed's result into a plain factor; the velocity from
		// method_18798 goes through method_1021 with it and is stored back with method_18799.
		entity.method_18799(entity.method_18798().method_1021(Longshot.adjustSpeed(1F, instance.method_5578())));
	}
}
