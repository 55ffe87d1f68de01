// Stand-in for NeoForge FML: IConfigSpec, a config's specification.
package net.neoforged.fml.config;

public interface IConfigSpec {
	boolean isEmpty();
}
