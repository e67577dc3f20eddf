// Minecraft stand-in.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_4239 {
	public static void method_47525(Path path) throws IOException {
		Files.createDirectories(path);
	}
}
