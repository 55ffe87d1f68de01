// Stand-in for NeoForge: ModConfigSpec, typed config values read from a night-config TOML file.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> levelComments;
	private CommentedFileConfig config;

	private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> levelComments) {
		this.values = values;
		this.levelComments = levelComments;
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	public boolean isLoaded() {
		return config != null;
	}

	/** Sets every missing or invalid value to its default (and the comments); returns how many entries changed. */
	public int correct(CommentedConfig target) {
		// Entries the spec does not define stay in the target, whereas NeoForge also removes
		// unspecified entries and counts them as changes.
		int changes = 0;
		for (ConfigValue<?> v : values) {
			Object raw = target.get(v.path);
			Object fixed = v.corrector.apply(raw);
			if (fixed != raw) {
				target.set(v.path, fixed);
				changes++;
			}
			if (v.comment != null && !v.comment.equals(target.getComment(v.path))) {
				target.setComment(v.path, v.comment);
				changes++;
			}
		}
		for (Map.Entry<List<String>, String> e : levelComments.entrySet()) {
			if (!e.getValue().equals(target.getComment(e.getKey()))) {
				target.setComment(e.getKey(), e.getValue());
				changes++;
			}
		}
		return changes;
	}

	/** Called by the loader once the file is read and corrected; values are read from it from now on. */
	public void acceptConfig(CommentedFileConfig config) {
		this.config = config;
	}

	public void save() {
		config.save();
	}

	private static List<String> split(String path) {
		return Arrays.asList(path.split("\\."));
	}

	private static Object correctPlain(Object raw, Object def) {
		if (def.getClass().isInstance(raw))
			return raw;
		if (raw instanceof Number n) {
			if (def instanceof Double)
				return n.doubleValue();
			if (def instanceof Float)
				return n.floatValue();
			if (def instanceof Long && !(raw instanceof Double || raw instanceof Float))
				return n.longValue();
			if (def instanceof Integer && !(raw instanceof Double || raw instanceof Float) && n.longValue() == n.intValue())
				return n.intValue();
		}
		return def;
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
		private String comment;

		public Builder comment(String... comment) {
			this.comment = String.join("\n", comment);
			return this;
		}

		public Builder push(String path) {
			currentPath.addAll(split(path));
			if (comment != null) {
				levelComments.put(List.copyOf(currentPath), comment);
				comment = null;
			}
			return this;
		}

		public Builder pop() {
			if (currentPath.isEmpty())
				throw new IllegalArgumentException("Attempted to pop 1 elements when we only had: " + currentPath);
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			comment = null;
			return value;
		}

		private List<String> fullPath(String path) {
			List<String> full = new ArrayList<>(currentPath);
			full.addAll(split(path));
			return List.copyOf(full);
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return add(new ConfigValue<>(fullPath(path), defaultValue, comment, raw -> correctPlain(raw, defaultValue)));
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(fullPath(path), defaultValue, comment));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return add(new ConfigValue<List<? extends T>>(fullPath(path), defaultValue, comment, raw -> {
				if (!(raw instanceof List<?> list))
					return defaultValue;
				List<Object> kept = new ArrayList<>();
				for (Object element : list)
					if (elementValidator.test(element))
						kept.add(element);
				return kept.size() == list.size() ? raw : kept;
			}));
		}

		public ModConfigSpec build() {
			ModConfigSpec spec = new ModConfigSpec(List.copyOf(values), new LinkedHashMap<>(levelComments));
			for (ConfigValue<?> v : values)
				v.spec = spec;
			return spec;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private final Function<Object, Object> corrector;
		private ModConfigSpec spec;

		ConfigValue(List<String> path, T defaultValue, String comment, Function<Object, Object> corrector) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.corrector = corrector;
		}

		public List<String> getPath() {
			return path;
		}

		private CommentedConfig loaded() {
			if (spec == null || spec.config == null)
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			return spec.config;
		}

		/**
		 * Reads the loaded config on every call, with no cache, and gives null for a missing
		 * entry, whereas NeoForge caches the value and falls back to the default.
		 */
		@SuppressWarnings("unchecked")
		public T get() {
			return (T) loaded().get(path);
		}

		public T getDefault() {
			return defaultValue;
		}

		public void set(T value) {
			loaded().set(path, value);
		}

		public void save() {
			loaded();
			spec.save();
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue, String comment) {
			super(path, defaultValue, comment, raw -> raw instanceof Boolean ? raw : defaultValue);
		}
	}
}
