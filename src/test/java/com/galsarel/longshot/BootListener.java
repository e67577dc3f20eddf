/*
 * Calls Host.boot as soon as JUnit opens its launcher session, ahead of test discovery, so
 * Minecraft classes named by the tests load already woven. Checked boot exceptions are rethrown
 * unchecked, since this callback cannot declare them.
 */
package com.galsarel.longshot;

import net.fabricmc.loader.Host;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the host before any test class loads. */
public class BootListener implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Host.boot();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
