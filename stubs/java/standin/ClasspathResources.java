// Stand-in host: a ResourceManager over the classpath for one root ("assets" or "data"): ns:path -> /<root>/<ns>/<path>.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class ClasspathResources implements ResourceManager {
	private final String root;

	public ClasspathResources(String root) {
		this.root = root;
	}

	private static ClassLoader loader() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : ClasspathResources.class.getClassLoader();
	}

	@Override
	public Optional<Resource> getResource(ResourceLocation location) {
		URL url = loader().getResource(root + "/" + location.getNamespace() + "/" + location.getPath());
		return url == null ? Optional.empty() : Optional.of(new Resource(url.toString(), url::openStream));
	}

	@Override
	public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, Resource> found = new TreeMap<>();
		try {
			for (Path entry : classpathEntries()) {
				if (Files.isDirectory(entry)) {
					Path base = entry.resolve(root);
					if (!Files.isDirectory(base))
						continue;
					try (Stream<Path> files = Files.walk(base)) {
						files.filter(Files::isRegularFile).forEach(f -> add(found, base.relativize(f).toString().replace(File.separatorChar, '/'), path, filter, () -> Files.newInputStream(f), f.toString()));
					}
				} else if (Files.isRegularFile(entry)) {
					URI jarUri = entry.toUri();
					try (JarFile jar = new JarFile(entry.toFile())) {
						for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
							String name = e.nextElement().getName();
							if (name.startsWith(root + "/") && !name.endsWith("/")) {
								URL url = URI.create("jar:" + jarUri + "!/" + name).toURL();
								add(found, name.substring(root.length() + 1), path, filter, url::openStream, url.toString());
							}
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return found;
	}

	private static void add(Map<ResourceLocation, Resource> found, String rel, String dir, Predicate<ResourceLocation> filter, IoSupplier<InputStream> stream, String source) {
		int slash = rel.indexOf('/');
		if (slash < 0 || !rel.startsWith(dir + "/", slash + 1))
			return;
		ResourceLocation location;
		try {
			location = ResourceLocation.fromNamespaceAndPath(rel.substring(0, slash), rel.substring(slash + 1));
		} catch (IllegalArgumentException e) {
			return; // as the real pack listing: invalid names are skipped
		}
		// When several classpath entries hold the same location, the first one found is kept.
		// Minecraft's resource manager instead takes it from the highest-priority pack.
		if (filter.test(location))
			found.putIfAbsent(location, new Resource(source, stream));
	}

	// Directories and jars holding <root>/: found through the class loader and java.class.path.
	private Set<Path> classpathEntries() throws IOException {
		Set<Path> entries = new LinkedHashSet<>();
		for (Enumeration<URL> e = loader().getResources(root); e.hasMoreElements();) {
			URL url = e.nextElement();
			try {
				if (url.getProtocol().equals("file"))
					entries.add(Path.of(url.toURI()).getParent());
				else if (url.getProtocol().equals("jar"))
					entries.add(Path.of(new URI(url.getPath().substring(0, url.getPath().indexOf("!/")))));
			} catch (URISyntaxException | IllegalArgumentException ex) {
				// not a local file: skipped
			}
		}
		for (String cp : System.getProperty("java.class.path", "").split(File.pathSeparator))
			if (!cp.isEmpty())
				entries.add(Path.of(cp));
		Set<Path> normalized = new LinkedHashSet<>();
		for (Path p : entries)
			normalized.add(p.toAbsolutePath().normalize());
		return normalized;
	}
}
