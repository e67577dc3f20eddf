/*
 * Checks the mod end to end on the booted game: its config file, the registered effect and
 * potions, the brewing recipes and the speed hooks. Registration and recipes use the config on
 * disk at boot, so the config test's edits never reach them. Speeds come from Game.shots, which
 * builds a fresh player on each call.
 */
package com.galsarel.longshot;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.Host.Game;
import net.minecraft.class_1676;
import net.minecraft.class_1802;
import net.minecraft.class_1847;
import net.minecraft.class_5251;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LongshotTest {
	private static final Path CONFIG = Path.of("config", "longshot.json");

	@Test
	void configIsWrittenOnFirstStartReadLaterAndKeptWhenBad() throws IOException {
		// Removing the file forces the first-start path, which must write the defaults out.
		Files.deleteIfExists(CONFIG);
		Longshot.Config defaults = Longshot.Config.load();
		assertEquals(new Longshot.Config(class_5251.method_27717(0xFF664F), 3600, 9600, 1800, class_1802.field_8864, 0.5f), defaults);
		String written = Files.readString(CONFIG);
		// Editing the file must change what the next load returns, here the first duration and the
		// ingredient.
		Files.writeString(CONFIG, written.replace("3600", "20").replace("nautilus_shell", "redstone"));
		assertEquals(new Longshot.Config(defaults.color(), 20, 9600, 1800, class_1802.field_8725, 0.5f), Longshot.Config.load());

		// Malformed JSON, a number out of range, a malformed colour and an unknown item.
		for (String bad : List.of(written.substring(1), written.replace("0.5", "33"), written.replace("#", ""), written.replace("nautilus_shell", "nothing"))) {
			Files.writeString(CONFIG, bad);
			// Each bad file must give the defaults yet stay on disk as written, so load must not
			// overwrite it. The last one, an unknown item, is the file the next boot reads, and it
			// also loads as defaults.
			assertEquals(defaults, Longshot.Config.load());
			assertEquals(bad, Files.readString(CONFIG));
		}
	}

	@Test
	void registersTheEffectAndPotionsFromTheConfig() {
		assertEquals(0xFF664F, class_7923.field_41174.get("longshot:longshot").value().color);
		// Each potion gives a duration and amplifier pair, in the order base, long, strong; only
		// the strong one is level 1.
		assertEquals(List.of(3600, 0, 9600, 0, 1800, 1), Stream.of("longshot", "long_longshot", "strong_longshot")
				.flatMap(id -> Stream.of(class_7923.field_41179.get("longshot:" + id).value().effects)).flatMap(effect -> Stream.of(effect.duration(), effect.method_5578())).toList());
	}

	@Test
	void brewsTheThreePotionsThroughTheBuildEvent() {
		assertEquals(List.of("minecraft:awkward + minecraft:nautilus_shell -> longshot:longshot", "longshot:longshot + minecraft:redstone -> longshot:long_longshot",
				"longshot:longshot + minecraft:glowstone_dust -> longshot:strong_longshot"), Game.brewing.recipes);
	}

	/** Without the effect, then at level 0 and 1. */
	private static void assertSpeeds(int shot, double... expected) {
		double[] speeds = {Game.shots(class_1847.field_8999)[shot], Game.shots(Longshot.POTION)[shot], Game.shots(Longshot.STRONG_POTION)[shot]};
		assertArrayEquals(expected, speeds, 1e-6);
	}

	@Test
	void crossbowShotsAreFasterForHolders() {
		// 3.15 is the speed Game gives the crossbow; each level adds another 0.5.
		assertSpeeds(0, 3.15, 3.65, 4.15);
	}

	@Test
	void projectilesAimedByALivingHolderAreFaster() {
		assertSpeeds(1, 3, 3.5, 4);
		class_1676 projectile = new class_1676();
		// With no shooter the speed must stay at the 3 passed in, so the hook has to accept a null
		// shooter.
		projectile.method_24919(null, 0, 0, 0, 3, 1);
		assertEquals(3, projectile.method_18798().length(), 1e-6);
	}

	@Test
	void itemsThrownOnPurposeAreFasterAndRandomDropsAreNot() {
		double[] plain = Game.shots(class_1847.field_8999);
		// The plain throw is about 0.316 (length of 0, 0.1, 0.3) and is scaled by 1.5 at level 0
		// and by 2 at level 1.
		assertSpeeds(2, plain[2], plain[2] * 1.5, plain[2] * 2);
		// Random drops from three different players match only because each fresh player seeds its
		// Random with 0.
		assertSpeeds(3, plain[3], plain[3], plain[3]);
	}
}
