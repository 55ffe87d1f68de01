/*
 * Boots the Host, checks how many ids the mod registers under its own namespace for blocks, items
 * and menus, then proves the common config file is read again on a later boot. It edits one value
 * on disk, restarts, and always deletes the file and boots once more so the default comes back.
 */
package net.dalrezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import standin.Host;

class BootTest {
	static long modIds(Registry<?> registry) {
		// Only keys in the grafted_weaponry namespace count, so vanilla entries never affect the
		// expected totals.
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("grafted_weaponry")).count();
	}

	@Test
	void loadsContentAndReadsEditedConfigOnRestart() throws Exception {
		Host.start();
		assertEquals(2, modIds(BuiltInRegistries.BLOCK));
		assertEquals(23, modIds(BuiltInRegistries.ITEM));
		assertEquals(2, modIds(BuiltInRegistries.MENU));
		assertEquals(33.0, DalreZoConfiguration.KIN_SLAYER.get());
		Path file = Path.of("config/grafted_weaponry-common.toml");
		try {
			String text = Files.readString(file);
			String edited = text.replace("\"Kin slayer multiplier\" = 33.0", "\"Kin slayer multiplier\" = 50.0");
			// If the file's line format differs, replace changes nothing; this assertion stops the
			// restart check from passing on an unedited file.
			assertNotEquals(text, edited);
			Files.writeString(file, edited);
			Host.start();
			assertEquals(50.0, DalreZoConfiguration.KIN_SLAYER.get());
		} finally {
			Files.deleteIfExists(file);
			Host.start();
		}
		// The boot after deleting the file must bring back the default 33.0.
		assertEquals(33.0, DalreZoConfiguration.KIN_SLAYER.get());
	}
}
