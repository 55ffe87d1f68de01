// Stand-in for NeoForge: InputEvent (game bus); MouseButton.Pre is posted before a mouse button is handled.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
	public abstract static class MouseButton extends InputEvent {
		private final int button, action, modifiers;

		protected MouseButton(int button, int action, int modifiers) {
			this.button = button;
			this.action = action;
			this.modifiers = modifiers;
		}

		public int getButton() {
			return button;
		}

		public int getAction() {
			return action;
		}

		public int getModifiers() {
			return modifiers;
		}

		public static class Pre extends MouseButton implements ICancellableEvent {
			public Pre(int button, int action, int modifiers) {
				super(button, action, modifiers);
			}
		}
	}
}
