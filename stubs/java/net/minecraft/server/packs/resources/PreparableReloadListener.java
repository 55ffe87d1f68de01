// Stand-in for Minecraft: something that (re)loads from the data resources. The stand-in reloads synchronously.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
	void reload(ResourceManager resourceManager);
}
