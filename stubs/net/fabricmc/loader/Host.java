// Stand-in for Fabric Loader, its Mixin service and a Minecraft server.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class Host extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	private static IMixinTransformerFactory factory;

	public static void main(String[] args) throws Exception {
		boot();
		Game.print();
	}

	/** Weaves the mixins, bootstraps the game and starts the mod; Game builds the brewing registry. */
	public static void boot() throws Exception {
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
		MixinBootstrap.init();
		// Each entry is read as a plain string; Fabric Loader also accepts objects naming a config
		// and an environment, which would throw here.
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		IMixinTransformer transformer = factory.createTransformer();
		Instrumentation instrumentation = ByteBuddyAgent.install();
		if (Arrays.stream(instrumentation.getAllLoadedClasses()).anyMatch(type -> type.getName().startsWith("net.minecraft."))) {
			throw new IllegalStateException("Minecraft classes loaded before weaving");
		}
		// Passes each Minecraft class through Mixin as it loads; a failure stops the JVM rather than load it unwoven.
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				try {
					return name != null && name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
				} catch (Throwable e) {
					e.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
		MixinExtrasBootstrap.init();

		Class.forName("net.minecraft.class_1802");
		Class.forName("net.minecraft.class_1847");
		// Only main entrypoints run, each a class with a no-argument constructor; Fabric Loader
		// also runs client or server entrypoints and accepts object entries and method or field
		// references.
		for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
	}

	/** The game's part, apart from Host, which must load no Minecraft class before weaving. */
	public static final class Game {
		public static final class_1845.class_9665 brewing = new class_1845.class_9665();

		static {
			// Callbacks run once, when Game first loads, so any registered afterwards are never
			// called; Fabric API fires this event whenever the game builds its brewing recipes.
			FabricBrewingRecipeRegistryBuilder.BUILD.forEach(callback -> callback.build(brewing));
		}

		static void print() {
			class_7923.field_41174.values().forEach(effect -> System.out.printf("effect %s, colour #%06X%n", effect, effect.value().color));
			brewing.recipes.forEach(System.out::println);
			for (var potion : class_7923.field_41179.values()) {
				System.out.println(potion + " " + Arrays.toString(potion.value().effects) + ", speeds " + Arrays.toString(shots(potion)));
			}
		}

		/** For a player who drank the potion: speeds of a crossbow shot, an aimed projectile, an item thrown and one dropped. */
		public static double[] shots(class_6880<class_1842> potion) {
			class_3222 player = new class_3222();
			Arrays.stream(potion.value().effects).forEach(player::addEffect);
			class_1676 arrow = new class_1676();
			class_1676 aimed = new class_1676();
			new class_1764().method_7763(player, arrow, 0, 3.15f, 1, 0, null);
			aimed.method_24919(player, 0, 0, 0, 3, 1);
			return new double[] {arrow.method_18798().length(), aimed.method_18798().length(),
					player.method_7329(new class_1799(), false, true).method_18798().length(), player.method_7329(new class_1799(), true, true).method_18798().length()};
		}
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory transformerFactory) {
			factory = transformerFactory;
		}
	}

	@Override
	public Phase getInitialPhase() {
		return Phase.DEFAULT;
	}

	@Override
	protected ILogger createLogger(String name) {
		return new LoggerAdapterConsole(name);
	}

	public String getName() {
		return "Host";
	}

	public boolean isValid() {
		return true;
	}

	public IClassProvider getClassProvider() {
		return this;
	}

	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	public IClassTracker getClassTracker() {
		return null;
	}

	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	public InputStream getResourceAsStream(String name) {
		return Host.class.getClassLoader().getResourceAsStream(name);
	}

	public URL[] getClassPath() {
		return new URL[0];
	}

	public Class<?> findClass(String name) throws ClassNotFoundException {
		return Class.forName(name);
	}

	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, Host.class.getClassLoader());
	}

	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return findClass(name, initialize);
	}

	public ClassNode getClassNode(String name) throws IOException {
		return getClassNode(name, true);
	}

	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
		return getClassNode(name, runTransformers, 0);
	}

	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
		// ClassReader throws an IOException for a missing class.
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	public static final class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
		record Key(String name) implements IPropertyKey {
		}

		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		public <T> T getProperty(IPropertyKey key) {
			return (T) get(key);
		}

		public void setProperty(IPropertyKey key, Object value) {
			put(key, value);
		}

		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) getOrDefault(key, defaultValue);
		}

		public String getPropertyString(IPropertyKey key, String defaultValue) {
			return String.valueOf(getOrDefault(key, defaultValue));
		}
	}
}
