// Stand-in for Minecraft: Font, plain metrics of the default font (6 pixels per character, 9 per line).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text.replaceAll("\u00A7.", "").length() * 6;
	}

	public int width(Component text) {
		return width(text.getString());
	}
}
