// Stand-in for Minecraft: GuiGraphics; draws nothing but loads blit textures and records each call in `calls`.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final Minecraft minecraft;
	private final PoseStack pose = new PoseStack();
	public final List<String> calls = new ArrayList<>(); // stand-in: "blit <texture> x,y u,v wxh", "text <string> x,y" (x,y through the pose)

	public GuiGraphics(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public PoseStack pose() {
		return pose;
	}

	private String at(int x, int y) {
		Vector3f p = pose.last().pose().transformPosition(x, y, 0, new Vector3f());
		return Math.round(p.x) + "," + Math.round(p.y);
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
		blit(atlasLocation, x, y, (float) uOffset, (float) vOffset, uWidth, vHeight, 256, 256);
	}

	public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		minecraft.getTextureManager().getTexture(atlasLocation);
		calls.add("blit " + atlasLocation + " " + at(x, y) + " " + (int) uOffset + "," + (int) vOffset + " " + width + "x" + height);
	}

	public int drawString(Font font, @Nullable String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, @Nullable String text, int x, int y, int color, boolean dropShadow) {
		if (text == null)
			return 0;
		// The colour and the shadow flag are not recorded, so a list of calls cannot show them.
		calls.add("text " + text + " " + at(x, y));
		return x + font.width(text) + (dropShadow ? 1 : 0);
	}

	public int drawString(Font font, Component text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}
}
