/*
 * Reads a JSON config once when the class loads, then uses it to register one status effect and
 * three potions that carry it, and adds brewing recipes for those potions during mod
 * initialization. The static fields are initialized in textual order, so CONFIG must stay above
 * the registrations that read it, and STATUS_EFFECT must stay above the potions that wrap it.
 * Registration happens during class initialization, not in onInitialize. The mixins call
 * adjustSpeed with an entity's effect level to raise throw and shot speeds.
 */
package com.galsarel.longshot;

import com.galsarel.longshot.entity.effect.LongshotStatusEffect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_4239;
import net.minecraft.class_5251;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Longshot implements ModInitializer {
	public static final String NAMESPACE = "longshot";
	public static final Logger LOGGER = LoggerFactory.getLogger("Longshot");
	public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Loaded before any registration below, because the effect color, potion durations and
	 * ingredient all come from it.
	 */
	public static final Config CONFIG = Config.load();

	@Override
	public void onInitialize() {
		// The first recipe brews the configured ingredient into the base potion. The other two
		// refine that potion with two fixed items into the long and strong variants.
		FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
			builder.method_59705(class_1847.field_8999, CONFIG.ingredient, POTION);
			builder.method_59705(POTION, class_1802.field_8725, LONG_POTION);
			builder.method_59705(POTION, class_1802.field_8601, STRONG_POTION);
		});
	}

	/**
	 * Durations go straight into the effect instances. Increase is the speed bonus added per
	 * effect level.
	 */
	public record Config(class_5251 color, int duration, int longDuration, int strongDuration, class_1792 ingredient, float increase) {
		/**
		 * Range checks make a value such as increase 40 or duration -2 fail the whole parse, so
		 * load falls back to DEFAULT.
		 */
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(
				class_5251.field_39242.fieldOf("color").forGetter(Config::color),
				Codec.intRange(-1, Integer.MAX_VALUE).fieldOf("duration").forGetter(Config::duration),
				Codec.intRange(-1, Integer.MAX_VALUE).fieldOf("long_duration").forGetter(Config::longDuration),
				Codec.intRange(-1, Integer.MAX_VALUE).fieldOf("strong_duration").forGetter(Config::strongDuration),
				class_7923.field_41178.method_39673().fieldOf("ingredient").forGetter(Config::ingredient),
				Codec.floatRange(0, 32).fieldOf("increase").forGetter(Config::increase)
		).apply(instance, Config::new));

		private static final Config DEFAULT = new Config(class_5251.method_27717(0xFF664F), 3600, 9600, 1800, class_1802.field_8864, 0.5f);

		/**
		 * A file that exists but fails to read or parse is logged and left untouched, and DEFAULT
		 * is returned. A missing file gets DEFAULT written to it as pretty JSON, so the user has a
		 * template to edit.
		 */
		public static Config load() {
			Path config = FabricLoader.getInstance().getConfigDir().resolve("longshot.json");

			if (Files.isRegularFile(config)) {
				try (var reader = new JsonReader(Files.newBufferedReader(config, StandardCharsets.UTF_8))) {
					// Strict mode rejects JSON extensions such as comments or unquoted names,
					// which then surface as a parse error.
					reader.setLenient(false);
					var json = Streams.parse(reader);
					return CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(JsonParseException::new);
				} catch (JsonParseException e) {
					LOGGER.error("Couldn't parse config {}", config.getFileName(), e);
				} catch (IOException e) {
					LOGGER.error("Couldn't access config {}", config.getFileName(), e);
				}
			} else {
				try {
					// Creates the config directory first, so the writer below doesn't fail on a
					// missing parent.
					class_4239.method_47525(config.getParent());

					try (var writer = Files.newBufferedWriter(config, StandardCharsets.UTF_8)) {
						GSON.toJson(CODEC.encodeStart(JsonOps.INSTANCE, DEFAULT).getOrThrow(IOException::new), writer);
					}
				} catch (IOException e) {
					LOGGER.error("Failed to save config {}", config, e);
				}
			}

			return DEFAULT;
		}
	}

	/**
	 * Uses the same identifier as POTION, but in a different registry, so the two don't collide.
	 */
	public static final class_6880.class_6883<class_1291> STATUS_EFFECT = class_2378.method_47985(
			class_7923.field_41174,
			class_2960.method_60655(NAMESPACE, NAMESPACE),
			new LongshotStatusEffect(class_4081.field_18271, Longshot.CONFIG.color.method_27716()));

	public static final class_6880.class_6883<class_1842> POTION = class_2378.method_47985(
			class_7923.field_41179,
			class_2960.method_60655(NAMESPACE, NAMESPACE),
			new class_1842(NAMESPACE, new class_1293(STATUS_EFFECT, Longshot.CONFIG.duration)));

	public static final class_6880.class_6883<class_1842> LONG_POTION = class_2378.method_47985(
			class_7923.field_41179,
			class_2960.method_60655(NAMESPACE, "long_" + NAMESPACE),
			new class_1842(NAMESPACE, new class_1293(STATUS_EFFECT, Longshot.CONFIG.longDuration)));

	/**
	 * Amplifier 1 gives the strong potion level 1, which doubles the speed bonus compared with
	 * level 0.
	 */
	public static final class_6880.class_6883<class_1842> STRONG_POTION = class_2378.method_47985(
			class_7923.field_41179,
			class_2960.method_60655(NAMESPACE, "strong_" + NAMESPACE),
			new class_1842(NAMESPACE, new class_1293(STATUS_EFFECT, Longshot.CONFIG.strongDuration, 1)));

	/**
	 * Level is the zero-based amplifier, so level 0 still gets one full increase. With the default
	 * 0.5, base 1 becomes 1.5 at level 0 and 2.0 at level 1.
	 */
	public static float adjustSpeed(float baseSpeed, int level) {
		return baseSpeed + ((level + 1) * CONFIG.increase);
	}
}
