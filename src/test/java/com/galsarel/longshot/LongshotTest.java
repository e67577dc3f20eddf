package com.galsarel.longshot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

class LongshotTest {
	private static final Path CONFIG = Path.of("config", "longshot.json");

	@Test
	void configIsWrittenOnFirstStartReadLaterAndKeptWhenBad() throws IOException {
		Files.deleteIfExists(CONFIG);
		Longshot.Config defaults = Longshot.Config.load();
		String written = Files.readString(CONFIG);
		assertEquals(List.of(0xFF664F, 3600, 9600, 1800, 0.5f), List.of(defaults.color().method_27716(), defaults.duration(), defaults.longDuration(), defaults.strongDuration(), defaults.increase()));
		assertSame(class_1802.field_8864, defaults.ingredient());

		Files.writeString(CONFIG, written.replace("3600", "20").replace("nautilus_shell", "redstone"));
		Longshot.Config read = Longshot.Config.load();
		assertEquals(20, read.duration());
		assertSame(class_1802.field_8725, read.ingredient());

		// Malformed JSON, a number out of range, a malformed colour and an unknown item.
		for (String bad : List.of(written.substring(1), written.replace("0.5", "33"), written.replace("#", ""), written.replace("nautilus_shell", "nothing"))) {
			Files.writeString(CONFIG, bad);
			assertEquals(defaults, Longshot.Config.load());
			assertEquals(bad, Files.readString(CONFIG));
		}
	}
}
