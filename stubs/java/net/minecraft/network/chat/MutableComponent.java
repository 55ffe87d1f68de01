// Stand-in for Minecraft: a component of literal or translated text with appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, String key, Object... args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	@Override
	public String getString() {
		StringBuilder b = new StringBuilder();
		if (key == null) {
			b.append(text);
		} else {
			Object[] shown = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
			String format = Language.getInstance().getOrDefault(key);
			b.append(shown.length == 0 ? format : String.format(format, shown));
		}
		for (Component c : siblings)
			b.append(c.getString());
		return b.toString();
	}

	@Override
	public boolean equals(Object o) {
		// Equal when the rendered text matches, where the game compares contents, style and
		// siblings, so literal and translated text can be equal here.
		return o instanceof MutableComponent m && m.getString().equals(getString());
	}

	@Override
	public int hashCode() {
		return getString().hashCode();
	}

	@Override
	public String toString() {
		return getString();
	}
}
