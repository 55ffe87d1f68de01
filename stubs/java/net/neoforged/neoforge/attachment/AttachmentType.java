// Stand-in for NeoForge: a type of data attached to game objects.
package net.neoforged.neoforge.attachment;

public final class AttachmentType<T> {
}
