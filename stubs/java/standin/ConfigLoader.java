// Stand-in for NeoForge's config file handling: writes, reads and corrects config/<modid>-<type>.toml.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ConfigLoader {
	private static final Logger LOGGER = LogManager.getLogger("ConfigLoader");

	private ConfigLoader() {
	}

	/**
	 * Loads (or first writes with defaults and comments) configDir/<modId>-<type>.toml into the spec, correcting
	 * missing or wrong-typed values to their defaults and rewriting the file then. Call again to reload after
	 * editing the file. Returns the file's path.
	 */
	public static Path load(String modId, ModConfig.Type type, IConfigSpec spec, Path configDir) {
		ModConfigSpec modSpec = (ModConfigSpec) spec;
		Path file = configDir.resolve(modId + "-" + type.extension() + ".toml");
		try {
			Files.createDirectories(configDir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		boolean existed = Files.exists(file);
		CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().writingMode(WritingMode.REPLACE).build();
		config.load();
		int changes = modSpec.correct(config);
		if (!existed || changes > 0) {
			if (existed)
				LOGGER.warn("Configuration file {} is not correct. Correcting", file);
			config.save();
		}
		modSpec.acceptConfig(config);
		LOGGER.debug("Loaded {} config file {}", type.extension(), file);
		return file;
	}
}
